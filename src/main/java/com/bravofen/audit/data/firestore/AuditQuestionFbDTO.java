/*
 * Holds one audit question as a plain bean for Firestore mapping. Each private field has a public
 * getter and setter, and the five required flags are pinned to their stored names with
 * PropertyName. The only logic is compareTo, which lets a list of questions be put in order with
 * Collections.sort or a sorted collection. Setters store what they are given as is, so a list
 * passed in is the same object the caller still holds.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.enums.AuditQuestionType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestionDecimalNumber;
import com.bravofen.audit.data.res.audit.AuditQuestionDocument;
import com.bravofen.audit.data.res.audit.AuditQuestionPhoto;
import com.bravofen.audit.data.res.audit.AuditQuestionSelection;
import com.bravofen.audit.data.res.audit.AuditQuestionSignedNumber;
import com.bravofen.audit.data.res.audit.AuditQuestionText;
import com.bravofen.audit.data.res.audit.AuditQuestionTime;
import com.bravofen.audit.data.res.audit.AuditQuestionVideo;
import com.google.firebase.firestore.PropertyName;

import java.io.Serializable;
import java.util.List;

/**
 * a single audit question
 */
public class AuditQuestionFbDTO implements Serializable, Comparable<AuditQuestionFbDTO> {

    /**
     * Stamped with the device clock in epoch milliseconds when the object is constructed, so a new
     * question carries its creation time until setDeviceDate replaces it; that setter also accepts
     * null.
     */
    private Long deviceDate = System.currentTimeMillis();   // the current date of the device

    /**
     * Every field is a boxed or reference type, so each starts null, and null means a value was
     * never set or read; unboxing a Boolean flag or an Integer index without a check throws
     * NullPointerException.
     */
    private AuditData audit;
    private String answer;
    private String answerSingle;
    private Boolean attachmentStorage;
    private String auditId;
    private AuditOfflineState auditOfflineState;
    private List<AuditQuestionCommentFbDTO> comments;
    /**
     * Criteria are kept in separate fields per kind (date, datetime, decimal, signed number, text,
     * time), and nothing in this class ties which one is filled to the value of type.
     */
    private AuditQuestionDateFbDTO dateCriteria;
    private AuditQuestionDateTimeFbDTO datetimeCriteria;
    private AuditQuestionDecimalNumber decimalNumberCriteria;
    private List<AuditQuestionDocument> documents;
    private String employeeId;
    private String groupId;
    /**
     * groupIndex and questionIndex are the only fields compareTo reads; sequence plays no part in
     * ordering.
     */
    private Integer groupIndex;
    private String groupName;
    private String id;
    /**
     * The is-prefixed flags are read and written only through the annotated accessors below, which
     * keep each stored key equal to the field name.
     */
    private Boolean isDocumentRequired;
    private Boolean isNoteRequired;
    private Boolean isPhotoRequired;
    private Boolean isSelectionRequired;
    private Boolean isVideoRequired;
    private String name;
    private String organizationId;
    private List<AuditQuestionPhoto> photos;
    private Integer questionIndex;
    private List<AuditQuestionSelection> selections;
    private Integer sequence;
    private AuditQuestionSignedNumber signedNumberCriteria;
    private AuditQuestionText textCriteria;
    private AuditQuestionTime timeCriteria;
    private AuditQuestionType type;
    private Boolean valid;
    private List<AuditQuestionVideo> videos;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerSingle() {
        return answerSingle;
    }

    public Boolean getAttachmentStorage() {
        return attachmentStorage;
    }

    public AuditData getAudit() {
        return audit;
    }

    public String getAuditId() {
        return auditId;
    }

    public AuditOfflineState getAuditOfflineState() {
        return auditOfflineState;
    }

    public List<AuditQuestionCommentFbDTO> getComments() {
        return comments;
    }

    public AuditQuestionDateFbDTO getDateCriteria() {
        return dateCriteria;
    }

    public AuditQuestionDateTimeFbDTO getDatetimeCriteria() {
        return datetimeCriteria;
    }

    public AuditQuestionDecimalNumber getDecimalNumberCriteria() {
        return decimalNumberCriteria;
    }

    public Long getDeviceDate() {
        return deviceDate;
    }

