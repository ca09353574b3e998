/*
 * opens the priority list dialog (action 0) or the state list dialog (any other action) when its
 * view is clicked, if the form is editable and the click throttle allows it. The same items list
 * feeds both the adapter and the DialogChoiceListener, so the tapped position picks the same
 * element in both.
 */
package app.audit.createtask;

import android.view.View;

import app.adapter.MixedItemAdapter;
import app.audit.filter.DismissListener;
import app.util.AppUtils;
import app.util.DialogHelper;

import com.bravofen.audit.R;

import java.util.ArrayList;

public final class PickerClickListener implements View.OnClickListener {
    public final CreateTaskGeneralInfoFragment owner;
    public final ArrayList items;
    public final int action;

    public PickerClickListener(CreateTaskGeneralInfoFragment owner, ArrayList items, int action) {
        this.action = action;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                if (owner.isEditable() && AppUtils.isClickAllowed()) {
                    // MixedItemAdapter mode 2 is used for priorities and mode 3 for states;
                    // DialogChoiceListener action 1 falls to its state branch, and each dialog
                    // gets its own DismissListener code, 10 or 9
                    MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(owner.activity, items, 2);
                    DialogHelper.showAdapterDialog(owner.activity, R.drawable.filter_priority, R.string.filter_priority, mixedItemAdapter, new DialogChoiceListener(owner, items, 0), new DismissListener(10));
                }
                break;
            default:
                if (owner.isEditable() && AppUtils.isClickAllowed()) {
                    MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(owner.activity, items, 3);
                    DialogHelper.showAdapterDialog(owner.activity, R.drawable.filter_priority, R.string.filter_state, mixedItemAdapter, new DialogChoiceListener(owner, items, 1), new DismissListener(9));
                }
                break;

        }

    }
}
