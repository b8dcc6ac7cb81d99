package unnamed;

/** An error to upload: its tag and message. */
public class ErrorRecord {
    public String tag;
    public String message;
}
