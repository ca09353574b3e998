/*
 * A chat conversation between an owner and an attendee, or a group conversation when the group
 * flag is set and chatGroup is filled. It carries the session's one-to-one messages, an unseen
 * count and a last-updated time. The setters do not link these fields; isGroupChat, chatGroup and
 * attendee are set independently, so callers must set them in agreement.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChatSession implements Serializable {

    private Employee attendee;
    private ChatGroup chatGroup;
    private List<ChatMessage> chatMessages;
    private String id;
    /**
     * A primitive boolean, so a session never marked reads as a one-to-one chat.
     */
    private boolean isGroupChat;
    private Employee owner;
    /**
     * Primitive, so it is 0 until set; nothing here counts unseen entries in chatMessages.
     */
    private int unseenMessageCount;
    private Date updatedDateTime;

    public Employee getAttendee() {
        return attendee;
    }

    public ChatGroup getChatGroup() {
        return chatGroup;
    }

    public List<ChatMessage> getChatMessages() {
        return chatMessages;
    }

    public String getId() {
        return id;
    }

    public Employee getOwner() {
        return owner;
    }

    public int getUnseenMessageCount() {
        return unseenMessageCount;
    }

    public Date getUpdatedDateTime() {
        return updatedDateTime;
    }

    /**
     * The getter isGroupChat and setter setGroupChat name the bean property groupChat, not
     * isGroupChat, which is the name tools following JavaBean conventions will see.
     */
    public boolean isGroupChat() {
        return isGroupChat;
    }

    public void setAttendee(Employee attendee) {
        this.attendee = attendee;
    }

    public void setChatGroup(ChatGroup chatGroup) {
        this.chatGroup = chatGroup;
    }

    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    public void setGroupChat(boolean groupChat) {
        isGroupChat = groupChat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(Employee owner) {
        this.owner = owner;
    }

    public void setUnseenMessageCount(int unseenMessageCount) {
        this.unseenMessageCount = unseenMessageCount;
    }

    public void setUpdatedDateTime(Date updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }
}
