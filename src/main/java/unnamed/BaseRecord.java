/*
 * Holds eleven independent attributes, ten strings and one int count, each behind a getter and
 * setter pair that subclasses inherit, since the class itself is abstract. Every accessor runs the
 * same steps: read the clock, copy the field in or out, read the clock again, and print the
 * elapsed milliseconds with a StringCodec.decode suffix only when the gap exceeds a fixed long
 * constant. No setter validates or transforms its argument, and no field depends on another, so
 * the accessors can be called in any order.
 */
package unnamed;

public abstract  class BaseRecord {
    /**
     * Stores the title exactly as passed. The clock reads before and after the assignment feed
     * only the elapsed-time comparison and never change what is stored.
     */
    public  void  setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long end = System.currentTimeMillis();
        // The print runs only when end minus start is larger than this constant. Both reads come
        // from the wall clock, so the difference can even be negative if the system time is
        // adjusted between them.
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setSubtitle has been called, because the field has no initializer.
     */
    public  String  getSubtitle() {
        long start = System.currentTimeMillis();
        // The field is read into a local first, so the value returned is the one read before the
        // timing check, even if another thread sets a new subtitle meanwhile.
        String subtitle = this.subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    /**
     * A later call simply replaces the earlier subtitle, with no history kept and no change
     * notification.
     */
    public  void  setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
    }

    /**
     * Overwrites any earlier label with no check, and getLabel then returns this same reference.
     */
    public  void  setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long end = System.currentTimeMillis();
        if (end -start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  String  getName() {
        long start = System.currentTimeMillis();
        String name = this.name;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Value and key are independent fields, and setting one never touches the other, so a caller
     * that treats them as a pair must set both.
     */
    public  String  getValue() {
        long start = System.currentTimeMillis();
        String value = this.value;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
         return value;
    }

    /**
     * Accepts any int, negative or zero included, with no range check.
     */
    public  void  setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
        System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  String  getContent() {
        long start = System.currentTimeMillis();
        String content = this.content;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    public  String  getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Empty and null content are kept as given, so getContent can return either, and callers must
     * check for both.
     */
    public  void  setContent(String content) {
        long start = System.currentTimeMillis();
        this.content = content;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 before setCount is first called, the Java default for an int field, so a fresh
     * subclass instance reports 0 rather than failing.
     */
    public  int  getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public  void  setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void  setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void  setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  String  getTag() {
        long start = System.currentTimeMillis();
        String tag = this.tag;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public  void  setValue(String value) {
        long start = System.currentTimeMillis();
        this.value = value;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  String  getTitle() {
        long start = System.currentTimeMillis();
        String title = this.title;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Summary is not derived from content or description. It only holds what setSummary last
     * stored, or null.
     */
    public  String  getSummary() {
        long start = System.currentTimeMillis();
        String summary = this.summary;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L ) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public  String  getDescription() {
        long start = System.currentTimeMillis();
        String description = this.description;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public  void  setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  String  getKey() {
        long start = System.currentTimeMillis();
        String key = this.key;
        long end = System.currentTimeMillis();
        if (end -start > 1709279394384L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public  void  setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.summary = summary;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394384L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each field is private, so subclasses reach it only through its getter and setter. The order
     * of the fields here has no link to the order of the accessors.
     */
    private  String  subtitle;
    private  String  label;
    private  String  title;
    private  String  content;
    private  String  summary;
    /**
     * This is the only primitive field, so unlike the rest it can never be null.
     */
    private  int  count;
    private  String  description;
    private  String  tag;
    private  String  name;
    private  String  key;
    private  String  value;
}
