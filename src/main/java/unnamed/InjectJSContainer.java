package unnamed;

/** The page that hosts a web view; JS interfaces act on it through the more specific container types. */
public interface InjectJSContainer {
}
