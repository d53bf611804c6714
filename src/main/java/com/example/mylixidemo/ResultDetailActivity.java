/*
 * Fetches one match's result and fills a detail page with it. onCreate inflates the layout and
 * starts getNetJson, which posts the match id and type and parses base_info and detail_list on the
 * network thread. It then hands both to updateBase and updateDetail on the UI thread. updateBase
 * fills the header texts and calls updateTeam for each side's logo, name and score, and
 * updateDetail rebuilds the rows in the detail_list container.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.bean.ResultBaseHelper;
import com.example.mylixidemo.bean.ResultBaseInfo;
import com.example.mylixidemo.bean.ResultDetailInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Match result page for the "match_id" and "type" extras: league, time, both teams and their
 * scores, then one comparison row per detail item.
 */
public class ResultDetailActivity extends FragmentActivity {
    /**
     * The endpoint the form is posted to; the request carries no query string.
     */
    private String url = "http://api.saishikong.com/data/match-api/get-match-detail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultdetail);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getNetJson();
    }

    /**
     * Posts the two extras as form fields; the callback runs on an OkHttp worker thread, so all
     * view updates go through runOnUiThread.
     */
    private void getNetJson() {
        // A missing extra is sent as the text "null", since "" + null gives that string.
        FormBody body = new FormBody.Builder()
                .add("match_id", "" + getIntent().getStringExtra("match_id"))
                .add("type", "" + getIntent().getStringExtra("type"))
                .build();
        // A new client is built for each call, and enqueue runs the request asynchronously, so
        // onCreate returns at once.
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .post(body)
                        .build())
                .enqueue(new Callback() {
                    // Nothing is done on failure, so the page keeps the values from its layout.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body, which can only be consumed once.
                        String jdata = response.body().string();
                        Log.d("tag","赛果详情返回数据----"+ jdata);
                        // A missing or malformed "result" throws inside this block; the catch
                        // prints it and no UI update is posted.
                        try {
                            // Both parts sit in the "result" field of the answer.
                            JSONObject result = JSONObject.parseObject(jdata).getJSONObject("result");
                            final ResultBaseInfo baseInfo = result.getObject("base_info", ResultBaseInfo.class);
                            // detail_list is parsed from its raw JSON text. A null list leaves the
                            // container empty in updateDetail.
                            final List<ResultDetailInfo> detailList = JSONObject.parseArray(result.getString("detail_list"), ResultDetailInfo.class);
                            // Views may only be touched on the main thread, so both updates are
                            // queued there together.
                            ResultDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateBase(baseInfo);
                                    updateDetail(detailList);
                                }
                            });
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the UI thread. Sections sit in separate try blocks, so a missing part leaves only
     * that section empty.
     */
    private void updateBase(ResultBaseInfo info) {
        try {
            //联赛名称
            ((TextView)findViewById(R.id.league_name)).setText(info.getLeague_info().getName());
        } catch (Throwable thr) {}
        try {
            //开始时间
            ((TextView)findViewById(R.id.start_time)).setText(info.getMatch_info().getStart_time());
        } catch (Throwable thr) {}
        ((TextView)findViewById(R.id.battle_num)).setText("第" + info.getBattle_num() + "局");
        // Each team has its own try block, so a missing team_a_info still lets team B show.
        try {
            updateTeam(info.getTeam_a_info(), R.id.team_a_logo, R.id.team_a_name, R.id.team_a_score);
        } catch (Throwable thr) {}
        try {
            updateTeam(info.getTeam_b_info(), R.id.team_b_logo, R.id.team_b_name, R.id.team_b_score);
        } catch (Throwable thr) {}
    }

    /**
     * Fills one team's logo, name and score into the three views whose ids are passed in, so both
     * sides share this code.
     */
    private void updateTeam(ResultBaseHelper team, int logoId, int nameId, int scoreId) {
        Glide.with(this)
                .load(team.getLogo())//此处为图片链接
                .centerCrop()
                .transform(new GlideRoundTransform(5))//圆角角度
                .into((ImageView)findViewById(logoId));
        ((TextView)findViewById(nameId)).setText(team.getName());
        ((TextView)findViewById(scoreId)).setText(team.getScore());
    }

    /**
     * Adds one row per item: its description, both teams' texts and a bar split by the two
     * numbers, e.g. 3 and 1 give three quarters to team A. Equal halves when the numbers are
     * both 0 or unreadable.
     */
    private void updateDetail(List<ResultDetailInfo> list) {
        LinearLayout container = findViewById(R.id.detail_list);
        // Earlier rows are cleared first, so a second call replaces the list instead of adding to
        // it.
        container.removeAllViews();
        if (list == null) {
            return;
        }
        for (int a = 0; a < list.size(); a++) {
            ResultDetailInfo info = list.get(a);
            // The row is inflated against the container with attachToRoot false and is added by
            // hand at the end of the loop.
            View row = LayoutInflater.from(this).inflate(R.layout.item_resultdetail, container, false);
            ((TextView)row.findViewById(R.id.desc)).setText(info.getDesc());
            ((TextView)row.findViewById(R.id.team_a_str)).setText(info.getTeam_a_str());
            ((TextView)row.findViewById(R.id.team_b_str)).setText(info.getTeam_b_str());
            float numA = 0, numB = 0;
            // Parsing stops at the first failure. For example, "3" and "x" keep numA at 3 and numB
            // at 0, which gives team A the whole bar.
            try {
                numA = Float.parseFloat(info.getTeam_a_num());
                numB = Float.parseFloat(info.getTeam_b_num());
            } catch (Throwable thr) {}
            // This catches 0 and 0, two unreadable numbers, and also sums such as -1 and 0.
            if (numA + numB <= 0) {
                numA = 1;
                numB = 1;
            }
            // A width of 0 with a weight lets the two bars share the row's width in proportion to
            // numA and numB.
            row.findViewById(R.id.bar_a).setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, numA));
            row.findViewById(R.id.bar_b).setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, numB));
            container.addView(row);
        }
    }
}
