// Stand-in for the ID-card signer service library (tckkreaderlib). No card reader is attached on
// this machine: the service reports no card, and every card operation answers with an error.
package com.calratec.tckkreaderlib.idcardsigner;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calratec.tckkreaderlib.idcardsigner.callback.IDCardSignerServiceCallback;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.smartcardio.CardNotPresentException;

public class IDCardSignerService extends Service {

    public class LocalBinder extends Binder {
        public IDCardSignerService getService() {
            return IDCardSignerService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<IDCardSignerServiceEventListener> listeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public synchronized void addListener(IDCardSignerServiceEventListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(IDCardSignerServiceEventListener listener) {
        listeners.remove(listener);
    }

    public synchronized void clearListenerList() {
        listeners.clear();
    }

    public boolean isCardInserted() {
        return false;
    }

    public boolean hasPinPad() {
        return false;
    }

    public void readCertificate(IDCardSignerServiceCallback<X509Certificate> callback) {
        callback.error(noCard());
    }

    public void readCertificateChainArray(IDCardSignerServiceCallback<X509Certificate[]> callback) {
        callback.error(noCard());
    }

    public void sign(String pin, byte[] data, IDCardSignerServiceCallback<byte[]> callback) {
        callback.error(noCard());
    }

    public void signWithPinPad(byte[] data, IDCardSignerServiceCallback<byte[]> callback) {
        callback.error(noCard());
    }

    private static Exception noCard() {
        return new CardNotPresentException("No card in the reader");
    }
}
