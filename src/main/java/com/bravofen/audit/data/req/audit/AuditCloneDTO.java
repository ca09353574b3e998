package com.bravofen.audit.data.req.audit;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** Clones an audit group for a customer and an employee (their ids); either may stay unset. */
@Getter
@Setter
public class AuditCloneDTO implements Serializable {
    private String customer;
    private String employee;
}
