package unnamed;

/** The logged-in account: its bound phone number, names, WeChat open id, the key that signs its reports, and when it registered. */
public class UserInfo3 {
    public String mobile;
    public String nickName;
    public String userHeadUrl;
    public String avatarUrl;
    public String fallbackAvatarUrl;
    public String defaultName;
    public String secretKey;
    public long registerTime;
    public String wechatOpenId;
}
