package app.util;

import app.callbacks.BaseActivity;
import app.graphql.b_2;

/**
 * client must be set before either dispatch method runs. The kind passed to both handlers selects
 * their behaviour.
 */
public  final  class IntentUtils {
    public static ResultErrorHandler errorHandler;
    public static int mode;
    public static b_2 client;

    public static void dispatchPrimary(BaseActivity ft) {
        client.d().addOnSuccessListener(new SuccessHandler(ft,0)).addOnFailureListener(new FailureLogger(0));
    }

    public static void dispatchSecondary(BaseActivity ft) {
        client.d().addOnSuccessListener(new SuccessHandler(ft,1)).addOnFailureListener(new FailureLogger(1));
    }
}
