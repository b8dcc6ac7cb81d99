/*
 * Implements RequestFilter by handing each accept call to a wrapped filter, which may be null. A
 * null wrapped filter rejects every request.
 */
package unnamed;

import org.json.JSONObject;

public class ChainedRequestFilter implements RequestFilter {
        private final RequestFilter next;

        public ChainedRequestFilter(final RequestFilter request) {
                next = request;
        }

        @Override
        public boolean accept(String url, JSONObject request) {
                long ll = System.currentTimeMillis();
                // Short-circuits: with no wrapped filter it returns false without calling
                // anything. Otherwise it returns the wrapped result unchanged.
                boolean ret = next != null && next.accept(url, request);
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394011L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
                return ret;
        }
}
