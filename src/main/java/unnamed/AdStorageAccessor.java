/*
 * Reads and writes one string value in a SharedPrefsStore bound to the SDK application. The store
 * is opened once per instance and shared by getValue and putValue, each of which goes through it
 * under a decoded key.
 */
package unnamed;

public class AdStorageAccessor {

    /**
     * Built during construction, so SdkManager.getApplication() must already return the
     * application before an accessor is created.
     */
    private final SharedPrefsStore storage = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getValue() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394514L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return value;
    }

    public void putValue(String value) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394514L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
    }
}
