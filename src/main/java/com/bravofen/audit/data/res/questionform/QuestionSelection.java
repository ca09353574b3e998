/*
 * Declares an empty Serializable class; it has no fields or methods, so every instance is alike.
 */
package com.bravofen.audit.data.res.questionform;

import java.io.Serializable;

public class QuestionSelection implements Serializable {
}
