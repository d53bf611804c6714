/*
 * Shows one news item. The title comes from the intent's "title" extra. The body and lead image
 * come from a GET built from the base url plus the "id" extra. The response is parsed on OkHttp's
 * worker thread, and the views are then updated inside runOnUiThread. initData must run after
 * setContentView because it binds views and starts the request; getNetJson reads the url field
 * that initData has already extended.
 */
package com.example.mylixidemo;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.mylixidemo.bean.ImageInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewsDtailActivity extends FragmentActivity {
    private ImageView curImgView;
    private TextView curTitleView, curTextView;
    /**
     * Base address that initData extends in place. initData must run once per instance, or the id
     * and suffix are appended again.
     */
    private String url = "http://apis.zhanqi.com/esports/v1/information/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        // Below API 21 neither flag nor colour is set, and the default status bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上修改状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initData();
    }

    private void initData() {
        // A missing "id" extra concatenates as the text "null", giving base + "null" +
        // "/detail.json".
        url = url + getIntent().getStringExtra("id") +"/detail.json";
        curImgView = findViewById(R.id.img);
        curTitleView = findViewById(R.id.title);
        curTextView = findViewById(R.id.content);
        // The title shows at once, before the network answer; the request never changes it.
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

    private void getNetJson() {
        // Builds a new client for this one request. enqueue runs the call on OkHttp's dispatcher
        // threads, and both callbacks arrive there, not on the UI thread.
        new OkHttpClient.Builder()
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    // A failed request is ignored: the title stays, and the body and image keep
                    // their layout defaults.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reads the whole body as text. This happens outside the try, so an error
                        // here leaves onResponse instead of reaching the catch.
                        String jdata = response.body().string();
                        try {
                            Log.d("tag","测试数据"+ JSONObject.toJSONString(jdata));
                            // "data" is taken as JSON text and parsed again into an object whose
                            // "content" is an array of HTML fragments and whose "img" is an array
                            // of ImageInfo. A parse error goes to the catch, and the screen stays
                            // untouched.
                            JSONObject valueJson = JSONObject.parseObject(JSONObject.parseObject(jdata).getString("data"));
                            List<String> curList = JSONObject.parseArray(valueJson.getString("content"), String.class);
                            // valueJson and curList are captured by the Runnable, so "img" is
                            // parsed later, on the UI thread.
                            NewsDtailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A page closed before its answer arrives is left alone.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    String desContent = "";
                                    // Joins the fragments with no separator, e.g.
                                    // ["<p>a</p>","<p>b</p>"] becomes "<p>a</p><p>b</p>" before
                                    // Html.fromHtml.
                                    // An answer without "content" leaves the body empty.
                                    for (int a = 0; curList != null && a< curList.size(); a++){
                                        desContent +=curList.get(a);
                                    }
                                    // The joined HTML is rendered as styled text; an empty string
                                    // shows an empty body.
                                    curTextView.setText(Html.fromHtml(desContent));
                                    // Only the first image is used. No "img" or an empty array
                                    // hides the image view, so the layout collapses around it.
                                    List<ImageInfo> imgs = JSONObject.parseArray(valueJson.getString("img"), ImageInfo.class);
                                    /**
                                     * 有图片时取第一个显示
                                     */
                                    if(imgs!=null && imgs.size()>0){
                                        curImgView.setVisibility(View.VISIBLE);
                                        Glide.with(NewsDtailActivity.this)
                                                .load(imgs.get(0).getSrc())//此处为图片链接
                                                .centerCrop()
                                                .transform(new GlideRoundTransform(5))//圆角角度
                                                .into(curImgView);
                                    }else{
                                        curImgView.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } catch (Throwable thr) {
                            thr.printStackTrace();
                        }
                    }
                });
    }
}
