package unnamed;

/** Callback of a content host page. */
public interface ContentCallback {
}
