package unnamed;

/** EventBus event with a result code and message from a web page. */
public class ResultEvent {
    public final int code;
    public final String message;

    public ResultEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
