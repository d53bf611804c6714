/*
 * Feeds a youth Banner with one full-size ImageView per HomeLunBoInfo item. onCreateHolder builds
 * the ImageView in code, and onBindView loads that item's img_url into it through Glide using the
 * stored context.
 */
package com.example.mylixidemo.fragment.viewpager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.mylixidemo.bean.HomeLunBoInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

class ImageAdapter extends BannerAdapter<HomeLunBoInfo, ImageAdapter.BannerViewHolder> {
    /**
     * Used only as the Glide request context, so image loads follow that context's lifecycle.
     */
    Context context;

    public ImageAdapter(Context context,List<HomeLunBoInfo> mDatas) {
        super(mDatas);
        this.context=context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is created in code with no layout file, so the ImageView itself is the whole
        // page view.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeLunBoInfo data, int position, int size) {
        //其实就是ImageView，其他的ImageView都可以
        RequestBuilder requestBuilder= Glide.with(context).load(data.getImg_url()).fitCenter();
        requestBuilder.into(holder.imageView);
    }

    class BannerViewHolder extends  RecyclerView.ViewHolder{

        /**
         * Kept as a typed field so onBindView can load into it without casting itemView.
         */
        ImageView imageView;

        public BannerViewHolder( ImageView view) {
            super(view);
            this.imageView=view;
        }
    }
}
