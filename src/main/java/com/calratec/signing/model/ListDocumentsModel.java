/*
 * Carries the filter for a document listing: start and end bounds, a status string and a flag for
 * listing all documents. Every value is a wrapper type and may be null.
 */
package com.calratec.signing.model;

public class ListDocumentsModel {
	private Long start;
	private Long end;
	private String status;
	private Boolean isAllDocs;

	public ListDocumentsModel(Long start, Long end, String status, Boolean isAllDocs) {
		this.start = start;
		this.end = end;
		this.status = status;
		this.isAllDocs = isAllDocs;
	}

	public Long getEnd() {
		return end;
	}

	public Long getStart() {
		return start;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Returns the Boolean wrapper, which may be null; unboxing a null into a boolean throws
	 * NullPointerException.
	 */
	public Boolean isAllDocs() {
		return isAllDocs;
	}

	public void setAllDocs(Boolean allDocs) {
		isAllDocs = allDocs;
	}

	public void setEnd(Long end) {
		this.end = end;
	}

	public void setStart(Long start) {
		this.start = start;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
