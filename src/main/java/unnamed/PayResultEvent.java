package unnamed;

/** Posted on the EventBus with the result of a WeChat payment. */
public class PayResultEvent {
    public int code;
    public String message;
}
