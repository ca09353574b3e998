/*
 * Carries ten values for one history-log entry: task and owner ids, title, name, description,
 * author, who acted, and deadline, start and end timestamps. All are set through the constructor
 * and can be changed by setters; no checks or conversions happen.
 */
package com.calratec.signing.model;

import java.sql.Timestamp;

public class GetHistoryLogReturnModel {

	/**
	 * Field names begin with a capital letter while the parameters are lowercase, so the
	 * constructor and setters assign them without this.
	 */
	private String TaskID;
	private String OwnerID;
	private String Title;
	private String Name;
	private String Description;
	private String Author;
	/**
	 * The three time values are java.sql.Timestamp, which holds nanoseconds beyond
	 * java.util.Date's milliseconds.
	 */
	private Timestamp Deadline;
	private String ActionBy;
	private Timestamp Start;
	private Timestamp End;

	/**
	 * This is the only constructor, so every entry must be created with all ten values, though any
	 * of them may be null.
	 */
	public GetHistoryLogReturnModel(String taskID, String ownerID, String title, String name, String description,
			String author, Timestamp deadline, String actionBy, Timestamp start, Timestamp end) {
		super();
		TaskID = taskID;
		OwnerID = ownerID;
		Title = title;
		Name = name;
		Description = description;
		Author = author;
		Deadline = deadline;
		ActionBy = actionBy;
		Start = start;
		End = end;
	}

	public String getActionBy() {
		return ActionBy;
	}

	public String getAuthor() {
		return Author;
	}

	public Timestamp getDeadline() {
		return Deadline;
	}

	public String getDescription() {
		return Description;
	}

	public Timestamp getEnd() {
		return End;
	}

	public String getName() {
		return Name;
	}

	public String getOwnerID() {
		return OwnerID;
	}

	public Timestamp getStart() {
		return Start;
	}

	public String getTaskID() {
		return TaskID;
	}

	public String getTitle() {
		return Title;
	}

	public void setActionBy(String actionBy) {
		ActionBy = actionBy;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public void setDeadline(Timestamp deadline) {
		Deadline = deadline;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setEnd(Timestamp end) {
		End = end;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOwnerID(String ownerID) {
		OwnerID = ownerID;
	}

	public void setStart(Timestamp start) {
		Start = start;
	}

	public void setTaskID(String taskID) {
		TaskID = taskID;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
