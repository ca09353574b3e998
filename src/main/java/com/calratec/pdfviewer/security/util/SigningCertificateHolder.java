/*
 * Mutable holder pairing a certificate chain with a single certificate stored under the publicKey
 * name. Both start null, and the setters assign the given references directly.
 */
package com.calratec.pdfviewer.security.util;

import java.security.cert.X509Certificate;

public class SigningCertificateHolder {
    private X509Certificate[] certificateChain;
    private X509Certificate publicKey;

    public X509Certificate[] getCertificateChain() {
        return certificateChain;
    }

    public X509Certificate getPublicKey() {
        return publicKey;
    }

    public void setCertificateChain(X509Certificate[] certificateChain) {
        this.certificateChain = certificateChain;
    }

    public void setPublicKey(X509Certificate publicKey) {
        this.publicKey = publicKey;
    }
}
