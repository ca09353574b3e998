/*
 * Carries one audit as a mutable bean: who it is assigned to, the customers, branches and place
 * involved, estimated and actual timing, media and attachments, questions, comments, scoring,
 * signature settings, and links to a plan, a group and dependent audits. Every accessor stores or
 * returns the reference it is given, so lists and arrays are shared with callers rather than
 * copied. Dependencies hold other AuditData objects and an AuditPlan holds an AuditData, so
 * instances can form a graph that loops back on itself. Copies come from clone, which is shallow.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.enums.TimeType;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.Fixture;
import com.bravofen.audit.data.res.Place;
import com.bravofen.audit.data.res.ServiceRecipient;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.questionform.QuestionForm;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone succeed instead of throwing.
 * Serializing a whole instance works only if every non-null referenced object is serializable too;
 * the shown types AuditAttachmentsMedia, AuditComment and AuditPlan declare Serializable.
 */
public class AuditData implements Serializable, Cloneable {
    /**
     * An employee and a team can both be set at once; nothing here treats them as alternatives or
     * clears one when the other is set.
     */
    private Employee assignedEmployee;

    private Team assignedTeam;

    /**
     * Attachments are held here as a list, separate from the four media arrays below; setting one
     * does not fill or clear the others.
     */
    private List<AuditAttachment> attachments;

    private List<Branch> branches;

    /**
     * Independent of needChecked: setting a checked employee does not change that flag, and
     * setting the flag does not require an employee.
     */
    private Employee checkedEmployee;

    private List<AuditComment> comments;

    private AuditWithGroup container;

    /**
     * The single customer, customerIds and customers are three separate fields that the class
     * never keeps in step, so a caller that updates one must also update any of the others it
     * relies on.
     */
    private Customer customer;

    private List<String> customerIds;

    private List<Customer> customers;

    /**
     * Holds other AuditData objects by reference, so the structure can nest or even cycle; clone
     * shares this list rather than copying it.
     */
    private List<AuditData> dependencies;

    private Date createdDateTime;

    private String description;

    /**
     * Boxed, so null can mean no value, unlike the int minute fields, which read as 0 until set.
     */
    private Long duration;

    private String documentToken;

    private Long estDuration;

    /**
     * estStartDate and estFinishDate are separate Date fields with no ordering check, so a finish
     * date earlier than the start date is stored as given.
     */
    private Date estFinishDate;

    private String estFinishTime;

    /**
     * Stored next to estFinishTime but not derived from it; each setter changes only its own
     * field, so a caller must set both to keep them consistent.
     */
    private int estFinishTimeMinute;

    private Date estStartDate;

    private String estStartTime;

    /**
     * Follows the same rule as estFinishTimeMinute: independent of estStartTime, and 0 until set.
     */
    private int estStartTimeMinute;

    private EventType eventType;

    private String failDescription;

    private List<String> fastTags;

    private String finishTime;

    private List<Fixture> fixtures;

    private AuditGroup group;

    private String id;

    /**
     * Read through isContinuous() and written through setContinuous(), so under JavaBeans naming
     * the property is continuous rather than isContinuous.
     */
    private boolean isContinuous;

    private boolean issue;

    /**
     * The last* fields are stored separately from branches, customer, tag and state; no method
     * here copies the current values into them.
     */
    private List<Branch> lastBranches;

    private Customer lastCustomer;

    private Tag lastMatchedTag;

    private AuditStateType lastState;

    /**
     * Media are split into four arrays by kind. The getters return the stored array itself, so
     * writing into an element changes this object. AuditAttachmentsMedia's compareTo lets each
     * array be sorted by server path, else device path.
     */
    private AuditAttachmentsMedia[] mediaOther;

    private AuditAttachmentsMedia[] mediaPhoto;

    private AuditAttachmentsMedia[] mediaSound;

    private AuditAttachmentsMedia[] mediaVideo;

    private String name;

    private boolean needChecked;

    private List<Employee> personnel;

    private Place place;

    private AuditPlan plan;

    /**
     * Priority, type and lastState are enum references and stay null until set.
     */
    private AuditPriorityType priority;

    private QuestionForm questionForm;

    /**
     * Questions are held as a list apart from questionForm; setting the form does not fill this
     * list.
     */
    private List<AuditQuestion> questions;

    /**
     * A plain int, so it reads 0 both when unset and when set to zero.
     */
    private int repeatCount;

    private String reportLink;

    private Employee reporter;

    private String signatureCustomer;

    /**
     * Signature positions are plain strings; nothing here checks them against signatureRequired.
     */
    private List<String> signaturePositions;

    /**
     * Boxed, so it can be null as well as true or false; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    private Boolean signatureRequired;

    private String startTime;

    /**
     * A new instance starts at MINUTE; setTimeType(null) still replaces it with null.
     */
    private TimeType timeType = TimeType.MINUTE;

    /**
     * Score, scoreType and sequence are boxed, so each is null until set, and a caller comparing
     * them numerically must handle null first.
     */
    private Float score;

    private Integer scoreType;

    private String scoreDescription;

    private ServiceRecipient serviceRecipient;

    private Tag tag;

    private List<Title> titles;

    private AuditType type;

    private Integer sequence;

