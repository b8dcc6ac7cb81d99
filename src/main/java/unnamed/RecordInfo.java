/*
 * Mutable holder pairing a status code with a message, set through either constructor or the
 * setters. toString renders both between labels produced by StringDecoder.
 */
package unnamed;

public class RecordInfo {

    private String message;
    /**
     * Stays 0 when built with the no-argument constructor and never set.
     */
    private int statusCode = 0;

    public RecordInfo() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "'}";
    }

    public RecordInfo(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
