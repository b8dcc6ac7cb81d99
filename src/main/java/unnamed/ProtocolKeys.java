/*
 * Four shared string keys, computed by StringDecoder.decode when the interface is first
 * initialized rather than inlined at compile time.
 */
package unnamed;

public interface ProtocolKeys {

    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

}
