/*
 * Converts certificates and raw bytes to Base64 text and back, using the DEFAULT flag, which wraps
 * output into lines; stringToContent reverses contentToString.
 */
package com.calratec.pdfviewer.security.util;

import android.util.Base64;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class RemoteKeyPairConverter {
    public static String certificateToString(X509Certificate certificate) throws CertificateEncodingException {
        return Base64.encodeToString(certificate.getEncoded(), Base64.DEFAULT);
    }

    public static String contentToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static byte[] stringToContent(String content) {
        // Android's Base64.decode throws IllegalArgumentException on malformed input.
        return Base64.decode(content, Base64.DEFAULT);
    }

}
