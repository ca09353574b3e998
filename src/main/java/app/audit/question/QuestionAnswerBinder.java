/*
 * Shows one audit question's stored answer as read-only content, choosing which layout rows to
 * reveal and how to format the answer from the question's type. bindContent switches on that type.
 * Time and date types parse the answer string with fixed patterns and fall back to dash
 * placeholders. Number and text types build a title from optional criteria bounds and set the
 * score field's input type, hint and length limit. Selection questions hand their options and the
 * stored answer to a list adapter. The parsed date is kept in answerDate.
 */
package app.audit.question;

import app.adapter.AuditQuestionSelectionAdapter;
import app.common.DateUtils;
import app.host.BaseBindingFragment;
import app.util.TextHelper;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.databinding.FragmentArchiveQAnswerBinding;

import java.util.Date;

public final class QuestionAnswerBinder extends BaseBindingFragment<FragmentArchiveQAnswerBinding> {
	public final AuditQuestion question;
	/**
	 * Set by bindContent only for Date and DateTime questions, to the result of parsing the
	 * answer. The null checks below treat null as a failed parse.
	 */
	public Date answerDate;

	public QuestionAnswerBinder(AuditQuestion question) {
		this.question = question;
	}

	@Override
	public final void bindContent() {
		AuditQuestion item = question;
		item.getAnswerSingle();
		// The score field is disabled before any branch runs, so every type that fills it shows
		// the answer without allowing edits.
		binding.tetScoreText.setEnabled(false);
		switch (item.getType()) {
			case Time:
				binding.linHour.setVisibility(View.VISIBLE);
				// Keeps the first five characters, e.g. "14:30:00" becomes "14:30". An answer
				// shorter than five characters shows the placeholder.
				String text = item.getAnswerSingle() != null && item.getAnswerSingle().length() >= 5
					? item.getAnswerSingle().substring(0, 5)
					: null;
				if (text == null) {
					binding.tvHour.setText("--:--");
				} else {
					binding.tvHour.setText(text);
				}
				break;
			case Date:
				binding.linDate.setVisibility(View.VISIBLE);
				// The raw answer string is also copied into the score field, whatever format it
				// has.
				binding.tetScoreText.setText(item.getAnswerSingle());
				// The day-first pattern is tried first, and its result is formatted back with the
				// same pattern for display.
				answerDate = DateUtils.parseDate(item.getAnswerSingle(), "dd-MM-yyyy");
				if (answerDate != null) {
					binding.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy", answerDate));
				} else {
					binding.tvDate.setText("--.--.----");
				}
				// For a non-blank answer that is not a day-first date and reads as yyyy-MM-dd this
				// runs last and replaces the date text. The lenient parse reads "25-12-2023" too.
				if (TextHelper.isNotBlank(item.getAnswerSingle())
					&& (answerDate == null || !DateUtils.formatDate("dd-MM-yyyy", answerDate).equals(item.getAnswerSingle()))) {
					Date yearFirst = DateUtils.parseDate(item.getAnswerSingle(), "yyyy-MM-dd");
					if (yearFirst != null) {
						binding.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy", yearFirst));
					}
				}
				break;
			case DateTime:
				binding.linDate.setVisibility(View.VISIBLE);
				binding.linHour.setVisibility(View.VISIBLE);
				// The answer is expected in the form date, 'T', then hours:minutes:seconds. Both
				// the date row and the hour row come from this single parse; a time part of
				// 14:30:00 shows as "14:30".
				answerDate = DateUtils.parseDate(item.getAnswerSingle(), "yyyy-MM-dd'T'HH:mm:ss");
				if (answerDate != null) {
					binding.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy", answerDate));
				} else {
					binding.tvDate.setText("--.--.----");
				}
				text = null;
				if (answerDate != null) {
					text = DateUtils.formatDate("HH:mm", answerDate);
				}
				if (text == null) {
					binding.tvHour.setText("--:--");
				} else {
					binding.tvHour.setText(text);
				}
				// For a non-blank answer, both texts are overwritten by formatting a second parse
				// of the same string. The placeholders set above therefore stay only when the
				// answer is blank.
				if (TextHelper.isNotBlank(item.getAnswerSingle())) {
					binding.tvHour.setText(DateUtils.formatDate(
						"HH:mm",
						DateUtils.parseDate(item.getAnswerSingle(), "yyyy-MM-dd'T'HH:mm:ss")));
					binding.tvDate.setText(DateUtils.formatDate(
						"dd-MM-yyyy",
						DateUtils.parseDate(item.getAnswerSingle(), "yyyy-MM-dd'T'HH:mm:ss")));
				}
				break;
			case SignedNumber:
				// The question is expected to carry signed-number criteria for this type, since
				// both bounds are read from it directly.
				Integer min = item.getSignedNumberCriteria().getMin();
				Integer max = item.getSignedNumberCriteria().getMax();
				binding.linScoreText.setVisibility(View.VISIBLE);
				// The title depends on which bounds exist. With min 1 and max 10 it is the title,
				// a space, then the between-text filled with "1" and "10". With only max 10 it
				// uses the smaller-than text with "10". With only min 1 it uses the larger-than
				// text with "1". With neither bound it is the bare title.
				if (min == null && max == null) {
					binding.tvScoreTextTitle.setText(getString(R.string.audit_signed_number_title));
				} else {
					if (min != null && max != null) {
						binding.tvScoreTextTitle.setText(getString(R.string.audit_signed_number_title)
							+ " "
							+ getString(R.string.text_between_a_and_b_per_char, String.valueOf(min), String.valueOf(max)));
					} else {
						if (min == null) {
							binding.tvScoreTextTitle.setText(getString(R.string.audit_signed_number_title)
								+ " "
								+ getString(R.string.text_smaller_than_a_per_char, String.valueOf(max)));
						} else {
							binding.tvScoreTextTitle.setText(getString(R.string.audit_signed_number_title)
								+ " "
								+ getString(R.string.text_larger_than_a_per_char, String.valueOf(min)));
						}
					}
				}
				binding.tetScoreText.setHint(getString(R.string.audit_empty_signed_number_hint));
				// Combining the signed flag with the number class brings up a numeric keyboard
				// that also accepts a minus sign.
				binding.tetScoreText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
				if (TextHelper.isNotBlank(item.getAnswerSingle())) {
					binding.tetScoreText.setText(item.getAnswerSingle());
				}
				break;
			case DecimalNumber:
				// Same title rules as the signed case, but the bounds are floats rendered through
				// TextHelper.formatFloat, and the input type adds the decimal flag instead of the
				// signed one.
				Float fMin = item.getDecimalNumberCriteria().getMin();
				Float fMax = item.getDecimalNumberCriteria().getMax();
				binding.linScoreText.setVisibility(View.VISIBLE);
				if (fMin == null && fMax == null) {
					binding.tvScoreTextTitle.setText(getString(R.string.audit_decimal_number_title));
				} else {
					if (fMin != null && fMax != null) {
						binding.tvScoreTextTitle.setText(getString(R.string.audit_decimal_number_title)
							+ " "
							+ getString(R.string.text_between_a_and_b_per_char, TextHelper.formatFloat(fMin), TextHelper.formatFloat(fMax)));
					} else {
						if (fMin == null) {
							binding.tvScoreTextTitle.setText(getString(R.string.audit_decimal_number_title)
								+ " "
								+ getString(R.string.text_smaller_than_a_per_char, TextHelper.formatFloat(fMax)));
						} else {
							binding.tvScoreTextTitle.setText(getString(R.string.audit_decimal_number_title)
								+ " "
								+ getString(R.string.text_larger_than_a_per_char, TextHelper.formatFloat(fMin)));
						}
					}
				}
				binding.tetScoreText.setHint(getString(R.string.audit_empty_signed_number_hint));
				binding.tetScoreText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
				if (TextHelper.isNotBlank(item.getAnswerSingle())) {
					binding.tetScoreText.setText(item.getAnswerSingle());
				}
				break;
			case Selection:
				// The adapter receives the options and the full answer object; the score row stays
				// hidden for this type.
				AuditQuestionSelectionAdapter adapterSelection = new AuditQuestionSelectionAdapter(
					activity,
					item.getSelections(),
					item.getAnswer());
				binding.lvSelections.setAdapter(adapterSelection);
				binding.linSelections.setVisibility(View.VISIBLE);
				break;
			case Text:
				Integer length = item.getTextCriteria().getLength();
				binding.linScoreText.setVisibility(View.VISIBLE);
				if (length != null) {
					// The length is capped at 500. Criteria of 800 give a title saying 500 and a
					// filter that cuts input at 500 characters. With no length criterion, the
					// filter still caps input at 500.
					if (length > 500) {
						length = 500;
					}
					String question = getString(R.string.audit_text_title) + " " + getString(R.string.text_less_than_a_char, length);
					binding.tvScoreTextTitle.setText(question);
					binding.tetScoreText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
				} else {
					binding.tvScoreTextTitle.setText(getString(R.string.audit_text_title));
					binding.tetScoreText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500) });
				}
				binding.tetScoreText.setHint(getString(R.string.text_empty_edittext_hint));
				binding.tetScoreText.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				if (TextHelper.isNotBlank(item.getAnswerSingle())) {
					binding.tetScoreText.setText(item.getAnswerSingle());
				}
				break;
		}
	}
}
