package unnamed;

/**
 * A bottom tab of the main activity as the server configures it: the route it opens ({@code url}) and the route used
 * instead while the user agreement is pending ({@code alternateUrl}).
 */
public class TabInfo {
    public String url;
    public String alternateUrl;
}
