/*
 * Forwards an encoded string to StringCodec2.decode and returns that result unchanged, printing
 * the call's elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

public class TextDecoder {

    public static String decode(String encoded) {
        long start = System.currentTimeMillis();
        String result = StringCodec2.decode(encoded);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394016L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
