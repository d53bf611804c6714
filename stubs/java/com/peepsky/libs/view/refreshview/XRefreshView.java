/*
 * A small stand-in for the XRefreshView pull-to-refresh library, which no package registry serves.
 * It is built on androidx SwipeRefreshLayout and has only the members this app calls.
 */
package com.peepsky.libs.view.refreshview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container for a list: a pull calls onRefresh(), and reaching the last row of
 * the list, with load more on, calls onLoadMore(false) once until stopLoadMore().
 */
public class XRefreshView extends SwipeRefreshLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private XRefreshViewListener listener;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    /**
     * True from an onLoadMore call until stopLoadMore runs.
     */
    private boolean loading;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    /**
     * Watches the list child that the layout puts inside.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int state) {
                        scrollState = state;
                        checkLoadMore(view);
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Layout passes also report here; a list still showing its first row is
                        // only counted while the user scrolls, so a short list does not load more
                        // by itself when it is laid out.
                        if (firstVisibleItem > 0 || scrollState != SCROLL_STATE_IDLE) {
                            checkLoadMore(view);
                        }
                    }
                });
            }
        }
    }

    private void checkLoadMore(AbsListView list) {
        int total = list.getCount();
        if ((pullLoadEnable || autoLoadMore) && !loading && listener != null
                && total > 0 && list.getLastVisiblePosition() >= total - 1) {
            loading = true;
            listener.onLoadMore(false);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean enable) {
        autoLoadMore = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the refresh spinner; may be called from any thread.
     */
    public void stopRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        });
    }

    /**
     * Ends the current load more, so reaching the last row loads again; may be called from any
     * thread.
     */
    public void stopLoadMore() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        });
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }
}
