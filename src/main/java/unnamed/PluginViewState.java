package unnamed;

/** The loading and error state shown around a content page (a View visibility or an error code). */
public interface PluginViewState {
    void changeLoading(int state);

    void changeError(int code);
}
