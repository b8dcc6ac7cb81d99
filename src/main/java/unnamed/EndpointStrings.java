/*
 * Holds one string constant, computed by StringDecoder.decode on first access.
 */
package unnamed;

public interface EndpointStrings {
    interface UrlStrings {
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
