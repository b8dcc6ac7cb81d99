/*
 * Answers an ad check through the callback, returning true when a shared cached flag is set and
 * the response's enabled value otherwise. loadState fills that flag first. Without the feature
 * setting it waits for other code to assign the flag, and with the setting it reads the flag once
 * from a session preference store.
 */
package unnamed;

public class ProbeTask implements AdStrategy {

    /**
     * Shared and static, with null meaning not yet known.
     */
    public static Boolean cachedFlag;

    public void loadState() {
        // Without the setting nothing here assigns the flag, so the loop polls 20 times at 50 ms,
        // about one second at most, for another path to set it.
        if (!AppPrefs.getInstance().hasFeatureSetting()) {
            int retry = 0;
            while (cachedFlag == null && retry < 20) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + retry;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Counted in finally so that an interrupted sleep still uses up a try and the
                    // loop still ends.
                    retry++;
                }
            }
        } else {
            // Read only while the flag is null, so later calls reuse it; a missing key yields
            // false.
            if (cachedFlag == null) {
                PreferenceStore sp = PreferenceStore.openSessionStore(AppUtils2.getApplication());
                cachedFlag = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedFlag;
        }
    }

    @Override
    public void onCheckComplete(RequestOptions response, AdStrategy.CheckCallback callback) {
        loadState();
        // A flag still null after polling falls through to the response's value.
        if (cachedFlag != null && cachedFlag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + response.enabled;
            callback.onResult(response.enabled);
        }
    }
}
