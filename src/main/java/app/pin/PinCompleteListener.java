/*
 * Callback that receives the joined PIN once every pin field holds text.
 */
package app.pin;

public interface PinCompleteListener {
    void onPinComplete(String str);
}
