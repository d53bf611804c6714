/*
 * Binds player ranking rows: each row shows a 1-based rank badge, the team name, the nickname, the
 * KDA and score from the player's getOnedata() record, and an avatar loaded through Glide. The
 * caller fills curList and notifies. Recycled rows get every field rebound on each call.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.DataPlayerBean;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class ViewAdapter2 extends BaseAdapter {
    private Context context;
    public List<DataPlayerBean> curList;

    public ViewAdapter2(Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_taba2, null);
        }
        TextView title = convertView.findViewById(R.id.title);
        TextView title_score = convertView.findViewById(R.id.title_score);
        TextView title_des = convertView.findViewById(R.id.title_des);
        TextView title_lpl = convertView.findViewById(R.id.title_lpl);
        TextView nickName_des = convertView.findViewById(R.id.nickName_des);
        ImageView imageview = convertView.findViewById(R.id.imageview);

        // getOnedata() must be non-null for the KDA and score lines below.
        DataPlayerBean dataTeamBean = curList.get(position);
        title_des.setText(dataTeamBean.getTeam_name());
        title_lpl.setText(dataTeamBean.getOnedata().getKDA());
        title_score.setText(dataTeamBean.getOnedata().getScore());
        nickName_des.setText(dataTeamBean.getNick_name());
        // String concatenation keeps setText from treating the number as a resource id; position 4
        // shows "5".
        title.setText((position + 1) + "");
        // The top three ranks get red, ye and blue badges. Lower ranks clear the background so a
        // reused row does not keep an old badge.
        if (position == 0) {
            title.setBackgroundResource(R.drawable.shape_round_red);
        } else if (position == 1) {
            title.setBackgroundResource(R.drawable.shape_round_ye);
        } else if (position == 2) {
            title.setBackgroundResource(R.drawable.shape_round_blue);
        } else {
            title.setBackgroundColor(Color.TRANSPARENT);
        }
        // The avatar is fit-centred and then passed through GlideRoundTransform with 2dp converted
        // to pixels, as in the other list adapters.
        Glide.with(context).load(dataTeamBean.getAvatar()).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(imageview);
        return convertView;
    }
}
