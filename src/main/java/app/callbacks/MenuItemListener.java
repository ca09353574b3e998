package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import app.audit.tasks.MultiTaskRunnable;

import com.bravofen.audit.activity.MenuActivity;

import java.util.ArrayList;

/**
 * actionId 0 takes the NFC scanner's result and 1 the beacon scanner's result, each shown in its
 * result dialog whose "scan again" button starts the same scanner (MenuClickListener 0 and 3).
 * actionId 2 is the PTT bottom bar's menu listener.
 */
public final class MenuItemListener implements ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener {
    public final MenuActivity activity;
    public final int actionId;

    public MenuItemListener(MenuActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (actionId == 0) {
            // A card read returns RESULT_OK with its code; leaving the scanner shows nothing.
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                String code = data.getStringExtra("CODE");
                new MultiTaskRunnable(activity, code, new MenuClickListener(activity, 0), 5).run();
            }
        } else if (actionId == 1) {
            // RESULT_OK carries the beacon keys found; 2000 means the scan ran out of time with
            // none, which the dialog shows as its no-data text. Leaving the scanner shows nothing.
            ArrayList<String> beacons;
            if (result.getResultCode() == Activity.RESULT_OK && data != null
                    && data.getStringArrayListExtra("CODE") != null) {
                beacons = data.getStringArrayListExtra("CODE");
            } else if (result.getResultCode() == 2000) {
                beacons = new ArrayList<>();
            } else {
                return;
            }
            new MultiTaskRunnable(activity, beacons, new MenuClickListener(activity, 3), 4).run();
        }
    }

    /** The PTT bar carries no menu of its own, so no item is handled here. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
