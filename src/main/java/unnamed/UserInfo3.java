package unnamed;

/** The logged-in account: its bound phone number, names, WeChat open id and the key that signs its reports. */
public class UserInfo3 {
    public String mobile;
    public String nickName;
    public String defaultName;
    public String secretKey;
    public String wechatOpenId;
}
