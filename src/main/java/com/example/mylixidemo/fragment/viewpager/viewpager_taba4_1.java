/*
 * Shows a team ranking fetched in offset steps of 15 inside a pull-to-refresh view and opens a
 * team detail screen for a tapped row. The int passed to the constructor is kept in the fragment's
 * arguments and inserted into urlPath, so onCreateView can rebuild the same query after the
 * fragment is recreated. initData wires the refresh view and adapter and requests offset 0.
 * getNetJson fetches the offset in curPage on an OkHttp worker thread, parses the top-level data
 * array, and posts the result through handler; dispatch replaces the rows at offset 0 and appends
 * otherwise. onRefresh and onLoadMore move curPage, and the callbacks use it to drop stale answers
 * or undo a failed step.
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
import com.example.mylixidemo.R;
import com.example.mylixidemo.TeamDetailActivity;
import com.example.mylixidemo.Window;
import com.example.mylixidemo.bean.DataTeamBean;
import com.example.mylixidemo.utils.ScreenUtils;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class viewpager_taba4_1 extends Fragment implements XRefreshView.XRefreshViewListener {
    private ViewAdapter viewAdapter;
    /**
     * Rebuilt by the constructor and by onCreateView; the offset is appended to its end.
     */
    private String urlPath = "http://open.taiesport.com/d2Client/odTeamRanking?gid=1&offset="; //分页加载网络请求

    private XRefreshView xRefreshView;
    /**
     * A row offset, not a page number: it takes the values 0, 15, 30 and so on.
     */
    private int curPage = 0;  //当前偏移量

    private ListView listView;
    private Handler handler = new Handler();

    /**
     * Chooses the query's gid and is passed to the team detail screen; stays 0 when no arguments
     * were set.
     */
    private int type = 0;

    /**
     * The value goes into the arguments as well as the field, so it survives recreation, when the
     * no-argument constructor runs instead.
     */
    public viewpager_taba4_1(int _type) {

        type = _type;
        urlPath = "http://open.taiesport.com/d2Client/odTeamRanking?gid=" + _type + "&offset=";
        Bundle bundle = new Bundle();
        bundle.putInt("type", _type);
        setArguments(bundle);
    }

    public viewpager_taba4_1() {
        // Used when the fragment manager builds the page again after the activity is recreated;
        // onCreateView then takes the type back from the arguments.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.viewpager_taba4_1, null);
        // Arguments override the fields, so a recreated fragment gets the same type and URL; with
        // no arguments, type stays 0 and urlPath keeps its initial value.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            urlPath = "http://open.taiesport.com/d2Client/odTeamRanking?gid=" + type + "&offset=";
        }

        Window.touming(getActivity());

        listView = view.findViewById(R.id.listview);
        xRefreshView = view.findViewById(R.id.xrefreshView);

        return view;

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Runs after onCreateView, so the views it configures are already found.
        initData();

    }

    //初始化 数据
    private void initData() {

        xRefreshView.setPullRefreshEnable(true);   //是否 启动 下拉 刷新功能
        xRefreshView.setAutoLoadMore(true);  //是否 能够 预约 加载更多
        xRefreshView.setXRefreshViewListener(this);   //下拉监听事件


        viewAdapter = new ViewAdapter(getActivity());
        listView.setAdapter(viewAdapter);
        getNetJson();


        //item的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                Bundle b = new Bundle();
                // The tapped row's team id and the type as text, e.g. type 2 becomes "2", go to
                // the detail screen under "team_uid" and "gid".
                b.putString("team_uid", viewAdapter.curList.get(i).getTeam_id());
                b.putString("gid", "" + type);
                intent.putExtras(b);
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
        // The offset is appended to the query, so curPage 30 asks for rows starting at offset 30.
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
                        // Undo the step only when no newer request has moved curPage and this was
                        // not offset 0: a failed offset 30 returns curPage to 15, so the next load
                        // more asks for 30 again.
                        if (page == curPage && page > 0) {
                            curPage = curPage - 15;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {


                try {
                    String jsonData = response.body().string();

                    final JSONObject jsonObject = JSONObject.parseObject(jsonData);
                    String dataJson = jsonObject.getString("data");
                    // The ranking rows sit directly in the "data" array; a null result is passed
                    // on and ignored by updateHomeList.
                    final List<DataTeamBean> rankingList = JSONObject.parseArray(dataJson, DataTeamBean.class);


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops an answer overtaken by a newer request, e.g. offset 15
                            // answering after a pull down has reset curPage to 0.
                            if (page != curPage) {
                                return;
                            }

                            //初始化 屏幕 高度
                            ScreenUtils.initScreenUtils(getActivity());
                            //动态更新 页面
                            dispatch(rankingList);
                        }
                    });

                } catch (Throwable e) {
                    // Read and parse failures are printed and then only end the indicators;
                    // curPage is not moved back on this path.
                    e.printStackTrace();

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
    根据返回 战队排行list 动态更新 页面
     */
    private void dispatch(List<DataTeamBean> rankingList) {
        //更新列表
        if (curPage == 0) {
            //第一页
            updateHomeList(rankingList, true);
        } else {

            // Stale answers are dropped earlier, so curPage is still this batch's offset and any
            // offset above 0 appends.
            updateHomeList(rankingList, false);
        }

        // Runs even for a null list, so the indicators end on every current answer.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }


    /*
    动态往 布局 更新 战队排行listview list
     */
    private void updateHomeList(List<DataTeamBean> rankingList, boolean isFirst) {

        // A null list leaves the rows unchanged.
        if (rankingList == null) return;
        if (isFirst) {
            // Clearing only at offset 0 makes a refresh replace the rows while a load more keeps
            // them.
            viewAdapter.curList.clear();
        }

        //向列表里 面 添加 数据
       viewAdapter.curList.addAll(rankingList);
        //数据更新
        viewAdapter.notifyDataSetChanged();
    }


    //下拉刷新，  滑动加载更多 监听事件
    @Override
    public void onRefresh() {

        // After this reset the answer replaces the list, and any batch still in flight no longer
        // matches and is dropped.
        curPage = 0;
        //下拉刷新  页重新 访问 第一页
        getNetJson();
    }

    /**
     * Left empty; the reload runs from the no-argument onRefresh.
     */
    @Override
    public void onRefresh(boolean isPullDown) {



    }

    @Override
    public void onLoadMore(boolean isSilence) {

        // The step of 15 must match the server's page size or rows will be skipped or repeated; it
        // moves back if the request fails.
        curPage = curPage + 15;
        getNetJson();



    }

    @Override
    public void onRelease(float direction) {

    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {



    }
}
