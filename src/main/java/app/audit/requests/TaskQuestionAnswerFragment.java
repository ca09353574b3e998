/*
 * Shows and edits the answer to the one question held in the static
 * AuditFormFragment.currentQuestion, and the question's type decides which input row is shown.
 * updateView fills the date, hour, text or selection widgets from the stored answer.
 * setupListeners attaches the picker click handlers and a text watcher that checks numeric input
 * against the question's min and max criteria. onDateSet and onTimeSet merge each picked value
 * into the shared selectedDateTime field and write the formatted answer back into the question.
 * All question, edit-flag and audit state lives in static fields of AuditFormFragment and
 * TaskDetailFragment, so currentQuestion must be set before updateView or any callback runs, since
 * each one dereferences it.
 */
package app.audit.requests;

import app.util.TextHelper;
import app.util.DialogHelper;
import app.util.PickerFactory;
import app.audit.callbacks.TaskDetailFragment;
import app.adapter.AuditSelectionAdapter;
import app.host.BaseBindingFragment;
import app.common.DateUtils;
import app.common.ListUtils;
import app.text.TextWatcherAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditQuestionType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerBinding;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class TaskQuestionAnswerFragment extends BaseBindingFragment<FragmentMyTaskQAnswerBinding>
        implements DatePickerDialog.OnDateSetListener, com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener {

    public final PickerFactory question = new PickerFactory();
    public DatePickerDialog datePicker;
    /**
     * Text of the last time chosen in onTimeSet, built by DateUtils.formatTime, and null until a
     * time is picked. Nothing in this class reads a stored answer into it, and onDateSet uses it
     * being non-null to decide whether to keep the earlier time.
     */
    public String selectedTime;
    /**
     * One value shared by the display and both pickers. It holds the parsed stored answer or the
     * merged picker result, and for a Time question only its time fields carry meaning.
     */
    public Date selectedDateTime;

    /**
     * Answers can be changed only when getValid() is empty, AuditFormFragment.editable is set and the
     * audit's last state is Progress. It reads static shared state, so it reflects whichever
     * question AuditFormFragment holds now.
     */
    public static boolean isAnswerEditable() {
        return !ListUtils.isTrue(
                (AuditFormFragment.currentQuestion).getValid()
        ) && AuditFormFragment.editable && TaskDetailFragment.auditData.getLastState()
                == AuditStateType.Progress;
    }

    @Override
    public final void updateView() {
        activity.hideLoading();
        // The score field can take touch focus only while isAnswerEditable() holds, and that is
        // checked once per updateView call.
        binding.tetScoreText.setFocusableInTouchMode(isAnswerEditable());
        Integer scoreMin = null;
        Float scoreMinFloat = null;
        Float scoreMaxFloat = null;
        Integer scoreMax = null;
        // Switching on a null enum type throws NullPointerException. A type with no case here
        // leaves every row as the layout defined it.
        switch (AuditFormFragment.currentQuestion.getType()) {
            case Date:
                binding.linDate.setVisibility(View.VISIBLE);
                binding.tetScoreText.setText(AuditFormFragment.currentQuestion.getAnswerSingle());
                // If the stored answer is blank, selectedDateTime is not reset and keeps whatever
                // it held before, which is null on a new fragment instance. The yyyy-MM-dd pattern
                // matches what onDateSet writes for Date questions.
                if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                    selectedDateTime = DateUtils.parse(AuditFormFragment.currentQuestion.getAnswerSingle(), "yyyy-MM-dd");
                if (selectedDateTime != null)
                    binding.tvDate.setText(DateUtils.format("dd.MM.yyyy", selectedDateTime));
                else
                    binding.tvDate.setText("--.--.----");
                break;
            case DateTime:
                String resultTime;
                binding.linDate.setVisibility(View.VISIBLE);
                binding.linHour.setVisibility(View.VISIBLE);
                binding.linHour.setAlpha(isAnswerEditable()? 0.5f: 1f);
                // The hour row starts disabled, and onDateSet enables it and sets its alpha to 1
                // once a date has been chosen.
                binding.linHour.setEnabled(false);
                if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                    selectedDateTime = DateUtils.parse(AuditFormFragment.currentQuestion.getAnswerSingle(), "yyyy-MM-dd'T'HH:mm:ss");
                if (selectedDateTime != null)
                    binding.tvDate.setText(DateUtils.format("dd.MM.yyyy", selectedDateTime));
                else
                    binding.tvDate.setText("--.--.----");
                // The hour text comes from the same parsed value as the date text, so one stored
                // DateTime answer fills both rows.
                resultTime= selectedDateTime != null? DateUtils.format("HH:mm", selectedDateTime): null;
                if (resultTime != null)
                    binding.tvHour.setText(resultTime);
                else
                    binding.tvHour.setText("--:--");
                break;
            case Time:
                binding.linHour.setVisibility(View.VISIBLE);
                if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                    selectedDateTime = DateUtils.parse(AuditFormFragment.currentQuestion.getAnswerSingle(), "HH:mm");

                // resultTime was declared in the DateTime case. Switch cases share one scope, so
                // it is assigned here before it is read.
                resultTime = selectedDateTime != null? DateUtils.format("HH:mm", selectedDateTime): null;
                if (resultTime != null)
                    binding.tvHour.setText(resultTime);
                else
                    binding.tvHour.setText("--:--");
                break;
            case DecimalNumber:
                // Either bound may be null on its own, and the four combinations below each pick a
                // title suffix. For example, with only max set to 10 the title reads
                // decimal_number followed by the less-or-equal text for 10.
                if (AuditFormFragment.currentQuestion.getDecimalNumberCriteria() != null) {
                    scoreMinFloat = AuditFormFragment.currentQuestion.getDecimalNumberCriteria().getMin();
                    scoreMaxFloat = AuditFormFragment.currentQuestion.getDecimalNumberCriteria().getMax();
                }
                // text field
                binding.linScoreText.setVisibility(View.VISIBLE);
                // Bounds are shown through TextHelper.formatFloat, which is the same formatting
                // the text watcher uses for its error messages.
                if (scoreMinFloat == null && scoreMaxFloat == null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.decimal_number)
                    );
                else if (scoreMinFloat != null && scoreMaxFloat != null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.decimal_number) + " " +
                            getString(R.string.alert_value_between_min_max,
                                    TextHelper.formatFloat(scoreMinFloat),
                                    TextHelper.formatFloat(scoreMaxFloat))
                    );
                else if (scoreMinFloat == null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.decimal_number) + " " +
                            getString(R.string.alert_value_less_or_equal_max,
                                    TextHelper.formatFloat(scoreMaxFloat))
                    );
                else
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.decimal_number) + " " +
                            getString(R.string.alert_value_more_or_equal_min,
                                    TextHelper.formatFloat(scoreMinFloat))
                    );
                binding.tetScoreText.setHint(getString(R.string.signed_number_value));
                // The decimal flag lets the keyboard enter a fractional part. Acceptance is still
                // decided by the parse in afterTextChanged.
                binding.tetScoreText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL |
                        InputType.TYPE_CLASS_NUMBER);
                // preset answer if needed
                if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                    binding.tetScoreText.setText(AuditFormFragment.currentQuestion.getAnswerSingle());
                break;
            case SignedNumber:
                // SignedNumber mirrors the decimal case with Integer bounds, and it shows them
                // with String.valueOf.
                if (AuditFormFragment.currentQuestion.getSignedNumberCriteria() != null) {
                    scoreMin = AuditFormFragment.currentQuestion.getSignedNumberCriteria().getMin();
                    scoreMax = AuditFormFragment.currentQuestion.getSignedNumberCriteria().getMax();
                }
                // text field
                binding.linScoreText.setVisibility(View.VISIBLE);
                if (scoreMin == null && scoreMax == null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.signed_number)
                    );
                else if (scoreMin != null && scoreMax != null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.signed_number) + " " +
                            getString(R.string.alert_value_between_min_max, String.valueOf(scoreMin), String.valueOf(scoreMax))
                    );
                else if (scoreMin == null)
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.signed_number) + " " +
                            getString(R.string.alert_value_less_or_equal_max, String.valueOf(scoreMax))
                    );
                else
                    binding.tvScoreTextTitle.setText(
                            getString(R.string.signed_number) + " " +
                            getString(R.string.alert_value_more_or_equal_min, String.valueOf(scoreMin))
                    );
                binding.tetScoreText.setHint(getString(R.string.signed_number_value));
                // The signed flag lets the keyboard enter a leading minus sign.
                binding.tetScoreText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED |
                        InputType.TYPE_CLASS_NUMBER);
                // preset answer if needed
                if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                    binding.tetScoreText.setText(AuditFormFragment.currentQuestion.getAnswerSingle());
                break;
            case Text:
                // get length
                if (AuditFormFragment.currentQuestion.getTextCriteria() == null)
                    DialogHelper.showWarningDialog(activity, R.string.text_criteria_error);
                else {
                    // When getTextCriteria() is null, the branch above shows a warning instead and
                    // this text row is not made visible.
                    Integer scoreLength = AuditFormFragment.currentQuestion.getTextCriteria().getLength();
                    // text field
                    binding.linScoreText.setVisibility(View.VISIBLE);
                    if (scoreLength != null) {
                        binding.tvScoreTextTitle.setText(
                                getString(R.string.text) + " " +
                                        getString(R.string.alert_text_length_max, scoreLength)
                        );
                        // setFilters replaces any filters already on the field with this single
                        // cap. For example, a length of 50 stops typing at 50 characters and cuts
                        // longer pasted text down to 50.
                        binding.tetScoreText.setFilters(
                                new InputFilter[]{new InputFilter.LengthFilter(scoreLength)}
                        );
                    } else
                        binding.tvScoreTextTitle.setText(
                                getString(R.string.text));
                    binding.tetScoreText.setHint(getString(R.string.enter_text_score));
                    binding.tetScoreText.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    // preset answer if needed
                    if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswerSingle()))
                        binding.tetScoreText.setText(AuditFormFragment.currentQuestion.getAnswerSingle());
                }
                break;
            case Selection:
                // Collections.sort reorders the question's own selection list in place, so the
                // sorted order remains in the shared question after this fragment is gone.
                Collections.sort(AuditFormFragment.currentQuestion.getSelections());
                AuditSelectionAdapter selectionAdapter = new AuditSelectionAdapter(activity, AuditFormFragment.currentQuestion.getSelections());
                binding.lvSelections.setAdapter(selectionAdapter);
                binding.linSelections.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void setupListeners() {
        // Index 0 goes with the date text and 1 with the hour text, so DateTimeClickListener tells
        // the two fields apart by this number.
        binding.tvDate.setOnClickListener(new DateTimeClickListener(this, 0));
        binding.tvHour.setOnClickListener(new DateTimeClickListener(this, 1));
        // One watcher serves every question type, and it reads the type each time because
        // currentQuestion is static and can change.
        binding.tetScoreText.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public final void afterTextChanged(Editable s) {
                // The text is trimmed before it is checked or stored, so "  7 " is saved as "7".
                if (s != null) {
                    String text = s.toString().trim();
                    // This flag is set on every text change before the type check, including input
                    // that is rejected and types that store nothing from this field.
                    AuditFormFragment.answerChanged = true;
                    if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.Text ||
                            AuditFormFragment.currentQuestion.getType() == AuditQuestionType.DecimalNumber ||
                            AuditFormFragment.currentQuestion.getType() == AuditQuestionType.SignedNumber) {
                        // Text answers are not checked here. They are stored as typed after
                        // trimming, and their length is capped only by the filter set in
                        // updateView.
                        boolean isCorrectAnswer = true;
                        if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.DecimalNumber) {
                            Float scoreMin = null;
                            Float scoreMax = null;
                            if (AuditFormFragment.currentQuestion.getDecimalNumberCriteria() != null) {
                                scoreMin = AuditFormFragment.currentQuestion.getDecimalNumberCriteria().getMin();
                                scoreMax = AuditFormFragment.currentQuestion.getDecimalNumberCriteria().getMax();
                            }
                            try {
                                // With no bounds any text is accepted, including empty text, which
                                // is stored as "". With min 1.5 and max 10, "2.5" passes, "" fails
                                // on the isEmpty check, "12" fails the max check, and "." makes
                                // parseFloat throw and is rejected.
                                if (scoreMin == null && scoreMax == null)
                                    isCorrectAnswer = true;
                                else if (scoreMin != null && scoreMax != null)
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Float.parseFloat(text) >= scoreMin
                                            && Float.parseFloat(text) <= scoreMax);
                                else if (scoreMin == null)
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Float.parseFloat(text) <= scoreMax);
                                else
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Float.parseFloat(text) >= scoreMin);
                            } catch (NumberFormatException e) {
                                // partial input such as "." is not a number yet
                                isCorrectAnswer = false;
                            }

                            // Only accepted text is stored, so rejected input keeps the last valid
                            // answer. For example, typing "1" and then "12" against max 10 leaves
                            // "1" saved while "12" is on screen.
                            if (isCorrectAnswer) {
                                binding.tilScoreText.setErrorEnabled(false);
                                AuditFormFragment.currentQuestion.setAnswerSingle(text);
                            } else {
                                binding.tilScoreText.setErrorEnabled(true);
                                // The error text is set only when error display is enabled.
                                if (binding.tilScoreText.isErrorEnabled()) {
                                    // This branch is reached only when at least one bound exists,
                                    // because no bounds always accepts. A null min therefore means
                                    // max is set, and the error message names the bounds that are
                                    // present.
                                    if (scoreMin == null)
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_less_or_equal_max,
                                                        TextHelper.formatFloat(scoreMax))
                                        );
                                    else if (scoreMax == null)
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_more_or_equal_min,
                                                        TextHelper.formatFloat(scoreMin))
                                        );
                                    else
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_between_min_max,
                                                        TextHelper.formatFloat(scoreMin),
                                                        TextHelper.formatFloat(scoreMax))
                                        );
                                }
                            }
                        }
                        else if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.SignedNumber) {
                            Integer scoreMin = null;
                            Integer scoreMax = null;
                            if (AuditFormFragment.currentQuestion.getSignedNumberCriteria() != null) {
                                scoreMin = AuditFormFragment.currentQuestion.getSignedNumberCriteria().getMin();
                                scoreMax = AuditFormFragment.currentQuestion.getSignedNumberCriteria().getMax();
                            }
                            // Integer.parseInt rejects text beyond the int range such as
                            // "99999999999" by throwing, so that input is marked invalid like any
                            // other unparsable text.
                            try {
                                // With both bounds the text must be an int. With a single bound it
                                // is parsed as a float and compared against the Integer bound
                                // widened to float, so with min 3 the text "7" passes as 7.0 >=
                                // 3.0.
                                if (scoreMin == null && scoreMax == null)
                                    isCorrectAnswer = true;
                                else if (scoreMin != null && scoreMax != null)
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Integer.parseInt(text) >= scoreMin
                                            && Integer.parseInt(text) <= scoreMax);
                                else if (scoreMin == null)
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Float.parseFloat(text) <= scoreMax);
                                else
                                    isCorrectAnswer = (!text.isEmpty() &&
                                            Float.parseFloat(text) >= scoreMin);
                            } catch (NumberFormatException e) {
                                // partial input such as "-" is not a number yet
                                isCorrectAnswer = false;
                            }

                            // As in the decimal branch, a rejected value leaves the previously
                            // stored answer in place and only shows the error.
                            if (isCorrectAnswer) {
                                binding.tilScoreText.setErrorEnabled(false);
                                AuditFormFragment.currentQuestion.setAnswerSingle(text);
                            } else {
                                binding.tilScoreText.setErrorEnabled(true);
                                if (binding.tilScoreText.isErrorEnabled()) {
                                    if (scoreMin == null)
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_less_or_equal_max,
                                                        String.valueOf(scoreMax))
                                        );
                                    else if (scoreMax == null)
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_more_or_equal_min,
                                                        String.valueOf(scoreMin))
                                        );
                                    else
                                        binding.tilScoreText.setError(
                                                getString(R.string.alert_value_between_min_max,
                                                        String.valueOf(scoreMin),
                                                        String.valueOf(scoreMax))
                                        );
                                }
                            }
                        } else
                            AuditFormFragment.currentQuestion.setAnswerSingle(text);
                    }
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
    }

    /////////////////////////////////////////////////
    /////////////////// callbacks ///////////////////
    /////////////////////////////////////////////////

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, so index 0 is shown as 01. The text uses the
        // same dd.MM.yyyy layout that updateView shows for stored dates.
        String selectedDate = String.format(Locale.getDefault(), "%02d", dayOfMonth) + "." +
                String.format(Locale.getDefault(), "%02d", (monthOfYear + 1)) + "." + year;
        String id = view.getTag();
        Date datetime = DateUtils.toDate(year, monthOfYear, dayOfMonth);
        // A picker with no tag is ignored entirely, and nothing changes.
        if ((id != null) && (view.getTag() != null)) {
            // Only a picker whose tag equals tvDate's id, as a decimal string, changes the date.
            if ((view.getTag().equals(String.valueOf(binding.tvDate.getId())))) {
                binding.tvDate.setText(selectedDate);
                AuditFormFragment.answerChanged = true;
                // selectedTime is only set in onTimeSet, so a time is kept only if it was picked
                // in this fragment instance. Otherwise the picker's date replaces the whole value.
                if (selectedTime != null && selectedDateTime != null) {
                    // Keep the time picked earlier and replace only the date fields.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(selectedDateTime);
                    cal.set(year, monthOfYear, dayOfMonth);
                    selectedDateTime = cal.getTime();
                } else
                    selectedDateTime = datetime;
                // Choosing a date enables the hour row, which updateView left disabled for
                // DateTime questions.
                binding.linHour.setAlpha(1f);
                binding.linHour.setEnabled(true);
                // A Date answer is built from the picked day itself, not from selectedDateTime. A
                // DateTime answer is stored only after a time has also been picked, and until then
                // only the displayed date changes.
                if (AuditFormFragment.currentQuestion.getType() == AuditQuestionType.Date)
                    AuditFormFragment.currentQuestion.setAnswerSingle(DateUtils.format("yyyy-MM-dd", datetime));
                else if(AuditFormFragment.currentQuestion.getType() == AuditQuestionType.DateTime && selectedTime != null)
                    if (selectedDateTime !=null)
                        AuditFormFragment.currentQuestion.setAnswerSingle(DateUtils.format("yyyy-MM-dd'T'HH:mm:ss", selectedDateTime));
            }
        }
    }

    /**
     * Receives the chosen hour, minute and second. It acts only when the picker's tag matches
     * tvHour's id.
     */
    @Override
    public final void onTimeSet(com.wdullaer.materialdatetimepicker.time.TimePickerDialog view, int hourOfDay, int minute, int second) {
        if (view.getTag() != null &&
                view.getTag().equals(String.valueOf(binding.tvHour.getId()))) {
            binding.tvHour.setText(DateUtils.formatTime(hourOfDay, minute));
            AuditFormFragment.answerChanged = true;
            // Setting this lets a later onDateSet keep this time and store a full DateTime answer.
            selectedTime = DateUtils.formatTime(hourOfDay, minute);
            // With no date picked or loaded yet, the current date is used as the base, so the time
            // lands on today.
            if (selectedDateTime == null)
                selectedDateTime = new Date();
            // Only hour, minute and second are replaced, and the date part and milliseconds of the
            // base value stay as they were.
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDateTime);
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);
            selectedDateTime = cal.getTime();
            // A Time answer keeps only HH:mm, so the picked seconds are dropped, while a DateTime
            // answer keeps them in the full pattern that updateView parses.
            if(AuditFormFragment.currentQuestion.getType() == AuditQuestionType.Time)
                AuditFormFragment.currentQuestion.setAnswerSingle(DateUtils.format("HH:mm", selectedDateTime));
            else if(AuditFormFragment.currentQuestion.getType() == AuditQuestionType.DateTime && selectedTime != null)
                if (selectedDateTime !=null)
                    AuditFormFragment.currentQuestion.setAnswerSingle(DateUtils.format("yyyy-MM-dd'T'HH:mm:ss", selectedDateTime));
        }
    }
}
