/*
 * Binds team ranking rows for a list view: each row shows a 1-based rank badge, the team's short
 * or full name, the area and score from its getOnedata() record, and its logo. The caller fills
 * curList and notifies. getView reuses any recycled row and rebinds every field on each call.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.DataTeamBean;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class ViewAdapter extends BaseAdapter {
    private Context context;
    public List<DataTeamBean> curList;

    public ViewAdapter(Context context) {
        this.context = context;
        this.curList = new ArrayList<>();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_taba1, null);
        }
        TextView title = convertView.findViewById(R.id.title);
        TextView title_score = convertView.findViewById(R.id.title_score);
        TextView title_des = convertView.findViewById(R.id.title_des);
        TextView title_lpl = convertView.findViewById(R.id.title_lpl);
        ImageView imageview = convertView.findViewById(R.id.imageview);

        DataTeamBean dataTeamBean = curList.get(position);
        // TextUtils.isEmpty covers both null and "", so the full name is used in either case.
        if (!TextUtils.isEmpty(dataTeamBean.getShort_name())) {
            title_des.setText(dataTeamBean.getShort_name());
        } else {
            title_des.setText(dataTeamBean.getName());
        }
        // getOnedata() must return a record here; a null one throws while binding.
        title_lpl.setText(dataTeamBean.getOnedata().getArea());
        title_score.setText(dataTeamBean.getOnedata().getScore());
        // Concatenating with "" passes a String; an int alone would go to setText(int) and be read
        // as a string resource id. Position 0 shows "1".
        title.setText((position + 1) + "");
        // Ranks 1 to 3 get red, ye and blue badges. Every other row is reset to a transparent
        // background so a recycled top-three row loses its badge.
        if (position == 0) {
            title.setBackgroundResource(R.drawable.shape_round_red);
        } else if (position == 1) {
            title.setBackgroundResource(R.drawable.shape_round_ye);
        } else if (position == 2) {
            title.setBackgroundResource(R.drawable.shape_round_blue);
        } else {
            title.setBackgroundColor(Color.TRANSPARENT);
        }
        Glide.with(context).load(dataTeamBean.getLogo()).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(imageview);
        return convertView;
    }
}
