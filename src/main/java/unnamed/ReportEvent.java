package unnamed;

/** Posted on the EventBus at each step of an ad report: 1 started, 2 succeeded, 3 failed. */
public class ReportEvent {
    public final int state;

    public ReportEvent(int state) {
        this.state = state;
    }
}
