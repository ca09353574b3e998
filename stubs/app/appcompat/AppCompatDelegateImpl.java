// Stand-in for AndroidX appcompat internals that the merged class app.common.CallbackHolder names; not app logic.
package app.appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window state the status guard code reads and updates. */
public class AppCompatDelegateImpl {
    public final Context mContext;
    public ViewGroup mSubDecor;
    public View mActionModeView;
    public View mStatusGuard;
    public Rect mTempRect1;
    public Rect mTempRect2;
    public boolean mOverlayActionMode;

    public AppCompatDelegateImpl(Context context) {
        mContext = context;
    }
}
