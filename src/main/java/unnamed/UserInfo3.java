package unnamed;

/** The logged-in account: its bound phone number, names and the key that signs its reports. */
public class UserInfo3 {
    public String mobile;
    public String nickName;
    public String userHeadUrl;
    public String avatarUrl;
    public String fallbackAvatarUrl;
    public String defaultName;
    public String secretKey;
}
