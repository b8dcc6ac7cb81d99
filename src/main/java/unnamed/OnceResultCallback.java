package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards only the first onResult call to the wrapped callback and silently drops every later
 * one.
 */
public class OnceResultCallback<T> implements ResultCallback<T> {

    private final ResultCallback3<T> delegate;
    private final AtomicBoolean resultSent;

    public OnceResultCallback(ResultCallback3<T> delegate) {
        this.delegate = delegate;
        this.resultSent = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long nowTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller through, even when several threads call onResult
        // at once. The flag is set even when the delegate is null.
        if (this.resultSent.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394415L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
