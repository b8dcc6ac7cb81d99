package unnamed;

/** A page that shows a content platform's own view. */
public interface ContentView {
}