    /**
     * Makes a shallow copy through Object.clone. Primitive and reference fields are copied, but
     * lists, arrays and nested objects stay shared, so adding to getComments() on the copy also
     * changes the original's list. Replace those fields on the copy when the two must diverge.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Employee getAssignedEmployee() {
        return assignedEmployee;
    }

    public Team getAssignedTeam() {
        return assignedTeam;
    }

    public List<AuditAttachment> getAttachments() {
        return attachments;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public Employee getCheckedEmployee() {
        return checkedEmployee;
    }

    public List<AuditComment> getComments() {
        return comments;
    }

    public AuditWithGroup getContainer() {
        return container;
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<String> getCustomerIds() {
        return customerIds;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public List<AuditData> getDependencies() {
        return dependencies;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentToken() {
        return documentToken;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getEstDuration() {
        return estDuration;
    }

    public Date getEstFinishDate() {
        return estFinishDate;
    }

    public String getEstFinishTime() {
        return estFinishTime;
    }

    public int getEstFinishTimeMinute() {
        return estFinishTimeMinute;
    }

    public Date getEstStartDate() {
        return estStartDate;
    }

    public String getEstStartTime() {
        return estStartTime;
    }

    public int getEstStartTimeMinute() {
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

    public List<Fixture> getFixtures() {
        return fixtures;
    }

    public AuditGroup getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public List<Branch> getLastBranches() {
        return lastBranches;
    }

    public Customer getLastCustomer() {
        return lastCustomer;
    }

    public Tag getLastMatchedTag() {
        return lastMatchedTag;
    }

    public AuditStateType getLastState() {
        return lastState;
    }

    public AuditAttachmentsMedia[] getMediaOther() {
        return mediaOther;
    }

    public AuditAttachmentsMedia[] getMediaPhoto() {
        return mediaPhoto;
    }

    public AuditAttachmentsMedia[] getMediaSound() {
        return mediaSound;
    }

    public AuditAttachmentsMedia[] getMediaVideo() {
        return mediaVideo;
    }

    public String getName() {
        return name;
    }

    public List<Employee> getPersonnel() {
        return personnel;
    }

    public Place getPlace() {
        return place;
    }

    public AuditPlan getPlan() {
        return plan;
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

    public String getReportLink() {
        return reportLink;
    }

    public Employee getReporter() {
        return reporter;
    }

    public Float getScore() {
        return score;
    }

    public String getScoreDescription() {
        return scoreDescription;
    }

    public Integer getScoreType() {
        return scoreType;
    }

    public Integer getSequence() {
        return sequence;
    }

    public ServiceRecipient getServiceRecipient() {
        return serviceRecipient;
    }

    public String getSignatureCustomer() {
        return signatureCustomer;
    }

    public List<String> getSignaturePositions() {
        return signaturePositions;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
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

    public boolean isContinuous() {
        return isContinuous;
    }

    public boolean isIssue() {
        return issue;
    }

    public boolean isNeedChecked() {
        return needChecked;
    }

    public void setAssignedEmployee(Employee assignedEmployee) {
        this.assignedEmployee = assignedEmployee;
    }

    public void setAssignedTeam(Team assignedTeam) {
        this.assignedTeam = assignedTeam;
    }

    /**
     * Stores the caller's list itself, as every list and array setter here does, so later changes
     * the caller makes to that list show up in this object.
     */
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

    public void setContainer(AuditWithGroup container) {
        this.container = container;
    }

    public void setContinuous(boolean isContinuous) {
        this.isContinuous = isContinuous;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerIds(List<String> customerIds) {
        this.customerIds = customerIds;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    public void setDependencies(List<AuditData> dependencies) {
        this.dependencies = dependencies;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentToken(String documentToken) {
        this.documentToken = documentToken;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEstDuration(Long estDuration) {
        this.estDuration = estDuration;
    }

    public void setEstFinishDate(Date estFinishDate) {
        this.estFinishDate = estFinishDate;
    }

    public void setEstFinishTime(String estFinishTime) {
        this.estFinishTime = estFinishTime;
    }

    public void setEstFinishTimeMinute(int estFinishTimeMinute) {
        this.estFinishTimeMinute = estFinishTimeMinute;
    }

    public void setEstStartDate(Date estStartDate) {
        this.estStartDate = estStartDate;
    }

    public void setEstStartTime(String estStartTime) {
        this.estStartTime = estStartTime;
    }

    public void setEstStartTimeMinute(int estStartTimeMinute) {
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

    public void setFixtures(List<Fixture> fixtures) {
        this.fixtures = fixtures;
    }

    public void setGroup(AuditGroup group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssue(boolean issue) {
        this.issue = issue;
    }

    public void setLastBranches(List<Branch> lastBranches) {
        this.lastBranches = lastBranches;
    }

    public void setLastCustomer(Customer lastCustomer) {
        this.lastCustomer = lastCustomer;
    }

    public void setLastMatchedTag(Tag lastMatchedTag) {
        this.lastMatchedTag = lastMatchedTag;
    }

    public void setLastState(AuditStateType lastState) {
        this.lastState = lastState;
    }

    public void setMediaOther(AuditAttachmentsMedia[] mediaOther) {
        this.mediaOther = mediaOther;
    }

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

    public void setPersonnel(List<Employee> personnel) {
        this.personnel = personnel;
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

    public void setQuestionForm(QuestionForm questionForm) {
        this.questionForm = questionForm;
    }

    public void setQuestions(List<AuditQuestion> questions) {
        this.questions = questions;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setReportLink(String reportLink) {
        this.reportLink = reportLink;
    }

    public void setReporter(Employee reporter) {
        this.reporter = reporter;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setScoreDescription(String scoreDescription) {
        this.scoreDescription = scoreDescription;
    }

    public void setScoreType(Integer scoreType) {
        this.scoreType = scoreType;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setServiceRecipient(ServiceRecipient serviceRecipient) {
        this.serviceRecipient = serviceRecipient;
    }

    public void setSignatureCustomer(String signatureCustomer) {
        this.signatureCustomer = signatureCustomer;
    }

    public void setSignaturePositions(List<String> signaturePositions) {
        this.signaturePositions = signaturePositions;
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
