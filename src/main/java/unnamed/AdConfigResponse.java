package unnamed;

/** The server's answer on whether the app may be used: notice texts and the flags that block it. */
public class AdConfigResponse {

    public int code;
    public boolean appUnusable;
    public boolean needLogout;
    public boolean holdCallbacks;
    public Long maxAge;
    public String noticeTitle;
    public String noticeContent;
}
