/*
 * Holds three header key strings, each produced once by StringDecoder when the nested interface is
 * initialized.
 */
package unnamed;

public interface ApiKeys {

    interface HeaderKeys {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
