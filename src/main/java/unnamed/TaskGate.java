package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TaskGate is a synchronization mechanism that queues Runnable tasks
 * until no other tag is active.
 */
public class TaskGate {
    private final List<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private final List<ResultCallback4<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private boolean enabled;

    private TaskGate() {}

    public static TaskGate getInstance() {
        return InstanceHolder.getINSTANCE();
    }

    /**
     * Called when a tag is released.
     * If no more active tags remain, queued Runnables are executed.
     *
     * @param tag The tag being released.
     */
    private void onTagReleased(String tag) {
        activeTags.remove(tag);
        if (activeTags.isEmpty()) {
            for (Runnable runnable : pendingRunnables) {
                StringDecoder.decode(new byte[] {

                }, new byte[] {

                });
                StringDecoder.decode(new byte[] {

                }, new byte[] {

                });
                runnable.run(); // Run queued actions if no active tags remain.
            }
            pendingRunnables.clear();
        }
    }

    /**
     * Runs the given Runnable immediately if no tag is active,
     * or the requesting tag is already active.
     *
     * @param tag      The tag associated with the action.
     * @param runnable The Runnable to execute.
     */
    private void runOrQueue(String tag, Runnable runnable) {
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            runnable.run();
        } else {
            if (true) {
                StringDecoder.decode(new byte[] {

                }, new byte[] {

                });
                String message = StringDecoder.decode(new byte[] {

                }, new byte[] {

                }) + tag;
            }
            pendingRunnables.add(runnable);
        }
    }

    /**
     * Internal method to add a tag.
     *
     * @param tag The tag to add.
     */
    private void addTagInternal(String tag) {
        if (tag != null) {
            if (activeTags.contains(tag)) {
                return;
            }
            activeTags.add(tag);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ResultCallback4<Boolean> listener : listeners) {
            listener.onResult(this.enabled);
        }
    }

    /**
     * Runs the given Runnable immediately if no tag is active,
     * or the requesting tag is already active.
     *
     * @param tag      The tag associated with the action.
     * @param runnable The Runnable to execute.
     */
    public void runWhenAvailable(String tag, Runnable runnable) {
        MainThreadExecutor.execute(() -> runOrQueue(tag, runnable), false);
    }

    /**
     * Called when a tag is released.
     * If no more active tags remain, queued Runnables are executed.
     *
     * @param tag The tag being released.
     */
    public void releaseTag(String tag) {
        MainThreadExecutor.execute(() -> onTagReleased(tag), false);
    }

    public void removeListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Add a tag to the active tags list.
     *
     * @param tag The tag to add.
     */
    public void acquireTag(String tag) {
        MainThreadExecutor.execute(() -> addTagInternal(tag), false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static class InstanceHolder {
        private static final TaskGate INSTANCE = new TaskGate();

        private InstanceHolder() {}

        public static TaskGate getINSTANCE() {
            return INSTANCE;
        }
    }
}
