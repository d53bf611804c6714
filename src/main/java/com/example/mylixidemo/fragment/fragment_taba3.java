/*
 * Shows a pull-to-refresh, auto-loading list of matches fetched page by page over HTTP, and opens
 * a detail screen for a tapped row. getNetJson requests curPage on an OkHttp thread, parses the
 * JSON there, and posts the result through handler, where dispatch filters it and updateHomeList
 * replaces or extends the adapter's curList. onRefresh resets curPage to 1 and onLoadMore advances
 * it; a captured page number lets late answers be ignored.
 */
package com.example.mylixidemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.mylixidemo.R;
import com.example.mylixidemo.RaceDetailActivity;
import com.example.mylixidemo.Window;
import com.example.mylixidemo.bean.SaiShiBean;
import com.example.mylixidemo.utils.ScreenUtils;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class fragment_taba3 extends Fragment implements XRefreshView.XRefreshViewListener {

    private ListView listView;
    private XRefreshView xRefreshView;


    private SaiShiAdapter saiShiAdapter;

    /**
     * The query string ends in page=, so the page number is appended last; twenty matches are
     * asked for per page.
     */
    private String urlPath = "http://prod2-app.api.dianjingquan.cn/v1/match/app/query?game_id=0&status=all&page_count=20&key=&uid=0&page=";

    /**
     * 1-based number of the page last requested, shared by the request, its callbacks and
     * dispatch.
     */
    private int curPage = 1;

    /**
     * Created with the fragment, so it posts onto the thread that built the fragment; every view
     * and curPage change made from the OkHttp callbacks goes through it.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taba3,null);
        //初始化view
        xRefreshView = view.findViewById(R.id.xrefreshView);
        listView = view.findViewById(R.id.listview);
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(this);
        saiShiAdapter = new SaiShiAdapter(getActivity());
        listView.setAdapter(saiShiAdapter);

        // The first load starts only after the adapter is set, so the answer has a list to fill.
        getNetJson();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取用户点击的列表和当前item
                SaiShiBean bean=saiShiAdapter.curList.get(position);
                //实例化跳转方式
                Intent intent=new Intent(getActivity(),RaceDetailActivity.class);

                //给intent添加参数
                Bundle bundle = new Bundle();
                // The detail screen gets both the id under the key uid and the whole bean, which
                // putSerializable requires to be Serializable.
                bundle.putString("uid",bean.getId());
                bundle.putSerializable("saishiBean",bean);
                intent.putExtras(bundle);

                //启动
                getActivity().startActivity(intent);
                // Called right after startActivity so the given animations replace the default
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_no, R.anim.slide_out);
            }
        });



    }

    private void getNetJson(){
        // The page asked for: an answer that comes after a newer request is dropped, and a failed
        // load more asks for this page again.
        final int page = curPage;
        OkHttpClient okHttpClient=new OkHttpClient.Builder().build();
        // Example: curPage 2 gives a URL ending in page=2.
        Request request=new Request.Builder().url(urlPath+curPage).get().build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: load more moved curPage from 2 to 3 and the request fails;
                        // curPage goes back to 2, so the next load more asks for 3 again. Page 1
                        // is never stepped below.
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
                try{
                    // Reading and parsing run on the OkHttp thread; a missing body or bad JSON
                    // lands in the catch, which only stops the indicators.
                    String json=response.body().string();
                    Log.d("tag","服务器返回数据----"+json);
                    final JSONObject jsonObject= JSONObject.parseObject(json);
                    final List<SaiShiBean> saiShiAllBeanList= JSONObject.parseArray(jsonObject.getString("matchs"), SaiShiBean.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (page != curPage) {
                                return;
                            }
                            ScreenUtils.initScreenUtils(getActivity());
                            dispatch(saiShiAllBeanList);
                        }
                    });
                }catch (Throwable e){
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

    private void dispatch(List<SaiShiBean> saiShiAllBeanList) {
        // Drops matches without a banner URL in place, and i-- re-checks the same index after a
        // removal. Example: [a no banner, b no banner, c] removes a at 0, then b, now shifted to
        // 0, leaving only c.
        for (int i=0;saiShiAllBeanList!=null&&i<saiShiAllBeanList.size();i++){
            if (TextUtils.isEmpty(saiShiAllBeanList.get(i).getBanner_url())){
                saiShiAllBeanList.remove(i);
                i--;
            }
        }
        // Only the answer to the latest request gets here, so curPage is the page that it holds.
        if(curPage==1){
            updateHomeList(saiShiAllBeanList, true);
        }else {
            updateHomeList(saiShiAllBeanList, false);
        }
        // Both indicators are stopped whichever action started the request.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
    }

    private void updateHomeList(List<SaiShiBean> saiShiAllBeanList, boolean isClear) {
        // An answer without "matchs" leaves the list as it is.
        if (saiShiAllBeanList == null) return;
        if (isClear){
            saiShiAdapter.curList.clear();
        }
        // Example: page 2 with 20 matches, 3 of them without a banner, appends 17 rows after page
        // 1's.
        saiShiAdapter.curList.addAll(saiShiAllBeanList);
        saiShiAdapter.notifyDataSetChanged();
    }


    /**
     * The no-argument onRefresh below does the reload; this variant does nothing.
     */
    @Override
    public void onRefresh(boolean isPullDown) {

    }

    @Override
    public void onRefresh() {
        // Reset before the request, so the answer is taken as page 1 and clears the list.
        curPage = 1;
        getNetJson();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Moves to the next page before the request; a failed request moves it back.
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
