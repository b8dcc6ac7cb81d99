/*
 * Holds fifteen string constants, each computed once when the interface is first initialized by
 * passing two byte arrays to StringDecoder.decode; every array shown here is empty.
 */
package unnamed;

public interface Keys {

    /**
     * Interface fields are implicitly public, static and final, so all implementers and callers
     * share these values and none can reassign them.
     */
    String configKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
