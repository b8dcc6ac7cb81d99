package unnamed;

/**
 * Callback of a permission request: the caller's side hears onRequest/onGranted; a rationale shown to the user
 * answers with proceed/proceedWithRequest or cancel. Each implementer overrides the calls it takes part in.
 */
public interface PermissionCallback extends permissions.dispatcher.PermissionRequest {
    default void onRequest() {
    }

    default void onGranted() {
    }

    default void proceed() {
    }

    default void proceedWithRequest() {
    }

    default void cancel() {
    }
}
