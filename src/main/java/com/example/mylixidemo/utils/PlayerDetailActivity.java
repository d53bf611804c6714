/*
 * Shows one player's detail page. onCreate appends the two extras to url, wires the back button
 * and starts getNetJson. OkHttp answers on a background thread, where the JSON is parsed into a
 * DataPlayerBean. The bean is then passed to the UI thread, where updateView fills the avatar,
 * name, team and onedata text. url is the only shared state: it starts as the base address and
 * gets its query in onCreate, so getNetJson must run after that.
 */
package com.example.mylixidemo.utils;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;
import com.example.mylixidemo.bean.DataPlayerBean;
import com.example.mylixidemo.bean.DataPlayerOneDataBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Player detail page: avatar, nick name, team and every onedata field of the player named by the
 * "player_uid" and "gid" extras, fetched as JSON.
 */
public class PlayerDetailActivity extends FragmentActivity {
    /**
     * Base address ending in gid=; it is complete only after onCreate appends the gid value and
     * the player_id part.
     */
    private String url = "http://open.taiesport.com/d2Client/odPlayerDetail?gid=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below and in updateView.
        setContentView(R.layout.activity_playerdetail);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        // e.g. gid 1 and player_uid 42 give ...odPlayerDetail?gid=1&player_id=42
        url = url + getIntent().getStringExtra("gid") + "&player_id=" + getIntent().getStringExtra("player_uid");
        // The top bar's left button acts like the system back key.
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the request only once url has its query; the answer arrives later on another
        // thread.
        getNetJson();
    }

    /**
     * Builds a new client for each call and enqueues a GET of url; enqueue returns at once and
     * OkHttp calls back on its own thread.
     */
    private void getNetJson() {
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    // A failed request ends here with nothing done, so the page keeps its layout's
                    // contents.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body on the OkHttp thread, so no view is
                        // touched here.
                        String jdata = response.body().string();
                        Log.d("tag","选手详情返回数据----"+ jdata);
                        // Parse errors and type mismatches in the JSON are caught below and only
                        // printed, leaving the page unfilled.
                        try {
                            // The player sits in the "data" field of the answer; an answer without one leaves the page as it is.
                            final DataPlayerBean bean = JSONObject.parseObject(jdata).getObject("data", DataPlayerBean.class);
                            if (bean == null) {
                                return;
                            }
                            // Views may only be changed on the UI thread, so the parsed bean is
                            // handed over there.
                            PlayerDetailActivity.this.runOnUiThread(new Runnable() {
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
     * Runs on the UI thread. The onedata fields are joined into one text, one labelled line each.
     */
    private void updateView(DataPlayerBean bean) {
        // Loads the avatar url asynchronously into player_avatar, with its corners rounded by 5
        // px.
        Glide.with(this)
                .load(bean.getAvatar())//此处为图片链接
                .centerCrop()
                .transform(new GlideRoundTransform(5))//圆角角度
                .into((ImageView)findViewById(R.id.player_avatar));
        ((TextView)findViewById(R.id.player_name)).setText(bean.getNick_name());
        ((TextView)findViewById(R.id.player_team)).setText("战队：" + bean.getTeam_name());
        // Each getter's value goes into the text through string concatenation, so a null field
        // shows as the word null; for example, a missing country gives 国家：null.
        DataPlayerOneDataBean one = bean.getOnedata();
        String des = "aga：" + one.getAga()
                + "\n生日：" + one.getBirthday()
                + "\n国家：" + one.getCountry()
                + "\n星座：" + one.getConstellation()
                + "\nKDA：" + one.getKDA()
                + "\n直播间：" + one.getLive_room()
                + "\nMVP：" + one.getMvp()
                + "\n评分：" + one.getScore()
                + "\nsurfing：" + one.getSurfing()
                + "\nSVP：" + one.getSvp()
                + "\n战犯：" + one.getWar_criminal()
                + "\n微博：" + one.getWei_bo();
        ((TextView)findViewById(R.id.player_onedata)).setText(des);
    }
}
