/*
 * Chat ListView that watches scrolling to notice when the user is near the top of the list.
 * onScroll keeps previousFirstItem as the last item count seen and loadingMore as a latch: a
 * larger count releases it, and coming within threshold items of the top sets it again.
 * blockLayoutChildren lets callers suspend layout passes.
 */
package com.bravofen.audit.utils.view.listview;

import app.callbacks.CallbackDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bravofen.audit.activity.chat.ChatActivity;

import adapters.Chat_ListViewAdapter;

public class ChatEndlessListView extends ListView implements AbsListView.OnScrollListener
{
	public static final int defaultValue = 0;

	/**
	 * Distance in items from the top that counts as near it.
	 */
	public final int threshold = 5;
	public int previousFirstItem = 0;
	/**
	 * Starts true, so the first non-empty count only records a baseline.
	 */
	public boolean loadingMore = true;

	public ChatEndlessListener listener;
	public Chat_ListViewAdapter adapter;
	public boolean blockLayoutChildren;

	public ChatEndlessListView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		setOnScrollListener( this );
	}

	@Override
	public final void layoutChildren()
	{
		// While blocked, children keep their current positions.
		if( !blockLayoutChildren )
			super.layoutChildren();
	}

	@Override
	public final void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount )
	{
		if( getAdapter() == null || getAdapter().getCount() == 0 )
			return;

		// A shrunken count, such as after clearing, lowers the baseline; zero also re-arms the
		// latch.
		if( totalItemCount < previousFirstItem )
		{
			previousFirstItem = totalItemCount;

			if( totalItemCount == 0 )
				loadingMore = true;
		}

		// Example: baseline 20, count 40 gives loadingMore false and baseline 40; then
		// firstVisibleItem 3 (≤ 5) sets the latch until the count grows past 40.
		if( loadingMore && ( totalItemCount > previousFirstItem ) )
		{
			loadingMore = false;
			previousFirstItem = totalItemCount;
		}

		if( !loadingMore && ( ( firstVisibleItem <= threshold ) ) )
		{
			( ( CallbackDispatcher ) listener ).getClass();
			String chatId = ChatActivity.TAG;
			loadingMore = true;
		}
	}

	@Override
	public final void onScrollStateChanged( AbsListView view, int scrollState )
	{
	}

	public void setCommentEndlessListViewListener( ChatEndlessListener listener )
	{
		this.listener = listener;
	}

	public void setAdapter( Chat_ListViewAdapter baseAdapter )
	{
		super.setAdapter( baseAdapter );
		this.adapter = baseAdapter;
		removeHeaderView( null );
	}

	public interface ChatEndlessListener
	{
	}

	public void setBlockLayoutChildren( boolean blockLayoutChildren )
	{
		this.blockLayoutChildren = blockLayoutChildren;
	}
}
