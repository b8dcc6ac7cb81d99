package unnamed;

/** An error record to upload: its key, message, detail and the raw content it came from. */
public class ErrorInfo {
    public String key;
    public String message;
    public String detail;
    public String raw;
}
