package unnamed;

/** Listener of a ViewState's item (the state carries it for the view that shows the ad). */
public interface ItemListener {
}
