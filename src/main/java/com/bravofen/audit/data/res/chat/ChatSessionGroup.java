package com.bravofen.audit.data.res.chat;

import java.io.Serializable;
import java.util.List;

/** The chat sessions a screen already holds, handed to the new-chat screen in its intent. */
public class ChatSessionGroup implements Serializable {
    private List<ChatSession> chatSessionList;

    public List<ChatSession> getChatSessionList() {
        return chatSessionList;
    }

    public void setChatSessionList(List<ChatSession> chatSessionList) {
        this.chatSessionList = chatSessionList;
    }
}
