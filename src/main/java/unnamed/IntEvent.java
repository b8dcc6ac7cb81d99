package unnamed;

/** EventBus event that carries one int code. */
public class IntEvent {
    public final int value;

    public IntEvent(int value) {
        this.value = value;
    }
}
