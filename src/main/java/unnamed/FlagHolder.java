/*
 * Wraps one boolean fixed at construction; isEnabled returns it unchanged, so each instance gives
 * the same answer for its whole life.
 */
package unnamed;

public class FlagHolder {

    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isEnabled() {
        final long start = System.currentTimeMillis();
        boolean value = flag;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394188L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return value;
    }
}
