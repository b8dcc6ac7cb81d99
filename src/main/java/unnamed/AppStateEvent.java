package unnamed;

/** Posted on the EventBus when the app comes to the front (1) or goes to the background (2). */
public class AppStateEvent {
    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
