/*
 * Binds hero ranking rows: a 1-based rank badge, win, pick and ban rates as whole percentages, an
 * optional tier label from getOnedata(), and the hero avatar. The caller fills curList and
 * notifies. getView reuses recycled rows and sets or clears every field each time, so no value
 * carries over from one item to another.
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
import com.example.mylixidemo.bean.DataHeroBean;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class ViewAdapter3 extends BaseAdapter {
    private Context context;
    public List<DataHeroBean> curList;

    public ViewAdapter3(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_taba3, null);
        }
        TextView title = convertView.findViewById(R.id.title);
        TextView title_score = convertView.findViewById(R.id.title_score);
        TextView nickName_des = convertView.findViewById(R.id.nickName_des);
        TextView title_lpl = convertView.findViewById(R.id.title_lpl);
        TextView title_team = convertView.findViewById(R.id.title_team);
        ImageView imageview = convertView.findViewById(R.id.imageview);

        DataHeroBean dataTeamBean = curList.get(position);
        // Rates are fractions scaled by 100 and then truncated by the int cast, not rounded: 0.527
        // becomes 52.7 and shows "52%", and 0.999 shows "99%".
        nickName_des.setText((int) (dataTeamBean.getWin_rate() * 100) + "%");
        title_lpl.setText((int) (dataTeamBean.getPick_rate() * 100) + "%");
        title_score.setText((int) (dataTeamBean.getBan_rate() * 100) + "%");
        // The rank is position + 1, turned into a String so setText does not read it as a resource
        // id.
        title.setText((position + 1) + "");
        // The tier label is set only when present, and cleared otherwise, so a recycled row with no
        // tier does not keep the text of the last item bound to it.
        if (dataTeamBean.getOnedata() != null && !TextUtils.isEmpty(dataTeamBean.getOnedata().getEchelon())) {
            try {
                title_team.setText(dataTeamBean.getOnedata().getEchelon());
            } catch (Throwable e) {

            }
        } else {
            title_team.setText("");
        }
        // Positions 0, 1 and 2 get red, ye and blue badges. Any lower row is made transparent so a
        // reused view drops its badge.
        if (position == 0) {
            title.setBackgroundResource(R.drawable.shape_round_red);
        } else if (position == 1) {
            title.setBackgroundResource(R.drawable.shape_round_ye);
        } else if (position == 2) {
            title.setBackgroundResource(R.drawable.shape_round_blue);
        } else {
            title.setBackgroundColor(Color.TRANSPARENT);
        }
        // Glide cancels any earlier load into the same view, so a fast-scrolled row ends up
        // showing the current hero's avatar.
        Glide.with(context).load(dataTeamBean.getHero_avatar()).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(imageview);
        return convertView;
    }
}
