/*
 * Shows a paged news list with pull-to-refresh and load-more. XRefreshView calls onRefresh or
 * onLoadMore, which set curPage and call getNetJson. getNetJson adds the page and a size of 20 to
 * the query, sends an OkHttp GET, and posts the parsed rows to the main-thread handler. There,
 * page 1 replaces the list and later pages append to it. Each request remembers its own page
 * number, so an answer for a page that is no longer current is dropped. Tapping a row opens
 * NewsDtailActivity with that row's id and title.
 */
package com.example.mylixidemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.mylixidemo.NewsDtailActivity;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.HaoFangNewsInfo;
import com.example.mylixidemo.utils.ScreenUtils;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class fragment_taba1_2 extends Fragment implements XRefreshView.XRefreshViewListener {
    private View baseView;
    private final String urlPath = "http://apis.zhanqi.com/esports/v1/recommend/4/collection/mixture";
    private DataAdapter dataAdapter;

    /**
     * Set from getActivity in onActivityCreated, just before initData builds the adapter with it.
     */
    private Context mContext;

    private ListView listView;
    /**
     * Counts pages from 1. A refresh resets it to 1, a load-more adds one before the request, and
     * a failed load-more takes it back.
     */
    private int curPage = 1;


    private XRefreshView xRefreshView;

    /**
     * Created without a looper, so it uses the looper of the thread that constructs the fragment.
     * The OkHttp callbacks post through it so that spinner and adapter work leaves the network
     * threads.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_taba1_2, null);
        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initData();
    }

    private void initData() {
        xRefreshView = baseView.findViewById(R.id.xRefreshView);

        listView = baseView.findViewById(R.id.xlistView);
        // Load-more is enabled here, so reaching the end of the list calls onLoadMore.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setXRefreshViewListener(this);
        dataAdapter = new DataAdapter(mContext);
        listView.setAdapter(dataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NewsDtailActivity.class);
                // The click position indexes curNewsList directly, so the list and the adapter's
                // rows must stay in the same order.
                intent.putExtra("id", dataAdapter.curNewsList.get(position).getId());
                intent.putExtra("title", dataAdapter.curNewsList.get(position).getTitle());
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_no, R.anim.slide_out);
            }
        });
        // The first load goes through the same path as a pull-down refresh, with curPage set to 1.
        onRefresh();

    }

    @Override
    public void onRefresh() {
        curPage = 1;
        getNetJson();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Behaves the same as onRefresh(): it resets curPage to 1 and reloads.
        curPage = 1;
        getNetJson();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Example: once pages 1 and 2 have loaded, curPage is 2. This step makes it 3, and the
        // request asks for page=3.
        curPage++;
        getNetJson();
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    @Override
    public void onRelease(float direction) {
    }

    private void getNetJson() {
        // For example, curPage 3 gives a query ending in page=3&size=20.
        String urlFinal = urlPath + "?page=" + curPage + "&size=20";
        getNetJson(urlFinal);
    }

    private void getNetJson(String url) {
        // The page asked for: an answer that comes after a newer request is dropped, and a failed
        // load more asks for this page again.
        final int page = curPage;
        //创建OkHttpClient实例
        OkHttpClient client = new OkHttpClient.Builder().build();

        Request request = new Request.Builder().url(url).get().build();
        //获取Call对象
        Call call = client.newCall(request);
        //提交异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //输出异常信息
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a load-more for page 3 fails while curPage is still 3. curPage
                        // goes back to 2, so the next load-more asks for page 3 again. A failed
                        // refresh of page 1 changes nothing. Both spinners stop in every case.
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
                    // The whole body is read on the network thread. Any exception while reading or
                    // parsing goes to the catch below, which only stops the spinners and leaves
                    // the list unchanged.
                    String result = response.body().string();//响应体
                    Log.d("tag", "测试数据" + JSONObject.toJSONString(result));
                    JSONObject jsonObject = JSONObject.parseObject(result);//解析回来
                    JSONObject dataObject = JSONObject.parseObject(jsonObject.getString("data"));
                    // The data field is taken as text and parsed a second time. Its recommended
                    // array is then mapped to HaoFangNewsInfo entries.
                    List<HaoFangNewsInfo> newsInfoList = JSONObject.parseArray(dataObject.getString("recommended"), HaoFangNewsInfo.class);
                    Log.d("tag", "列表大小" + (newsInfoList != null ? newsInfoList.size() : 0));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: a refresh resets curPage to 1 while page 3 is still
                            // loading. When page 3's answer arrives, its page does not equal
                            // curPage, so it returns here without touching the list or the
                            // spinners.
                            if (page != curPage) {
                                return;
                            }
                            // The list is changed here on the main thread, together with
                            // notifyDataSetChanged, so no layout pass sees it changed unnotified.
                            // On page 1 the old rows are dropped, so a refresh replaces the list
                            // instead of adding to it.
                            if (curPage == 1) {
                                dataAdapter.curNewsList.clear();
                            }
                            // A missing or empty array leaves the list empty after the clear on
                            // page 1. On later pages it leaves the list unchanged.
                            if (newsInfoList != null && newsInfoList.size() > 0) {
                                dataAdapter.curNewsList.addAll(newsInfoList);
                            }
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                            ScreenUtils.initScreenUtils(getActivity());
                            dataAdapter.notifyDataSetChanged();
                        }
                    });
                    //解决主线程操作异常--Only the original thread that created a view hierarchy can touch its views

                } catch (Throwable e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // When parsing fails, the spinners stop, curPage keeps the page that
                            // was asked for, and the rows stay as they were.
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                        }
                    });
                }
            }

        });
    }
}
