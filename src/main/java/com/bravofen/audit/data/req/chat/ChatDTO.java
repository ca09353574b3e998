package com.bravofen.audit.data.req.chat;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** A chat message to one receiver (an employee id). */
@Getter
@Setter
public class ChatDTO implements Serializable {
    private String receiver;
    private String content;
}
