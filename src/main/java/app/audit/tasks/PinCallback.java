package app.audit.tasks;

import androidx.activity.result.ActivityResultCallback;

import app.util.StartupPermissionHelper;

import com.bravofen.audit.activity.BootActivity;

/**
 * Result callbacks, told apart by kind. Kind 1: the boot permission gate's request result; a
 * granted permission lets the gate go on to the next one, a denied one leaves the boot screen.
 */
public final class PinCallback implements ActivityResultCallback<Boolean> {
    private final int kind;
    private final Object target;
    private final Object first;
    private final Object second;

    public PinCallback(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        switch (kind) {
            case 1: {
                if (Boolean.TRUE.equals(granted)) {
                    StartupPermissionHelper.checkPermissionsAndSignIn((BootActivity) target, (String[]) first,
                            (BootActivity.PermissionCallback) second);
                }
                break;
            }
            default:
                break;
        }
    }
}
