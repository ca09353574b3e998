/*
 * Runs a search whenever the text in the shared search dialog changes, routing by mode to the host
 * screen that opened the dialog. Remote searches show the dialog's progress bar and hand it to
 * IntCodec through a static field before IntCodec.dispatchQuery is called with the item type,
 * query text and this watcher's adapter. Results are therefore delivered to the adapter given
 * here. For branches, the incident form instead filters its cached list locally and makes no
 * request.
 */
package app.audit.filter;

import android.view.View;
import android.text.Editable;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.databinding.DialogSearchDataBinding;

import app.callbacks.BaseActivity;
import app.screen.CreateIncidentFragment;
import app.audit.createtask.CreateTaskAssigneeFragment;
import app.graphql.IntCodec;
import app.text.TextWatcherAdapter;

import java.util.ArrayList;

public final class SearchTextWatcher extends TextWatcherAdapter {
    /**
     * 0 is the activities filter, 1 the incident form and any other value the task-assignee form;
     * the four-argument constructor fixes it at 1.
     */
    public final int mode;
    public final Fragment fragment;
    public final DialogSearchDataBinding binding;
    public final int type;
    public final ArrayAdapter adapter;

    public SearchTextWatcher(Fragment fragment, DialogSearchDataBinding binding, int type, ArrayAdapter adapter, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // mode tells which host fragment opened the search dialog
        switch (mode) {
            case 0:
                // The filter screen queries on every change, including when the field is cleared
                // to empty text.
                if (editable != null) {
                    editable.toString();
                    DialogSearchDataBinding dialogSearchDataBinding = this.binding;
                    dialogSearchDataBinding.pbSearch.setVisibility(View.VISIBLE);
                    // The progress bar is stored in a static field, so whichever dialog searched
                    // most recently is the one IntCodec refers to.
                    IntCodec.progressBar = dialogSearchDataBinding.pbSearch;
                    BaseActivity activityHost = ((ActivitiesFilterFragment) fragment).activityHost;
                    IntCodec.dispatchQuery(activityHost, type, editable.toString(), adapter);
                    break;
                }
                break;

            case 1:
                if (editable != null) {
                    editable.toString();
                    DialogSearchDataBinding dialogSearchDataBinding = this.binding;
                    ArrayAdapter adapter = this.adapter;
                    int itemType = type;
                    CreateIncidentFragment createIncidentFragment = (CreateIncidentFragment) fragment;
                    // Branch searches on the incident form never reach the network; every other
                    // type goes to dispatchQuery with the form's activity.
                    if (itemType == 4) {
                        // branches are filtered locally instead of being queried
                        ArrayList arrayList = new ArrayList();
                        for (Branch branch : createIncidentFragment.branches) {
                            // Case-insensitive substring match: typing "nor" keeps a branch named
                            // "North Side", and an empty query keeps every branch.
                            if (branch.getName().toLowerCase().contains(editable.toString().toLowerCase())) {
                                arrayList.add(branch);
                            }
                        }
                        // branchItems is refilled in place, and the adapter is then reattached to
                        // the list view so the list rebuilds its rows.
                        createIncidentFragment.branchItems.clear();
                        createIncidentFragment.branchItems.addAll(arrayList);
                        dialogSearchDataBinding.lvSearchList.setAdapter(adapter);
                        break;
                    } else {
                        dialogSearchDataBinding.pbSearch.setVisibility(View.VISIBLE);
                        IntCodec.progressBar = dialogSearchDataBinding.pbSearch;
                        IntCodec.dispatchQuery(createIncidentFragment.activity, itemType, editable.toString(), adapter);
                        break;
                    }
                }
                break;

            default:
                // The task-assignee form waits for at least two characters. A single character or
                // a cleared field sends nothing and leaves the progress bar unchanged.
                if (editable != null && editable.length() > 1) {
                    editable.toString();
                    DialogSearchDataBinding dialogSearchDataBinding = this.binding;
                    dialogSearchDataBinding.pbSearch.setVisibility(View.VISIBLE);
                    IntCodec.progressBar = dialogSearchDataBinding.pbSearch;
                    IntCodec.dispatchQuery(((CreateTaskAssigneeFragment) fragment).activity, type, editable.toString(), adapter);
                    break;
                }
                break;
        }
    }

    /**
     * A shortcut for the incident form that sets mode 1 directly; note that its argument order
     * differs from the general constructor.
     */
    public SearchTextWatcher(CreateIncidentFragment createIncidentFragment, int type, DialogSearchDataBinding dialogSearchDataBinding, ArrayAdapter arrayAdapter) {
        mode = 1;
        fragment = createIncidentFragment;
        binding = dialogSearchDataBinding;
        this.type = type;
        adapter = arrayAdapter;
    }
}
