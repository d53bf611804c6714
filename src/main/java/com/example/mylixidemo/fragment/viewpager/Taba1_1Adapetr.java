/*
 * Adapts a news list for a ListView that has a fixed header as row 0. Row 0 is a view inflated
 * once in the constructor that holds a Banner, and rows 1 to n show curList entries. getView picks
 * a one-image or three-image layout per entry, depending on how many picture URLs that entry has.
 * updateTopUI fills the header banner through ImageAdapter, creating the adapter on the first call
 * and swapping its data on later calls.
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
import com.example.mylixidemo.bean.HomeLunBoInfo;
import com.example.mylixidemo.bean.HomeNewsInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

class Taba1_1Adapetr extends BaseAdapter {

    /**
     * Public and read fresh on every getCount and getView, so callers can replace its contents and
     * then refresh the list.
     */
    public List<HomeNewsInfo> curList = new ArrayList<>();
    private Context context;
    /**
     * Inflated once with a null parent and returned for every request for position 0.
     */
    private View topView;

    public Taba1_1Adapetr(Context context) {
        this.context = context;
        topView = LayoutInflater.from(context).inflate(R.layout.layout_home_item,
                null);
    }

    @Override
    public  int getCount() {
        // The extra 1 is the header. An empty curList still yields 1 row, so the banner always
        // shows.
        return 1+curList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or stable ids are exposed, so callers must read curList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return topView;
        }

        // With the default single view type, the ListView may pass the header back as convertView
        // for a news row. Views use identity hashCode, so this check spots that case and inflates
        // a fresh row instead of overwriting the header.
        if (convertView==null||convertView.hashCode() == topView.hashCode()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_conitem,
                    null);

            // Worked example: three square thumbnails share the width left after 50dp of margins.
            // With SCREEN_WIDTH 1080 and dp2px(50) returning 150, w = (1080 - 150) / 3 = 310 px;
            // integer division drops any remainder.
            int w = (ScreenUtils.SCREEN_WIDTH - ScreenUtils.dp2px(50)) / 3;
            ImageView img01 = convertView.findViewById(R.id.mid_img01);
            ImageView img02 = convertView.findViewById(R.id.mid_img02);
            ImageView img03 = convertView.findViewById(R.id.mid_img03);
            // Heights are set only when a row is inflated; recycled rows keep the height they
            // already have.
            img01.getLayoutParams().height = w;
            img02.getLayoutParams().height = w;
            img03.getLayoutParams().height = w;
        }

        // There is no view holder, so each bind looks the views up again by id.
        TextView titleTxt = convertView.findViewById(R.id.titletxt);
        TextView introTxt = convertView.findViewById(R.id.intrtxt);
        ImageView img01 = convertView.findViewById(R.id.mid_img01);
        ImageView img02 = convertView.findViewById(R.id.mid_img02);
        ImageView img03 = convertView.findViewById(R.id.mid_img03);
        ImageView img04 = convertView.findViewById(R.id.mid_img04);

        // Offset by one for the header: position 1 reads curList[0], and position n reads
        // curList[n-1].
        HomeNewsInfo vo = curList.get(position - 1);
        titleTxt.setText(vo.getTitle());

        introTxt.setVisibility(View.GONE);

        // Fewer than three URLs uses the single large image and reads only index 0; an empty list
        // leaves it empty. Three or more uses exactly the first three.
        if(vo.getPurl().size()<3){//只有1图片
            img01.setVisibility(View.GONE);
            img02.setVisibility(View.GONE);
            img03.setVisibility(View.GONE);
            img04.setVisibility(View.VISIBLE);
            // Passing null instead of calling get(0) avoids an IndexOutOfBoundsException when the
            // URL list is empty.
            RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(vo.getPurl().isEmpty() ? null : vo.getPurl().get(0)).fitCenter();
            GlideRoundTransform gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            // transform returns a builder, so the result is reassigned before into is called.
            requestBuilder=requestBuilder.transform(gt);
            requestBuilder.into(img04);
        }else{//3图片
            img01.setVisibility(View.VISIBLE);
            img02.setVisibility(View.VISIBLE);
            img03.setVisibility(View.VISIBLE);
            img04.setVisibility(View.GONE);
            RequestBuilder<Drawable> requestBuilder= Glide.with(context).load(vo.getPurl().get(0)).fitCenter();
            GlideRoundTransform gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder=requestBuilder.transform(gt);
            requestBuilder.into(img01);

            requestBuilder= Glide.with(context).load(vo.getPurl().get(1)).fitCenter();
            gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder=requestBuilder.transform(gt);
            requestBuilder.into(img02);

            requestBuilder= Glide.with(context).load(vo.getPurl().get(2)).fitCenter();
            gt=new GlideRoundTransform(ScreenUtils.dp2px(2));
            requestBuilder=requestBuilder.transform(gt);
            requestBuilder.into(img03);
        }

        return convertView;
    }

    /**
     * The array is handed to ImageAdapter or setDatas as is, so later changes to it by the caller
     * are seen by the banner.
     */
    public void updateTopUI(List<HomeLunBoInfo> array){
        Banner banner = topView.findViewById(R.id.viewpager);
        // The adapter is created only once, and later calls reuse it through setDatas.
        if(banner.getAdapter()==null){
            banner.setAdapter(new ImageAdapter(context,  array));
        }else{
            banner.getAdapter().setDatas(array);
        }
    }
}
