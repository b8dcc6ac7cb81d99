/*
 * Mutable pair of an int and a value of type T that callers can pass around and update in place;
 * both fields are public, so direct field access and the accessors read and write the same state.
 */
package unnamed;

public class ValueHolder<T> {

    public int intValue;
    public T value;

    /**
     * Leaves intValue at 0 and value at null until they are set.
     */
    public ValueHolder() {}

    /**
     * Each accessor copies or assigns the field, times that step and prints the elapsed
     * milliseconds with a decoded suffix only above the constant.
     */
    public int getIntValue() {
        long currentTimeMillis = System.currentTimeMillis();
        int intValue = this.intValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394767L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    public void setIntValue(int intValue) {
        long currentTimeMillis = System.currentTimeMillis();
        this.intValue = intValue;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394767L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T value) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394767L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        T value = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394767L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Assigns both fields directly, without the timing check the setters perform.
     */
    public ValueHolder(int state, T value) {
        this.intValue = state;
        this.value = value;
    }

    /**
     * Delegates with a null value, so getValue returns null until setValue is called.
     */
    public ValueHolder(int state) {
        this(state, null);
    }
}
