package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Looks which of the package keys that PackageListManager keeps are installed on this device: the first installed one is
 * the selected key, all installed ones are the valid keys. load runs the look-up off the main thread and hands the
 * selected key (null when none) to its callback.
 */
public final class CachedKeyLoader {
    private static final CachedKeyLoader INSTANCE = new CachedKeyLoader();

    private final Set<String> validKeys = Collections.synchronizedSet(new LinkedHashSet<>());
    private volatile String selectedKey;

    private CachedKeyLoader() {
    }

    public static CachedKeyLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, RequestCallbacks.SuccessCallback<String> callback) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            List<String> keys = PackageListManager.getInstance().getKeys();
            Set<String> installed = new LinkedHashSet<>();
            if (keys != null) {
                for (String key : keys) {
                    if (AppUtils4.isPackageInstalled(app, key)) {
                        installed.add(key);
                    }
                }
            }
            synchronized (validKeys) {
                validKeys.clear();
                validKeys.addAll(installed);
            }
            selectedKey = installed.isEmpty() ? null : installed.iterator().next();
            ThreadUtils2.postToMain(() -> callback.onSuccess(selectedKey));
        }).start();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public Set<String> getValidKeys() {
        synchronized (validKeys) {
            return new LinkedHashSet<>(validKeys);
        }
    }
}
