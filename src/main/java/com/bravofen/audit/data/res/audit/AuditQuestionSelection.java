/*
 * Holds one selectable option of a question, with a name, id, point value, checked state and a
 * point-disable flag. compareTo orders options by name ignoring case, then by id.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;

public class AuditQuestionSelection implements Serializable, Comparable<AuditQuestionSelection> {
    private Boolean checked;
    private String id;
    private String name;
    private Integer point;
    private Boolean pointDisable;

    public Boolean getChecked() {
        return this.checked;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPoint() {
        return this.point;
    }

    public Boolean getPointDisable() {
        return this.pointDisable;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setPointDisable(Boolean pointDisable) {
        this.pointDisable = pointDisable;
    }

    @Override
    public int compareTo(AuditQuestionSelection auditQuestionSelection) {
        // Lowercases both names before comparing, so "Yes" and "yes" tie and fall through to the
        // id. A null name on either side throws NullPointerException.
        int compareTo = this.name.toLowerCase().compareTo(auditQuestionSelection.name.toLowerCase());
        // The id is compared the same way. For example, ids "x2" and "X1" become "x2" against
        // "x1", which is positive. A null id also throws when the names tie.
        return compareTo == 0 ? this.id.toLowerCase().compareTo(auditQuestionSelection.id.toLowerCase()) : compareTo;
    }
}
