/*
 * Two plain assignee kinds, Employee and Branch, with no fields.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum TagAssigneeType implements Serializable {
    Employee, Branch;
}
