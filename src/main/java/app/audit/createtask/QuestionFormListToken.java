package app.audit.createtask;

import com.bravofen.audit.data.res.questionform.QuestionForm;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterQuestionForms node to parse forms.
 */
public final class QuestionFormListToken extends a_2<List<QuestionForm>> {
}
