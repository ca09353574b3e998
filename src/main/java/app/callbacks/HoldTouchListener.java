/*
 * Forwards press and release on a view to the menu activity's onPttKeyDown and onPttKeyUp, both
 * called with 10000. With kind 0 the target is the MenuActivity itself; with any other kind it is
 * a MenuFragment whose activity is used instead. Other touch actions are ignored.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.bravofen.audit.activity.MenuActivity;

import app.firebase.listeners.PttRecorder;
import app.host.BaseBindingFragment;
import app.menu.MenuFragment;

public final class HoldTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public HoldTouchListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every path returns false, so the touch is never consumed and the view's own touch
        // handling still runs.
        String str;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                str = MenuActivity.TAG;
                MenuActivity menuActivity = (MenuActivity) obj;
                menuActivity.getClass();
                int action = motionEvent.getAction();
                PttRecorder pttManager = menuActivity.pttManager;
                // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP.
                if (action == 0) {
                    pttManager.getClass();
                    menuActivity.onPttKeyDown(10000);
                } else if (action == 1) {
                    pttManager.getClass();
                    menuActivity.onPttKeyUp(10000);
                    break;
                }
                return false;
            default:
                BaseBindingFragment menuFragment = (MenuFragment) obj;
                menuFragment.getClass();
                int action2 = motionEvent.getAction();
                // The casts throw ClassCastException unless the fragment's activity is a
                // MenuActivity.
                if (action2 == 0) {
                    ((MenuActivity) menuFragment.activity).pttManager.getClass();
                    ((MenuActivity) menuFragment.activity).onPttKeyDown(10000);
                } else if (action2 == 1) {
                    ((MenuActivity) menuFragment.activity).pttManager.getClass();
                    ((MenuActivity) menuFragment.activity).onPttKeyUp(10000);
                    break;
                }
                return false;
        }
        return false;
    }
}
