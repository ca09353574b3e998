/*
 * Mutable holder that gathers everything for one incident: the chosen Branch, Employee and
 * EventType objects, explanation, position, three media arrays and a list of detail records. The
 * date and time appear three ways, as separate int parts, as dateText and timeText strings, and as
 * incidentTime. No code here keeps those three forms consistent, so whoever sets one form must
 * update the others. Each accessor stores or returns the reference or value as given.
 */
package com.bravofen.audit.data.req.incident;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.incident.IncidentMedia;

import java.util.ArrayList;
import java.util.List;

public class RecordIncidentData {
    private Branch branch;
    private String dateText;
    private int dayOfMonth;
    /**
     * Starts as an empty ArrayList, so getDetails returns a usable list on a fresh instance, but
     * setDetails(null) makes it return null afterwards.
     */
    private List<RecordIncidentDetailDTO> details = new ArrayList<>();
    private Employee employee;
    private EventType eventType;
    private String explanation;
    /**
     * The int date and time parts default to 0 and have no range checks. For example, an untouched
     * instance reports year 0, monthOfYear 0 and hour 0, not a current time.
     */
    private int hour;
    private String incidentTime;
    private boolean isJudicial;
    private boolean isQuick;
    private Float latitude;
    private Float longitude;
    /**
     * The three media arrays are null until set, so callers must handle null as well as an empty
     * array.
     */
    private IncidentMedia[] mediaPhoto;
    private IncidentMedia[] mediaSound;
    private IncidentMedia[] mediaVideo;
    private int minute;
    private int monthOfYear;
    private int seconds;
    private String timeText;
    private int year;

    public Branch getBranch() {
        return branch;
    }

    public String getDateText() {
        return dateText;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds a detail changes this
     * object's contents directly.
     */
    public List<RecordIncidentDetailDTO> getDetails() {
        return details;
    }

    public Employee getEmployee() {
        return employee;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getHour() {
        return hour;
    }

    public String getIncidentTime() {
        return incidentTime;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public IncidentMedia[] getMediaPhoto() {
        return mediaPhoto;
    }

    public IncidentMedia[] getMediaSound() {
        return mediaSound;
    }

    public IncidentMedia[] getMediaVideo() {
        return mediaVideo;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getYear() {
        return year;
    }

    public boolean isJudicial() {
        return isJudicial;
    }

    public boolean isQuick() {
        return isQuick;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDetails(List<RecordIncidentDetailDTO> details) {
        this.details = details;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIncidentTime(String incidentTime) {
        this.incidentTime = incidentTime;
    }

    /**
     * Writes the field named isJudicial, which the getter isJudicial() also reads; setQuick
     * follows the same pattern with isQuick.
     */
    public void setJudicial(boolean judicial) {
        isJudicial = judicial;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setMediaPhoto(IncidentMedia[] mediaPhoto) {
        this.mediaPhoto = mediaPhoto;
    }

    public void setMediaSound(IncidentMedia[] mediaSound) {
        this.mediaSound = mediaSound;
    }

    public void setMediaVideo(IncidentMedia[] mediaVideo) {
        this.mediaVideo = mediaVideo;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setQuick(boolean quick) {
        isQuick = quick;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
