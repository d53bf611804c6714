/*
 * Shows match listings grouped by day, one list row per day entry, each holding a variable number
 * of match views. A refresh stores today's date in nextTime, and getNetJson posts it as a form
 * together with fixed flag and stage fields. The raw answer goes to the main-thread handler, where
 * dispatch parses it, copies each day's date onto that day's first entry, flattens the entries
 * into the adapter's list and notifies the adapter. The inner DataBSAdapter shows a date header
 * only for entries that carry a date and rebuilds the match views, reusing children from the
 * recycled row.
 */
package com.example.mylixidemo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.ResultDetailActivity;
import com.example.mylixidemo.bean.TaskInfo;
import com.example.mylixidemo.bean.TaskInfoBase;
import com.example.mylixidemo.bean.TaskInfoBaseBean;
import com.example.mylixidemo.bean.TaskInfoHelper;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class fragment_taba2 extends Fragment implements XRefreshView.XRefreshViewListener {
    private View baseView;

    private final String urlPath = "http://api.saishikong.com/data/match-api/get-match-list";

    private DataBSAdapter dataAdapter;

    private ListView listView;

    private XRefreshView xRefreshView;

    /**
     * Sent as the time form field. dispatch also compares it with today's date to choose between
     * replacing the list and appending to it.
     */
    private String nextTime="";
    /**
     * Formats a date as year-month-day, with zero-padded month and day.
     */
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_taba2, null);
        return baseView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        xRefreshView = baseView.findViewById(R.id.xRefreshView);
        listView = baseView.findViewById(R.id.xgridView);
        // Load-more is off, so the list relies on refresh alone.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(this);
        dataAdapter = new DataBSAdapter(getActivity());
        listView.setAdapter(dataAdapter);
        // The first load goes through the refresh path, so nextTime is today and dispatch clears
        // the list before adding rows.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Log.d("tag", "----aaaa----------");
        nextTime = simpleDateFormat.format(Calendar.getInstance().getTime());
        getNetJson();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        Log.d("tag", "----AAA----------");
        nextTime = simpleDateFormat.format(Calendar.getInstance().getTime());
        getNetJson();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // nextTime is left unchanged here, so this posts the same time value again.
        getNetJson();
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }
    @Override
    public void onRelease(float direction) {

    }
    private void getNetJson() {
        //创建OkHttpClient实例
        OkHttpClient client = new OkHttpClient.Builder().build();

        // The form always carries flag 0 and an empty stage; only time changes.
        FormBody body=new FormBody.Builder()
                .add("time",nextTime)
                .add("flag","0")
                .add("stage","")
                .build();
        Request request=new Request.Builder()
                .url(urlPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        //提交异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only stops the spinners and leaves the rows as they were.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, so only the finished string is passed to
                // the handler.
                final String result = response.body().string();//响应体
                // Parsing and list changes happen on the main thread, inside dispatch; an answer
                // that does not parse leaves the list as it is.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dispatch(result);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void dispatch(String content) {
        // The spinners stop before parsing starts, so they stop even when the parsing below
        // throws.
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // The answer must hold result.list, a list of days. A missing level throws, and the error
        // is caught in the posted runnable.
        TaskInfoBaseBean taskInfoBase = JSONObject.parseObject(content, TaskInfoBaseBean.class);
        List<TaskInfoHelper> curList = new ArrayList<TaskInfoHelper>();
        List<TaskInfoBase> content_cs=taskInfoBase.getResult().getList();
        // Only the first entry of each day receives the date and date string, and getView shows a
        // header only for entries with a date. For example, a day with three entries becomes three
        // rows, and only the first has a header. Each day needs at least one entry; otherwise
        // get(0) throws and the whole answer is dropped.
        for(int index=0;index<content_cs.size();index++){
            content_cs.get(index).getData_list().get(0).setDate(content_cs.get(index).getDay_time());
            content_cs.get(index).getData_list().get(0).setDateStr(content_cs.get(index).getDay_time_str());
            curList.addAll(content_cs.get(index).getData_list());
        }
        // The list is replaced only when nextTime still equals today's date at the moment the
        // answer arrives. Otherwise the new rows are appended.
        if(TextUtils.equals(nextTime,simpleDateFormat.format(Calendar.getInstance().getTime()))){
            dataAdapter.curNewsList.clear();
        }
        // curList was just created, so only the size check matters here. An answer with no days
        // still clears the list on a refresh.
        if (curList != null && curList.size() > 0) {
            dataAdapter.curNewsList.addAll(curList);
        }
        Log.d("tag","-------SSS4-------"+dataAdapter.curNewsList.size());
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Non-static adapter that is filled by dispatch. getCount follows curNewsList, and getView
     * binds a date header and the match views for each entry.
     */
    public class DataBSAdapter extends BaseAdapter {

        public List<TaskInfoHelper> curNewsList;

        private Context mContext;

        public DataBSAdapter(Context mContext) {
            this.mContext = mContext;
            curNewsList = new ArrayList<TaskInfoHelper>();
        }

        @Override
        public int getCount() {
            return curNewsList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_exsportstask_item, null);
            }
            View game_title_datelayout = convertView.findViewById(R.id.game_title_datelayout);
            TextView game_title_date = convertView.findViewById(R.id.game_title_date);
            TextView game_title_datestr = convertView.findViewById(R.id.game_title_datestr);
            LinearLayout layoutinfo = convertView.findViewById(R.id.taskinfo_layout);
            TaskInfoHelper taskInfo = curNewsList.get(position);
            // Rows are reused, so the header's visibility is set in both branches. An entry
            // without a date hides a header left over from an earlier binding.
            if (!TextUtils.isEmpty(taskInfo.getDate())) {
                game_title_datelayout.setVisibility(View.VISIBLE);
                game_title_date.setText(taskInfo.getDate());
                game_title_datestr.setText(taskInfo.getDateStr());
            } else {
                game_title_datelayout.setVisibility(View.GONE);
            }
            // The match views are rebuilt on every bind to fit this entry's match list.
            addChildItem(layoutinfo, taskInfo.getMatch_list());
            return convertView;
        }

        /**
         * Removes the row's current children, then for each match reuses the next saved child or
         * inflates a new one. For example, a row that had 3 children and now needs 5 reuses 3 and
         * inflates 2, while one that needs 2 reuses 2 and drops the third. Every text, image and
         * click listener is set again, so nothing carries over from a child's earlier use.
         */
        private void addChildItem(LinearLayout parent, List<TaskInfo> infoList) {
            List<View> viewList = new ArrayList<View>();
            for (int index = 0; index < parent.getChildCount(); index++) {
                viewList.add(parent.getChildAt(index));
            }
            parent.removeAllViews();
            for (int index = 0; index < infoList.size(); index++) {
                View childview = null;
                if (viewList.size() > 0) {
                    childview = viewList.get(0);
                    viewList.remove(0);
                } else {
                    childview = LayoutInflater.from(mContext).inflate(R.layout.layout_exsportstask_taskitem, null);
                }
                TextView game_txttime = childview.findViewById(R.id.game_txttime);
                ImageView game_icona = childview.findViewById(R.id.game_icona);
                ImageView game_iconb = childview.findViewById(R.id.game_iconb);
                TextView game_namea = childview.findViewById(R.id.game_namea);
                TextView game_nameb = childview.findViewById(R.id.game_nameb);
                TextView game_scorea = childview.findViewById(R.id.game_scorea);
                TextView game_scoreb = childview.findViewById(R.id.game_scoreb);
                TaskInfo info = infoList.get(index);
                game_txttime.setText(info.getStart_time());
                Glide.with(mContext)
                        .load(info.getTeam_a_logo())
                        .centerCrop()
                        .placeholder(R.color.bg_conetnt)
                        .into(game_icona);
                Glide.with(mContext)
                        .load(info.getTeam_b_logo())
                        .centerCrop()
                        .placeholder(R.color.bg_conetnt)
                        .into(game_iconb);
                game_namea.setText(info.getTeam_a_name());
                game_nameb.setText(info.getTeam_b_name());
                game_scorea.setText("得分:" + info.getTeam_a_score() + "胜利:" + info.getTeam_a_win());
                game_scoreb.setText("得分:" + info.getTeam_b_score() + "胜利:" + info.getTeam_b_win());
                // The listener keeps this loop's info, so each child opens ResultDetailActivity
                // with its own match id and type.
                childview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ResultDetailActivity.class);
                        intent.putExtra("match_id", info.getMatch_id());
                        intent.putExtra("type", info.getType());
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_no, R.anim.slide_out);
                    }
                });
                parent.addView(childview);
            }
        }
    }
}
