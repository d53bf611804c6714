/*
 * Builds a three-page swipeable view with a tab strip. viewpager_taba4_1, _2 and _3 pages, created
 * here with the arguments 2, 2 and 1, are served by an adapter, and the tab strip draws its tabs
 * and titles from that adapter. The widgets are found through the activity, so this runs in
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

public class fragment_taba4_2 extends Fragment {
    TabLayout mytab4_2;
    List<Fragment> mFragment4_2;
    /**
     * Titles by page index, aligned with mFragment4_2; the page count comes from the fragment
     * list, so this list must be at least as long.
     */
    List<String> mTitle4_2;
    private ViewPager home_vp4_2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taba4_2,null);
        //初始化view
        Window.touming(getActivity());
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        home_vp4_2 = getActivity().findViewById(R.id.home_vp4_2);
        mytab4_2=getActivity().findViewById(R.id.mytab4_2);

        mFragment4_2=new ArrayList<>();
        //add子组件
        mFragment4_2.add(new viewpager_taba4_1(2));
        mFragment4_2.add(new viewpager_taba4_2(2));
        mFragment4_2.add(new viewpager_taba4_3(1));
        // With three pages, a limit of 3 keeps every page alive while swiping.
        home_vp4_2.setOffscreenPageLimit(3);

        mTitle4_2=new ArrayList<>();
        mTitle4_2.add("战队");
        mTitle4_2.add("选手");
        mTitle4_2.add("英雄");
        home_vp4_2.setOffscreenPageLimit(3);
        // The adapter uses this fragment's child fragment manager, so its pages go with it, and
        // hands out the instances built above.
        home_vp4_2.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Asked only for a position the child manager does not already hold.
                return mFragment4_2.get(position);
            }

            @Override
            public int getCount() {
                return mFragment4_2.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle4_2.get(position);
            }
        });

        // Comes after setAdapter, so the tabs are built from the adapter's count and page titles
        // and track the pager.
        mytab4_2.setupWithViewPager(home_vp4_2);



    }
}
