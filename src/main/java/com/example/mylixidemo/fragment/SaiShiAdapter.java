/*
 * Binds contest entries from the public curList to reused ListView rows. getCount follows the
 * list's size. For each position, getView sets the title, the enrolment figures, the reward, the
 * start time, a status label, an optional banner and a round icon. Callers fill curList and then
 * call notifyDataSetChanged themselves.
 */
package com.example.mylixidemo.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.SaiShiBean;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.RoundedCornersTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class SaiShiAdapter extends BaseAdapter {

    public List<SaiShiBean> curList;
    private Context context;

    public SaiShiAdapter(Context context) {
        this.context = context;
        curList = new ArrayList<SaiShiBean>();
    }

    @Override
    public int getCount() {
        return curList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_task_conitem, null);
        }
        ImageView topImage = convertView.findViewById(R.id.topimg);
        ImageView iconimg = convertView.findViewById(R.id.iconimg);
        TextView titletxt = convertView.findViewById(R.id.titletxt);
        TextView guimotxt = convertView.findViewById(R.id.guimotxt);
        TextView timetxt = convertView.findViewById(R.id.timetxt);
        TextView prasieTxt = convertView.findViewById(R.id.prasieTxt);
        TextView stateTxt = convertView.findViewById(R.id.stateTxt);
        SaiShiBean taskInfo = curList.get(position);
        titletxt.setText(taskInfo.getName());
        // Joins the enrolled and maximum counts with a slash, then adds a team or solo suffix. For
        // example, counts 12 and 32 with isTeam false give "12/32" followed by the solo label.
        String guimoStr = taskInfo.getEnroll_count() + "/" + taskInfo.getMax_enroll_count();
        if (taskInfo.isTeam()) {
            guimoStr += " 战队";
        } else {
            guimoStr += " 单人";
        }
        guimotxt.setText(guimoStr);
        prasieTxt.setText(taskInfo.getTotal_reward());
        timetxt.setText(taskInfo.getEnroll_start_time());
        // The status is matched ignoring case. "END" and "START" each get their own label. Any
        // other value, including null, falls through to the third label.
        if ("END".equalsIgnoreCase(taskInfo.getStatus())) {
            stateTxt.setText("已经结束");
        } else if ("START".equalsIgnoreCase(taskInfo.getStatus())) {
            stateTxt.setText("比赛中");
        } else {
            stateTxt.setText("正在报名");
        }

        // Rows are reused, so the banner's visibility is set in both branches. This hides a banner
        // left over from an earlier binding when this entry has no banner URL.
        if (TextUtils.isEmpty(taskInfo.getBanner_url())) {
            topImage.setVisibility(View.GONE);
        } else {
            topImage.setVisibility(View.VISIBLE);
            RoundedCornersTransform transform = new RoundedCornersTransform(context, ScreenUtils.dp2px(10));
            // The four flags choose which corners get the 10 dp rounding. Here only the first two
            // are on.
            transform.setNeedCorner(true, true, false, false);
            Glide.with(context).load(taskInfo.getBanner_url()).centerCrop().transform(transform).into(topImage);
        }
        // The icon is fitted inside its view and rounded with a 100 dp radius converted to pixels.
        Glide.with(context)
                .load(taskInfo.getIcon_url())
                .fitCenter()
                .transform(new GlideRoundTransform(ScreenUtils.dp2px(100)))
                .into(iconimg);
        return convertView;
    }
}
