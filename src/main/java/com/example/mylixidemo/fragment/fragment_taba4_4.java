/*
 * Builds a three-page swipeable view with a tab strip. viewpager_taba4_1, _2 and _3 pages, each
 * created with the argument 7, are served by an adapter, and the tab strip takes its tabs and
 * titles from that adapter. Both widgets are looked up through the activity, so the setup runs in
 * onActivityCreated, once the fragment's view is attached.
 */
package com.example.mylixidemo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba4_1;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba4_2;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba4_3;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class fragment_taba4_4 extends Fragment {
    TabLayout mytab4_4;
    List<Fragment> mFragment4_4;
    /**
     * Titles by page index, paired with mFragment4_4; the page count is the fragment list's size,
     * so this list must be at least as long.
     */
    List<String> mTitle4_4;
    private ViewPager home_vp4_4;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taba4_4,null);
        //初始化view
        Window.touming(getActivity());
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        home_vp4_4 = getActivity().findViewById(R.id.home_vp4_4);
        mytab4_4=getActivity().findViewById(R.id.mytab4_4);

        mFragment4_4=new ArrayList<>();
        //add子组件
        mFragment4_4.add(new viewpager_taba4_1(7));
        mFragment4_4.add(new viewpager_taba4_2(7));
        mFragment4_4.add(new viewpager_taba4_3(7));
        // A limit of 3 reaches all three pages, so each stays alive while swiping.
        home_vp4_4.setOffscreenPageLimit(3);

        mTitle4_4=new ArrayList<>();
        mTitle4_4.add("战队");
        mTitle4_4.add("选手");
        mTitle4_4.add("英雄");
        // The adapter uses this fragment's child fragment manager, so its pages go with it, and
        // hands out the instances built above.
        home_vp4_4.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Asked only for a position the child manager does not already hold.
                return mFragment4_4.get(position);
            }

            @Override
            public int getCount() {
                return mFragment4_4.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle4_4.get(position);
            }
        });

        // Runs after setAdapter, so the tabs come from the adapter's count and page titles.
        mytab4_4.setupWithViewPager(home_vp4_4);



    }
}
