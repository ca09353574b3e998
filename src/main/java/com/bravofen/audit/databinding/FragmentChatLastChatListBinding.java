/*
 * Binds the last-chats layout: a swipe-refresh container, the list of latest messages, an
 * empty-list label and a button for starting a new chat. Callers obtain an instance from inflate
 * or bind. bind checks the four children in a fixed order and either constructs the binding with
 * all of them or throws. Fields are final and assigned once, so the references stay tied to the
 * view tree used at creation.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding for R.layout.fragment_chat_last_chat_list, the last chats. */
public final class FragmentChatLastChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ListView lvChatLastMessages;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final FloatingActionButton fabNewChat;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null.
   */
  private FragmentChatLastChatListBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ListView lvChatLastMessages,
      @NonNull TextView tvEmptyList, @NonNull FloatingActionButton fabNewChat) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.lvChatLastMessages = lvChatLastMessages;
    this.tvEmptyList = tvEmptyList;
    this.fabNewChat = fabNewChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatLastChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout_ attributes on the root element; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatLastChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_last_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatLastChatListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.lvChatLastMessages;
      ListView lvChatLastMessages = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvChatLastMessages == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Checked last, so if both tvEmptyList and fabNewChat are missing, the message names only
      // tvEmptyList.
      id = R.id.fabNewChat;
      FloatingActionButton fabNewChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      return new FragmentChatLastChatListBinding((FrameLayout) rootView,
          swipeRefresh, lvChatLastMessages, tvEmptyList, fabNewChat);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example a name
    // ending in id/fabNewChat, so the failure reads by layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
