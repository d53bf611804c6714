/*
 * Shows a pull-to-refresh, auto-loading news list with no header, fetched page by page over HTTP
 * from page 1. onActivityCreated wires XRefreshView to this fragment, attaches the adapter, starts
 * the first fetch and opens the detail screen when a row is tapped. getNetJson requests curPage on
 * OkHttp's background thread, parses data.list with fastjson and posts it to the handler, which
 * ignores answers for any page other than curPage. dispatch then replaces the rows for page 1 or
 * appends them for later pages. After a network or parse failure of a load-more, an unchanged
 * curPage is rolled back by one.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.mylixidemo.HomeNewsDtailActivity;
import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;
import com.example.mylixidemo.bean.HomeNewsInfo;
import com.example.mylixidemo.utils.ScreenUtils;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class viewpager_taba1_2 extends Fragment implements XRefreshView.XRefreshViewListener {
    private XRefreshView xRefreshView;
    private ListView listView;
    /**
     * curPage is appended to the pagenum parameter, and the query fixes ten items per page.
     */
    private String urlPath = "http://open.taiesport.com/client/NewsList?pagesize=10&reads=0&publish_time=1&game_id=1&pagenum=";
    /**
     * Pages count from 1 here, unlike the home tab's 0. Page 1 marks a fresh load whose rows
     * replace the old ones.
     */
    private int curPage = 1;
    private Taba1_2Adapetr taba1_2Adapetr;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_taba1_2, null);
        xRefreshView = view.findViewById(R.id.xrefreshView);
        listView = view.findViewById(R.id.listview);
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        xRefreshView.setPullRefreshEnable(true);//是否开启下拉刷新功能
        xRefreshView.setAutoLoadMore(true);//是否开启上拉加载功能
        xRefreshView.setXRefreshViewListener(this);
        taba1_2Adapetr = new Taba1_2Adapetr(getActivity());
        listView.setAdapter(taba1_2Adapetr);
        getNetJson();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // With no header row, the tapped position indexes curList directly.
                bundle.putSerializable("curHomeNewsInfo", taba1_2Adapetr.curList.get(position));
                Intent intent = new Intent(getActivity(), HomeNewsDtailActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_no, R.anim.slide_out);
            }
        });
    }

    private void getNetJson() {
        // The page asked for: an answer that comes after a newer request is dropped, and a failed
        // load more asks for this page again.
        final int page = curPage;
        final OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        final Request request = new Request.Builder()
                .url(urlPath + curPage)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only if curPage still equals the failed page and that page is
                        // above 1. A failed load of page 3 returns curPage to 2, while a failed
                        // first page stays at 1.
                        if (page == curPage && page > 1) {
                            curPage--;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonData = response.body().string();
                    JSONObject json = JSONObject.parseObject(jsonData);
                    // A missing data object throws into the catch below. A missing list yields a
                    // null list, which updateHomeList handles.
                    final JSONObject dataObject = JSONObject.parseObject(json.getString("data"));
                    final List<HomeNewsInfo> homeBeanHelperList = JSONObject.parseArray(dataObject.getString("list"), HomeNewsInfo.class);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh or load-more started since this request has changed
                            // curPage, so this answer is dropped.
                            if (page != curPage) {
                                return;
                            }
                            ScreenUtils.initScreenUtils(getActivity());
                            dispatch(homeBeanHelperList);
                        }
                    });
                } catch (Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A read or parse error is treated like a network failure, so the next
                            // load-more asks for this page again.
                            if (page == curPage && page > 1) {
                                curPage--;
                            }
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                        }
                    });
                }

            }
        });
    }

    private void dispatch(List<HomeNewsInfo> homeBeanHelperList) {
        // Page 1 means a fresh load, so old rows are dropped. A null list from the parser leaves
        // the rows as they are.
        if (curPage == 1) {
            updateHomeList(homeBeanHelperList, true);
        } else {
            updateHomeList(homeBeanHelperList, false);
        }
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    private void updateHomeList(List<HomeNewsInfo> list, boolean flag) {
        if (list == null) return;
        // flag true clears the existing rows first. The adapter is notified after both steps, so
        // the list redraws once.
        if (flag) {
            taba1_2Adapetr.curList.clear();
        }
        taba1_2Adapetr.curList.addAll(list);
        taba1_2Adapetr.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Reset to the first page so that its answer replaces all rows.
        curPage = 1;
        getNetJson();
    }

    /**
     * The remaining listener methods are required by XRefreshViewListener and do nothing here.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is incremented before fetching; a failure moves it back.
        curPage++;
        getNetJson();
    }

    @Override
    public void onRelease(float direction) {
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }
}
