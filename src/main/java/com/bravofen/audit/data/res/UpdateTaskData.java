/*
 * Carries a full task record as one mutable bean. It names who the task is assigned to, checked by
 * and reported by, and the customer, service recipient, place, branches, fixtures and tag it
 * concerns. It also holds the task's questions, comments, dependencies and attachments, four
 * arrays of media, and scheduling data in several forms. Every accessor just reads or overwrites
 * one field; nothing is derived, validated or kept in sync, so related fields can disagree. Lists
 * and arrays are stored and returned by reference, so callers share them with this object.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.enums.TimeType;
import com.bravofen.audit.data.res.audit.AuditAttachment;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditComment;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditGroup;
import com.bravofen.audit.data.res.audit.AuditPlan;
import com.bravofen.audit.data.res.audit.AuditQuestion;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every referenced object, including each list
 * and array element, is itself serializable.
 */
public class UpdateTaskData implements Serializable {
    /**
     * assignedEmployee and assignedTeam are independent fields; both may be set, or neither, and
     * no method chooses between them.
     */
    private Employee assignedEmployee;
    private Team assignedTeam;
    private List<AuditAttachment> attachments;
    private List<Branch> branches;
    /**
     * checkedEmployee is not tied to needChecked: either can be set without the other.
     */
    private Employee checkedEmployee;
    private List<AuditComment> comments;
    private Customer customer;
    private List<AuditData> dependencies;
    private String description;
    /**
     * duration is boxed and stays null until set, while estDuration is a primitive that reads 0
     * when never set, so only duration can show that there is no value.
     */
    private Long duration;
    private long estDuration;
    private String estFinishDate;
    /**
     * Each estimated time is held twice, as a String and as an int minute count; the two are set
     * separately and nothing checks that they match.
     */
    private String estFinishTime;
    private int estFinishTimeMinute;
    private String estStartDate;
    private String estStartTime;
    private int estStartTimeMinute;
    private EventType eventType;
    private String finishTime;
    private List<Fixture> fixtures;
    private AuditGroup group;
    private String id;
    /**
     * Under bean naming, the isContinuous()/setContinuous pair exposes this field as the property
     * "continuous", not "isContinuous".
     */
    private boolean isContinuous;
    /**
     * lastState holds whatever AuditStateType was last set; no method here moves it through any
     * sequence of states.
     */
    private AuditStateType lastState;
    /**
     * The four media arrays stay null until set, so an empty array and null are different states
     * that callers have to handle separately.
     */
    private AuditAttachmentsMedia[] mediaOther;
    private AuditAttachmentsMedia[] mediaPhoto;
    private AuditAttachmentsMedia[] mediaSound;
    private AuditAttachmentsMedia[] mediaVideo;
    private String name;
    private boolean needChecked;
    private Place place;
    /**
     * plan and group each hold one object, whereas dependencies holds a list of AuditData objects.
     */
    private AuditPlan plan;
    private AuditPriorityType priority;
    private List<AuditQuestion> questions;
    /**
     * repeatCount reads 0 when never set, like the other primitive ints and longs in this class.
     */
    private int repeatCount;
    private Employee reporter;
    private ServiceRecipient serviceRecipient;
    private String startTime;
    private Tag tag;
    private List<Title> titles;
    private AuditType type;
    /**
     * timeType is the only field with an initializer, so a new instance reports MINUTE until
     * setTimeType replaces it.
     */
    private TimeType timeType = TimeType.MINUTE;

    public Employee getAssignedEmployee() {
        return this.assignedEmployee;
    }

    public Team getAssignedTeam() {
        return this.assignedTeam;
    }

    /**
     * Like every list getter here, this returns null rather than an empty list when the list was
     * never set.
     */
    public List<AuditAttachment> getAttachments() {
        return this.attachments;
    }

    public List<Branch> getBranches() {
        return this.branches;
    }

    public Employee getCheckedEmployee() {
        return this.checkedEmployee;
    }

    public List<AuditComment> getComments() {
        return this.comments;
    }

    public Customer getCustomer() {
        return this.customer;
    }

