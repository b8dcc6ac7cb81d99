/*
 * Holds an integer code and a message for a failed network request. Instances come from the
 * constructor or from fromVolleyError, which keeps server details only for YGServerError. Both
 * fields remain changeable through setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ServerErrorInfo
{
    /**
     * Set to -1 by fromVolleyError for any error that is not a YGServerError.
     */
    private int errorCode;

    private String message;

    /**
     * Stores both values as given; message may be null.
     */
    public ServerErrorInfo(int errorCode, String message)
    {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Checks the type to pick the result. A YGServerError gives its own error code and
     * getMessage(), and that message may be null. Any other VolleyError, and also null (instanceof
     * is false for null), gives code -1 with an empty message.
     */
    public static ServerErrorInfo fromVolleyError(VolleyError volleyError)
    {
        long start = System.currentTimeMillis();
        if (volleyError instanceof YGServerError)
        {
            ServerErrorInfo serverErrorInfo = new ServerErrorInfo(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return serverErrorInfo;
        }
        // Errors that did not come from the server map to code -1 with an empty message
        ServerErrorInfo serverErrorInfo = new ServerErrorInfo(-1, "");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return serverErrorInfo;
    }

    /**
     * Replaces the message; null is accepted.
     */
    public void setMessage(String string)
    {
        long start = System.currentTimeMillis();
        this.message = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns the stored code unchanged; -1 means fromVolleyError got something other than a
     * YGServerError.
     */
    public int getErrorCode2()
    {
        long start = System.currentTimeMillis();
        int code = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return code;
    }

    /**
     * Overwrites the code without checking its range, so it can also be set to -1.
     */
    public void setErrorCode(int errorCode)
    {
        long start = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getMessage()
    {
        long start = System.currentTimeMillis();
        String string = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394795L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }
}
