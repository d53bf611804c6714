/*
 * Binds news items to rows of one layout for a list view, showing either a row of three thumbnails
 * or one large image, depending on how many image URLs an item carries. The caller fills curList
 * and then calls notifyDataSetChanged. getCount follows the list size, and getView reuses recycled
 * rows: it sizes the thumbnail slots only when a row is first inflated and rebinds text and images
 * on every call.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.HomeNewsInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class Taba1_4Adapetr extends BaseAdapter {
    private Context context;
    /**
     * Owned and filled by the caller; the adapter only reads it, so any change must be followed by
     * notifyDataSetChanged.
     */
    public List<HomeNewsInfo> curList;

    public Taba1_4Adapetr(Context context) {
        this.context = context;
        curList = new ArrayList<>();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_conitem, null);
            // Each thumbnail slot is a third of the pixel screen width left after 50dp of margins.
            // For example, a 1080px screen with 50dp = 150px gives (1080 - 150) / 3 = 310px, which
            // becomes each slot's height.
            int w = (ScreenUtils.SCREEN_WIDTH - ScreenUtils.dp2px(50)) / 3;
            ImageView mid_img01 = convertView.findViewById(R.id.mid_img01);
            ImageView mid_img02 = convertView.findViewById(R.id.mid_img02);
            ImageView mid_img03 = convertView.findViewById(R.id.mid_img03);
            // Heights are set only here, on first inflation, and a recycled row keeps them.
            mid_img01.getLayoutParams().height = w;
            mid_img02.getLayoutParams().height = w;
            mid_img03.getLayoutParams().height = w;
        }
        // Views are looked up again on each bind because no holder is kept on the row.
        TextView titletxt = convertView.findViewById(R.id.titletxt);
        TextView intrtxt = convertView.findViewById(R.id.intrtxt);
        ImageView mid_img01 = convertView.findViewById(R.id.mid_img01);
        ImageView mid_img02 = convertView.findViewById(R.id.mid_img02);
        ImageView mid_img03 = convertView.findViewById(R.id.mid_img03);
        ImageView mid_img04 = convertView.findViewById(R.id.mid_img04);
        HomeNewsInfo info = curList.get(position);
        titletxt.setText(info.getTitle());
        // The intro line is hidden for every item.
        intrtxt.setVisibility(View.GONE);
        // Fewer than three URLs falls back to the single large image. An empty URL list leaves it
        // empty.
        if (info.getPurl().size() < 3) {
            mid_img01.setVisibility(View.GONE);
            mid_img02.setVisibility(View.GONE);
            mid_img03.setVisibility(View.GONE);
            mid_img04.setVisibility(View.VISIBLE);
            Glide.with(context).load(info.getPurl().isEmpty() ? null : info.getPurl().get(0)).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(mid_img04);
        } else {
            mid_img01.setVisibility(View.VISIBLE);
            mid_img02.setVisibility(View.VISIBLE);
            mid_img03.setVisibility(View.VISIBLE);
            mid_img04.setVisibility(View.GONE);
            Glide.with(context).load(info.getPurl().get(0)).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(mid_img01);
            Glide.with(context).load(info.getPurl().get(1)).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(mid_img02);
            Glide.with(context).load(info.getPurl().get(2)).fitCenter().transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(mid_img03);

        }

        return convertView;
    }
}
