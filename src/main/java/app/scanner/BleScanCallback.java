/*
 * Handles each Bluetooth LE advertisement for the beacon scanner screen. During the first 13
 * seconds after the activity's startTime it parses iBeacon-style records and keeps only those
 * matching one fixed UUID. When the key is "allList" it collects them into the activity's set;
 * otherwise it finishes on the first beacon whose major:minor equals the key. The first callback
 * after that window stops scanning and returns the collected codes or result code 2000, so the
 * timeout only takes effect when another advertisement arrives.
 */
package app.scanner;

import android.content.Context;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import com.bravofen.audit.activity.scanner.BeaconScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.utils.data.beacon.BeaconDevice;

import java.util.ArrayList;
import java.util.HashSet;

public final class BleScanCallback implements BluetoothAdapter.LeScanCallback {
    public final BeaconScannerActivity activity;

    public BleScanCallback(BeaconScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        String allListKey = BeaconScannerActivity.allListKey;
        BeaconScannerActivity activity = this.activity;
        BeaconDevice beaconDevice = null;
        // Age of the scan in milliseconds against a 13000 ms window; a callback at startTime plus
        // 12999 still parses, one at plus 13000 ends the scan.
        boolean scanning = System.currentTimeMillis() - activity.startTime < (long) 13000;
        HashSet beacons = activity.beacons;
        if (scanning) {
            // Look for the iBeacon prefix (0x02, 0x15), then read UUID, major and minor
            for (int i = 2; i <= 5; i++) {
                // Offsets i+2 and i+3 hold the prefix, so it may start at scanRecord index 4
                // through 7; only the first match is examined, whatever it contains.
                if ((scanRecord[i + 2] & 255) == 2 && (scanRecord[i + 3] & 255) == 21) {
                    byte[] bytes = new byte[16];
                    System.arraycopy(scanRecord, i + 4, bytes, 0, 16);
                    char[] chars = "0123456789ABCDEF".toCharArray();
                    char[] result = new char[bytes.length * 2];
                    for (int j = 0; j < bytes.length; j++) {
                        // Each byte becomes two uppercase hex digits, high nibble first; 0x0F
                        // gives "0F".
                        int v = bytes[j] & 255;
                        result[j * 2] = chars[v >>> 4];
                        result[j * 2 + 1] = chars[v & 15];
                    }
                    StringBuilder sb = new StringBuilder(new String(result));
                    // Groups the 32 hex digits as 8-4-4-4-12, the standard UUID layout.
                    String uuid = sb.substring(0, 8) + "-" + sb.substring(8, 12) + "-" + sb.substring(12, 16) + "-" + sb.substring(16, 20) + "-" + sb.substring(20, 32);
                    String str = uuid;
                    // Big-endian 16-bit value: bytes 0x01 and 0x02 give 1 * 256 + 2 = 258.
                    int major = (scanRecord[i + 20] & 255) * 256 + (scanRecord[i + 21] & 255);
                    int minor = (scanRecord[i + 22] & 255) * 256 + (scanRecord[i + 23] & 255);
                    // Another UUID, a zero major or minor, or a non-negative RSSI leaves
                    // beaconDevice null, and the record is ignored.
                    if (str.equals("47415445-494F-5F4E-414E-5F4D45594552") && major != 0 && minor != 0 && rssi < 0) {
                        BeaconDevice temp = new BeaconDevice();
                        temp.setDeviceUUID(uuid);
                        temp.setMajor(major);
                        temp.setMinor(minor);
                        temp.setRssi(rssi);
                        beaconDevice = temp;
                    }
                    break;
                }
            }
            if (beaconDevice != null) {
                // Any key other than "allList" names one beacon as "major:minor".
                if (!allListKey.equals("allList")) {
                    String scannedKey = beaconDevice.getMajor() + ":" + beaconDevice.getMinor();
                    if (scannedKey.equals(allListKey)) {
                        BluetoothManager scannerManager = (BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE);
                        BluetoothAdapter scannerAdapter = scannerManager.getAdapter();
                        BeaconScannerActivity.setLeScanning(scannerAdapter, activity.bleScanCallback, false);
                        Intent intent = new Intent();
                        intent.putExtra("CODE", scannedKey);
                        // -1 is RESULT_OK; the caller gets the matched key under the CODE extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                    return;
                }
                // The HashSet drops entries that BeaconDevice's equals and hashCode treat as
                // duplicates.
                beacons.add(beaconDevice);
            }
            return;
        }
        // Past the window, list mode returns every collected beacon as a "major:minor" string,
        // which may be an empty list.
        if (allListKey.equals("allList")) {
            BluetoothManager scannerManager0 = (BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter scannerAdapter0 = scannerManager0.getAdapter();
            BeaconScannerActivity.setLeScanning(scannerAdapter0, activity.bleScanCallback, false);
            ArrayList beaconList = new ArrayList();
            for (BeaconDevice temp : (HashSet<BeaconDevice>) beacons) {
                String scanResult = temp.getMajor() + ":" + temp.getMinor();
                beaconList.add(scanResult);
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("CODE", beaconList);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            BluetoothManager scannerManager1 = (BluetoothManager) AppConfig.instance.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter scannerAdapter1 = scannerManager1.getAdapter();
            BeaconScannerActivity.setLeScanning(scannerAdapter1, activity.bleScanCallback, false);
            // Target mode without a match ends with result code 2000 and no data.
            activity.setResult(2000);
            activity.finish();
        }
    }
}
