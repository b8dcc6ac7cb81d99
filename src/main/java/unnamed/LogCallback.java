/*
 * Implements the four ResultCallback9 callbacks with one shared body: each reads the clock twice,
 * takes the difference, and prints that elapsed time followed by a decoded suffix only when it
 * exceeds a fixed constant. None of the arguments passed in are read.
 */
package unnamed;

public class LogCallback implements ResultCallback9 {

    @Override
    public void onProgress(int progress) {
        long l1 = System.currentTimeMillis();
        // Elapsed milliseconds between the two clock reads; whether anything prints depends only
        // on this value.
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394431L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String errorString) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394431L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onMessage(String apkPath) {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394431L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394431L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
