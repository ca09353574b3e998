/*
 * Flat, mutable snapshot of one audit, covering identity, scheduling, assignment, state, questions
 * and media, with a getter and setter for each field. No method validates or derives anything, so
 * callers fill it field by field. It nests the other DTOs of this package next to data types from
 * elsewhere, and it can hold further AuditFbDTO objects as dependencies, so a whole graph of
 * audits is written together. Because it is Serializable, every non-null object it refers to must
 * be serializable too, or writing it throws NotSerializableException.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.enums.TimeType;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.Place;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditAttachment;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.questionform.QuestionForm;

import java.io.Serializable;
import java.util.List;

public class AuditFbDTO implements Serializable {

    /**
     * appVersion is final and has no getter or setter, so every instance carries this same value;
     * Java serialization still writes it with the object.
     */
    private final String appVersion = "9.1";
    /**
     * deviceDate defaults to the current wall-clock time in milliseconds when the object is built
     * with new. On Java deserialization the stored value is restored instead, because field
     * initializers of a Serializable class don't run then. setDeviceDate can replace it, even with
     * null, since it is a boxed Long.
     */
    private Long deviceDate = System.currentTimeMillis();
    private String id;
    /**
     * assignedEmployee and assignedTeam are separate fields, and nothing here requires exactly one
     * of them, or either, to be set.
     */
    private EmployeeFbDTO assignedEmployee;
    private List<BranchFbDTO> branches;
    private Team assignedTeam;
    private List<AuditQuestion> questions;
    /**
     * Java serialization writes each referenced object once, so a dependency shared by several
     * audits, or a cycle, comes back as the same single object.
     */
    private List<AuditFbDTO> dependencies;
    private List<EmployeeFbDTO> personnel;
    private String name;
    private String description;
    private String failDescription;
    /**
     * The estimated dates and times are separate Strings with no format enforced, and nothing here
     * keeps them in step with the Integer fields ending in Minute.
     */
    private String estStartDate;
    private String estStartTime;
    private String estFinishTime;
    private String estFinishDate;
    /**
     * priority is typed as AuditPriorityType rather than PriorityType, so only that enum's five
     * values fit here.
     */
    private AuditPriorityType priority;
    /**
     * scoreType is a boxed Integer, not AuditScoreType; AuditScoreType.getFindName maps 0, 1 and 2
     * to their own names and any other value, such as 7, to Nothing's name, while passing it a
     * null scoreType throws when it is unboxed.
     */
    private Integer scoreType;
    /**
     * issue is a primitive boolean that defaults to false, and it is stored apart from type, which
     * can also be set to Issue.
     */
    private boolean issue;
    private Integer estStartTimeMinute;
    private Integer estFinishTimeMinute;
    /**
     * estDuration and duration are boxed Longs that stay null until set; their unit is not fixed
     * anywhere in this class.
     */
    private Long estDuration;
    private AuditType type;
    private Long duration;
    private String startTime;
    /**
     * timeType starts as MINUTE, not null, on a newly built object.
     */
    private TimeType timeType = TimeType.MINUTE;
    private String finishTime;
    private CustomerFbDTO customer;
    private String createdDateTime;
    private EmployeeFbDTO reporter;
    private AuditWithGroupFbDTO container;
    /**
     * lastState stays null until set; its AuditStateType values are the ones
     * AuditStateType.getStateList branches on.
     */
    private AuditStateType lastState;
    private Tag tag;
    private Place place;
    private EventType eventType;
    private Integer sequence;
    /**
     * signatureRequired is a boxed Boolean, so it can be null as well as true or false, and code
     * reading it must check for null before unboxing.
     */
    private Boolean signatureRequired;
    private List<Title> titles;
    private List<AuditAttachment> attachments;
    private List<String> fastTags;
    /**
     * Media are split into four arrays by kind; a getter returns the stored array itself, so
     * changing an element through it changes this object.
     */
    private AuditAttachmentsMediaFbDTO[] mediaPhoto;
    private AuditAttachmentsMediaFbDTO[] mediaVideo;
    private AuditAttachmentsMediaFbDTO[] mediaSound;
    private AuditAttachmentsMediaFbDTO[] mediaOther;
    private List<AuditCommentFbDTO> comments;
    private QuestionForm questionForm;
    /**
     * repeatCount is a primitive int that starts at 0, while boxed counters such as sequence start
     * as null.
     */
    private int repeatCount;

    /**
     * Getters return the stored references directly, so a list or object obtained here is the same
     * one this DTO holds.
     */
    public EmployeeFbDTO getAssignedEmployee() {
        return assignedEmployee;
    }

    public Team getAssignedTeam() {
        return assignedTeam;
    }

    public List<AuditAttachment> getAttachments() {
        return attachments;
    }

    public List<BranchFbDTO> getBranches() {
        return branches;
    }

    public List<AuditCommentFbDTO> getComments() {
        return comments;
    }

    public AuditWithGroupFbDTO getContainer() {
        return container;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public CustomerFbDTO getCustomer() {
        return customer;
    }

    public List<AuditFbDTO> getDependencies() {
        return dependencies;
    }

    public String getDescription() {
        return description;
    }

    public Long getDeviceDate() {
        return deviceDate;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getEstDuration() {
        return estDuration;
    }

    public String getEstFinishDate() {
        return estFinishDate;
    }

    public String getEstFinishTime() {
        return estFinishTime;
    }

    public Integer getEstFinishTimeMinute() {
        return estFinishTimeMinute;
    }

    public String getEstStartDate() {
        return estStartDate;
    }

    public String getEstStartTime() {
        return estStartTime;
    }

    public Integer getEstStartTimeMinute() {
        return estStartTimeMinute;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getFailDescription() {
        return failDescription;
    }

    public List<String> getFastTags() {
        return fastTags;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getId() {
        return id;
    }

    public AuditStateType getLastState() {
        return lastState;
    }

    public AuditAttachmentsMediaFbDTO[] getMediaOther() {
        return mediaOther;
    }

    public AuditAttachmentsMediaFbDTO[] getMediaPhoto() {
        return mediaPhoto;
    }

    public AuditAttachmentsMediaFbDTO[] getMediaSound() {
        return mediaSound;
    }

    public AuditAttachmentsMediaFbDTO[] getMediaVideo() {
        return mediaVideo;
    }

    public String getName() {
        return name;
    }

    public List<EmployeeFbDTO> getPersonnel() {
        return personnel;
    }

    public Place getPlace() {
        return place;
    }

    public AuditPriorityType getPriority() {
        return priority;
    }

    public QuestionForm getQuestionForm() {
        return questionForm;
    }

    public List<AuditQuestion> getQuestions() {
        return questions;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public EmployeeFbDTO getReporter() {
        return reporter;
    }

    public Integer getScoreType() {
        return scoreType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Boolean getSignatureRequired() {
        return signatureRequired;
    }

    public String getStartTime() {
        return startTime;
    }

    public Tag getTag() {
        return tag;
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public List<Title> getTitles() {
        return titles;
    }

    public AuditType getType() {
        return type;
    }

    public boolean isIssue() {
        return issue;
    }

    /**
     * Setters store the given reference as is, with no null check or copy, so later changes to the
     * caller's list or object show through here.
     */
    public void setAssignedEmployee(EmployeeFbDTO assignedEmployee) {
        this.assignedEmployee = assignedEmployee;
    }

    public void setAssignedTeam(Team assignedTeam) {
        this.assignedTeam = assignedTeam;
    }

    public void setAttachments(List<AuditAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setBranches(List<BranchFbDTO> branches) {
        this.branches = branches;
    }

    public void setComments(List<AuditCommentFbDTO> comments) {
        this.comments = comments;
    }

    public void setContainer(AuditWithGroupFbDTO container) {
        this.container = container;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setCustomer(CustomerFbDTO customer) {
        this.customer = customer;
    }

    public void setDependencies(List<AuditFbDTO> dependencies) {
        this.dependencies = dependencies;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceDate(Long deviceDate) {
        this.deviceDate = deviceDate;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEstDuration(Long estDuration) {
        this.estDuration = estDuration;
    }

    public void setEstFinishDate(String estFinishDate) {
        this.estFinishDate = estFinishDate;
    }

    public void setEstFinishTime(String estFinishTime) {
        this.estFinishTime = estFinishTime;
    }

    public void setEstFinishTimeMinute(Integer estFinishTimeMinute) {
        this.estFinishTimeMinute = estFinishTimeMinute;
    }

    public void setEstStartDate(String estStartDate) {
        this.estStartDate = estStartDate;
    }

    public void setEstStartTime(String estStartTime) {
        this.estStartTime = estStartTime;
    }

    public void setEstStartTimeMinute(Integer estStartTimeMinute) {
        this.estStartTimeMinute = estStartTimeMinute;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setFailDescription(String failDescription) {
        this.failDescription = failDescription;
    }

    public void setFastTags(List<String> fastTags) {
        this.fastTags = fastTags;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssue(boolean issue) {
        this.issue = issue;
    }

    public void setLastState(AuditStateType lastState) {
        this.lastState = lastState;
    }

    public void setMediaOther(AuditAttachmentsMediaFbDTO[] mediaOther) {
        this.mediaOther = mediaOther;
    }

    public void setMediaPhoto(AuditAttachmentsMediaFbDTO[] mediaPhoto) {
        this.mediaPhoto = mediaPhoto;
    }

    public void setMediaSound(AuditAttachmentsMediaFbDTO[] mediaSound) {
        this.mediaSound = mediaSound;
    }

    public void setMediaVideo(AuditAttachmentsMediaFbDTO[] mediaVideo) {
        this.mediaVideo = mediaVideo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonnel(List<EmployeeFbDTO> personnel) {
        this.personnel = personnel;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setPriority(AuditPriorityType priority) {
        this.priority = priority;
    }

    public void setQuestionForm(QuestionForm questionForm) {
        this.questionForm = questionForm;
    }

    public void setQuestions(List<AuditQuestion> questions) {
        this.questions = questions;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setReporter(EmployeeFbDTO reporter) {
        this.reporter = reporter;
    }

    public void setScoreType(Integer scoreType) {
        this.scoreType = scoreType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    /**
     * setTimeType accepts null, which replaces the MINUTE default.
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
