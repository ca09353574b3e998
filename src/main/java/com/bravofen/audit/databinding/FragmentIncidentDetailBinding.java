/*
 * Wraps the incident detail layout, whose root is a ScrollView, and holds nine child views: five
 * text views, two switches, a document title text and a RecyclerView for documents. The inflate
 * overloads build the view tree and pass it to bind, which resolves the nine ids in field order,
 * stops at the first missing one and names it in a NullPointerException. Callers read the public
 * final fields directly; the class sets no text, state or adapter on them.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.fragment_incident_detail, an incident. */
public final class FragmentIncidentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ScrollView, so the layout root must be
   * one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvIncidentType;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvReporting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final SwitchCompat swQuickNotification;

  @NonNull
  public final SwitchCompat swJudicial;

  @NonNull
  public final TextView tvTitleDocument;

  /**
   * Bound as found in the layout; no adapter is attached here, so any list content comes from the
   * caller.
   */
  @NonNull
  public final RecyclerView rvDocuments;

  private FragmentIncidentDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvIncidentType, @NonNull TextView tvBranch, @NonNull TextView tvReporting,
      @NonNull TextView tvTime, @NonNull TextView tvDescription,
      @NonNull SwitchCompat swQuickNotification, @NonNull SwitchCompat swJudicial,
      @NonNull TextView tvTitleDocument, @NonNull RecyclerView rvDocuments) {
    this.rootView = rootView;
    this.tvIncidentType = tvIncidentType;
    this.tvBranch = tvBranch;
    this.tvReporting = tvReporting;
    this.tvTime = tvTime;
    this.tvDescription = tvDescription;
    this.swQuickNotification = swQuickNotification;
    this.swJudicial = swJudicial;
    this.tvTitleDocument = tvTitleDocument;
    this.rvDocuments = rvDocuments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root the parent's layout params without
    // attaching it, so bind receives the layout root itself; addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incident_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the error names the
      // earliest, here tvIncidentType before any of the others.
      id = R.id.tvIncidentType;
      TextView tvIncidentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentType == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvReporting;
      TextView tvReporting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReporting == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.swQuickNotification;
      SwitchCompat swQuickNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swQuickNotification == null) {
        break missingId;
      }

      id = R.id.swJudicial;
      SwitchCompat swJudicial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swJudicial == null) {
        break missingId;
      }

      id = R.id.tvTitleDocument;
      TextView tvTitleDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDocument == null) {
        break missingId;
      }

      id = R.id.rvDocuments;
      RecyclerView rvDocuments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      return new FragmentIncidentDetailBinding((ScrollView) rootView,
          tvIncidentType, tvBranch, tvReporting, tvTime, tvDescription, swQuickNotification,
          swJudicial, tvTitleDocument, rvDocuments);
    }
    // For example, if every view up to swJudicial resolves and tvTitleDocument is missing, id
    // holds R.id.tvTitleDocument and getResourceName yields a name ending in "id/tvTitleDocument",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
