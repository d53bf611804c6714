/*
 * Fetches one team's profile and shows it. onCreate appends the gid and team_uid extras to the
 * request URL. getNetJson then sends a GET and parses the answer's data object off the main
 * thread. It passes the result to updateView on the UI thread, which loads the logo with rounded
 * corners and fills in the name, area and score.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.bean.DataTeamBean;
import com.example.mylixidemo.utils.GlideRoundTransform;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Team detail page: logo, name, area and score of the team named by the "team_uid" and "gid"
 * extras, fetched as JSON.
 */
public class TeamDetailActivity extends FragmentActivity {
    /**
     * The base address, which onCreate completes with the two query values; only after that does
     * it hold the full URL.
     */
    private String url = "http://open.taiesport.com/d2Client/odTeamDetail?gid=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        // e.g. gid 1 and team_uid 42 give ...odTeamDetail?gid=1&team_id=42
        url = url + getIntent().getStringExtra("gid") + "&team_id=" + getIntent().getStringExtra("team_uid");
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Called after the URL is completed, since getNetJson reads the field as it stands.
        getNetJson();
    }

    private void getNetJson() {
        // A fresh client is built for each call; enqueue runs the request on an OkHttp thread and
        // returns at once.
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    // A failed request leaves the page with the values from its layout.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reads the whole body, which cannot be read a second time.
                        String jdata = response.body().string();
                        Log.d("tag","战队详情返回数据----"+ jdata);
                        // Unparsable JSON throws inside this block, and the catch only prints it.
                        try {
                            // The team sits in the "data" field of the answer; an answer without one leaves the page as it is.
                            final DataTeamBean bean = JSONObject.parseObject(jdata).getObject("data", DataTeamBean.class);
                            if (bean == null) {
                                return;
                            }
                            // The bean is final so the Runnable can carry it to the UI thread.
                            TeamDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A page closed before its answer arrives is left alone.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    updateView(bean);
                                }
                            });
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the UI thread.
     */
    private void updateView(DataTeamBean bean) {
        // Glide is tied to this activity, so the load stops with it. Area and score come from the
        // nested onedata object.
        Glide.with(this)
                .load(bean.getLogo())//此处为图片链接
                .centerCrop()
                .transform(new GlideRoundTransform(5))//圆角角度
                .into((ImageView)findViewById(R.id.team_logo));
        //简称为空时显示全称
        if (!TextUtils.isEmpty(bean.getShort_name())) {
            ((TextView)findViewById(R.id.team_name)).setText(bean.getShort_name());
        } else {
            ((TextView)findViewById(R.id.team_name)).setText(bean.getName());
        }
        ((TextView)findViewById(R.id.team_area)).setText("赛区：" + bean.getOnedata().getArea());
        ((TextView)findViewById(R.id.team_score)).setText("积分：" + bean.getOnedata().getScore());
    }
}
