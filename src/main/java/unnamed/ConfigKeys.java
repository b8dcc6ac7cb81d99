/*
 * Declares twelve shared string keys, each computed once by StringDecoder.decode when the
 * interface is first initialized.
 */
package unnamed;

/**
 * 通用键名常量
 */
public interface ConfigKeys {

    /**
     * Each value comes from a method call, so it is not a compile-time constant and cannot serve
     * as a switch case label, and reading any key runs all twelve decodes.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
