package com.bravofen.audit.data.req.chat;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The ids of the messages a call is about. */
@Getter
@Setter
public class IdsDTO implements Serializable {
    private List<String> ids;
}
