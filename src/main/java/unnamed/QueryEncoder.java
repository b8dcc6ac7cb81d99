/*
 * Declares a contract for turning a map of parameters into one encoded string, plus a group of key
 * constants decoded when that group is first loaded.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface QueryEncoder {

    /**
     * Callers must pass a non-null map.
     */
    String encodeParams(@NonNull Map<String, String> params);

    /**
     * Fields here are implicitly public static final and are computed by StringDecoder once, when
     * KeyConstants is initialised.
     */
    interface KeyConstants {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFifth = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
