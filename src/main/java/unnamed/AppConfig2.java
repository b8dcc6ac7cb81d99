package unnamed;

/** The account config cached as JSON (parsed with fastjson). */
public class AppConfig2 {
    public String userId;
}
