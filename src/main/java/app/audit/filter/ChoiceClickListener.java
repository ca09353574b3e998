/*
 * Opens a list dialog for the activities filter fragment's priority or state choice, built from
 * the option list passed in. When AppUtils.isClickAllowed refuses, the click does nothing.
 * Otherwise the list is wrapped in a MixedItemAdapter and shown through DialogHelper. An
 * OptionSelectListener writes the picked item back to the fragment, and a DismissListener whose
 * kind only dismisses is passed along with it.
 */
package app.audit.filter;

import android.view.View;

import app.adapter.MixedItemAdapter;
import app.util.AppUtils;
import app.util.DialogHelper;

import java.util.ArrayList;

public final class ChoiceClickListener implements View.OnClickListener
{
   /**
    * 0 opens the priority list; any other value opens the state list.
    */
   public final int kind;
   public final ActivitiesFilterFragment owner;
   public final ArrayList options;

   public ChoiceClickListener(ActivitiesFilterFragment owner, ArrayList options, int kind)
   {
      this.kind = kind;
      this.owner = owner;
      this.options = options;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            ActivitiesFilterFragment fragment = this.owner;
            if (!AppUtils.isClickAllowed()) {
               break;
            }

            ArrayList priorityTypesList = this.options;
            MixedItemAdapter adapter = new MixedItemAdapter(fragment.activityHost, priorityTypesList, 2);
            // The select listener's kind must match the list type: kind 1 is read as priority
            // items and kind 0 as state items. The adapter's third argument also differs, 2 for
            // priority and 3 for state, so these values change together.
            OptionSelectListener listener = new OptionSelectListener(fragment, priorityTypesList, 1);
            DismissListener dismissListener = new DismissListener(1);

            DialogHelper.showAdapterDialog(fragment.activityHost, 2131230964, 2131821866, adapter, listener, dismissListener);
            break;
         }
         default: {
            ActivitiesFilterFragment fragment = this.owner;
            if (!AppUtils.isClickAllowed()) {
               break;
            }

            ArrayList stateTypesList = this.options;
            MixedItemAdapter adapter = new MixedItemAdapter(fragment.activityHost, stateTypesList, 3);
            OptionSelectListener listener = new OptionSelectListener(fragment, stateTypesList, 0);
            DismissListener dismissListener = new DismissListener(0);

            DialogHelper.showAdapterDialog(fragment.activityHost, 2131230964, 2131821965, adapter, listener, dismissListener);
            break;
         }
      }
   }
}
