/*
 * Two string constants, each computed once by StringDecoder.decode when this nested interface
 * initializes.
 */
package unnamed;

public class AdUrlConstants {
    public interface AdUrlKeys {
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String reportUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    }


}
