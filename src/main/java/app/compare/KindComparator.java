package app.compare;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * An ordering chosen by kind. Kind 12 orders Wi-Fi scan results by signal strength, strongest
 * first.
 */
public final class KindComparator implements Comparator<Object> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 12:
                // level is in dBm, so the larger (less negative) value is the stronger signal.
                return Integer.compare(((ScanResult) second).level, ((ScanResult) first).level);
            default:
                throw new IllegalStateException("No ordering for kind " + this.kind);
        }
    }
}
