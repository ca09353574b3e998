package com.bravofen.audit.data.res.chat.firestore;

import com.google.firebase.Timestamp;

import java.io.Serializable;

/**
 * Message shape for Firestore storage. Sender and receiver are FirebaseEmployee rather than
 * Employee, and timestamp is Timestamp rather than Date, so each needs its own conversion to
 * ChatMessage.
 */
public class FirebaseChatMessage implements Serializable {

    private String content;
    private String id;
    private FirebaseEmployee receiver;
    private FirebaseEmployee sender;
    private Timestamp timestamp;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public FirebaseEmployee getReceiver() {
        return receiver;
    }

    public FirebaseEmployee getSender() {
        return sender;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver(FirebaseEmployee receiver) {
        this.receiver = receiver;
    }

    public void setSender(FirebaseEmployee sender) {
        this.sender = sender;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
