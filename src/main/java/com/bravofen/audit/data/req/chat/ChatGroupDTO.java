/*
 * Serializable bean pairing a chat group string with a content string; both start null, and the
 * accessors store and return them unchanged.
 */
package com.bravofen.audit.data.req.chat;

import java.io.Serializable;

public class ChatGroupDTO implements Serializable {
    private String chatGroup;
    private String content;

    public String getChatGroup() {
        return chatGroup;
    }

    public String getContent() {
        return content;
    }

    public void setChatGroup(String chatGroup) {
        this.chatGroup = chatGroup;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
