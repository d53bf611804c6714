/*
 * Displays one news item handed over in the launching Intent, without any network call. onCreate
 * inflates the layout and calls initData, which looks up the views, makes both top bar buttons go
 * back, then fills in the title, the content (as HTML when it holds a tag) and the first picture
 * of the item's purl list, hiding the image when that list is null or empty.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.bean.HomeNewsInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;

/**
 * Shows one home news item from the "curHomeNewsInfo" extra: title, first picture and content.
 * Nothing is fetched; the item already carries all three.
 */
public class HomeNewsDtailActivity extends FragmentActivity {
    private ImageView curImgView;
    private TextView curTitleView, curTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initData, since its findViewById calls only find views in this
        // layout.
        setContentView(R.layout.activity_newsdetail);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        initData();
    }

    private void initData() {
        curImgView = findViewById(R.id.img);
        curTitleView = findViewById(R.id.title);
        curTextView = findViewById(R.id.content);
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This second top bar button behaves like the first one and like the system back key.
        findViewById(R.id.topbar_leftbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        HomeNewsInfo info = (HomeNewsInfo) getIntent().getSerializableExtra("curHomeNewsInfo");
        curTitleView.setText(info.getTitle());
        // Content holding tags is rendered as HTML, plain text is shown as it is.
        String content = info.getContent();
        // The test only looks for a '<' character, so text like "3 < 5" also goes through
        // Html.fromHtml. Null content falls to the else branch, which shows empty text.
        if (content != null && content.contains("<")) {
            curTextView.setText(Html.fromHtml(content));
        } else {
            curTextView.setText(content);
        }
        /**
         * 有图片时取第一个显示
         */
        if (info.getPurl() != null && info.getPurl().size() > 0) {
            curImgView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(info.getPurl().get(0))//此处为图片链接
                    .centerCrop()
                    .transform(new GlideRoundTransform(5))//圆角角度
                    .into(curImgView);
        } else {
            // GONE rather than INVISIBLE, so the image takes no space when there is no picture.
            curImgView.setVisibility(View.GONE);
        }
    }
}
