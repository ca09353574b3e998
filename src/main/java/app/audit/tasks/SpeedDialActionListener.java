/*
 * Handles taps on speed-dial mini buttons for two fragments, choosing the behaviour by the kind
 * given at construction. Kind 0 expects a MyTasksTabFragment hosted by a MenuActivity. Once that
 * activity has loaded all requested data and holds tags, it launches the chosen scanner activity
 * for a result; otherwise it shows a warning. Any other kind expects a MyTaskPersonalFragment and
 * launches an NFC or QR scanner only while the current audit is in progress, otherwise hiding the
 * fabTags view. Scanner results return to the fragment through startActivityForResult under
 * request codes 1000 to 1004.
 */
package app.audit.tasks;

import android.view.View;
import app.audit.callbacks.MyTaskPersonalFragment;
import app.audit.callbacks.TaskDetailFragment;

import app.common.ListUtils;

import app.host.BaseBindingFragment;

import app.util.AppUtils;
import app.util.DialogHelper;

import android.content.Intent;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.scanner.BeaconScannerActivity;
import com.bravofen.audit.activity.scanner.GpsScannerActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.activity.scanner.QrCodeScannerActivity;
import com.bravofen.audit.activity.scanner.WiFiScannerActivity;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentMyTaskPersonalBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

public final class SpeedDialActionListener implements FabSpeedDial.OnMenuItemClickListener {
    public final int kind;
    public final BaseBindingFragment fragment;

    /**
     * The fragment is cast to a concrete subclass on each click according to kind, so a mismatched
     * fragment and kind fail with a ClassCastException at click time, not here.
     */
    public SpeedDialActionListener(BaseBindingFragment baseBindingFragment, int i) {
        this.kind = i;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final void onMenuItemClick(FloatingActionButton miniFab, TextView label, int i) {
        int menuItemId = i;
        int kind = this.kind;
        BaseBindingFragment baseBindingFragment = this.fragment;
        switch (kind) {
            case 0:
                AuditWithGroupPageable auditWithGroupPageable = MyTasksTabFragment.cachedPage;
                MyTasksTabFragment myTasksTabFragment = (MyTasksTabFragment) baseBindingFragment;
                myTasksTabFragment.getClass();
                // Taps are ignored entirely when AppUtils.isClickAllowed() returns false.
                if (AppUtils.isClickAllowed()) {
                    MenuActivity menuActivity = (MenuActivity) ((MenuActivity) myTasksTabFragment.activity);
                    // Scanning needs every requested load finished (loadedCount at least
                    // requestCount) and a non-empty tags list; for example, 3 of 4 loads done
                    // blocks every scanner.
                    if (menuActivity.loadedCount >= menuActivity.requestCount && ListUtils.isNotEmpty(menuActivity.tags)) {
                        switch (menuItemId) {
                            // Each scanner has its own request code: GPS 1000, beacon 1001, Wi-Fi
                            // 1002, NFC 1003, QR 1004. The beacon and Wi-Fi launches first set a
                            // static field on the target activity class to "allList".
                            case R.id.fab_beacons_scanner /* 2131362392 */:
                                BeaconScannerActivity.allListKey = "allList";
                                myTasksTabFragment.startActivityForResult(new Intent(myTasksTabFragment.activity, BeaconScannerActivity.class), 1001);
                                return;
                            case R.id.fab_gps_scanner /* 2131362393 */:
                                myTasksTabFragment.startActivityForResult(new Intent(myTasksTabFragment.activity, GpsScannerActivity.class), 1000);
                                return;
                            case R.id.fab_nfc_scanner /* 2131362394 */:
                                myTasksTabFragment.startActivityForResult(new Intent(myTasksTabFragment.activity, NfcScannerActivity.class), 1003);
                                return;
                            case R.id.fab_qr_scanner /* 2131362395 */:
                                myTasksTabFragment.startActivityForResult(new Intent(myTasksTabFragment.activity, QrCodeScannerActivity.class), 1004);
                                return;
                            case R.id.fab_wifi_scanner /* 2131362396 */:
                                WiFiScannerActivity.scanTag = "allList";
                                myTasksTabFragment.startActivityForResult(new Intent(myTasksTabFragment.activity, WiFiScannerActivity.class), 1002);
                                return;
                            default:
                                return;
                        }
                    } else if (ListUtils.isEmpty(((MenuActivity) myTasksTabFragment.activity).tags)) {
                        DialogHelper.showWarningMessage(myTasksTabFragment.activity, myTasksTabFragment.getString(R.string.label_empty_list_synchronizable_elements));
                        return;
                    } else if (((MenuActivity) myTasksTabFragment.activity).loadedCount < ((MenuActivity) myTasksTabFragment.activity).requestCount) {
                        DialogHelper.showWarningMessage(myTasksTabFragment.activity, myTasksTabFragment.getString(R.string.label_empty_elements, myTasksTabFragment.getString(R.string.scanner_sync)));
                        return;
                    } else {
                        DialogHelper.showWarningDialog(myTasksTabFragment.activity, R.string.label_not_valid_server_response);
                        return;
                    }
                }
                return;
            default:
                MyTaskPersonalFragment myTaskPersonalFragment = (MyTaskPersonalFragment) baseBindingFragment;
                myTaskPersonalFragment.getClass();
                // The personal-task buttons act only while the static TaskDetailFragment.auditData
                // has Progress as its last state. Only the NFC and QR ids start anything; other
                // ids do nothing.
                if (TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress) {
                    if (menuItemId != R.id.fab_nfc_scanner) {
                        if (menuItemId == R.id.fab_qr_scanner) {
                            myTaskPersonalFragment.startActivityForResult(new Intent(myTaskPersonalFragment.activity, QrCodeScannerActivity.class), 1004);
                            return;
                        }
                        return;
                    }
                    myTaskPersonalFragment.startActivityForResult(new Intent(myTaskPersonalFragment.activity, NfcScannerActivity.class), 1003);
                    return;
                }
                ((FragmentMyTaskPersonalBinding) myTaskPersonalFragment.binding).fabTags.setVisibility(View.GONE);
                return;
        }
    }
}
