/*
 * Runs a four-label switcher: tapping a label swaps one of four pages into the maincontent4
 * container through the child fragment manager and enlarges that label. init shows the first page
 * when the view is built; onActivityCreated then finds the labels and attaches the listeners, and
 * size and item restyle all four labels on each tap.
 */
package com.example.mylixidemo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;

public class fragment_taba4 extends Fragment {

    LinearLayout linearLayout ;
    private TextView tv_taba4_1,tv_taba4_2,tv_taba4_3,tv_taba4_4;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taba4,null);
        // The first page is committed here without a back stack entry, so it stays at the bottom
        // of the child back stack.
        init(view);
        //初始化view
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //绑定数据
        tv_taba4_1 = getActivity().findViewById(R.id.tv_taba4_1);
        tv_taba4_2 = getActivity().findViewById(R.id.tv_taba4_2);
        tv_taba4_3 = getActivity().findViewById(R.id.tv_taba4_3);
        tv_taba4_4 = getActivity().findViewById(R.id.tv_taba4_4);

        linearLayout = getActivity().findViewById(R.id.kkkk4);

        //初始化
        tv_taba4_1.setTextColor(Color.parseColor("#000000"));
        tv_taba4_1.setTextSize(20);


            //点击监听
            tv_taba4_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap restyles every label, then adds its replace to the back stack, so
                    // popping it brings back the page shown before.
                    item(1,"#000000","#000000");
                    size("20","18","18","18");
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.maincontent4,new fragment_taba4_1(),null)
                            .addToBackStack(null)
                            .commit();
                }
            });
            tv_taba4_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    item(0,"#000000","#000000");
                    size("18","20","18","18");
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.maincontent4,new fragment_taba4_2(),null)
                            .addToBackStack(null)
                            .commit();

                }
            });
            tv_taba4_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    item(2,"#000000","#000000");
                    size("18","18","20","18");
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.maincontent4,new fragment_taba4_3(),null)
                            .addToBackStack(null)
                            .commit();

                }
            });
            tv_taba4_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    item(3,"#000000","#000000");
                    size("18","18","18","20");
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.maincontent4,new fragment_taba4_4(),null)
                            .addToBackStack(null)
                            .commit();

                }
            });




    }

    private void init(View view) {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.maincontent4,new fragment_taba4_1(),null)
                .commit();

    }
    /**
     * Sizes arrive as strings, are parsed to floats and applied in sp, one per label in order;
     * each listener passes 20 for its own label and 18 for the rest.
     */
    private void size(String size1,String size2,String size3,String size4){
        tv_taba4_1.setTextSize(Float.parseFloat(size1));
        tv_taba4_2.setTextSize(Float.parseFloat(size2));
        tv_taba4_3.setTextSize(Float.parseFloat(size3));
        tv_taba4_4.setTextSize(Float.parseFloat(size4));
    }
    /**
     * Labels 1 and 3 take s1 and labels 2 and 4 take s2; every caller passes black for both.
     */
    private void item(int i,String s1,String s2){
        tv_taba4_1.setTextColor(Color.parseColor(s1));
        tv_taba4_2.setTextColor(Color.parseColor(s2));
        tv_taba4_3.setTextColor(Color.parseColor(s1));
        tv_taba4_4.setTextColor(Color.parseColor(s2));
    }
}
