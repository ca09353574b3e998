package com.calratec.signing.model;

/**
 * The time range, in milliseconds since the epoch, of the history entries asked for.
 */
public class GetHistoryLogInputModel {
    private Long start;
    private Long end;

    public GetHistoryLogInputModel(Long start, Long end) {
        this.start = start;
        this.end = end;
    }
}
