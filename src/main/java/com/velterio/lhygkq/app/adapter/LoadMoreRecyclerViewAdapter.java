/*
 * The subclass reports its row count through getActualItemCount, and the footer takes the next
 * position. For n rows, 0..n-1 are rows and n is the footer. The caller must add the scroll
 * listener from getOnRecyclerScrollChangeListener to its RecyclerView. It must call
 * setLoadMoreComplete after each load and setHasMore(false) once the data runs out.
 */
package com.velterio.lhygkq.app.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A list whose last row is a load-more footer (view type 10000; rows are type 0). When the
 * footer scrolls into view while there is more to load, the OnLoadMoreListener is called once,
 * until setLoadMoreComplete.
 */
public abstract class LoadMoreRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 10000;

    private final RecyclerView.LayoutManager mLayoutManager;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasMore = true;
    private boolean mLoading;

    public LoadMoreRecyclerViewAdapter(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // In a grid the footer spans every column so it sits on its own line; ordinary rows take
        // one span each.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * The number of rows, without the footer.
     */
    protected abstract int getActualItemCount();

    @Override
    public int getItemCount() {
        // The footer is counted even with no rows.
        return getActualItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 rows give 6 items, and position 5 is the footer.
        return position == getActualItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public boolean isHasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setLoadMoreComplete() {
        mLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * The listener that the list's RecyclerView adds to fire OnLoadMoreListener.
     */
    public RecyclerView.OnScrollListener getOnRecyclerScrollChangeListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so grids pass this test; any
                // other manager never triggers a load.
                if (!(mLayoutManager instanceof LinearLayoutManager) || mOnLoadMoreListener == null
                        || !mHasMore || mLoading) {
                    return;
                }
                int last = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                // The footer must be the last visible item and there must be at least one row, so
                // an empty list with its footer showing does not load. mLoading is set before the
                // call, so scroll events during the load are ignored.
                if (last == getItemCount() - 1 && getActualItemCount() > 0) {
                    mLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        };
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
