package unnamed;

/** Told by the stat queue that stored events wait, so it schedules an upload. */
public interface EventListener2 {
    void schedule(int reason);
}
