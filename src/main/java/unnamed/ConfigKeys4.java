package unnamed;

/** Request values of the content configuration API. */
public final class ConfigKeys4 {

    /** The largest int, as request text: ask for every entry. */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);

    private ConfigKeys4() {
    }
}
