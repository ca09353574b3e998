package app.wifi.error;

/** Why a Wi-Fi scan could not be made. */
public enum WifiErrorCode {
    COULD_NOT_ENABLE_WIFI
}
