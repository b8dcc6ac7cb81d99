/*
 * Supplies a default RequestFilter: each call returns a new ChainedRequestFilter constructed with
 * null.
 */
package unnamed;

public class AdSessionFactory {

    public RequestFilter createDefault() {
        long startTime = System.currentTimeMillis();
        ChainedRequestFilter filter = new ChainedRequestFilter(null);
        // 耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394012L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
