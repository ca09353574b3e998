/*
 * A checked exception that carries only a message and, unlike the others, does not extend
 * ServerErrorException.
 */
package com.calratec.server.error;

public class UsernamePasswordException extends Exception {
    public UsernamePasswordException(String message) {
        super(message);
    }
}
