/*
 * Carries one history-log entry tied to a document: document id, email, name, operation, creation
 * time and organisation id. The six values are given to the constructor together and can later be
 * replaced by setters without any checks.
 */
package com.calratec.signing.model;

import java.sql.Timestamp;

public class GetHistoryLogWithDocIdReturnModel {

	private String docId;
	private String email;
	private String name;
	private String operation;
	private Timestamp createdAt;
	private String orgId;

	/**
	 * There is no no-argument constructor, so instances cannot be created empty and filled field
	 * by field.
	 */
	public GetHistoryLogWithDocIdReturnModel(String docId, String email, String name, String operation,
			Timestamp createdAt, String orgId) {
		super();
		this.docId = docId;
		this.email = email;
		this.name = name;
		this.operation = operation;
		this.createdAt = createdAt;
		this.orgId = orgId;
	}

	public Timestamp getCreatedAt() {
		return createdAt;
	}

	public String getDocId() {
		return docId;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getOperation() {
		return operation;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setCreatedAt(Timestamp createdAt) {
		this.createdAt = createdAt;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
