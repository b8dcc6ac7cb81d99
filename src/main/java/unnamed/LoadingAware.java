package unnamed;

/** A content page part that reports its loading state to the given {@link PluginViewState}. */
public interface LoadingAware {
    void setLoading(PluginViewState state);
}
