/*
 * Shows the incident filter in a dialog fragment and keeps the chosen branch, date range and two
 * switch values in its own public fields. onCreate inflates the binding once, and onCreateView
 * only returns its root. onViewCreated fills the branch list from the employee and shows the kept
 * dates or a placeholder. It then syncs the switches, rebuilds the branch chip, and attaches
 * numbered listener objects to each control. Date picks return through onDateSet, which keeps
 * start at or before end before storing a date.
 */
package app.audit.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.adapter.BranchAdapter;
import app.incident.IncidentRefreshListener;
import app.util.DialogHelper;
import app.util.PickerFactory;

import app.chips.ChipFactory;
import app.common.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.google.android.material.chip.Chip;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.FragmentIncidentFilterDialogBinding;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Filter dialog for branch, date range, and the quick and judicial switches. Its fields are public
 * so that the listener classes in this package can read and write them. employee must be set
 * before the view is created, because onViewCreated reads its branches; a dialog that the system
 * rebuilds has none and closes.
 */
public final class IncidentFilterDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener
{

   public FragmentIncidentFilterDialogBinding binding;
   public BranchAdapter branchAdapter;
   public IncidentRefreshListener branchChooser;
   public DatePickerDialog datePickerDialog;
   public Branch selectedBranch;
   /**
    * Null means the filter is unset, which updateToggles shows with a different start icon instead
    * of a switch position.
    */
   public Boolean judicialValue;
   public Boolean quickValue;
   public Date endDate;
   public Employee employee;
   public Date startDate;
   public static final int DEFAULT_VALUE = 0;
   /**
    * Replaced by the employee's branches on each onViewCreated, while the final selectedBranches
    * is cleared and refilled in place.
    */
   public List<Branch> branchList = new ArrayList<Branch>();
   public final ArrayList selectedBranches = new ArrayList();
   public final PickerFactory datePickerFactory = new PickerFactory();
   public final MenuActivity activity;

   public IncidentFilterDialog(MenuActivity activity)
   {
      this.activity = activity;
   }

   /** The system's way to rebuild the dialog, which then closes: its employee and owner are not kept. */
   public IncidentFilterDialog()
   {
      this(null);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Inflated here, before onCreateView, which returns this binding's root.
      this.binding = FragmentIncidentFilterDialogBinding.inflate(this.getLayoutInflater());
      // Applies the dialog theme style
      this.setStyle(STYLE_NORMAL, 2131886293);
      if (this.employee == null) {
         this.dismiss();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      return this.binding.getRoot();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null && dialog.getWindow() != null) {
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
         // content. This runs in onStart, after the dialog and its window exist.
         dialog.getWindow().setLayout(-1, -2);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState)
   {
      // A rebuilt dialog is closing (see onCreate).
      if (this.employee == null) {
         return;
      }
      // Every branch of the employee starts out selected, each time the dialog opens.
      this.branchList = this.employee.getBranches();
      this.selectedBranches.clear();
      this.selectedBranches.addAll(this.branchList);
      this.branchAdapter = new BranchAdapter(this.activity, this.selectedBranches);
      if (this.startDate != null)
      {
         // A kept date is formatted as dd-MM-yyyy, for example day 5 of March as 05-03 followed by
         // the year.
         this.binding.tvStartDate.setText(DateUtils.format("dd-MM-yyyy", this.startDate));
      }
      else {
         this.binding.tvStartDate.setText("????-??-??");
      }

      if (this.endDate != null)
      {
         this.binding.tvEndDate.setText(DateUtils.format("dd-MM-yyyy", this.endDate));
      }
      else {
         this.binding.tvEndDate.setText("????-??-??");
      }

      this.binding.tvStartDate.setOnClickListener(new FilterDialogClickListener(this, 0));
      this.binding.tvEndDate.setOnClickListener(new FilterDialogClickListener(this, 1));
      // Runs before the switch listeners below are attached, so on first display, setting the
      // checked state does not reach ToggleCheckListener.
      this.updateToggles();

      ChipGroup cgBranch = this.binding.cgBranch;
      // A branch chosen earlier gets a closable chip whose remove listener (mode 1) clears it;
      // with none chosen, any chips left in the group are removed.
      if (this.selectedBranch != null)
      {
         Chip chip = ChipFactory.createChip(cgBranch.getContext(), this.selectedBranch.getName(), true);
         chip.setOnCloseIconClickListener(new DialogChipRemoveListener(this, cgBranch, chip, 1));
         cgBranch.addView(chip);
      }
      else {
         cgBranch.removeAllViews();
      }

      this.binding.swQuick.setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
      this.binding.swJudicial.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
      this.binding.linBranch.setOnClickListener(new FilterDialogClickListener(this, 2));
      this.binding.btnTaskFilter.setOnClickListener(new FilterDialogClickListener(this, 3));
      this.binding.btnFilterClear.setOnClickListener(new FilterDialogClickListener(this, 4));
   }


   @Override
   public final void onDateSet(DatePickerDialog datePicker, int year, int month, int dayOfMonth)
   {
      // Example: dayOfMonth 5 and month 2 (zero-based, so March) give "05.03." plus the year,
      // while the Date is built from the raw year, month and day.
      String day = String.format(Locale.getDefault(), "%02d", dayOfMonth);
      String monthStr = String.format(Locale.getDefault(), "%02d", month + 1);
      String selected = day + "." + monthStr + "." + year;
      Date date = DateUtils.dateOf(year, month, dayOfMonth);

      // The picker's tag holds the id of the date field it was opened for
      String type = datePicker.getTag();
      // A picker without a tag cannot be matched to a field, so the pick is dropped.
      if (type == null) {
         return;
      }

      // Any tag other than the start field's id is treated as the end date.
      if (type.equals(String.valueOf(this.binding.tvStartDate.getId())))
      {
         // A start later than the set end is refused with a message and nothing changes, and equal
         // times are accepted. The end branch below refuses an end earlier than the start in the
         // same way.
         if (this.endDate != null && date.getTime() > this.endDate.getTime())
         {
            DialogHelper.showMessage(this.activity, this.activity.getString(2131821710));
         }
         else {
            this.startDate = date;
            this.binding.tvStartDate.setText(selected);
         }
      }
      else {
         if (this.startDate != null && this.startDate.getTime() > date.getTime())
         {
            DialogHelper.showMessage(this.activity, this.activity.getString(2131821746));
         }
         else {
            this.endDate = date;
            this.binding.tvEndDate.setText(selected);
         }
      }
   }


   /**
    * Mirrors the two Boolean fields onto the switches. A set value checks or unchecks its switch
    * and shows one start icon. Null leaves the switch position as it is and shows the other icon.
    */
   public final void updateToggles()
   {
      Boolean judicialVal = this.judicialValue;
      if (judicialVal != null)
      {
         this.binding.swJudicial.setChecked(judicialVal);

         this.binding.swJudicial.setCompoundDrawablesWithIntrinsicBounds(2131230897, 0, 0, 0);
      } else {

         this.binding.swJudicial.setCompoundDrawablesWithIntrinsicBounds(2131230964, 0, 0, 0);
      }

      Boolean quickVal = this.quickValue;
      if (quickVal != null)
      {
         this.binding.swQuick.setChecked(quickVal);
         this.binding.swQuick.setCompoundDrawablesWithIntrinsicBounds(2131230897, 0, 0, 0);
      }
      else {
         this.binding.swQuick.setCompoundDrawablesWithIntrinsicBounds(2131230964, 0, 0, 0);
      }
   }

}
