package unnamed;

/** The WeChat account a login returns, as the WeChat authorisation hands it over (all values as text). */
public class AccountInfo2 {
    public String openid;
    public String unionid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String privilege;
    public String language;
    public String accessToken;
}
