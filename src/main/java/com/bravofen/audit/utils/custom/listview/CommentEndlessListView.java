/*
 * A ListView that watches its own scrolling and asks an OnLoadMoreListener for more items when new
 * rows have arrived and the first visible row is near the top. It tracks the item total it last
 * saw and a page count, and resets both when the total shrinks. Layout passes can be suspended
 * with a flag.
 */
package com.bravofen.audit.utils.custom.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import app.adapter.CommentAdapter;

public class CommentEndlessListView extends ListView implements AbsListView.OnScrollListener {
    public CommentAdapter adapter;
    public OnLoadMoreListener listener;
    public boolean blockLayoutChildren;
    public final int threshold = 5;
    public int pageCount = 0;
    public int previousTotalItemCount = 0;
    public boolean loadComplete = true;

    public CommentEndlessListView(Context context, AttributeSet attributes) {
        super(context, attributes);
        // The view is its own scroll listener, so setting another one would stop the paging
        // checks.
        setOnScrollListener(this);
    }

    @Override
    public final void layoutChildren() {
        // While blocked, layout requests are dropped, so rows are not re-laid out.
        if (!blockLayoutChildren) {
            super.layoutChildren();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skips scroll events until an adapter with at least one item is present.
        if (getAdapter() == null) return;
        if (getAdapter().getCount() == 0) return;

        // A smaller total means the list was replaced or cleared, so counting restarts from that
        // total.
        if (totalItemCount < previousTotalItemCount) {
            this.pageCount = 0;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) this.loadComplete = true;
        }

        if (loadComplete) {
            // A growth such as 20 to 40 items arms one request, stores 40 and raises pageCount.
            if (totalItemCount > previousTotalItemCount) {
                loadComplete = false;
                previousTotalItemCount = totalItemCount;
                pageCount++;
            }
        }

        // Request the next page once the first visible item is within the threshold of the top.
        if (!loadComplete) {
            // With threshold 5, any firstVisibleItem from 0 to 5 triggers the request, which then
            // disarms until the total grows again.
            if (threshold >= firstVisibleItem) {
                listener.onLoadMore();
                loadComplete = true;
            }
        }
    }

    public void setAdapter(CommentAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        this.removeHeaderView(null);
    }

    public void setBlockLayoutChildren(boolean block) {
        blockLayoutChildren = block;
    }

    public void setCommentEndlessListViewListener(OnLoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
