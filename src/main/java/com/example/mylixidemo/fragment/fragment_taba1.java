/*
 * Hosts one inner page and restyles a tab label that belongs to the activity. onCreateView
 * inflates the layout and places fragment_taba1_1 into maincontent1 through the child fragment
 * manager. After that, onActivityCreated looks up tv_taba1_1 and kkkk1 in the activity's view
 * tree, so both ids must be present in the activity layout by then.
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

public class fragment_taba1 extends Fragment {
    private TextView tv_taba1_1;
    LinearLayout linearLayout;//主布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_taba1, null);
        initdata(inflate);
        Window.touming(getActivity());
        return inflate;
    }

    private void initdata(View inflate) {
        // The inner page is this fragment's child and is not added to the back stack, so Back
        // leaves this screen instead of removing it.
        getChildFragmentManager().beginTransaction().replace(R.id.maincontent1, new fragment_taba1_1(), null).commit();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookups go through the activity, not the inflated view. They therefore run here,
        // after the fragment's view is attached, rather than in onCreateView.
        tv_taba1_1 = getActivity().findViewById(R.id.tv_taba1_1);
        linearLayout=getActivity().findViewById(R.id.kkkk1);
        tv_taba1_1.setTextColor(Color.parseColor("#000000"));
        // A plain float passed to setTextSize is read as sp, so the label becomes black text at 25
        // sp.
        tv_taba1_1.setTextSize(25);
    }
}
