/*
 * Builds a screen of tappable text rows and wires each row to an action: most open an AlertDialog
 * with a custom layout, two start other activities, and one closes the host activity. onCreateView
 * only inflates the layout and calls Window.touming with the host activity. onActivityCreated then
 * looks up the rows through the activity, so it relies on this fragment's view already being in
 * the activity's hierarchy. Every dialog handler writes the single dialog field, and the button
 * listeners inside each dialog read that field when they are clicked.
 */
package com.example.mylixidemo.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.mylixidemo.MainActivity_login11;
import com.example.mylixidemo.MainActivity_xieyi;
import com.example.mylixidemo.MainActivity_xieyi11;
import com.example.mylixidemo.R;
import com.example.mylixidemo.Window;

public class fragment_taba5  extends Fragment {
    private TextView tv_bscj;
    private TextView tv_zx7;
    private TextView tv_yj;
    private TextView tv_8;
    private TextView tv_hc11;
    private TextView tv_xy;
    private TextView tv_ys11;
    private TextView tv_tc11;
    /**
     * Shared by all dialog handlers. Each handler overwrites it on open, so it always holds the
     * most recently created dialog, and button listeners dismiss whatever it holds at click time.
     */
    AlertDialog dialog;
    private ImageView bt_qr11;
    private TextView btn_qx;
    private TextView bt_qr;
    private TextView bt_yjok;
    private TextView btn_quxiao1;
    private TextView btn_queren1;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // With a null parent the root element's layout params are not applied here; the fragment
        // manager attaches the returned view to its container afterwards.
        View view = inflater.inflate(R.layout.fragment_taba5,null);

        //添加适配沉浸式状态栏效果
        Window.touming(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through the activity rather than the returned view. This works because the
        // fragment view is attached by now, but it needs these ids to be unique in the activity,
        // since the first match wins.
        tv_bscj = getActivity().findViewById(R.id.tv_bscj);
        tv_zx7 = getActivity().findViewById(R.id.tv_zx7);
        tv_yj = getActivity().findViewById(R.id.tv_yj);
        tv_8 = getActivity().findViewById(R.id.tv_8);
        tv_hc11 = getActivity().findViewById(R.id.tv_hc11);
        tv_xy = getActivity().findViewById(R.id.tv_xy);
        tv_ys11 = getActivity().findViewById(R.id.tv_ys11);
        tv_tc11 = getActivity().findViewById(R.id.tv_tc11);

        tv_bscj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialogs are rebuilt on every tap, so each tap inflates a fresh item layout and
                // creates a new dialog with new listeners.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                View view=getActivity().getLayoutInflater().inflate(R.layout.item_bscj,null);
                //创建一个dialog弹窗
                dialog=builder.create();
                dialog.setView(view);
                // The button lives in the dialog's own view, which is not part of the activity
                // hierarchy, so it must be found on view and not through getActivity().
                bt_qr11 = view.findViewById(R.id.bt_qr11);
                bt_qr11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the toast closes the dialog first; the toast uses the
                        // activity context, so it still shows after the dialog is gone.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "已确认", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });
        tv_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                View view=getActivity().getLayoutInflater().inflate(R.layout.item_yjfk,null);
                //创建一个dialog弹窗
                dialog=builder.create();
                dialog.setView(view);
                bt_yjok = view.findViewById(R.id.bt_yjok);
                bt_yjok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "已反馈", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });

        tv_tc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, and this fragment goes with it.
                getActivity().finish();
            }
        });

        tv_ys11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new activity instance on the back stack; no flags are set, so
                // repeated taps stack duplicates.
                Intent intent = new Intent(getActivity(), MainActivity_xieyi.class);
                startActivity(intent);
            }
        });

        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity_xieyi11.class);
                startActivity(intent);
            }
        });

        tv_hc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                View view=getActivity().getLayoutInflater().inflate(R.layout.item_hc,null);
                //创建一个dialog弹窗
                dialog=builder.create();
                dialog.setView(view);
                btn_quxiao1 = view.findViewById(R.id.btn_quxiao11);
                // The resource ids end in 11 while the fields do not; both buttons must exist in
                // item_hc or the listener calls below throw a NullPointerException.
                btn_queren1 = view.findViewById(R.id.btn_queren11);
                btn_quxiao1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "取消", Toast.LENGTH_SHORT).show();
                    }
                });
                btn_queren1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "已清理", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
            }
        });

        tv_zx7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                View view=getActivity().getLayoutInflater().inflate(R.layout.item_zxzh,null);
                //创建一个dialog弹窗
                dialog=builder.create();
                dialog.setView(view);
                btn_qx = view.findViewById(R.id.bt_qx);
                bt_qr = view.findViewById(R.id.bt_qr);
                btn_qx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "已取消", Toast.LENGTH_SHORT).show();
                    }
                });
                // Confirm starts MainActivity_login11 from the activity context and does not
                // dismiss the dialog or finish the host here.
                bt_qr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MainActivity_login11.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        });
        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog has no buttons wired, so it closes only through AlertDialog's
                // default cancel paths: back, or a touch outside it.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                View view=getActivity().getLayoutInflater().inflate(R.layout.item_gy,null);
                //创建一个dialog弹窗
                dialog=builder.create();
                dialog.setView(view);
                dialog.show();
            }
        });
    }
}
