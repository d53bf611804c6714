/*
 * Shows a fixed text page: after inflating activity_xieyi it fills the title and body views from
 * the privacy string resources, and it closes when the top bar's left button is tapped.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy policy page; title and text come from string resources.
 */
public class MainActivity_xieyi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        //添加适配沉浸式状态栏效果
        Window.touming(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.xieyi_title);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.xieyi_text);
        findViewById(R.id.topbar_leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this screen directly and returns to whichever screen opened it.
                finish();
            }
        });
    }
}
