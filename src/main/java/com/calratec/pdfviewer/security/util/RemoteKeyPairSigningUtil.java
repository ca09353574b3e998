package com.calratec.pdfviewer.security.util;

import java.util.UUID;

public final class RemoteKeyPairSigningUtil {

    private RemoteKeyPairSigningUtil() {
    }

    /** A new id for one remote signing exchange with the server. */
    public static String generateTransactionId() {
        return UUID.randomUUID().toString();
    }
}
