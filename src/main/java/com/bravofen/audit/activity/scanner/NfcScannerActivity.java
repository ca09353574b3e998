/*
 * Reads an NFC tag's id and returns it as lowercase hex. onResume checks whether the device has an
 * adapter and whether it is enabled. With no adapter it shows a not-supported dialog, and with a
 * disabled adapter it shows a dialog about turning NFC on. Otherwise it enables foreground
 * dispatch, so scanned tags come back to this same activity through onNewIntent. onPause repeats
 * the enabled check and disables dispatch under the same condition. onNewIntent encodes the tag
 * id, returns it under "CODE" with result -1 (RESULT_OK) and finishes.
 */
package com.bravofen.audit.activity.scanner;

import app.callbacks.BaseActivity;
import app.scanner.NfcDialogClickListener;
import app.util.DialogHelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.ActivityNfcScannerBinding;

public class NfcScannerActivity extends BaseActivity<ActivityNfcScannerBinding> {

    public static final int REQUEST_CODE = 0;
    public NfcAdapter nfcAdapter;

    public NfcScannerActivity() {
        super(true);
    }

    @Override
    public final void setupWindow() {
        // Cached here and used later to enable and disable foreground dispatch. The checks in
        // onResume and onPause fetch the adapter again each time.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (NfcAdapter.getDefaultAdapter(this) != null) {
            NfcManager nfcManager = (NfcManager) getApplicationContext().getSystemService(Context.NFC_SERVICE);

            boolean enabled = false;
            if (nfcManager != null) {
                // Any exception while querying the adapter counts as NFC being disabled, which
                // leads to the dialog path below.
                try {
                    NfcAdapter defaultAdapter = nfcManager.getDefaultAdapter();
                    enabled = defaultAdapter != null && defaultAdapter.isEnabled();
                } catch (Exception unused) {
                    enabled = false;
                }
            }

            if (!enabled) {

                // The listeners differ only by their second argument: 0 for the positive button, 1
                // for the negative button, and 2 for the not-supported dialog further down.
                NfcDialogClickListener positiveCallback = new NfcDialogClickListener(this, 0),
                        negativeCallback = new NfcDialogClickListener(this, 1);
                String message = getString(R.string.turn_on_nfc_manually),
                        positiveText = getString(R.string.failed);

                DialogHelper.showDialog(
                        2131230956, this,
                        positiveCallback, negativeCallback,
                        positiveText, message, false);
            } else {
                Intent nfcIntent = new Intent(this, NfcScannerActivity.class);
                // With SINGLE_TOP, a tag scanned while this screen is on top is delivered to
                // onNewIntent of this instance rather than starting a new one.
                nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_MUTABLE lets the system add the tag extras to this PendingIntent when it
                // fires.
                nfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(AppConfig.instance, 0,
                        nfcIntent, PendingIntent.FLAG_MUTABLE),
                        new IntentFilter[0], null);
            }
        } else {
            DialogHelper.showOkDialog(this, R.string.nfc_not_supported, new NfcDialogClickListener(this, 2));
        }
    }

    @Override
    public final void onPause() {
        if (NfcAdapter.getDefaultAdapter(this) != null) {
            NfcManager nfcManager = (NfcManager) getApplicationContext().getSystemService(Context.NFC_SERVICE);
            if (nfcManager != null) {
                boolean enabled;
                try {
                    NfcAdapter defaultAdapter = nfcManager.getDefaultAdapter();
                    enabled = defaultAdapter != null && defaultAdapter.isEnabled();
                } catch (Exception unused) {
                    enabled = false;
                }
                // Dispatch is disabled only when NFC is enabled. This mirrors onResume, which
                // enables dispatch only in that case.
                if (enabled) {
                    nfcAdapter.disableForegroundDispatch(this);
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Intents without a tag are ignored, and the screen stays open.
        if (tag != null) {
            byte[] id = tag.getId();
            StringBuilder buff = new StringBuilder();
            String cardCode = null;
            // Tag id as lowercase hex
            if (id != null && id.length > 0) {
                for (byte b : id) {
                    // Each byte becomes two hex digits. Masking with 15 drops the sign-extension
                    // bits. Example: byte 0xA3 gives (b >>> 4) & 15 = 10 → 'a' and b & 15 = 3 →
                    // '3', so "a3".
                    char[] out = {Character.forDigit((b >>> 4) & 15, 16), Character.forDigit(b & 15, 16)};
                    System.out.println(out);

                    buff.append(out);
                }
                // A null or empty id leaves cardCode null, and RESULT_OK is still returned with a
                // null extra.
                cardCode = buff.toString();
            }

            setResult(-1,
                    new Intent().putExtra("CODE", cardCode));
            finish();
        }
    }
}