    public List<AuditData> getDependencies() {
        return this.dependencies;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * This may return null, so unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getDuration() {
        return this.duration;
    }

    public long getEstDuration() {
        return this.estDuration;
    }

    public String getEstFinishDate() {
        return this.estFinishDate;
    }

    public String getEstFinishTime() {
        return this.estFinishTime;
    }

    public int getEstFinishTimeMinute() {
        return this.estFinishTimeMinute;
    }

    public String getEstStartDate() {
        return this.estStartDate;
    }

    public String getEstStartTime() {
        return this.estStartTime;
    }

    public int getEstStartTimeMinute() {
        return this.estStartTimeMinute;
    }

    public EventType getEventType() {
        return this.eventType;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public List<Fixture> getFixtures() {
        return this.fixtures;
    }

    public AuditGroup getGroup() {
        return this.group;
    }

    public String getId() {
        return this.id;
    }

    public AuditStateType getLastState() {
        return this.lastState;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this object's content.
     */
    public AuditAttachmentsMedia[] getMediaOther() {
        return this.mediaOther;
    }

    public AuditAttachmentsMedia[] getMediaPhoto() {
        return this.mediaPhoto;
    }

    public AuditAttachmentsMedia[] getMediaSound() {
        return this.mediaSound;
    }

    public AuditAttachmentsMedia[] getMediaVideo() {
        return this.mediaVideo;
    }

    public String getName() {
        return this.name;
    }

    public Place getPlace() {
        return this.place;
    }

    public AuditPlan getPlan() {
        return this.plan;
    }

    public AuditPriorityType getPriority() {
        return this.priority;
    }

    public List<AuditQuestion> getQuestions() {
        return this.questions;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public Employee getReporter() {
        return this.reporter;
    }

    public ServiceRecipient getServiceRecipient() {
        return this.serviceRecipient;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public Tag getTag() {
        return this.tag;
    }

    public TimeType getTimeType() {
        return this.timeType;
    }

    public List<Title> getTitles() {
        return this.titles;
    }

    public AuditType getType() {
        return this.type;
    }

    public boolean isContinuous() {
        return this.isContinuous;
    }

    public boolean isNeedChecked() {
        return this.needChecked;
    }

    public void setAssignedEmployee(Employee assignedEmployee) {
        this.assignedEmployee = assignedEmployee;
    }

    public void setAssignedTeam(Team assignedTeam) {
        this.assignedTeam = assignedTeam;
    }

    public void setAttachments(List<AuditAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setCheckedEmployee(Employee checkedEmployee) {
        this.checkedEmployee = checkedEmployee;
    }

    public void setComments(List<AuditComment> comments) {
        this.comments = comments;
    }

    public void setContinuous(boolean isContinuous) {
        this.isContinuous = isContinuous;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDependencies(List<AuditData> dependencies) {
        this.dependencies = dependencies;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Passing null puts the duration back into its unset state.
     */
    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEstDuration(long estDuration) {
        this.estDuration = estDuration;
    }

    public void setEstFinishDate(String estFinishDate) {
        this.estFinishDate = estFinishDate;
    }

    public void setEstFinishTime(String estFinishTime) {
        this.estFinishTime = estFinishTime;
    }

    public void setEstFinishTimeMinute(int estFinishTimeMinute) {
        this.estFinishTimeMinute = estFinishTimeMinute;
    }

    public void setEstStartDate(String estStartDate) {
        this.estStartDate = estStartDate;
    }

    public void setEstStartTime(String estStartTime) {
        this.estStartTime = estStartTime;
    }

    /**
     * Setting the minute count leaves estStartTime unchanged, and setEstStartTime likewise leaves
     * the minute count unchanged.
     */
    public void setEstStartTimeMinute(int estStartTimeMinute) {
        this.estStartTimeMinute = estStartTimeMinute;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFixtures(List<Fixture> fixtures) {
        this.fixtures = fixtures;
    }

    public void setGroup(AuditGroup group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastState(AuditStateType lastState) {
        this.lastState = lastState;
    }

    public void setMediaOther(AuditAttachmentsMedia[] mediaOther) {
        this.mediaOther = mediaOther;
    }

    /**
     * Keeps the caller's array, so any later change the caller makes to that array shows up here
     * too.
     */
    public void setMediaPhoto(AuditAttachmentsMedia[] mediaPhoto) {
        this.mediaPhoto = mediaPhoto;
    }

    public void setMediaSound(AuditAttachmentsMedia[] mediaSound) {
        this.mediaSound = mediaSound;
    }

    public void setMediaVideo(AuditAttachmentsMedia[] mediaVideo) {
        this.mediaVideo = mediaVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedChecked(boolean needChecked) {
        this.needChecked = needChecked;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setPlan(AuditPlan plan) {
        this.plan = plan;
    }

    public void setPriority(AuditPriorityType priority) {
        this.priority = priority;
    }

    /**
     * Replaces the whole question list; no method adds or removes single questions.
     */
    public void setQuestions(List<AuditQuestion> questions) {
        this.questions = questions;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setReporter(Employee reporter) {
        this.reporter = reporter;
    }

    public void setServiceRecipient(ServiceRecipient serviceRecipient) {
        this.serviceRecipient = serviceRecipient;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the Tag reference as given, so this object and the caller share one mutable Tag.
     */
    public void setTag(Tag tag) {
        this.tag = tag;
    }

    /**
     * Passing null removes the MINUTE default, after which getTimeType returns null.
     */
    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    public void setTitles(List<Title> titles) {
        this.titles = titles;
    }

    public void setType(AuditType type) {
        this.type = type;
    }
}
