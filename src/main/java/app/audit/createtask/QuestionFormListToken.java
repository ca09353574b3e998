package app.audit.createtask;

import com.bravofen.audit.data.res.questionform.QuestionForm;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading a JSON array as List<QuestionForm>.
 */
public final class QuestionFormListToken extends TypeToken<List<QuestionForm>> {
}
