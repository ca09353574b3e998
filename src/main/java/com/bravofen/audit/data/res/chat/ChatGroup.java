/*
 * Describes a group conversation: its id, display name, image location, member employees and
 * messages. lastChatGroupMessage and unseenMessageCount are separate fields beside the message
 * list, and nothing here derives them from that list. Whoever fills the object must keep the three
 * consistent.
 */
package com.bravofen.audit.data.res.chat;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.List;

public class ChatGroup implements Serializable {

    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * the getter.
     */
    private List<ChatGroupMessage> chatGroupMessages;
    private List<Employee> employees;
    private String id;
    private String imageURL;
    /**
     * Set separately from chatGroupMessages; it need not be an element of that list, and it stays
     * null until set.
     */
    private ChatGroupMessage lastChatGroupMessage;
    private String name;
    /**
     * A primitive int, so it reads 0 when never set rather than null; the setter accepts any
     * value, negatives included.
     */
    private int unseenMessageCount;

    public List<ChatGroupMessage> getChatGroupMessages() {
        return chatGroupMessages;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public String getId() {
        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public ChatGroupMessage getLastChatGroupMessage() {
        return lastChatGroupMessage;
    }

    public String getName() {
        return name;
    }

    public int getUnseenMessageCount() {
        return unseenMessageCount;
    }

    public void setChatGroupMessages(List<ChatGroupMessage> chatGroupMessages) {
        this.chatGroupMessages = chatGroupMessages;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setLastChatGroupMessage(ChatGroupMessage lastChatGroupMessage) {
        this.lastChatGroupMessage = lastChatGroupMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnseenMessageCount(int unseenMessageCount) {
        this.unseenMessageCount = unseenMessageCount;
    }
}
