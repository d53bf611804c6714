/*
 * Shows a second paged news list, differing from the other news page only in its query, inside a
 * pull-to-refresh view, and opens a detail screen for a tapped row. onActivityCreated wires the
 * refresh view and adapter, then asks for page 1. getNetJson fetches the page in curPage on an
 * OkHttp worker thread, parses the array under data.list, and posts the result through handler.
 * dispatch replaces the rows for page 1 and appends them for later pages, then stops both
 * indicators. onRefresh resets curPage and onLoadMore advances it, and the callbacks compare
 * against it to drop stale answers or undo a failed advance.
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

public class viewpager_taba1_4 extends Fragment implements XRefreshView.XRefreshViewListener {

    private XRefreshView xRefreshView;
    private ListView listView;
    private Taba1_4Adapetr taba1_4Adapetr;
    private String urlPath = "http://open.taiesport.com/client/NewsList?pagesize=10&reads=0&publish_time=1&game_id=3&pagenum=";
    /**
     * Page number of the latest request, starting at 1; each callback compares the page it
     * captured with this value.
     */
    private int curPage = 1;  //当前页码
    /**
     * Posts to the looper of the thread that builds the fragment, so list and curPage updates
     * leave OkHttp's worker thread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both views must exist in this layout; onActivityCreated uses them at once.
        View view = inflater.inflate(R.layout.viewpager_taba1_4, null);
        xRefreshView = view.findViewById(R.id.xrefreshView);
        listView = view.findViewById(R.id.listview);

        Window.touming(getActivity());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        xRefreshView.setPullRefreshEnable(true);   //是否 启动 下拉 刷新功能
        xRefreshView.setAutoLoadMore(true);  //是否 能够 预约 加载更多
        xRefreshView.setXRefreshViewListener(this);   //下拉监听事件

        // Set before the first request so posted results have an adapter whose curList they fill.
        taba1_4Adapetr = new Taba1_4Adapetr(getActivity());
        listView.setAdapter(taba1_4Adapetr);
        getNetJson();


        //item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle bundle = new Bundle();
                // Position i is used as an index into curList, so the two must stay in the same
                // order; the item is passed whole as a Serializable extra.
                bundle.putSerializable("curHomeNewsInfo", taba1_4Adapetr.curList.get(i));

                Intent intent = new Intent(getActivity(), HomeNewsDtailActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                //页面之间 渐变 衔接动画 2个页面切换 的时候
                getActivity().overridePendingTransition(R.anim.slide_no, R.anim.slide_out);


            }
        });
    }


    //网络请求
    private void getNetJson() {
        // The page asked for: an answer that comes after a newer request is dropped, and a failed
        // load more asks for this page again.
        final int page = curPage;

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The page number is appended after the last query parameter, so curPage 2 asks for page
        // 2.
        Request request = new Request.Builder()
                .url(urlPath + curPage)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back only a failed load more that is still the latest request:
                        // page 4 failing leaves curPage at 3, so the next load more retries 4;
                        // page 1 never drops below 1.
                        if (page == curPage && page > 1) {
                            curPage = curPage - 1;
                        }
                        // Stops both indicators, since either a refresh or a load more may have
                        // started this request.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body can be read only once; the text is kept and parsed in steps below.
                // Any read or parse failure, including a missing "data" or "list" key, lands in the
                // catch and only ends the loading indicators.
                try {
                    String jsonData = response.body().string();

                    final JSONObject jsonObject = JSONObject.parseObject(jsonData);
                    String dataJson = jsonObject.getString("data");
                    final JSONObject dataObject = JSONObject.parseObject(dataJson);
                    String listJson = dataObject.getString("list");
                    final List<HomeNewsInfo> homeBeanHelperList = JSONObject.parseArray(listJson, HomeNewsInfo.class);


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Ignores an answer overtaken by a newer request, e.g. page 3 arriving
                            // after a pull down has reset curPage to 1.
                            if (page != curPage) {
                                return;
                            }

                            //初始化 屏幕 高度
                            ScreenUtils.initScreenUtils(getActivity());
                            //动态更新 页面
                            dispatch(homeBeanHelperList);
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

    /*
    根据返回 首页 新闻list 动态更新 页面
     */
    private void dispatch(List<HomeNewsInfo> homeBeanHelperList) {
        //更新列表
        if (curPage == 1) {
            //第一页
            updateHomeList(homeBeanHelperList, true);
        } else {
            // Stale answers never reach this point, so curPage is the page of these items and
            // every page after 1 appends.
            updateHomeList(homeBeanHelperList, false);
        }
        // Runs even when the list was null, so the indicators always end on a fresh answer.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    /*
    动态往 布局 更新首页 新闻listview list 每页10条
     */
    private void updateHomeList(List<HomeNewsInfo> homeBeanHelperList, boolean isFirst) {

        // A null list changes nothing; the indicators are still stopped by dispatch.
        if (homeBeanHelperList == null) return;
        if (isFirst) {
            // Only the first page clears, so a refresh replaces the rows and a load more adds to
            // them.
            taba1_4Adapetr.curList.clear();
        }

        //向列表里 面 添加 数据
        taba1_4Adapetr.curList.addAll(homeBeanHelperList);
        //数据更新
        taba1_4Adapetr.notifyDataSetChanged();
    }


    //下拉刷新，  滑动加载更多 监听事件
    @Override
    public void onRefresh() {

        // After this reset the answer replaces the list, and any older page still in flight is
        // dropped for not matching curPage.
        curPage = 1;
        //下拉刷新  页重新 访问 第一页
        getNetJson();
    }

    /**
     * Does nothing; the reload comes from the no-argument onRefresh.
     */
    @Override
    public void onRefresh(boolean isPullDown) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {

        // The page advances before the request is made, and moves back if that request fails.
        curPage = curPage + 1;
        getNetJson();
    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
}
