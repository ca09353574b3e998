/*
 * Declares an empty Serializable class with no fields or methods, so its instances hold no state.
 */
package com.bravofen.audit.data.res.questionform;

import java.io.Serializable;

public class QuestionGroup implements Serializable {
}
