package unnamed;

/** The logged-in account: its bound phone number and names. */
public class UserInfo3 {
    public String mobile;
    public String nickName;
    public String defaultName;
}