    public List<AuditQuestionDocument> getDocuments() {
        return documents;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public List<AuditQuestionPhoto> getPhotos() {
        return photos;
    }

    public Integer getQuestionIndex() {
        return questionIndex;
    }

    public List<AuditQuestionSelection> getSelections() {
        return selections;
    }

    public Integer getSequence() {
        return sequence;
    }

    public AuditQuestionSignedNumber getSignedNumberCriteria() {
        return signedNumberCriteria;
    }

    public AuditQuestionText getTextCriteria() {
        return textCriteria;
    }

    public AuditQuestionTime getTimeCriteria() {
        return timeCriteria;
    }

    public AuditQuestionType getType() {
        return type;
    }

    public Boolean getValid() {
        return valid;
    }

    public List<AuditQuestionVideo> getVideos() {
        return videos;
    }

    /**
     * PropertyName makes the stored key isDocumentRequired rather than a name derived from the
     * accessor; the setter below carries the same annotation, so reads and writes use one key.
     */
    @PropertyName("isDocumentRequired")
    public Boolean isDocumentRequired() {
        return isDocumentRequired;
    }

    @PropertyName("isNoteRequired")
    public Boolean isNoteRequired() {
        return isNoteRequired;
    }

    @PropertyName("isPhotoRequired")
    public Boolean isPhotoRequired() {
        return isPhotoRequired;
    }

    @PropertyName("isSelectionRequired")
    public Boolean isSelectionRequired() {
        return isSelectionRequired;
    }

    @PropertyName("isVideoRequired")
    public Boolean isVideoRequired() {
        return isVideoRequired;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerSingle(String answerSingle) {
        this.answerSingle = answerSingle;
    }

    public void setAttachmentStorage(Boolean attachmentStorage) {
        this.attachmentStorage = attachmentStorage;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditOfflineState(AuditOfflineState auditOfflineState) {
        this.auditOfflineState = auditOfflineState;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getComments.
     */
    public void setComments(List<AuditQuestionCommentFbDTO> comments) {
        this.comments = comments;
    }

    public void setDateCriteria(AuditQuestionDateFbDTO dateCriteria) {
        this.dateCriteria = dateCriteria;
    }

    public void setDatetimeCriteria(AuditQuestionDateTimeFbDTO datetimeCriteria) {
        this.datetimeCriteria = datetimeCriteria;
    }

    public void setDecimalNumberCriteria(AuditQuestionDecimalNumber decimalNumberCriteria) {
        this.decimalNumberCriteria = decimalNumberCriteria;
    }

    public void setDeviceDate(Long deviceDate) {
        this.deviceDate = deviceDate;
    }

    /**
     * Must keep the same PropertyName as isDocumentRequired(); changing only one side would make
     * writes and reads use different keys.
     */
    @PropertyName("isDocumentRequired")
    public void setDocumentRequired(Boolean documentRequired) {
        isDocumentRequired = documentRequired;
    }

    public void setDocuments(List<AuditQuestionDocument> documents) {
        this.documents = documents;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupIndex(Integer groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @PropertyName("isNoteRequired")
    public void setNoteRequired(Boolean noteRequired) {
        isNoteRequired = noteRequired;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    @PropertyName("isPhotoRequired")
    public void setPhotoRequired(Boolean photoRequired) {
        isPhotoRequired = photoRequired;
    }

    public void setPhotos(List<AuditQuestionPhoto> photos) {
        this.photos = photos;
    }

    public void setQuestionIndex(Integer questionIndex) {
        this.questionIndex = questionIndex;
    }

    @PropertyName("isSelectionRequired")
    public void setSelectionRequired(Boolean selectionRequired) {
        isSelectionRequired = selectionRequired;
    }

    public void setSelections(List<AuditQuestionSelection> selections) {
        this.selections = selections;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSignedNumberCriteria(AuditQuestionSignedNumber signedNumberCriteria) {
        this.signedNumberCriteria = signedNumberCriteria;
    }

    public void setTextCriteria(AuditQuestionText textCriteria) {
        this.textCriteria = textCriteria;
    }

    public void setTimeCriteria(AuditQuestionTime timeCriteria) {
        this.timeCriteria = timeCriteria;
    }

    public void setType(AuditQuestionType type) {
        this.type = type;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    @PropertyName("isVideoRequired")
    public void setVideoRequired(Boolean videoRequired) {
        isVideoRequired = videoRequired;
    }

    public void setVideos(List<AuditQuestionVideo> videos) {
        this.videos = videos;
    }

    /**
     * Orders questions for sorting using only groupIndex and questionIndex; equals is inherited
     * from Object and stays identity, so two distinct questions can compare as 0 without being
     * equal.
     */
    @Override
    public int compareTo(AuditQuestionFbDTO o) {

        // When both sides have a group index, only the group indices decide the result: 1 against
        // 2 is negative whatever the question indices are, and equal group indices give 0.
        if (getGroupIndex() != null && o.getGroupIndex() != null) {
            return getGroupIndex().compareTo(o.getGroupIndex());
        } else {
            // Reached when either groupIndex is null; both questionIndex values must then be
            // non-null or this throws NullPointerException. For example, null group indices with
            // question indices 3 and 5 give a negative result.
            return getQuestionIndex().compareTo(o.getQuestionIndex());
        }
    }
}
