// Stand-in for the ID-card signer service library (tckkreaderlib): the reader and card events.
package com.calratec.tckkreaderlib.idcardsigner;

public interface IDCardSignerServiceEventListener {
    void cardReaderAttached();

    void cardReaderDetached();

    void cardInserted();

    void cardRemoved();
}
