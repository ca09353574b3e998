/*
 * Binds the toolbar_bottom_fixed layout, a FrameLayout containing eleven included sub-layouts,
 * each wrapped by its own binding object. bind finds each included root by id under the frame and
 * at once calls the matching binding's bind on it. The result is a tree of bindings reached
 * through this object's fields. Both inflate overloads build the view tree and route through bind,
 * and the binding is constructed only after every include has been found and bound.
 */
package com.bravofen.audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravofen.audit.R;

/** Binding for R.layout.toolbar_bottom_fixed, the bottom toolbar. */
public final class ToolbarBottomFixedBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the given root to that class; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomButtonsActivitiesBinding inButtonsActivities;

  @NonNull
  public final BottomButtonsArchiveBinding inButtonsArchive;

  @NonNull
  public final BottomButtonsArchiveDetailBinding inButtonsArchiveDetail;

  @NonNull
  public final BottomButtonsCalendarBinding inButtonsCalendar;

  /**
   * This field has the same binding class as inButtonsCreateTask, and each field holds its own
   * instance bound to a different included view.
   */
  @NonNull
  public final BottomButtonsCreateTaskBinding inButtonsCreateIncident;

  @NonNull
  public final BottomButtonsCreateTaskBinding inButtonsCreateTask;

  @NonNull
  public final BottomButtonsIncidentBinding inButtonsIncident;

  @NonNull
  public final BottomButtonsIssuesBinding inButtonsIssues;

  @NonNull
  public final BottomButtonsTasksBinding inButtonsTasks;

  @NonNull
  public final BottomButtonsUpdateTaskBinding inButtonsUpdateTask;

  @NonNull
  public final PttBinding inPtt;

  /**
   * The constructor is private, so every instance comes from bind, which passes eleven non-null
   * nested bindings.
   */
  private ToolbarBottomFixedBinding(@NonNull FrameLayout rootView,
      @NonNull BottomButtonsActivitiesBinding inButtonsActivities,
      @NonNull BottomButtonsArchiveBinding inButtonsArchive,
      @NonNull BottomButtonsArchiveDetailBinding inButtonsArchiveDetail,
      @NonNull BottomButtonsCalendarBinding inButtonsCalendar,
      @NonNull BottomButtonsCreateTaskBinding inButtonsCreateIncident,
      @NonNull BottomButtonsCreateTaskBinding inButtonsCreateTask,
      @NonNull BottomButtonsIncidentBinding inButtonsIncident,
      @NonNull BottomButtonsIssuesBinding inButtonsIssues,
      @NonNull BottomButtonsTasksBinding inButtonsTasks,
      @NonNull BottomButtonsUpdateTaskBinding inButtonsUpdateTask, @NonNull PttBinding inPtt) {
    this.rootView = rootView;
    this.inButtonsActivities = inButtonsActivities;
    this.inButtonsArchive = inButtonsArchive;
    this.inButtonsArchiveDetail = inButtonsArchiveDetail;
    this.inButtonsCalendar = inButtonsCalendar;
    this.inButtonsCreateIncident = inButtonsCreateIncident;
    this.inButtonsCreateTask = inButtonsCreateTask;
    this.inButtonsIncident = inButtonsIncident;
    this.inButtonsIssues = inButtonsIssues;
    this.inButtonsTasks = inButtonsTasks;
    this.inButtonsUpdateTask = inButtonsUpdateTask;
    this.inPtt = inPtt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBottomFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached tree without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBottomFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the frame root for bind rather than the parent.
    // A requested attach is done afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_bottom_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBottomFixedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.inButtonsActivities;
      // Fetched as a plain View because it is only handed on to the nested binding's bind.
      View inButtonsActivities = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsActivities == null) {
        break missingId;
      }
      // The nested bind runs before the next include is looked up. Any exception it throws passes
      // straight out of this method, and the later includes are never examined.
      BottomButtonsActivitiesBinding binding_inButtonsActivities = BottomButtonsActivitiesBinding.bind(inButtonsActivities);

      id = R.id.inButtonsArchive;
      View inButtonsArchive = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsArchive == null) {
        break missingId;
      }
      BottomButtonsArchiveBinding binding_inButtonsArchive = BottomButtonsArchiveBinding.bind(inButtonsArchive);

      id = R.id.inButtonsArchiveDetail;
      View inButtonsArchiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsArchiveDetail == null) {
        break missingId;
      }
      BottomButtonsArchiveDetailBinding binding_inButtonsArchiveDetail = BottomButtonsArchiveDetailBinding.bind(inButtonsArchiveDetail);

      id = R.id.inButtonsCalendar;
      View inButtonsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsCalendar == null) {
        break missingId;
      }
      BottomButtonsCalendarBinding binding_inButtonsCalendar = BottomButtonsCalendarBinding.bind(inButtonsCalendar);

      id = R.id.inButtonsCreateIncident;
      View inButtonsCreateIncident = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsCreateIncident == null) {
        break missingId;
      }
      // This wraps the view under the inButtonsCreateIncident id; the next step binds the
      // inButtonsCreateTask view through a separate call of the same bind.
      BottomButtonsCreateTaskBinding binding_inButtonsCreateIncident = BottomButtonsCreateTaskBinding.bind(inButtonsCreateIncident);

      id = R.id.inButtonsCreateTask;
      View inButtonsCreateTask = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsCreateTask == null) {
        break missingId;
      }
      BottomButtonsCreateTaskBinding binding_inButtonsCreateTask = BottomButtonsCreateTaskBinding.bind(inButtonsCreateTask);

      id = R.id.inButtonsIncident;
      View inButtonsIncident = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsIncident == null) {
        break missingId;
      }
      BottomButtonsIncidentBinding binding_inButtonsIncident = BottomButtonsIncidentBinding.bind(inButtonsIncident);

      id = R.id.inButtonsIssues;
      View inButtonsIssues = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsIssues == null) {
        break missingId;
      }
      BottomButtonsIssuesBinding binding_inButtonsIssues = BottomButtonsIssuesBinding.bind(inButtonsIssues);

      id = R.id.inButtonsTasks;
      View inButtonsTasks = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsTasks == null) {
        break missingId;
      }
      BottomButtonsTasksBinding binding_inButtonsTasks = BottomButtonsTasksBinding.bind(inButtonsTasks);

      id = R.id.inButtonsUpdateTask;
      View inButtonsUpdateTask = ViewBindings.findChildViewById(rootView, id);
      if (inButtonsUpdateTask == null) {
        break missingId;
      }
      BottomButtonsUpdateTaskBinding binding_inButtonsUpdateTask = BottomButtonsUpdateTaskBinding.bind(inButtonsUpdateTask);

      id = R.id.inPtt;
      // inPtt is checked last, so if it and an earlier include are both missing, the earlier id is
      // the one reported.
      View inPtt = ViewBindings.findChildViewById(rootView, id);
      if (inPtt == null) {
        break missingId;
      }
      PttBinding binding_inPtt = PttBinding.bind(inPtt);

      // The two BottomButtonsCreateTaskBinding arguments are adjacent and of one type. Swapping
      // them compiles, yet connects each field to the wrong include, so the order must follow the
      // constructor.
      return new ToolbarBottomFixedBinding((FrameLayout) rootView,
          binding_inButtonsActivities, binding_inButtonsArchive, binding_inButtonsArchiveDetail,
          binding_inButtonsCalendar, binding_inButtonsCreateIncident, binding_inButtonsCreateTask,
          binding_inButtonsIncident, binding_inButtonsIssues, binding_inButtonsTasks,
          binding_inButtonsUpdateTask, binding_inPtt);
    }
    // Reached only through a break, with id left at the include that was absent. Exceptions from a
    // nested bind do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
