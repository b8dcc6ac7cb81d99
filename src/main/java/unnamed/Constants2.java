/*
 * Fixed settings: a debug flag set to false, a request code of 3001, and three strings produced by
 * StringDecoder when the class is initialized.
 */
package unnamed;

public final class Constants2 {

    public static final boolean debugEnabled = false;
    public static final int requestCode = 3001;

    public static final String configStringOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configStringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configStringThree = StringDecoder.decode(new byte[]{}, new byte[]{});

}
