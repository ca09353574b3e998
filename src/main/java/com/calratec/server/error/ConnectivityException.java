/*
 * The oldTasks wrap a SocketException's message in this ServerErrorException subtype.
 */
package com.calratec.server.error;

public class ConnectivityException extends ServerErrorException {
    public ConnectivityException(String message) {
        super(message);
    }
}
