/*
 * Holds mutable metadata for one HTTP exchange: a status and a level derived from it, timestamps,
 * byte and retry counts, and descriptive texts, each behind a get/set pair. classifyStatus is the
 * one method that ties fields together: it stores the status through setHttpStatus, then picks a
 * level and stores it through setLevel. Two durations come from shared timing fields: getDuration
 * subtracts startTime from finishTime, while elapsedTime subtracts startTime from the nullable
 * endTime and yields -1 while that is unset. Every method except the last three setters times its
 * own run with System.currentTimeMillis and prints a line to standard output when that time passes
 * a fixed threshold.
 */
package unnamed;

/**
 * Metadata for what happened in or around an HTTP interaction, such as the
 * status code, the level it was classified as, timings, retries and the
 * texts that describe the outcome.
 */
public class ResponseInfo {

    /*
     * Levels assigned by classifyStatus
     */
    private static final int LEVEL_LOW = 1;

    /**
     * Value 2, exposed again as LEVEL_WARN and kept privately as LEVEL_SERVER; classifyStatus
     * assigns it to statuses 500, 505 and 509.
     */
    public static final int LEVEL_MEDIUM = 2;

    /**
     * Holds 3, the same value as the public LEVEL_HIGH, so a stored level of 3 cannot tell the two
     * apart.
     */
    private static final int LEVEL_ERROR = 3;

    /**
     * Value 4 is what classifyStatus falls back to, and LEVEL_DEFAULT and LEVEL_OTHER are aliases
     * of it, so all three compare equal.
     */
    public static final int LEVEL_CLIENT = 4;

    /**
     * Given by classifyStatus to any status of 1000 or more.
     */
    public static final int LEVEL_HIGH = 3;

    /*
     * Codes that codeToText treats specially
     */
    public static final int CODE_NONE = -1;
    /**
     * With CODE_NONE (-1), the only inputs codeToText checks for; for -2 it returns the decoder's
     * result instead of the number.
     */
    public static final int CODE_UNKNOWN = -2;

    /**
     * Only a named value: the level field has no initializer, so a new instance reports level 0,
     * not 4, until classifyStatus or setLevel runs.
     */
    public static final int LEVEL_DEFAULT = LEVEL_CLIENT;

    /**
     * Private alias of 4; no shown method assigns it by this name.
     */
    private static final int LEVEL_OTHER = LEVEL_CLIENT;

    /**
     * Public alias of 2, the name classifyStatus uses for 500, 505 and 509.
     */
    public static final int LEVEL_WARN = LEVEL_MEDIUM;

    /**
     * Private alias of 2, equal to LEVEL_WARN.
     */
    private static final int LEVEL_SERVER = LEVEL_MEDIUM;

    /**
     * Public alias of 1, the name classifyStatus uses for the 501 to 507 statuses it matches.
     */
    public static final int LEVEL_MINIMAL = LEVEL_LOW;

    private String label;

    private int revision;

    /**
     * Written by classifyStatus or directly by setLevel; the last call wins, and any int is
     * accepted.
     */
    private int level;

    /**
     * Kept apart from level; no method here derives one from the other.
     */
    private int severity;

    /**
     * Separate from httpStatus; classifyStatus neither reads nor writes it.
     */
    private int errorCode;

    /**
     * Changed only through setHttpStatus, which classifyStatus also calls; setting it directly
     * leaves level as it was.
     */
    private int httpStatus;

    private String message;

    private String summary;

    private String detail;

    private String uri;

    private String name;

    private String title;

    private int offset;

    private String body;

    private String query;

    /**
     * Null until set; elapsedTime() returns -1 in that case
     */
    private Long endTime;

    /**
     * Shared base of both durations: getDuration and elapsedTime each subtract it.
     */
    private long startTime;

    /**
     * Read only by getDuration; elapsedTime uses endTime instead.
     */
    private long finishTime;

    /**
     * A long, so sizes beyond the int range fit.
     */
    private long bytes;

    private boolean cached;

    /**
     * Stored as given; not computed from the timestamps.
     */
    private double latency;

