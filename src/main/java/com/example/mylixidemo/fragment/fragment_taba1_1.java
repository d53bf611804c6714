/*
 * Builds a swipeable tab strip of five pages. onCreateView only inflates the layout.
 * onActivityCreated finds the ViewPager and TabLayout through the activity, fills the page and
 * title lists in matching order, and gives the pager a FragmentPagerAdapter on the child fragment
 * manager. It then links the tabs, which read their labels back from getPageTitle.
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
import com.example.mylixidemo.fragment.viewpager.viewpager_taba1_1;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba1_2;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba1_3;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba1_4;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab page with five list pages in a ViewPager whose titles come from mTitle.
 */
public class fragment_taba1_1 extends Fragment {
    private ViewPager home_vp;
    List<Fragment> mFragment;
    List<String> mTitle;
    TabLayout mytab;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_taba1_1, null);
        Window.touming(getActivity());
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both views are found through the activity. This only works once this fragment's layout
        // is attached, which is why it runs here rather than in onCreateView.
        home_vp = getActivity().findViewById(R.id.home_vp);
        mytab = getActivity().findViewById(R.id.mytab);
        mFragment = new ArrayList<>();
        // mFragment and mTitle must keep the same length and order, because titles are read by
        // the same position.
        mFragment.add(new viewpager_taba1_1());
        mFragment.add(new viewpager_taba1_2());
        mFragment.add(new viewpager_taba1_3());
        mFragment.add(new viewpager_taba1_4());
        mFragment.add(new fragment_taba1_2());
        // With five pages, a limit of 4 keeps every page within range of whichever page is
        // current. From page 0, pages 1 to 4 are kept; from page 4, pages 0 to 3 are kept. No page
        // view is destroyed while swiping.
        home_vp.setOffscreenPageLimit(4);
        //装载页面标题
        mTitle = new ArrayList<>();
        mTitle.add("全部");
        mTitle.add("英雄联盟");
        mTitle.add("王者荣耀");
        mTitle.add("CSGO");
        mTitle.add("推荐");

        //设置适配器
        home_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            /**
             * 设置标题所需
             */
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Position 0 gives the first title and position 4 gives the last. The title for
                // position 4 labels fragment_taba1_2.
                return mTitle.get(position);
            }
        });
        // Creates one tab per page from getPageTitle and keeps tab taps and swipes in step. It
        // runs after setAdapter, so the five tabs are built at once.
        mytab.setupWithViewPager(home_vp);
    }
}
