/*
 * Adapts a curList of news entries one-to-one to ListView rows, with no header row. getView
 * inflates a row only when none is offered for recycling, sizes the three thumbnails on inflation,
 * and then binds the title plus either one image or three images, depending on how many picture
 * URLs the entry has.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.HomeNewsInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class Taba1_2Adapetr extends BaseAdapter {

    private Context context;
    /**
     * Public and read directly by getCount and getView, so its size is the row count and a change
     * shows once the list refreshes.
     */
    public List<HomeNewsInfo> curList = new ArrayList<>();

    public Taba1_2Adapetr(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.curList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed, so callers index curList themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row here uses the same layout, so any non-null convertView can be rebound without
        // checking which view it is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_conitem,
                    null);
            // Example: if SCREEN_WIDTH is 720 and dp2px(50) returns 100, then w = (720 - 100) / 3
            // = 206 px, with the remainder dropped by integer division.
            int w = (ScreenUtils.SCREEN_WIDTH - ScreenUtils.dp2px(50)) / 3;
            ImageView img01 = convertView.findViewById(R.id.mid_img01);
            ImageView img02 = convertView.findViewById(R.id.mid_img02);
            ImageView img03 = convertView.findViewById(R.id.mid_img03);
            // Only freshly inflated rows get these heights; recycled rows already carry them.
            img01.getLayoutParams().height = w;
            img02.getLayoutParams().height = w;
            img03.getLayoutParams().height = w;
        }
        // All views are looked up again on every bind because no view holder is kept.
        TextView titleTxt = convertView.findViewById(R.id.titletxt);
        TextView introTxt = convertView.findViewById(R.id.intrtxt);
        ImageView img01 = convertView.findViewById(R.id.mid_img01);
        ImageView img02 = convertView.findViewById(R.id.mid_img02);
        ImageView img03 = convertView.findViewById(R.id.mid_img03);
        ImageView img04 = convertView.findViewById(R.id.mid_img04);


        // Position maps straight to the list index; a position at or beyond curList.size() would
        // throw.
        HomeNewsInfo vo = curList.get(position);
        titleTxt.setText(vo.getTitle());

        // The intro text is always hidden, whatever the entry holds.
        introTxt.setVisibility(View.GONE);

        // Fewer than three URLs reads only index 0, and an empty purl list leaves the image empty;
        // three or more shows exactly the first three images.
        if(vo.getPurl().size()<3){//只有1图片
            img01.setVisibility(View.GONE);
            img02.setVisibility(View.GONE);
            img03.setVisibility(View.GONE);
            img04.setVisibility(View.VISIBLE);
            // The isEmpty guard passes null to Glide, so get(0) is never called on an empty list.
            RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(vo.getPurl().isEmpty() ? null : vo.getPurl().get(0)).fitCenter();
            GlideRoundTransform gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            // The transformed builder is used inline; requestBuilder itself keeps only fitCenter.
            requestBuilder.transform(gt).into(img04);
        }else{//3图片
            img01.setVisibility(View.VISIBLE);
            img02.setVisibility(View.VISIBLE);
            img03.setVisibility(View.VISIBLE);
            img04.setVisibility(View.GONE);
            RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(vo.getPurl().get(0)).fitCenter();
            GlideRoundTransform gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder.transform(gt).into(img01);

            // Each image gets its own request and its own rounded-corner transform object.
            requestBuilder= Glide.with(context).load(vo.getPurl().get(1)).fitCenter();
            gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder.transform(gt).into(img02);

            requestBuilder= Glide.with(context).load(vo.getPurl().get(2)).fitCenter();
            gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder.transform(gt).into(img03);
        }
        return convertView;
    }
}
