package unnamed;

/** Sub-policy of {@link RequestOptions}: on/off and a timeout. */
public class ConfigExtra {
    public boolean enabled;
    public long timeoutMs;
}
