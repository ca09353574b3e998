/*
 * Holds three task totals, assigned, control-assigned and reported, as int bean properties. They
 * read 0 until set, and the setters store any int without checking one total against another, so
 * the reported total may exceed the assigned total.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class TaskCounter implements Serializable {
    private int taskAssignedTotal;
    private int taskControlAssignedTotal;
    private int taskReportedTotal;

    public int getTaskAssignedTotal() {
        return taskAssignedTotal;
    }

    public int getTaskControlAssignedTotal() {
        return taskControlAssignedTotal;
    }

    public int getTaskReportedTotal() {
        return taskReportedTotal;
    }

    public void setTaskAssignedTotal(int taskAssignedTotal) {
        this.taskAssignedTotal = taskAssignedTotal;
    }

    public void setTaskControlAssignedTotal(int taskControlAssignedTotal) {
        this.taskControlAssignedTotal = taskControlAssignedTotal;
    }

    public void setTaskReportedTotal(int taskReportedTotal) {
        this.taskReportedTotal = taskReportedTotal;
    }
}
