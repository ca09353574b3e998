/*
 * Holds one audit question as a mutable bean. It records where the question sits (group id, name
 * and index, question index), its answer strings, bounds objects for the different answer kinds,
 * flags naming the evidence it requires, and the comments, documents, photos, videos and
 * selections attached to it. Every accessor reads or writes its field directly with no checks, so
 * any field stays null until a caller sets it. The only logic is compareTo, which puts questions
 * in group-then-question order so a list of them can be sorted with Collections.sort.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.enums.AuditQuestionType;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a question be written out with its lists and nested objects. Java
 * serialization then also needs every non-null object reachable from these fields to be
 * serializable.
 */
public class AuditQuestion implements Serializable, Comparable<AuditQuestion> {
    private String answer;
    private String answerSingle;
    /**
     * Back reference to the owning audit, kept apart from auditId. Neither setter touches the
     * other field, so the object and the id can disagree unless the caller sets both.
     */
    private AuditData audit;
    private String auditId;
    private List<AuditQuestionComment> comments;
    /**
     * Six criteria fields, one per answer kind (date, date-time, decimal, signed number, text,
     * time). Nothing here ties them to type, so any number of them may be set at once.
     */
    private AuditQuestionDate dateCriteria;
    private AuditQuestionDateTime datetimeCriteria;
    private AuditQuestionDecimalNumber decimalNumberCriteria;
    private List<AuditQuestionDocument> documents;
    private String groupId;
    /**
     * Boxed so it can be null; compareTo treats a null or zero groupIndex as no group and falls
     * through to questionIndex.
     */
    private Integer groupIndex;
    private String groupName;
    private String id;
    /**
     * The five required flags are boxed Booleans, so an unset one reads back as null, and unboxing
     * it into a boolean throws NullPointerException. Their accessors drop the "is" prefix, so the
     * JavaBeans properties are documentRequired, noteRequired and so on, not isDocumentRequired.
     */
    private Boolean isDocumentRequired;
    private Boolean isNoteRequired;
    private Boolean isPhotoRequired;
    private Boolean isSelectionRequired;
    private Boolean isVideoRequired;
    private String name;
    private List<AuditQuestionPhoto> photos;
    private Integer questionIndex;
    private List<AuditQuestionSelection> selections;
    private AuditQuestionSignedNumber signedNumberCriteria;
    private AuditQuestionText textCriteria;
    private AuditQuestionTime timeCriteria;
    private AuditQuestionType type;
    private Boolean valid;
    private List<AuditQuestionVideo> videos;

    public String getAnswer() {
        return this.answer;
    }

    public String getAnswerSingle() {
        return this.answerSingle;
    }

    public AuditData getAudit() {
        return this.audit;
    }

    public String getAuditId() {
        return this.auditId;
    }

    public List<AuditQuestionComment> getComments() {
        return this.comments;
    }

    public AuditQuestionDate getDateCriteria() {
        return this.dateCriteria;
    }

    public AuditQuestionDateTime getDatetimeCriteria() {
        return this.datetimeCriteria;
    }

    public AuditQuestionDecimalNumber getDecimalNumberCriteria() {
        return this.decimalNumberCriteria;
    }

    public Boolean getDocumentRequired() {
        return this.isDocumentRequired;
    }

    public List<AuditQuestionDocument> getDocuments() {
        return this.documents;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public Integer getGroupIndex() {
        return this.groupIndex;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getNoteRequired() {
        return this.isNoteRequired;
    }

    public Boolean getPhotoRequired() {
        return this.isPhotoRequired;
    }

    public List<AuditQuestionPhoto> getPhotos() {
        return this.photos;
    }

    public Integer getQuestionIndex() {
        return this.questionIndex;
    }

    public Boolean getSelectionRequired() {
        return this.isSelectionRequired;
    }

    public List<AuditQuestionSelection> getSelections() {
        return this.selections;
    }

    public AuditQuestionSignedNumber getSignedNumberCriteria() {
        return this.signedNumberCriteria;
    }

    public AuditQuestionText getTextCriteria() {
        return this.textCriteria;
    }

    public AuditQuestionTime getTimeCriteria() {
        return this.timeCriteria;
    }

    public AuditQuestionType getType() {
        return this.type;
    }

    public Boolean getValid() {
        return this.valid;
    }

    public Boolean getVideoRequired() {
        return this.isVideoRequired;
    }

    public List<AuditQuestionVideo> getVideos() {
        return this.videos;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerSingle(String answerSingle) {
        this.answerSingle = answerSingle;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setComments(List<AuditQuestionComment> comments) {
        this.comments = comments;
    }

    public void setDateCriteria(AuditQuestionDate dateCriteria) {
        this.dateCriteria = dateCriteria;
    }

    public void setDatetimeCriteria(AuditQuestionDateTime datetimeCriteria) {
        this.datetimeCriteria = datetimeCriteria;
    }

    public void setDecimalNumberCriteria(AuditQuestionDecimalNumber decimalNumberCriteria) {
        this.decimalNumberCriteria = decimalNumberCriteria;
    }

    public void setDocumentRequired(Boolean isDocumentRequired) {
        this.isDocumentRequired = isDocumentRequired;
    }

    public void setDocuments(List<AuditQuestionDocument> documents) {
        this.documents = documents;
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

    public void setNoteRequired(Boolean isNoteRequired) {
        this.isNoteRequired = isNoteRequired;
    }

    public void setPhotoRequired(Boolean isPhotoRequired) {
        this.isPhotoRequired = isPhotoRequired;
    }

    public void setPhotos(List<AuditQuestionPhoto> photos) {
        this.photos = photos;
    }

    public void setQuestionIndex(Integer questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setSelectionRequired(Boolean isSelectionRequired) {
        this.isSelectionRequired = isSelectionRequired;
    }

    public void setSelections(List<AuditQuestionSelection> selections) {
        this.selections = selections;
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

    public void setVideoRequired(Boolean isVideoRequired) {
        this.isVideoRequired = isVideoRequired;
    }

    public void setVideos(List<AuditQuestionVideo> videos) {
        this.videos = videos;
    }

    // Orders by group index when both are set and non-zero, then by question index.
    public int compareTo(AuditQuestion auditQuestion) {
        // If either question index is null the question comparison is 0. When group indexes are
        // used, question index orders questions within the same group.
        int groupOrder = (getGroupIndex() == null || getGroupIndex().intValue() == 0 || auditQuestion.getGroupIndex() == null || auditQuestion.getGroupIndex().intValue() == 0) ? 0 : getGroupIndex().compareTo(auditQuestion.getGroupIndex());
        // A non-zero result means both questions have usable group indexes that differ. For
        // example, group 1 against group 3 gives a negative value, and the question indexes are
        // never looked at.
        if (groupOrder != 0) {
            return groupOrder;
        }
        // This line is reached when the groups are equal or either group index is null or zero.
        // For example, group 2 question 5 against group 0 question 3 gives 5 compared with 3,
        // which is positive, so the first sorts after the second. A null index gives 0, and a
        // stable sort such as Collections.sort then leaves the pair in input order.
        return (getQuestionIndex() == null || auditQuestion.getQuestionIndex() == null) ? 0 : getQuestionIndex().compareTo(auditQuestion.getQuestionIndex());
    }
}
