package unnamed;

/** One key/value event handed to the event reporter. */
public class EventPayload {
    public String eventName;
    public String key;
    public String value;
}
