/*
 * Shows a pull-to-refresh, auto-loading list of home news with a carousel header, fetching pages
 * over HTTP. onActivityCreated wires XRefreshView to this fragment, attaches the adapter and
 * starts the first fetch. A refresh resets curPage to 0, and a load-more raises it before calling
 * getNetJson. getNetJson requests the current page on OkHttp's background thread, parses the JSON
 * with fastjson and posts the result to the handler, which drops answers for any page other than
 * curPage. dispatch then replaces the carousel and list for page 0 or appends for later pages, and
 * stops both loading indicators.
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
import com.example.mylixidemo.bean.HomeBeanHelper;
import com.example.mylixidemo.bean.HomeLunBoInfo;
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

public class viewpager_taba1_1 extends Fragment implements XRefreshView.XRefreshViewListener {
    private XRefreshView xRefreshView;
    private ListView listView;
    private String urlPath = "http://open.taiesport.com/client/home?gameid=";
    /**
     * The page being shown or fetched. Page 0 is the first page and the only one whose answer also
     * updates the carousel.
     */
    private int curPage = 0;
    private Taba1_1Adapetr taba1_1Adapetr;
    /**
     * Bound to the thread that builds the fragment, normally the main thread. Network callbacks
     * post through it so that views are touched there.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_taba1_1, null);
        xRefreshView = view.findViewById(R.id.xrefreshView);
        listView = view.findViewById(R.id.listview);
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(this);
        taba1_1Adapetr = new Taba1_1Adapetr(getActivity());
        listView.setAdapter(taba1_1Adapetr);
        // The adapter must be attached before this first fetch, since dispatch writes into its
        // list.
        getNetJson();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the carousel header and is skipped; row n shows list item n - 1.
                if (position <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("curHomeNewsInfo", taba1_1Adapetr.curList.get(position - 1));
                Intent intent = new Intent(getActivity(), HomeNewsDtailActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                // Called right after startActivity so the given animations replace the default
                // transition.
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
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // every view update is posted to handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only when no newer request has changed curPage and the page
                        // is above 0. A failed load-more of page 1 puts curPage back to 0, while a
                        // refresh in the meantime (curPage 0, page 1) leaves it alone.
                        if (page == curPage && page > 0) {
                            curPage--;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final HomeBeanHelper homeBeanHelper;
                try {
                    // A read or parse error lands in the catch below, which stops the indicators
                    // but leaves curPage as it was advanced.
                    String jsonData = response.body().string();
                    JSONObject json = JSONObject.parseObject(jsonData);
                    homeBeanHelper = JSONObject.parseObject(json.getString("data"), HomeBeanHelper.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stale answers are dropped: if page 2 was requested and a refresh has
                            // since set curPage to 0, the page 2 result is ignored.
                            if (page != curPage) {
                                return;
                            }
                            ScreenUtils.initScreenUtils(getActivity());
                            dispatch(homeBeanHelper);
                        }
                    });
                } catch (Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                        }
                    });
                }

            }
        });
    }

    private void dispatch(HomeBeanHelper homeBeanHelper) {
        try {
            if (curPage == 0) {
                updateTopLunBo(homeBeanHelper.getLunbo());
                updateHomeList(homeBeanHelper.getNews_list().getList(), true);
            } else {
                updateHomeList(homeBeanHelper.getNews_list().getList(), false);
            }
        } catch (Exception e) {

        }
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    private void updateTopLunBo(List<HomeLunBoInfo> lunbo) {
        taba1_1Adapetr.updateTopUI(lunbo);
    }

    private void updateHomeList(List<HomeNewsInfo> list, boolean flag) {
        // flag true means a first-page answer, so old rows are cleared before the new ones are
        // added.
        if (flag) {
            taba1_1Adapetr.curList.clear();
        }
        taba1_1Adapetr.curList.addAll(list);
        taba1_1Adapetr.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        curPage = 0;// 默认重置为0
        getNetJson();
    }

    /**
     * The overloads below are required by XRefreshViewListener; this fragment acts only on
     * onRefresh() and onLoadMore.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page advances before the request and is rolled back on failure, so a failed
        // load-more asks for that page again next time.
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
