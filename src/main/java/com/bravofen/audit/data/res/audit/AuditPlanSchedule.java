/*
 * Holds one schedule entry: a cron expression with a description, an overall repeat date range,
 * and daily start and finish times. The class only stores these values; it neither parses the cron
 * string nor checks that a start comes before its finish.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;
import java.util.Date;

public class AuditPlanSchedule implements Serializable {
    /**
     * Free text kept beside cronTime; nothing updates it when cronTime changes, so the two can
     * disagree.
     */
    private String cronDescription;

    private String cronTime;

    private String id;

    /**
     * The daily times are strings while the date range uses Date objects, so the two are set
     * independently and no time format is enforced here.
     */
    private String repeatDailyFinishTime;

    private String repeatDailyStartTime;

    private Date repeatFinishDate;

    private Date repeatStartDate;

    public String getCronDescription() {
        return cronDescription;
    }

    public String getCronTime() {
        return cronTime;
    }

    public String getId() {
        return id;
    }

    public String getRepeatDailyFinishTime() {
        return repeatDailyFinishTime;
    }

    public String getRepeatDailyStartTime() {
        return repeatDailyStartTime;
    }

    public Date getRepeatFinishDate() {
        return repeatFinishDate;
    }

    public Date getRepeatStartDate() {
        return repeatStartDate;
    }

    public void setCronDescription(String cronDescription) {
        this.cronDescription = cronDescription;
    }

    public void setCronTime(String cronTime) {
        this.cronTime = cronTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRepeatDailyFinishTime(String repeatDailyFinishTime) {
        this.repeatDailyFinishTime = repeatDailyFinishTime;
    }

    public void setRepeatDailyStartTime(String repeatDailyStartTime) {
        this.repeatDailyStartTime = repeatDailyStartTime;
    }

    public void setRepeatFinishDate(Date repeatFinishDate) {
        this.repeatFinishDate = repeatFinishDate;
    }

    public void setRepeatStartDate(Date repeatStartDate) {
        this.repeatStartDate = repeatStartDate;
    }
}
