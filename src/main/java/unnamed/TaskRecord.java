package unnamed;

/** State kept per request key: whether the key was seen already, and the position snapshot of its last load. */
public class TaskRecord {
    private boolean active;
    private AdPositionSnapshot snapshot;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AdPositionSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(AdPositionSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
