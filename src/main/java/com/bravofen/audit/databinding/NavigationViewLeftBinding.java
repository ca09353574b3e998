/*
 * Binds the navigation_view_left layout, a ConstraintLayout with nineteen directly referenced
 * child views and a nested NavigationDrawerHeaderBinding for the included header. inflate creates
 * the tree, and bind resolves each id in a fixed order. The header is bound through
 * NavigationDrawerHeaderBinding.bind, so a missing view inside the header surfaces as that class's
 * exception. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravofen.audit.R;

import androidx.viewbinding.ViewBindings;

public final class NavigationViewLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View exitLine;

  /**
   * Holds a binding rather than a View because the header_include element is wrapped by
   * NavigationDrawerHeaderBinding; its views are reached as headerInclude.tvEmployeeName and so
   * on.
   */
  @NonNull
  public final NavigationDrawerHeaderBinding headerInclude;

  @NonNull
  public final LinearLayout linChannelName;

  @NonNull
  public final LinearLayout linChooseBranch;

  @NonNull
  public final LinearLayout linLastMessage;

  /**
   * Unlike the LinearLayout fields with the same lin prefix, this one is typed ConstraintLayout,
   * and bind casts to that type, so the layout element must match.
   */
  @NonNull
  public final ConstraintLayout linPtt;

  @NonNull
  public final View linePtt;

  /**
   * The layout element must be SwitchCompat or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final SwitchCompat swPttEnableOnScreen;

  @NonNull
  public final TextView tvBeaconScan;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchTitle;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannels;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMicrophoneEnableOnScreen;

  @NonNull
  public final TextView tvNfcScan;

  @NonNull
  public final TextView tvPttTitle;

  @NonNull
  public final TextView tvUserOnChannelDate;

  @NonNull
  public final TextView tvUserOnChannelName;

  /**
   * Private so that instances come only from bind, which passes a view only after its null check
   * has passed.
   */
  private NavigationViewLeftBinding(@NonNull ConstraintLayout rootView, @NonNull View exitLine,
      @NonNull NavigationDrawerHeaderBinding headerInclude,
      @NonNull LinearLayout linChannelName, @NonNull LinearLayout linChooseBranch,
      @NonNull LinearLayout linLastMessage, @NonNull ConstraintLayout linPtt,
      @NonNull View linePtt, @NonNull SwitchCompat swPttEnableOnScreen,
      @NonNull TextView tvBeaconScan, @NonNull TextView tvBranchName,
      @NonNull TextView tvBranchTitle, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannels, @NonNull TextView tvExitApp, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMicrophoneEnableOnScreen, @NonNull TextView tvNfcScan,
      @NonNull TextView tvPttTitle, @NonNull TextView tvUserOnChannelDate,
      @NonNull TextView tvUserOnChannelName) {
    this.rootView = rootView;
    this.exitLine = exitLine;
    this.headerInclude = headerInclude;
    this.linChannelName = linChannelName;
    this.linChooseBranch = linChooseBranch;
    this.linLastMessage = linLastMessage;
    this.linPtt = linPtt;
    this.linePtt = linePtt;
    this.swPttEnableOnScreen = swPttEnableOnScreen;
    this.tvBeaconScan = tvBeaconScan;
    this.tvBranchName = tvBranchName;
    this.tvBranchTitle = tvBranchTitle;
    this.tvChannelName = tvChannelName;
    this.tvChannels = tvChannels;
    this.tvExitApp = tvExitApp;
    this.tvLastMessage = tvLastMessage;
    this.tvMicrophoneEnableOnScreen = tvMicrophoneEnableOnScreen;
    this.tvNfcScan = tvNfcScan;
    this.tvPttTitle = tvPttTitle;
    this.tvUserOnChannelDate = tvUserOnChannelDate;
    this.tvUserOnChannelName = tvUserOnChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView below so the inflater returns the ConstraintLayout
    // root, not parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewLeftBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      // exit_line is the first lookup, so it is the id named when the layout lacks several views
      // including it.
      id = R.id.exit_line;
      View exitLine = ViewBindings.findChildViewById(rootView, id);
      if (exitLine == null) {
        break missingId;
      }

      id = R.id.header_include;
      // Only the included header's root is found here. It is checked for null before the nested
      // bind, so a missing include as a whole is reported under header_include.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested bind resolves the header's own five children against the included view. If one
      // is absent it throws its own NullPointerException naming that child id, and no later lookup
      // in this method runs.
      NavigationDrawerHeaderBinding binding_headerInclude = NavigationDrawerHeaderBinding.bind(headerInclude);

      id = R.id.lin_channel_name;
      LinearLayout linChannelName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linChannelName == null) {
        break missingId;
      }

      id = R.id.lin_choose_branch;
      LinearLayout linChooseBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linChooseBranch == null) {
        break missingId;
      }

      id = R.id.lin_last_message;
      LinearLayout linLastMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linLastMessage == null) {
        break missingId;
      }

      id = R.id.lin_ptt;
      ConstraintLayout linPtt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linPtt == null) {
        break missingId;
      }

      id = R.id.line_ptt;
      // line_ptt is held as a plain View, so no cast is applied and any view class satisfies it.
      View linePtt = ViewBindings.findChildViewById(rootView, id);
      if (linePtt == null) {
        break missingId;
      }

      id = R.id.sw_ptt_enable_on_screen;
      SwitchCompat swPttEnableOnScreen = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swPttEnableOnScreen == null) {
        break missingId;
      }

      id = R.id.tv_beacon_scan;
      TextView tvBeaconScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeaconScan == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_branch_title;
      TextView tvBranchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channels;
      TextView tvChannels = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannels == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      TextView tvExitApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_microphone_enable_on_screen;
      TextView tvMicrophoneEnableOnScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneEnableOnScreen == null) {
        break missingId;
      }

      id = R.id.tv_nfc_scan;
      TextView tvNfcScan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNfcScan == null) {
        break missingId;
      }

      id = R.id.tv_ptt_title;
      TextView tvPttTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPttTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_on_channel_date;
      TextView tvUserOnChannelDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserOnChannelDate == null) {
        break missingId;
      }

      id = R.id.tv_user_on_channel_name;
      TextView tvUserOnChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserOnChannelName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many are TextViews of the same
      // type, so a swapped pair would still compile but bind the wrong views.
      return new NavigationViewLeftBinding((ConstraintLayout) rootView, exitLine,
          binding_headerInclude, linChannelName, linChooseBranch, linLastMessage, linPtt,
          linePtt, swPttEnableOnScreen, tvBeaconScan, tvBranchName, tvBranchTitle, tvChannelName,
          tvChannels, tvExitApp, tvLastMessage, tvMicrophoneEnableOnScreen, tvNfcScan, tvPttTitle,
          tvUserOnChannelDate, tvUserOnChannelName);
    }
    // Reached only through a break, with id holding the first absent view in lookup order. For
    // example, if every view up to lin_channel_name is present but that one is not, the message
    // ends in id/lin_channel_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
