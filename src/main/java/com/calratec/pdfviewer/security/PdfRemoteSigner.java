package com.calratec.pdfviewer.security;

import com.calratec.pdfviewer.security.util.SigningCertificateHolder;
import com.calratec.server.services.CalratecServiceListener;

/**
 * A signer that holds its key on a token (an ID card in a reader). The viewer waits for the token
 * through the handler, reads the certificates, then has the token sign the server's digest.
 */
public interface PdfRemoteSigner {

    /** Told when the token is put in or taken out. */
    interface RemoteSignerTokenHandler {
        void tokenInserted();

        void tokenRemoved();
    }

    void clearTokenHandler();

    boolean isTokenAvailable();

    void readCertificates(CalratecServiceListener<SigningCertificateHolder> listener);

    void setTokenHandler(RemoteSignerTokenHandler handler);

    void sign(byte[] data, CalratecServiceListener<byte[]> listener);
}
