/*
 * Lazily builds a shared OkHttpClient with 15-second write, read and connect timeouts and a
 * LogInterceptor. Later getClient calls return that same instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    /**
     * Null until the first successful getClient call; assigned only inside the synchronized block.
     */
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long startTime = System.currentTimeMillis();
        // Skips the lock once the client exists, so later calls pay no synchronization cost.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                try {
                    // Checked again under the lock so that a thread which waited behind the
                    // builder does not create a second client.
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                                .readTimeout(15000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LogInterceptor())
                                .build();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long costTime = (endTime - startTime);
                    if (costTime > 1709279399687L) {
                        System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    // Any failure while building is rethrown unchanged. client stays null, so the
                    // next call tries again.
                    throw e;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279399687L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }
}
