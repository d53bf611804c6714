/*
 * Inflates a layout with no logic of its own and, once the host activity exists, puts a fresh
 * fragment_taba2 into the activity's home_vp1 container.
 */
package com.example.mylixidemo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one fragment_taba2 page by putting it straight into the home_vp1 container through the
 * activity's fragment manager.
 */
public class fragment_taba2_1 extends Fragment{

    TabLayout mytab1;
    List<Fragment> mFragment1;
    List<String> mTitle1;
    private ViewPager home_vp1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taba2_1,null);
        //初始化view
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Looked up through the activity, which only works once the fragment's views are attached,
        // so this runs in onActivityCreated.
        home_vp1 = getActivity().findViewById(R.id.home_vp1);

        mFragment1=new ArrayList<>();
        mFragment1.add(new fragment_taba2());
        // Uses the activity's manager rather than getChildFragmentManager, so the page belongs to
        // the activity and replace drops whatever that manager held in home_vp1; commit runs
        // later, not inside this call.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.home_vp1,new fragment_taba2())
                .commit();

    }
}
