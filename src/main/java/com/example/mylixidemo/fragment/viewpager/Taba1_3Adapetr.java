/*
 * Binds curList entries one per ListView row with no header. Each row is inflated and its
 * thumbnails are sized only when no view is offered for recycling. Each bind then sets the title,
 * hides the intro text, and shows either one large image or three thumbnails, depending on the
 * number of picture URLs.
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

class Taba1_3Adapetr extends BaseAdapter {

    private Context context;
    /**
     * Public and indexed directly by getView, so its size sets how many rows exist.
     */
    public List<HomeNewsInfo> curList = new ArrayList<>();

    public Taba1_3Adapetr(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.curList.size();
    }

    @Override
    public Object getItem(int position) {
        // No items or stable ids are exposed, so callers must work with curList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the thumbnail heights, so this block runs only on first
        // inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_conitem,
                    null);
            // Example: with SCREEN_WIDTH 1440 and dp2px(50) returning 200, w = (1440 - 200) / 3 =
            // 413 px, truncated by integer division.
            int w = (ScreenUtils.SCREEN_WIDTH - ScreenUtils.dp2px(50)) / 3;
            ImageView img01 = convertView.findViewById(R.id.mid_img01);
            ImageView img02 = convertView.findViewById(R.id.mid_img02);
            ImageView img03 = convertView.findViewById(R.id.mid_img03);
            img01.getLayoutParams().height = w;
            img02.getLayoutParams().height = w;
            img03.getLayoutParams().height = w;
        }
        // No view holder is kept, so each bind repeats these id lookups.
        TextView titleTxt = convertView.findViewById(R.id.titletxt);
        TextView introTxt = convertView.findViewById(R.id.intrtxt);
        ImageView img01 = convertView.findViewById(R.id.mid_img01);
        ImageView img02 = convertView.findViewById(R.id.mid_img02);
        ImageView img03 = convertView.findViewById(R.id.mid_img03);
        ImageView img04 = convertView.findViewById(R.id.mid_img04);

        // Position is used as the index with no offset, because this adapter has no header row.
        HomeNewsInfo vo = curList.get(position);
        titleTxt.setText(vo.getTitle());
        introTxt.setVisibility(View.GONE);

        // One-image mode for fewer than three URLs reads index 0, and shows no image for an empty
        // list; extra URLs beyond three are ignored.
        if (vo.getPurl().size() < 3) {//只有1图片
            img01.setVisibility(View.GONE);
            img02.setVisibility(View.GONE);
            img03.setVisibility(View.GONE);
            img04.setVisibility(View.VISIBLE);
            // An empty URL list gives Glide a null model instead of calling get(0), which would
            // throw.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(vo.getPurl().isEmpty() ? null : vo.getPurl().get(0)).fitCenter();
            // A new rounded-corner transform is built for each request; its radius is dp2px(2).
            requestBuilder.transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(img04);
        } else {//3图片
            img01.setVisibility(View.VISIBLE);
            img02.setVisibility(View.VISIBLE);
            img03.setVisibility(View.VISIBLE);
            img04.setVisibility(View.GONE);
            // This branch reads only indexes 0 to 2, so a list with more than three URLs still
            // shows three images.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(vo.getPurl().get(0)).fitCenter();
            requestBuilder.transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(img01);

            requestBuilder = Glide.with(context).load(vo.getPurl().get(1)).fitCenter();
            requestBuilder.transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(img02);

            requestBuilder = Glide.with(context).load(vo.getPurl().get(2)).fitCenter();
            requestBuilder.transform(new GlideRoundTransform(ScreenUtils.dp2px(2))).into(img03);
        }
        return convertView;
    }
}
