package com.calratec.signing.model;

/**
 * The state of a remote key-pair transaction; "finished" once the signed content has been
 * received.
 */
public class RemoteKeyPairStatusModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