    private boolean retryable;

    private String reason;

    private int port;

    private String endpoint;

    private String contentType;

    private double weight;

    private double backoff;

    /**
     * attempts, maxRetries and retries are stored independently; no method here increments them or
     * compares one with another.
     */
    private int attempts;

    private int maxRetries;

    private int retries;

    /**
     * A boxed Boolean, so besides true and false it can be null, the state a new instance starts
     * in.
     */
    private Boolean success;

    private String host;

    private String token;

    private String path;
    /** When the ad request's result expires (0: reset), the id of the request's source and the bid mode of its chain. */
    private long expireTime;
    private String sourceId;
    private int resultBidMode;

    /**
     * Returns finishTime minus startTime with no check that either was set. With start 1000 and
     * finish 1750 the result is 750; with start 5000 and finish never set (0) it is -5000.
     */
    public long getDuration() {
    // This capture and the check below form the timing wrapper repeated in nearly every method:
    // the time spent between them is measured in milliseconds.
    long start=System.currentTimeMillis();
    long duration=finishTime-startTime;
    long elapsed=System.currentTimeMillis()-start;
    // Threshold is the long constant masked to its low 32 bits; only when the measured time
    // exceeds it is a line printed, made of the elapsed value followed by the decoder's result.
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return duration;
    }
    public void setMessage(String message) {
    long start=System.currentTimeMillis();
    this.message=message;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns 0 when neither classifyStatus nor setLevel has run, a value none of the level
     * constants holds.
     */
    public int getLevel() {
    long start=System.currentTimeMillis();
    int value=this.level;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setSuccess(Boolean success) {
    long start=System.currentTimeMillis();
    this.success=success;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getSeverity() {
    long start=System.currentTimeMillis();
    int value=this.severity;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public double getLatency() {
    long start=System.currentTimeMillis();
    double value=this.latency;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * May return null; unboxing that into a long throws NullPointerException.
     */
    public Long getEndTime() {
    long start=System.currentTimeMillis();
    Long value=this.endTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * No check against maxRetries or for negative numbers; the value is stored as is.
     */
    public void setRetries(int retries) {
    long start=System.currentTimeMillis();
    this.retries=retries;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getUri() {
    long start=System.currentTimeMillis();
    String value=this.uri;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * Does not touch httpStatus or level.
     */
    public void setErrorCode(int errorCode) {
    long start=System.currentTimeMillis();
    this.errorCode=errorCode;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setBody(String body) {
    long start=System.currentTimeMillis();
    this.body=body;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Turns a code into text in three steps checked in order: CODE_UNKNOWN, then CODE_NONE, then
     * any other value; each branch times itself and returns its own text.
     */
    public String codeToText(int from_code) {
    long start=System.currentTimeMillis();
    // For -2 the text comes from the decoder, not from the number.
    if(from_code==CODE_UNKNOWN){String text=StringDecoder.decode(new byte[]{},new byte[]{});long elapsed=System.currentTimeMillis()-start;if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return text;}
    // For -1 the text is "-1", the same string the general branch would give.
    if(from_code==CODE_NONE){String text=String.valueOf(CODE_NONE);long elapsed=System.currentTimeMillis()-start;if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return text;}
    // Any other code becomes its decimal form, e.g. 404 gives "404" and 0 gives "0".
    String text=String.valueOf(from_code);long elapsed=System.currentTimeMillis()-start;if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return text;
    }
    public String getMessage() {
    long start=System.currentTimeMillis();
    String value=this.message;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setName(String name) {
    long start=System.currentTimeMillis();
    this.name=name;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Read by both duration methods, so changing it moves both results.
     */
    public long getStartTime() {
    long start=System.currentTimeMillis();
    long value=this.startTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setEndpoint(String endpoint) {
    long start=System.currentTimeMillis();
    this.endpoint=endpoint;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getPort() {
    long start=System.currentTimeMillis();
    int value=this.port;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setRetryable(boolean retryable) {
    long start=System.currentTimeMillis();
    this.retryable=retryable;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setWeight(double weight) {
    long start=System.currentTimeMillis();
    this.weight=weight;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setReason(String reason) {
    long start=System.currentTimeMillis();
    this.reason=reason;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Affects only getDuration; elapsedTime keeps using endTime.
     */
    public void setFinishTime(long finishTime) {
    long start=System.currentTimeMillis();
    this.finishTime=finishTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Returns endTime minus startTime when endTime is set, otherwise -1; unlike getDuration it
     * guards against a missing end.
     */
    public long elapsedTime() {
    long start=System.currentTimeMillis();
    // Reading the field once into a local keeps the null check and the subtraction on the same
    // value even if the field changes in between.
    Long end=endTime;
    // With startTime 1000 and endTime 1250 this gives 250; if startTime was never set (0) the raw
    // endTime is returned.
    if(end!=null){long duration=end-startTime;long elapsed=System.currentTimeMillis()-start;if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return duration;}
    // -1 is also what a set endTime one millisecond before startTime yields, so the result alone
    // does not prove endTime is null.
    long elapsed=System.currentTimeMillis()-start;if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return -(1);
    }
    public String getDetail() {
    long start=System.currentTimeMillis();
    String value=this.detail;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setSummary(String summary) {
    long start=System.currentTimeMillis();
    this.summary=summary;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setLatency(double latency) {
    long start=System.currentTimeMillis();
    this.latency=latency;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getRevision() {
    long start=System.currentTimeMillis();
    int value=this.revision;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setBytes(long bytes) {
    long start=System.currentTimeMillis();
    this.bytes=bytes;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setLabel(String label) {
    long start=System.currentTimeMillis();
    this.label=label;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setHost(String host) {
    long start=System.currentTimeMillis();
    this.host=host;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public boolean getCached() {
    long start=System.currentTimeMillis();
    boolean value=this.cached;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setDetail(String detail) {
    long start=System.currentTimeMillis();
    this.detail=detail;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setPath(String path) {
    long start=System.currentTimeMillis();
    this.path=path;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Passing null makes elapsedTime return -1 again.
     */
    public void setEndTime(Long endTime) {
    long start=System.currentTimeMillis();
    this.endTime=endTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setContentType(String contentType) {
    long start=System.currentTimeMillis();
    this.contentType=contentType;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getAttempts() {
    long start=System.currentTimeMillis();
    int value=this.attempts;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public long getFinishTime() {
    long start=System.currentTimeMillis();
    long value=this.finishTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * Moves the result of both getDuration and elapsedTime.
     */
    public void setStartTime(long startTime) {
    long start=System.currentTimeMillis();
    this.startTime=startTime;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setUri(String uri) {
    long start=System.currentTimeMillis();
    this.uri=uri;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Stores only the status; to keep level in step, callers use classifyStatus, which calls this
     * first.
     */
    public void setHttpStatus(int httpStatus) {
    long start=System.currentTimeMillis();
    this.httpStatus=httpStatus;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getQuery() {
    long start=System.currentTimeMillis();
    String value=this.query;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getLabel() {
    long start=System.currentTimeMillis();
    String value=this.label;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * Stores the status and derives the level from it: the 501-507 group,
     * then 500/505/509, then codes of 1000 and above, then everything else
     */
    public void classifyStatus(int status) {
    long start=System.currentTimeMillis();
    // The status is stored before the level is chosen, and through the setter, so that setter runs
    // its own timing check inside this one.
    setHttpStatus(status);
    // Exactly 501, 502, 503, 504, 506 and 507 land here; 505 is not among them and falls to the
    // next test.
    if (status == 503 || status == 501 || status == 502 || status == 504 || status == 507 || status == 506) 
    {
    setLevel (LEVEL_MINIMAL);
    }
    else
    if (status == 500 || status == 509 || status == 505) 
    {
    // 500, 505 and 509 get level 2.
    setLevel(LEVEL_WARN);
    }
    else
    if (status >= 1000) 
    {
    // Checked only after the two exact lists, so any code of 1000 or more, e.g. 1001, gets level
    // 3.
    setLevel(LEVEL_HIGH);
    }
    else 
    {
    // Everything else gets 4, including 200, 404, 508, 510 to 999, zero and negatives.
    setLevel(LEVEL_CLIENT);
    }
    // This measurement spans the whole method, including the nested setter calls.
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getEndpoint() {
    long start=System.currentTimeMillis();
    String value=this.endpoint;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setTitle(String title) {
    long start=System.currentTimeMillis();
    this.title=title;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setSeverity(int severity) {
    long start=System.currentTimeMillis();
    this.severity=severity;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setRevision(int revision) {
    long start=System.currentTimeMillis();
    this.revision=revision;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getErrorCode() {
    long start=System.currentTimeMillis();
    int value=this.errorCode;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public double getWeight() {
    long start=System.currentTimeMillis();
    double value=this.weight;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * Overwrites whatever classifyStatus chose and accepts any int, including values none of the
     * constants hold.
     */
    public void setLevel(int level) {
    long start=System.currentTimeMillis();
    this.level=level;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getToken() {
    long start=System.currentTimeMillis();
    String value=this.token;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getName() {
    long start=System.currentTimeMillis();
    String value=this.name;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setOffset(int offset) {
    long start=System.currentTimeMillis();
    this.offset=offset;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getReason() {
    long start=System.currentTimeMillis();
    String value=this.reason;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setCached(boolean cached) {
    long start=System.currentTimeMillis();
    this.cached=cached;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getBody() {
    long start=System.currentTimeMillis();
    String value=this.body;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public long getBytes() {
    long start=System.currentTimeMillis();
    long value=this.bytes;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setAttempts(int attempts) {
    long start=System.currentTimeMillis();
    this.attempts=attempts;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public int getHttpStatus() {
    long start=System.currentTimeMillis();
    int value=this.httpStatus;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getTitle() {
    long start=System.currentTimeMillis();
    String value=this.title;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public int getMaxRetries() {
    long start=System.currentTimeMillis();
    int value=this.maxRetries;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getHost() {
    long start=System.currentTimeMillis();
    String value=this.host;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public int getRetries() {
    long start=System.currentTimeMillis();
    int value=this.retries;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getContentType() {
    long start=System.currentTimeMillis();
    String value=this.contentType;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setBackoff(double backoff) {
    long start=System.currentTimeMillis();
    this.backoff=backoff;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setPort(int port) {
    long start=System.currentTimeMillis();
    this.port=port;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public String getSummary() {
    long start=System.currentTimeMillis();
    String value=this.summary;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public double getBackoff() {
    long start=System.currentTimeMillis();
    double value=this.backoff;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public void setQuery(String query) {
    long start=System.currentTimeMillis();
    this.query=query;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setMaxRetries(int maxRetries) {
    long start=System.currentTimeMillis();
    this.maxRetries=maxRetries;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    public void setToken(String token) {
    long start=System.currentTimeMillis();
    this.token=token;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * May return null; unboxing it into a boolean throws NullPointerException.
     */
    public Boolean getSuccess() {
    long start=System.currentTimeMillis();
    Boolean value=this.success;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * false until setRetryable is called, since the field is a primitive.
     */
    public boolean getRetryable() {
    long start=System.currentTimeMillis();
    boolean value=this.retryable;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public String getPath() {
    long start=System.currentTimeMillis();
    String value=this.path;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    public int getOffset() {
    long start=System.currentTimeMillis();
    int value=this.offset;
    long elapsed=System.currentTimeMillis()-start;
    if(elapsed>(1709279394382L&0xFFFFFFFF)){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    return value;
    }
    /**
     * These three setters store the value directly, without the timing check the other methods
     * carry.
     */
    public void setExpireTime(long expireTime) {
    this.expireTime=expireTime;
    }
    public void setSourceId(String sourceId) {
    this.sourceId=sourceId;
    }
    public void setResultBidMode(int resultBidMode) {
    this.resultBidMode=resultBidMode;
    }
}
