package com.bravofen.audit.data.req.audit;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/** Assigns an audit group to an employee (the employee's id). */
@Getter
@Setter
public class AuditAssignDTO implements Serializable {
    private String employee;

    public AuditAssignDTO(String employee) {
        this.employee = employee;
    }
}
