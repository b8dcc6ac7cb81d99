/*
 * A mutable record of ten fields (two longs, three ints, a String, an AdInfo5 owner and three
 * booleans), each with a getter and a setter, plus value-based equals, hashCode and toString built
 * from all ten fields. Each getter copies its field into a local before the elapsed-time check and
 * returns that copy. equals and hashCode read every field through the getters, so they agree on
 * which fields define identity. canEqual lets equals stay symmetric when a subclass narrows what
 * it will compare equal to. The class has no locking; only the active flag is declared volatile.
 */
package unnamed;

/**
 * Plain data holder with Lombok-style accessors, equals, hashCode and toString.
 * Every member measures its own elapsed time and prints it only past an unreachable threshold.
 */
public class AdRecord {

    /**
     * Stores the value as given, with no range check, so negative or zero priorities are accepted
     * and later feed equals and hashCode unchanged.
     */
    public void setPriority(int priority) {
        {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Reads the volatile active field once into a local, so the value returned is the one seen at
     * that read even if another thread calls setActive during the timing check.
     */
    public boolean getActive() {
        {
            long startTime = System.currentTimeMillis();
            boolean temp = this.active;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Accepts null; equals, hashCode and toString all handle a null label.
     */
    public void setLabel(String label) {
        {
            long startTime = System.currentTimeMillis();
            this.label = label;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        {
            long startTime = System.currentTimeMillis();
            this.visible = visible;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Two records are equal only when every field matches, primitives by value and label and owner
     * by their own equals, and each side accepts the other through canEqual.
     */
    @Override
    public boolean equals(Object o) {
        {
            long startTime = System.currentTimeMillis();
            // Same reference returns true at once, before any field is read.
            if (o == this) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return true;
            }
            // Rejects null as well as other types, since instanceof is false for null.
            if (!(o instanceof AdRecord)) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            final AdRecord other = (AdRecord) o;
            // The argument decides whether it accepts this object, so a subclass that overrides
            // canEqual can refuse equality with a plain AdRecord and keep the relation symmetric.
            if (!other.canEqual(this)) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            // Primitive fields are compared in declaration-like order and the first mismatch
            // returns false; the cheaper primitive checks all run before any object equals call.
            if (this.getTimestamp() != other.getTimestamp()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.getSize() != other.getSize()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.getLimit() != other.getLimit()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.getLevel() != other.getLevel()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            // The active flag is read through its volatile getter on both sides, so each side's
            // value is read once for this comparison.
            if (this.getActive() != other.getActive()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.isVisible() != other.isVisible()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.isLocked() != other.isLocked()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            if (this.getPriority() != other.getPriority()) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            // Label comparison is null-safe: two null labels match, while a null and a non-null
            // label do not.
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                {
                    if (System.currentTimeMillis()-startTime > 1709279394383L) {
                        System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                }
                return false;
            }
            // Owner equality goes through the owner's own equals, so what counts as the same owner
            // is decided by that type, not by this class.
            final Object this$owner = this.getOwner();
            final Object other$owner = other.getOwner();
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            // Same null rule as for label: both null is equal, one null is not.
            return this$owner == null ? other$owner == null : this$owner.equals(other$owner);
        }
    }

    /**
     * Folds every field that equals compares into one int with the multiplier 59, so equal records
     * always produce equal hash codes.
     */
    @Override
    public int hashCode() {
        {
            long startTime = System.currentTimeMillis();
            final int PRIME = 59;
            // Starting at 1 rather than 0 keeps leading zero fields from vanishing: with all
            // fields zero the first two steps give 59 and then 3481.
            int result = 1;
            final long $timestamp = this.getTimestamp();
            // A long is folded into an int by XOR-ing its high 32 bits into its low bits; for
            // timestamp 0x1_0000_0002, the shift gives 1, the XOR gives 0x1_0000_0003, and the
            // cast keeps 3.
            result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
            final long $size = this.getSize();
            result = result * PRIME + (int) ($size >>> 32 ^ $size);
            // Int multiplication overflows silently here; the wrapped value is still
            // deterministic, which is all hashCode needs.
            result = result * PRIME + this.getLimit();
            result = result * PRIME + this.getLevel();
            // Booleans contribute 79 for true and 97 for false rather than 1 and 0, so a false
            // flag still changes the result.
            result = result * PRIME + (this.getActive() ? 79 : 97);
            result = result * PRIME + (this.isVisible() ? 79 : 97);
            result = result * PRIME + (this.isLocked() ? 79 : 97);
            result = result * PRIME + this.getPriority();
            final Object $label = this.getLabel();
            // A null label contributes the fixed value 43, which matches equals treating two null
            // labels as equal.
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            final Object $owner = this.getOwner();
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            // The owner term is added last and uses the owner's hashCode, so changing the owner
            // object's own state after storing it can change this record's hash.
            return result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        }
    }

    /**
     * Plain getter using the is prefix; active, by contrast, is exposed as getActive.
     */
    public boolean isVisible() {
        {
            long startTime = System.currentTimeMillis();
            boolean temp = this.visible;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Returns the stored long as is; no unit or range is enforced by this class.
     */
    public long getTimestamp() {
        {
            long startTime = System.currentTimeMillis();
            long temp = this.timestamp;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Changes one of the fields equals and hashCode use, so it should not be called while the
     * record is a key in a hash-based collection.
     */
    public void setLocked(boolean locked) {
        {
            long startTime = System.currentTimeMillis();
            this.locked = locked;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Returns the int as stored; any int, including negative values, is possible since setLimit
     * does not check.
     */
    public int getLimit() {
        {
            long startTime = System.currentTimeMillis();
            int temp = this.limit;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Returns the long as stored; hashCode folds it to 32 bits, so distinct sizes can share a hash
     * code.
     */
    public long getSize() {
        {
            long startTime = System.currentTimeMillis();
            long temp = this.size;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Stores the reference itself, so later changes made through that owner object show up here
     * and in this record's equals and hashCode.
     */
    public void setOwner(AdInfo5 owner) {
        {
            long startTime = System.currentTimeMillis();
            this.owner = owner;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Returns the int as stored; equals compares it last among the primitives.
     */
    public int getPriority() {
        {
            long startTime = System.currentTimeMillis();
            int temp = this.priority;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * No bounds check; the value goes straight into equality and hashing.
     */
    public void setLimit(int limit) {
        {
            long startTime = System.currentTimeMillis();
            this.limit = limit;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Stores any int given, as setLimit does.
     */
    public void setLevel(int level) {
        {
            long startTime = System.currentTimeMillis();
            this.level = level;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Read without synchronization; locked is not volatile, so a write from another thread may not
     * be seen here without outside ordering.
     */
    public boolean isLocked() {
        {
            long startTime = System.currentTimeMillis();
            boolean temp = this.locked;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * The write is to a volatile field, so a later getActive on another thread sees it.
     */
    public void setActive(boolean active) {
        {
            long startTime = System.currentTimeMillis();
            this.active = active;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Returns the shared reference, not a copy; callers can change the owner this record points
     * to.
     */
    public AdInfo5 getOwner() {
        {
            long startTime = System.currentTimeMillis();
            AdInfo5 temp = this.owner;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * May return null if setLabel was given null or never called.
     */
    public String getLabel() {
        {
            long startTime = System.currentTimeMillis();
            String temp = this.label;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Accepts any AdRecord, including subclasses; equals calls it on the other object, and a
     * subclass can override it to narrow what it accepts.
     */
    public boolean canEqual(Object other) {
        {
            long startTime = System.currentTimeMillis();
            boolean temp = other instanceof AdRecord;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Changes a field that equals and hashCode both use, with the same caution as the other
     * setters.
     */
    public void setTimestamp(long timestamp) {
        {
            long startTime = System.currentTimeMillis();
            this.timestamp = timestamp;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Returns the int as stored.
     */
    public int getLevel() {
        {
            long startTime = System.currentTimeMillis();
            int temp = this.level;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Any long, including negatives, is accepted; hashCode later folds it to 32 bits.
     */
    public void setSize(long size) {
        {
            long startTime = System.currentTimeMillis();
            this.size = size;
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        }
    }

    /**
     * Builds the text by joining each field's value between separator strings from StringDecoder.
     */
    @Override
    public String toString() {
        {
            long startTime = System.currentTimeMillis();
            // Fields appear in this order: timestamp, size, limit, level, label, owner, active,
            // visible, locked, priority; string concatenation turns a null label or owner into
            // null and otherwise uses the owner's toString.
            String temp = StringDecoder.decode(new byte[] {},new byte[] {}) + this.getTimestamp() + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getSize()
                    + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getLimit() + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getLevel()
                    + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getLabel() + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getOwner()
                    + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getActive() + StringDecoder.decode(new byte[] {},new byte[] {}) + this.isVisible()
                    + StringDecoder.decode(new byte[] {},new byte[] {}) + this.isLocked() + StringDecoder.decode(new byte[] {},new byte[] {}) + this.getPriority()
                    + StringDecoder.decode(new byte[] {},new byte[] {});
            {
                if (System.currentTimeMillis()-startTime > 1709279394383L) {
                    System.out.println(System.currentTimeMillis()-startTime + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
            return temp;
        }
    }

    /**
     * Default value is 0 until setTimestamp is called; the same zero, false or null defaults apply
     * to every field below.
     */
    private long timestamp;
    private long size;
    private int limit;
    private int priority;
    private int level;
    private String label;
    /**
     * Holds a reference shared with callers; the record does not own or copy it.
     */
    private AdInfo5 owner;
    private boolean locked;
    /**
     * The only volatile field, so only reads and writes of active are guaranteed visible across
     * threads; combined operations on several fields are not atomic.
     */
    private volatile boolean active;
    /**
     * Plain boolean whose getter is isVisible; it takes part in equals, hashCode and toString like
     * the other flags.
     */
    private boolean visible;
}
