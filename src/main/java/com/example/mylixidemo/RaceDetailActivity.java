/*
 * Shows one match. Intent data (the "title" extra and a SaiShiBean) fills the header and the
 * middle panel at once. A GET for the "uid" extra fetches a RaceDetailInfo that fills the images,
 * organizer, referee, up to eight player avatars and a prize split. The response is parsed on
 * OkHttp's thread, and updateImg runs on the UI thread through runOnUiThread, skipped if the
 * activity is already destroyed. onCreate must read uid before initData, because initData starts
 * the request and getNetJson appends uid to the url.
 */
package com.example.mylixidemo;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.bean.RaceDetailInfo;
import com.example.mylixidemo.bean.RacePlayerInfo;
import com.example.mylixidemo.bean.SaiShiBean;
import com.example.mylixidemo.utils.GlideRoundTransform;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RaceDetailActivity extends FragmentActivity {
    private ImageView curImgView;
    private TextView curTitleView, curTextView;
    /**
     * The query asks for eight enrolled players, matching the eight playerimg slots in updateImg.
     * The match id parameter comes last, so uid is appended directly.
     */
    private String url = "http://prod2-app.api.dianjingquan.cn/v2019/match/detail/mobile?enroll_show_count=8&id=";
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_racedetail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上修改状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must be set before initData runs; a missing extra makes url + uid end in the text
        // "null".
        uid = getIntent().getStringExtra("uid");

        initData();
        // updateMidView reads the bean at once with no null check, so every caller has to put a
        // "saishiBean" extra.
        SaiShiBean bean = (SaiShiBean) getIntent().getSerializableExtra("saishiBean");
        updateMidView(bean);
    }

    private void initData() {
        curImgView = findViewById(R.id.img);
        curTitleView = findViewById(R.id.title);
        curTextView = findViewById(R.id.content);
        // curTitleView is the same R.id.title view that updateImg later fills with info.getName().
        // The intent title shows only until the response arrives.
        curTitleView.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.topbar_leftbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getNetJson();
    }

    /**
     * Builds a new client per request, like the news screen. Callbacks run on OkHttp's dispatcher
     * thread.
     */
    private void getNetJson() {
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder()
                        .url(url + uid)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    // A failed request is ignored, so only the intent-sourced title and middle
                    // panel are shown.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body read is outside the try, so an error reading it leaves
                        // onResponse instead of reaching the catch.
                        String jdata = response.body().string();
                        Log.d("tag","服务器SS返回数据----"+ jdata);
                        try {
                            // Parsing happens off the UI thread, and a parse error goes to the
                            // catch before anything is posted. info is final so the Runnable can
                            // use it.
                            final RaceDetailInfo info = JSONObject.parseObject(jdata,RaceDetailInfo.class);
                            RaceDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A page closed before its answer arrives is left alone.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    updateImg(info);
                                }
                            });
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills views from the server answer in fixed order: background, name, description line,
     * organizer block, referee and players block, prize split. The prize split runs only for
     * totals above 100, as 50/30/20 truncated by the int cast: 1000 gives 500, 300, 200, and 101
     * gives 50, 30, 20. At 100 or below, the three prize texts keep their layout content.
     */
    private void updateImg(RaceDetailInfo info) {
        Log.d("tag","--------------"+ JSONObject.toJSONString(info));
        //顶部背景图
        Glide.with(this)
                .load(info.getBg_url())//此处为图片链接
                .centerCrop()
                .transform(new GlideRoundTransform(5))//圆角角度
                .into((ImageView)findViewById(R.id.topimageview));
        //标题
        ((TextView)findViewById(R.id.title)).setText(info.getName());
        // The ternary binds looser than +, so its else branch is getName() + " | ". Game "A", type
        // "B", version "C" gives "A | B | C". With no game it gives "B | C", and a null type or
        // version prints as "null".
        String des11 = info.getGame()==null?"":info.getGame().getName()+" | ";
        des11 += info.getType() +" | ";
        des11 += info.getVersion();
        //标题描述 名字 类型 版本
        ((TextView)findViewById(R.id.titledes)).setText(des11);
        /**
         * 组织者头像获取
         */
        try {
            // Organizer and contacts share one try. If getOrganizer() returns null nothing in the
            // block is set; if only getContacts() is null, the avatar, name and slogan are still
            // set and just the QQ line is skipped.
            Glide.with(this)
                    .load(info.getOrganizer().getAvatar_url())//此处为图片链接
                    .centerCrop()
                    .transform(new GlideRoundTransform(5))//圆角角度
                    .into((ImageView)findViewById(R.id.mainImg));
            //组织者名字
            ((TextView)findViewById(R.id.mainname)).setText(info.getOrganizer().getNick_name());
            //组织者描述语
            ((TextView)findViewById(R.id.mainsign_des)).setText(info.getOrganizer().getSlogan());
            //联系Q
            ((TextView)findViewById(R.id.title_qq)).setText("联系QQ："+info.getContacts().getQq());
        }catch (Throwable thr){}
        /**
         * 裁判头像获取
         */
        try {
            // The referee and the players share one try. An empty or null referee list throws at
            // get(0), and then no player avatar loads either.
            Glide.with(this)
                    .load(info.getReferee_list().get(0).getAvatar_url())//此处为图片链接
                    .centerCrop()
                    .transform(new GlideRoundTransform(5))//圆角角度
                    .into((ImageView)findViewById(R.id.caipanImg));

            /**
             * 插入选手列表头像
             */
            for(int b = 0;b<info.getEnroll_show_list().size();b++){
                // Only indices 0 to 7 have slots, so later entries match no case and are skipped.
                // A null list throws into the catch. Each slot shows img_bg until its avatar
                // loads.
                RacePlayerInfo playerInfo = info.getEnroll_show_list().get(b);
                switch (b){
                    case 0:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg0));
                        break;
                    case 1:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg1));
                        break;
                    case 2:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg2));
                        break;
                    case 3:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg3));
                        break;
                    case 4:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg4));
                        break;
                    case 5:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg5));
                        break;
                    case 6:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg6));
                        break;
                    case 7:
                        Glide.with(this)
                                .load(playerInfo.getAvatar_url())//此处为图片链接
                                .centerCrop()
                                .placeholder(R.mipmap.img_bg)
                                .transform(new GlideRoundTransform(5))//圆角角度
                                .into((ImageView)findViewById(R.id.playerimg7));
                        break;
                }
            }

        }catch (Throwable thr){}

        //奖金瓜分
        if(info.getTotal_reward_value()>100){
            ((TextView)findViewById(R.id.prasie1Txt)).setText((int)(info.getTotal_reward_value()*0.5f) + "元");
            ((TextView)findViewById(R.id.prasie2Txt)).setText((int)(info.getTotal_reward_value()*0.3f) + "元");
            ((TextView)findViewById(R.id.prasie3Txt)).setText((int)(info.getTotal_reward_value()*0.2f) + "元");
        }
    }

    /**
     * Fills the middle panel from the intent bean alone. Size text example: 5 enrolled of 16 for a
     * team match gives "5/16 战队", and for a solo match "5/16 单人". Status compares
     * case-insensitively against the literals, so "end" also matches; a null or unknown status
     * shows the enrollment text.
     */
    private void updateMidView(SaiShiBean bean){
        TextView guimoTxt = findViewById(R.id.guimotxt);
        TextView timeTxt = findViewById(R.id.timetxt);
        TextView stateTxt = findViewById(R.id.stateTxt);
        ((TextView)findViewById(R.id.playerdes)).setText("共有"+bean.getEnroll_count()+"位选手报名");
        TextView prasieTxt = findViewById(R.id.prasieTxt);
        String guimo = bean.getEnroll_count()+"/"+bean.getMax_enroll_count();
        guimo = bean.isTeam() ? guimo+" 战队":guimo+" 单人";
        guimoTxt.setText(guimo);
        prasieTxt.setText(bean.getTotal_reward());
        timeTxt.setText(bean.getEnroll_start_time());
        if("END".equalsIgnoreCase(bean.getStatus())){
            stateTxt.setText("已经结束");
        }else if("START".equalsIgnoreCase(bean.getStatus())){
            stateTxt.setText("比赛中");
        }else{
            stateTxt.setText("正在报名");
        }
    }
}
