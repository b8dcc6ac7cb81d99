/*
 * Each field is set once by the nine-argument constructor, but all of them are public and mutable,
 * so a holder can change them later (isShowed, for example).
 */
package com.talratra.guang.pack.bean;

/** One bidding result kept by BidRecordCache: which source bid what in which session, and whether it showed. */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int index;
    public double ecpm;
    public String extras;
    public boolean isShowed;
    public long requestTime;

    /**
     * Copies each argument into the field of the same name and checks nothing, so null strings and
     * any ecpm value are kept exactly as passed.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int index,
                         double ecpm, String extras, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.index = index;
        this.ecpm = ecpm;
        this.extras = extras;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
