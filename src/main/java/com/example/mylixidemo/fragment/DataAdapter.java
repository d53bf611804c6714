/*
 * Binds news entries to rows of a ListView. Callers fill the public curNewsList and then call
 * notifyDataSetChanged. getCount follows the list's size, and getView fills one row per position.
 * Rows are reused through convertView, so getView sets every view again on each bind.
 */
package com.example.mylixidemo.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mylixidemo.R;
import com.example.mylixidemo.bean.HaoFangNewsInfo;
import com.example.mylixidemo.utils.GlideRoundTransform;
import com.example.mylixidemo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class DataAdapter extends BaseAdapter {

    /**
     * Callers own and fill this list. An empty list shows no rows, and every index below getCount
     * must stay valid for the get in getView.
     */
    public List<HaoFangNewsInfo> curNewsList;

    private Context mContext;

    public DataAdapter(Context mContext) {
        this.mContext = mContext;
        curNewsList = new ArrayList<HaoFangNewsInfo>();
    }

    @Override
    public int getCount() {
        return curNewsList.size();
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
            // A row is inflated only when no recycled view is offered. The inflate call passes a
            // null parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_haofangnews_item, null);
        }
        ImageView showIMage = convertView.findViewById(R.id.image);
        TextView titletxt = convertView.findViewById(R.id.title_txt);
        TextView title_num = convertView.findViewById(R.id.title_num);
        HaoFangNewsInfo curData = curNewsList.get(position);
        titletxt.setText(curData.getTitle());
        // The watch count follows a fixed label. The picture is centre-cropped and shows a colour
        // placeholder while it loads. Its corners are rounded by 2 dp, which dp2px converts to
        // pixels.
        title_num.setText("已读 " + curData.getWatch_count());
        Glide.with(mContext)
                .load(curData.getPic())
                .centerCrop()
                .placeholder(R.color.bg_conetnt)
                .transform(new GlideRoundTransform(ScreenUtils.dp2px(2)))
                .into(showIMage);
        return convertView;
    }
}
