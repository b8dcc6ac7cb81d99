package unnamed;

/** Reports a value of the ad core's loader caches (with an optional note) to the ad core's event reporter. */
public class Reporter {
    private static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public void report(String value, String note) {
        EventReporter3.sendPayload(note == null || note.isEmpty() ? value : value + " " + note);
    }
}
