/*
 * Hosts five tab fragments in the maincontent container and swaps them when a radio button in
 * radio_group is checked, starting on fragment_taba1. onCreate sets the layout and the first
 * fragment before intiview wires the listener, so the container exists before any transaction
 * targets it. intiview also starts a worker thread that calls WebViewUtils.getJsonInfo with a
 * Handler created on the main thread.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mylixidemo.fragment.fragment_taba1;
import com.example.mylixidemo.fragment.fragment_taba2;
import com.example.mylixidemo.fragment.fragment_taba3;
import com.example.mylixidemo.fragment.fragment_taba4;
import com.example.mylixidemo.fragment.fragment_taba5;
import com.example.mylixidemo.utils.WebViewUtils;

      public class MainActivity_zy extends AppCompatActivity {
        public RadioGroup radioGroup;
        ImageView image;
        LinearLayout linearLayout;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zy);
        // Runs on every onCreate with no check of savedInstanceState, so a recreated activity also
        // gets a fresh fragment_taba1 in place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba1()).commit();
        Window.touming(this);
        intiview();
        }

      private void intiview() {
      image=findViewById(R.id.image);

        radioGroup = findViewById(R.id.radio_group);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons don't map to fragments in order: btn_1 shows fragment_taba3 and btn_3
                // shows fragment_taba1, the start tab. Any other checked id falls through and
                // leaves the current fragment.
                switch (checkedId){

                    case R.id.btn_1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba3()).commit();
                        break;
                    case R.id.btn_2:
                        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba2()).commit();
                        break;
                    case R.id.btn_3:

                        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba1()).commit();
                        break;
                    case R.id.btn_4:

                        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba4()).commit();
                        break;
                    case R.id.btn_5:
                        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba5()).commit();
                        break;

                }


            }
        });
          // A no-argument Handler binds to the looper of the thread that creates it, here the main
          // thread, so whatever the worker posts to it runs on the UI thread.
          Handler handler = new Handler();
          // The call runs on a plain new thread, off the main thread, and holds the activity
          // through MainActivity_zy.this until it returns.
          new Thread() {
              @Override
              public void run() {
                  WebViewUtils.getJsonInfo(MainActivity_zy.this, handler, false);


              }
          }.start();


      }
      }
