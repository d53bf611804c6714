/*
 * Five-tab screen where clickable LinearLayouts act as tabs. Each click replaces the fragment in
 * maincontent, then calls a tupian method that repaints all five tab icons. The tapped tab's icon
 * gets its own drawable (b666, b22, b33, b44 or b55) and the other four get their plain one. The
 * activity is its own click listener, so onClick dispatches on the view id. The img fields must be
 * bound in intiview before any click, since every tupian method touches all five. onCreate calls
 * no tupian method, so the icons start as the layout defines them.
 */
package com.example.mylixidemo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mylixidemo.fragment.fragment_taba1;
import com.example.mylixidemo.fragment.fragment_taba2;
import com.example.mylixidemo.fragment.fragment_taba3;
import com.example.mylixidemo.fragment.fragment_taba4;
import com.example.mylixidemo.fragment.fragment_taba5;

      public class MainActivity_zy1 extends AppCompatActivity implements View.OnClickListener{
          public int time = 1;
          LinearLayout saishi_ly;
          LinearLayout bisai_ly;
          LinearLayout home_ly;
          LinearLayout data_ly;
          LinearLayout me_ly;
          private ImageView img_5;
          private ImageView img_4;
          private ImageView img_3;
          private ImageView img_2;
          private ImageView img_1;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zy1);
        // Starts on fragment_taba3, the same fragment a saishi_ly click shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba3()).commit();
        Window.touming(this);
        intiview();
        }

      /**
       * Binds all ten views first, then registers this activity as the listener on the five
       * layouts only; the ImageViews get no listener of their own.
       */
      private void intiview() {
          saishi_ly = findViewById(R.id.saishi_ly);
          bisai_ly = findViewById(R.id.bisai_ly);
          home_ly = findViewById(R.id.home_ly);
          data_ly = findViewById(R.id.data_ly);
          me_ly = findViewById(R.id.me_ly);
          img_5 = findViewById(R.id.img_5);
          img_4 = findViewById(R.id.img_4);
          img_3 = findViewById(R.id.img_3);
          img_2 = findViewById(R.id.img_2);
          img_1 = findViewById(R.id.img_1);
          saishi_ly.setOnClickListener(this);
          bisai_ly.setOnClickListener(this);
          home_ly.setOnClickListener(this);
          data_ly.setOnClickListener(this);
          me_ly.setOnClickListener(this);


      }


          @Override
          public void onClick(View v) {
              // Mapping: saishi_ly gives taba3 and tupian1, bisai_ly gives taba4 and tupian2,
              // home_ly gives taba1 and tupian3, data_ly gives taba2 and tupian4, me_ly gives
              // taba5 and tupian5. Fragment and icon numbers differ, so changing a tab means
              // editing both the fragment and the tupian call.
              switch (v.getId()){
                  case R.id.saishi_ly:
                      // commit only schedules the swap on the main loop, while the tupian call
                      // repaints icons at once, so the icons change a moment before the fragment
                      // does.
                      getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba3()).commit();
                      tupian1();

                      break;
                  case R.id.bisai_ly:
                      getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba4()).commit();
                      tupian2();
                      break;
                  case R.id.home_ly:
                      getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba1()).commit();
                      tupian3();
                      break;
                  case R.id.data_ly:
                      getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba2()).commit();
                      tupian4();
                      break;
                  case R.id.me_ly:
                      getSupportFragmentManager().beginTransaction().replace(R.id.maincontent,new fragment_taba5()).commit();
                      tupian5();
                      break;
                  default:
                      break;

              }
          }

          /**
           * img_5 gets b55 and the rest get their plain drawables: img_1 b6, img_2 b2, img_3 b3,
           * img_4 b4. Setting all five clears whatever highlight the previous tab left.
           */
          private void tupian5() {

              img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.b4));
              img_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.b55));
              img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.b6));
              img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.b3));
              img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b2));
          }

          /**
           * img_4 gets b44; the other four get their plain drawables.
           */
          private void tupian4() {
              img_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.b5));
              img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.b44));
              img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.b6));
              img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b2));
              img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.b3));
          }

          /**
           * img_3 gets b33; the other four get their plain drawables.
           */
          private void tupian3() {
              img_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.b5));
              img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.b4));
              img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.b6));
              img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.b33));
              img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b2));

          }

          /**
           * img_2 gets b22; the other four get their plain drawables.
           */
          private void tupian2() {
              img_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.b5));
              img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.b4));
              img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.b3));
              img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b22));
              img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.b6));
          }

          /**
           * img_1 gets b666 in place of its plain b6; the other four get their plain drawables.
           */
          private void tupian1() {
              img_5.setBackgroundDrawable(getResources().getDrawable(R.drawable.b5));
              img_4.setBackgroundDrawable(getResources().getDrawable(R.drawable.b4));
              img_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.b666));
              img_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.b2));
              img_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.b3));
          }
      }
