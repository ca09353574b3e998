/*
 * Dialog button listener that opens the system location settings screen and then reports the
 * feature as off through callback.onToggled(false). The kind given to the constructor selects a
 * switch branch, but kinds 0, 1 and every other value run the same steps. The index of the clicked
 * button is not read.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.callbacks.BaseActivity;
import app.events.EventEncoder;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity host;
    public final EventEncoder callback;
    public final int kind;

    public LocationSettingsClickListener(BaseActivity host, EventEncoder callback, int code) {
        this.kind = code;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(kind) {
            case 1:
                Intent intent2 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                host.startActivity(intent2);
                // startActivity returns at once, so onToggled(false) is reported before the user
                // has changed anything in settings, whatever they then choose there.
                callback.onToggled(false);
                break;
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                host.startActivity(intent);
                callback.onToggled(false);
                break;
            default:
                Intent intent3 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                host.startActivity(intent3);
                callback.onToggled(false);
                break;
        }
    }
}
