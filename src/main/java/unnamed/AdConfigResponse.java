package unnamed;

/** The server's user config (request options) with its answer on whether the app may be used: notice texts and the flags that block it. */
public class AdConfigResponse extends RequestOptions {

    public int code;
    public boolean appUnusable;
    public boolean needLogout;
    public boolean holdCallbacks;
    public Long maxAge;
    public String noticeTitle;
    public String noticeContent;
}
