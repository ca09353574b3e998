/*
 * Pairs a request id with a station code as two public fields.
 */
package com.bravofen.audit.data.res;

public class ReadStationCode {
    public String requestId;
    public String stationCode;
}
