/*
 * Reads a whole stream as text line by line, decoding it with the platform default charset;
 * readLine strips the line terminators, so they do not appear in the result.
 */
package com.calratec.server.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import text.StringUtils;

public class HttpRequestHelper {

    public static String convertInputStreamToString(InputStream inputStream) throws IOException {
        String result = "";

        // A null stream yields the literal text "Empty Result", not an empty string.
        if (inputStream == null) return "Empty Result";

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                result = StringUtils.concat(result, line);
            }
        } finally {
            inputStream.close();
        }

        return result;

    }

}
