package unnamed;

/** The page host that a {@link WebViewHolder} reports back to. */
public interface WebViewCallback {
}
