/*
 * Dispatches clicks from the activities filter fragment's controls, using the action number given
 * at construction. One action resets every filter field and its view. Two open the fragment's
 * single date picker for the start or end field, and six open the fragment's search dialog for
 * branch, team, title or one of three employee groups. Any other action applies the filter through
 * the fragment's optional callback and closes the fragment.
 */
package app.audit.filter;

import android.view.View;

import app.util.AppUtils;
import app.util.PickerFactory;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class FilterClickListener implements View.OnClickListener
{
   /**
    * 0 resets, 1 picks the start date, 2 the end date, 3 to 8 open search dialogs, and anything
    * else applies the filter.
    */
   public final int action;
   public final ActivitiesFilterFragment owner;

   public FilterClickListener(ActivitiesFilterFragment owner, int action)
   {
      this.action = action;
      this.owner = owner;
   }


   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0: {
            ActivitiesFilterFragment fragment = this.owner;
            // State is cleared before the views so both return to an empty filter; the date fields
            // get the same placeholder IncidentFilterDialog shows for an unset date.
            fragment.priorityType = null;
            fragment.stateType = null;
            fragment.reportingEmployee = null;
            fragment.responsibleEmployee = null;
            fragment.controlEmployee = null;
            fragment.branch = null;
            fragment.team = null;
            fragment.title = null;
            fragment.startDate = null;
            fragment.endDate = null;

            fragment.binding.tvPriorityType.setText("");

            // The end drawable matches the one OptionSelectListener keeps, so only the start icon
            // differs between the reset and a picked option.
            fragment.binding.tvPriorityType.setCompoundDrawablesWithIntrinsicBounds(2131230964, 0, 2131230889, 0);

            fragment.binding.tvStateType.setText("");
            fragment.binding.tvStateType.setCompoundDrawablesWithIntrinsicBounds(2131230964, 0, 2131230889, 0);
            fragment.binding.cgEmployeeReporting.removeAllViews();
            fragment.binding.cgEmployeeResponsible.removeAllViews();
            fragment.binding.cgEmployeeControl.removeAllViews();
            fragment.binding.cgBranch.removeAllViews();
            fragment.binding.cgTitle.removeAllViews();
            fragment.binding.cgTeam.removeAllViews();
            fragment.binding.tvStartDate.setText("????-??-??");
            fragment.binding.tvEndDate.setText("????-??-??");
            break;
         }
         case 1: {
            ActivitiesFilterFragment fragment = this.owner;
            // The field's id becomes the picker's tag, so the date callback can tell start from
            // end by comparing it with the field ids, as IncidentFilterDialog.onDateSet does.
            int targetViewId = fragment.binding.tvStartDate.getId();
            if (!AppUtils.isClickAllowed()) {
               break;
            }

            DatePickerDialog previousPicker = fragment.datePicker;
            // The old picker is handed to the factory, and the result replaces the fragment's one
            // picker field, shared by both date actions.
            fragment.datePicker = PickerFactory.setupDatePicker(previousPicker, fragment);

            fragment.datePicker.show(fragment.activityHost.getSupportFragmentManager(), String.valueOf(targetViewId));
            break;
         }
         case 2: {
            ActivitiesFilterFragment fragment = this.owner;
            int targetViewId = fragment.binding.tvEndDate.getId();
            if (!AppUtils.isClickAllowed()) {
               break;
            }

            DatePickerDialog previousPicker = fragment.datePicker;
            fragment.datePicker = PickerFactory.setupDatePicker(previousPicker, fragment);

            fragment.datePicker.show(fragment.activityHost.getSupportFragmentManager(), String.valueOf(targetViewId));
            break;
         }
         case 3: {
            ActivitiesFilterFragment fragment = this.owner;
            // Each search action passes its own code, adapter, target chip group and string
            // resource; the codes are 4 for branch, 6 for team and 5 for title.
            fragment.showSearchDialog(4, fragment.branchAdapter, fragment.binding.cgBranch, 2131821925);
            break;
         }
         case 4: {
            ActivitiesFilterFragment fragment = this.owner;
            fragment.showSearchDialog(6, fragment.teamAdapter, fragment.binding.cgTeam, 2131821933);
            break;
         }
         case 5: {
            ActivitiesFilterFragment fragment = this.owner;
            fragment.showSearchDialog(5, fragment.titleAdapter, fragment.binding.cgTitle, 2131821935);
            break;
         }
         case 6: {
            ActivitiesFilterFragment fragment = this.owner;
            // The three employee actions share one adapter and string resource; they differ only
            // in code (0, 1, 2) and in the chip group that receives the pick.
            fragment.showSearchDialog(0, fragment.employeeAdapter, fragment.binding.cgEmployeeReporting, 2131821928);
            break;
         }
         case 7: {
            ActivitiesFilterFragment fragment = this.owner;
            fragment.showSearchDialog(1, fragment.employeeAdapter, fragment.binding.cgEmployeeResponsible, 2131821928);
            break;
         }
         case 8: {
            ActivitiesFilterFragment fragment = this.owner;
            fragment.showSearchDialog(2, fragment.employeeAdapter, fragment.binding.cgEmployeeControl, 2131821928);
            break;
         }
         default: {
            ActivitiesFilterFragment fragment = this.owner;
            if (AppUtils.isClickAllowed()) {
               // Dismissing happens whether or not a callback is set, but only when the click is
               // allowed.
               ActivitiesFilterFragment.OnFilterListener callback = fragment.callback;
               if (callback != null)
               {
                  callback.onFilter();
               }
               fragment.dismiss();
            }
            break;
         }
      }
   }

}
