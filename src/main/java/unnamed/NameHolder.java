/*
 * Holds one optional name and defines value equality, hashing and a text form around it. equals
 * first checks identity and type, then asks the other object's canEqual whether it accepts this
 * one, and finally compares names with null treated as a value. hashCode depends only on the name,
 * so objects that compare equal always hash alike.
 */
package unnamed;

public class NameHolder {
        /**
         * May be null; equals, hashCode and toString all handle a null name.
         */
        private String name;

        @Override
        public boolean equals(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o == this) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394765L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof NameHolder)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394765L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            NameHolder other = (NameHolder) o;
            // Asks the other object rather than this one, so a subclass that overrides canEqual to
            // reject NameHolder keeps equals symmetric in both directions.
            if (!other.canEqual(this)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394765L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String thisName = getName();
            String otherName = other.getName();
            // Two null names are equal; a null name never equals a non-null one, and non-null
            // names compare with String.equals.
            if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394765L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            long currentTimeMillis = System.currentTimeMillis();
            String name = getName();
            // Example: a null name hashes to 59 + 43 = 102; the name "a" hashes to 59 + 97 = 156.
            int result = 59 + (name == null ? 43 : name.hashCode());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public String getName() {
            long currentTimeMillis = System.currentTimeMillis();
            String name = this.name;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        public void setName(String name) {
            long currentTimeMillis = System.currentTimeMillis();
            this.name = name;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns true for any NameHolder, including subclasses that do not override it.
         */
        public boolean canEqual(Object o) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean result = o instanceof NameHolder;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // A null name appears as the text "null" in the result, since string concatenation
            // converts null that way.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394765L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
}
