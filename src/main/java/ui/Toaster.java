package ui;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    private Toaster() {
    }

    /** Shows the string resource as a toast on the given context for the given Toast duration. */
    public static void show(Context context, int messageRes, Context textContext, int duration) {
        Toast.makeText(context, textContext.getString(messageRes), duration).show();
    }
}
