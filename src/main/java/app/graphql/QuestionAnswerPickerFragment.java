package app.graphql;

/**
 * State shared by the question-answer picker; IntCodec.sharedState holds the current one.
 */
public final class QuestionAnswerPickerFragment {
}
