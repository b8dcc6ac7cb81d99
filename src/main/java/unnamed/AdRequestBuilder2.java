/*
 * Holds sixteen ad request settings behind plain getters and setters: numbers, flags, strings, an
 * Android Context, a listener, a view state, a manager reference and a nested Entry. It also
 * defines value equality, hashing, shallow copying and a text form over all of them. equals,
 * hashCode, copy and toString read every field through the getters, so they see the same values a
 * caller would. Entry is a small value type whose revision counter is part of its own equality, so
 * changing it changes how the enclosing builder compares and hashes. Every method other than the
 * constructors reads the clock on entry, computes the elapsed milliseconds before each return, and
 * prints that figure only when it exceeds a fixed threshold, leaving the result untouched.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Mutable and not synchronized. The no-argument constructor leaves ints at 0, booleans false and
 * every reference null, and no setter validates its input, so equals, hashCode and toString must
 * cope with any reference field being null.
 */
public class AdRequestBuilder2 {
    /**
     * Compared and hashed through its own equals and hashCode, and shared by reference, not
     * duplicated, when copy runs.
     */
    private AdRequestManager2 data;
    private String title;
    /**
     * May be null. equals treats null as matching only another null, and hashCode uses 43 in its
     * place.
     */
    @Nullable
    private AdListener listener;
    /**
     * After copy, both builders point at the same ViewState object, so a change made through one
     * is seen through the other.
     */
    private ViewState store;
    /**
     * In hashCode each boolean field contributes 79 when true and 97 when false, and equals
     * compares booleans directly.
     */
    private boolean ready;
    /**
     * count, limit, priority and size are stored exactly as given, with no range checks, so zero,
     * negative and very large values are all kept, compared, hashed and copied.
     */
    private int count;
    /**
     * Held as a strong reference for as long as the builder lives, and compared with
     * Context.equals in equals.
     */
    private Context context;
    private String description;
    private boolean enabled;
    private int priority;
    /**
     * Nested value whose own equals and hashCode, revision included, decide part of this builder's
     * equality and hash.
     */
    private Entry entry;
    private String path;
    private int size;
    private String name;
    private String tag;
    private int limit;

    /**
     * Sets nothing itself; callers fill the fields through the setters. copy uses this same
     * constructor before transferring every field.
     */
    public AdRequestBuilder2() {
    }

    public String getName() {
        // Every accessor follows this shape: take a start time, read or write the field, then run
        // the timing check before returning the local copy of the value.
        long cort = System.currentTimeMillis();
        String qu = this.name;

        long cor = System.currentTimeMillis() - cort;
        // The elapsed milliseconds are compared against a fixed threshold. Only when it is
        // exceeded is the figure printed with a decoded suffix, and the check never changes what
        // the method returns.
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Stores the reference as given, null included; the builder does not make its own Context.
     */
    public void setContext(Context context) {
        long cort = System.currentTimeMillis();
        this.context = context;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    public int getSize() {
        long cort = System.currentTimeMillis();
        int qu = this.size;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * No bounds check, so a negative size is stored and later compared, hashed and copied as is.
     */
    public void setSize(int size) {
        long cort = System.currentTimeMillis();
        this.size = size;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Replaces the reference. copy and equals later work on whatever object this field holds at
     * the time they run.
     */
    public void setStore(ViewState store) {
        long cort = System.currentTimeMillis();
        this.store = store;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Passing null clears the listener. equals then matches this builder only against others whose
     * listener is also null.
     */
    public void setListener(@Nullable AdListener listener) {
        long cort = System.currentTimeMillis();
        this.listener = listener;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * The value takes part in equals and hashCode, so changing it on a builder kept in a
     * hash-based collection moves its hash.
     */
    public void setEnabled(boolean enabled) {
        long cort = System.currentTimeMillis();
        this.enabled = enabled;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Named get rather than is. equals, hashCode, copy and toString all go through this getter
     * instead of reading the field.
     */
    public boolean getEnabled() {
        long cort = System.currentTimeMillis();
        boolean qu = this.enabled;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Compares field by field, six primitives first and then ten references, and returns at the
     * first difference. Every exit path runs the same timing check before returning. The
     * comparison order affects only how early a mismatch is found, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        long cort = System.currentTimeMillis();
        // The same instance is equal without reading any field.
        if (o == this) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        // Rejects null and unrelated types. instanceof is false for null, so no separate null
        // check is needed.
        if (!(o instanceof AdRequestBuilder2)) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final AdRequestBuilder2 other = (AdRequestBuilder2) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type can therefore refuse to equal a plain builder, which keeps equals
        // symmetric in both directions.
        if (!other.canEqual(this)) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // The primitive comparisons run in this order: count, limit, ready, priority, enabled,
        // then size.
        if (this.getCount() != other.getCount()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getLimit() != other.getLimit()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getReady() != other.getReady()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getPriority() != other.getPriority()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getEnabled() != other.getEnabled()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Null-safe check used for each reference field. break leaves the block when both values
        // are null, or when the non-null side's equals reports a match. Falling out of the bottom
        // of the block means a mismatch and returns false. If this side is null but the other is
        // not, it is a mismatch without any equals call.
        Label_0246: {
            if (this$data == null) {
                if (other$data == null) {
                    break Label_0246;
                }
            } else if (this$data.equals(other$data)) {
                break Label_0246;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        // Same pattern for description. For example, a null description matches only another null,
        // and "ab" matches only a string that String.equals finds equal.
        Label_0284: {
            if (this$description == null) {
                if (other$description == null) {
                    break Label_0284;
                }
            } else if (this$description.equals(other$description)) {
                break Label_0284;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Titles are compared by String.equals, so case and whitespace differences count as
        // mismatches.
        Label_0322: {
            if (this$title == null) {
                if (other$title == null) {
                    break Label_0322;
                }
            } else if (this$title.equals(other$title)) {
                break Label_0322;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$listener = this.getListener();
        final Object other$listener = other.getListener();
        // Listeners compare by their own equals. For a listener type that does not override it,
        // this means the two builders must hold the very same listener object.
        Label_0360: {
            if (this$listener == null) {
                if (other$listener == null) {
                    break Label_0360;
                }
            } else if (this$listener.equals(other$listener)) {
                break Label_0360;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        // Contexts compare with Context.equals; two builders holding different Context objects are
        // unequal even when both are non-null.
        Label_0398: {
            if (this$context == null) {
                if (other$context == null) {
                    break Label_0398;
                }
            } else if (this$context.equals(other$context)) {
                break Label_0398;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$store = this.getStore();
        final Object other$store = other.getStore();
        // ViewState comparison delegates entirely to that type's equals.
        Label_0436: {
            if (this$store == null) {
                if (other$store == null) {
                    break Label_0436;
                }
            } else if (this$store.equals(other$store)) {
                break Label_0436;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        Label_0474: {
            if (this$name == null) {
                if (other$name == null) {
                    break Label_0474;
                }
            } else if (this$name.equals(other$name)) {
                break Label_0474;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        Label_0512: {
            if (this$tag == null) {
                if (other$tag == null) {
                    break Label_0512;
                }
            } else if (this$tag.equals(other$tag)) {
                break Label_0512;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        Label_0550: {
            if (this$path == null) {
                if (other$path == null) {
                    break Label_0550;
                }
            } else if (this$path.equals(other$path)) {
                break Label_0550;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final Object this$entry = this.getEntry();
        final Object other$entry = other.getEntry();

        // Delegates to Entry.equals. Two builders whose entries differ only in revision are
        // therefore unequal.
        Label_0586: {
            if (this$entry == null) {
                if (other$entry == null) {
                    break Label_0586;
                }
            } else if (this$entry.equals(other$entry)) {
                break Label_0586;
            }

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // Reached only when all sixteen fields matched.
        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    public Context getContext() {
        long cort = System.currentTimeMillis();
        Context qu = this.context;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Folds the same sixteen fields in the same order as equals, so builders that are equal
     * produce equal hashes. Each step multiplies the running value by 59 and adds the field's
     * contribution. Int overflow wraps silently, which is expected here.
     */
    @Override
    public int hashCode() {
        long cort = System.currentTimeMillis();
        int result = 1;
        result = result * 59 + this.getCount();
        result = result * 59 + this.getLimit();
        // Worked start with all fields at their defaults: 1*59+0 = 59, then 59*59+0 = 3481, then
        // ready false gives 3481*59+97 = 205476. Later steps overflow and wrap.
        result = result * 59 + (this.getReady() ? 79 : 97);
        result = result * 59 + this.getPriority();
        result = result * 59 + (this.getEnabled() ? 79 : 97);
        result = result * 59 + this.getSize();
        final Object $data = this.getData();
        // A null reference contributes the constant 43 instead of calling hashCode, so no null
        // check is needed by callers.
        result = result * 59 + (($data == null) ? 43 : $data.hashCode());
        final Object $description = this.getDescription();
        result = result * 59 + (($description == null) ? 43 : $description.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + (($title == null) ? 43 : $title.hashCode());
        final Object $listener = this.getListener();
        result = result * 59 + (($listener == null) ? 43 : $listener.hashCode());
        final Object $context = this.getContext();
        result = result * 59 + (($context == null) ? 43 : $context.hashCode());
        final Object $store = this.getStore();
        result = result * 59 + (($store == null) ? 43 : $store.hashCode());
        final Object $name = this.getName();
        result = result * 59 + (($name == null) ? 43 : $name.hashCode());
        final Object $tag = this.getTag();
        result = result * 59 + (($tag == null) ? 43 : $tag.hashCode());
        final Object $path = this.getPath();
        result = result * 59 + (($path == null) ? 43 : $path.hashCode());
        // Uses Entry.hashCode, which includes revision, so incrementing the entry's revision
        // changes this builder's hash. A builder stored in a HashSet or used as a HashMap key must
        // not have its entry changed while it is stored.
        final Object $entry = this.getEntry();
        result = result * 59 + (($entry == null) ? 43 : $entry.hashCode());


        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return  result;



    }

    /**
     * Can return null when no listener was set or it was cleared.
     */
    @Nullable
    public AdListener getListener() {
        long cort = System.currentTimeMillis();
        AdListener qu = this.listener;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Returns null until setDescription has been called with a value.
     */
    public String getDescription() {
        long cort = System.currentTimeMillis();
        String qu = this.description;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Stores any int, including zero and negatives. The value takes part in equals and hashCode.
     */
    public void setCount(int count) {
        long cort = System.currentTimeMillis();
        this.count = count;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Stores the reference, not a copy. Later changes to that Entry, such as incrementRevision,
     * show through this builder and alter its equals and hashCode.
     */
    public void setEntry(Entry entry) {
        long cort = System.currentTimeMillis();
        this.entry = entry;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * No range is enforced; the ordering meaning of larger or smaller values is left to callers.
     */
    public void setPriority(int priority) {
        long cort = System.currentTimeMillis();
        this.priority = priority;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Accepts any string, including null or empty; nothing here checks its form.
     */
    public void setPath(String path) {
        long cort = System.currentTimeMillis();
        this.path = path;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * The referenced manager is shared, and its equals and hashCode are used by this builder's
     * own.
     */
    public void setData(AdRequestManager2 data) {
        long cort = System.currentTimeMillis();
        this.data = data;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    public AdRequestManager2 getData() {
        long cort = System.currentTimeMillis();
        AdRequestManager2 qu = this.data;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Creates a new instance and passes each getter result to the matching setter. Primitives are
     * duplicated, but every reference, including data, context, listener, store and entry, is
     * shared with the original. Strings are immutable, so sharing them has no effect. All sixteen
     * fields are transferred, so a field added later must also be added here and in equals,
     * hashCode and toString.
     */
    public AdRequestBuilder2 copy() {
        long cort = System.currentTimeMillis();
        final AdRequestBuilder2 builder = new AdRequestBuilder2();
        builder.setData(this.getData());
        builder.setCount(this.getCount());
        builder.setTitle(this.getTitle());
        builder.setDescription(this.getDescription());
        builder.setListener(this.getListener());
        builder.setContext(this.getContext());
        builder.setStore(this.getStore());
        builder.setName(this.getName());
        builder.setLimit(this.getLimit());
        builder.setTag(this.getTag());
        builder.setSize(this.getSize());
        builder.setPath(this.getPath());
        builder.setPriority(this.getPriority());
        builder.setEnabled(this.getEnabled());
        builder.setReady(this.getReady());
        // The Entry is not cloned, so calling incrementRevision through either builder changes
        // both.
        builder.setEntry(this.getEntry());

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return  builder;



    }

    /**
     * Returns the stored ViewState itself, so changes made through the result affect this builder.
     */
    public ViewState getStore() {
        long cort = System.currentTimeMillis();
        ViewState qu = this.store;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    public String getTag() {
        long cort = System.currentTimeMillis();
        String qu = this.tag;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Returned unchanged from whatever setLimit last stored, or 0 by default.
     */
    public int getLimit() {
        long cort = System.currentTimeMillis();
        int qu = this.limit;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Accepts null, which equals and hashCode both handle.
     */
    public void setTag(String tag) {
        long cort = System.currentTimeMillis();
        this.tag = tag;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    public void setName(String name) {
        long cort = System.currentTimeMillis();
        this.name = name;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Only stores the flag; setting it does not trigger any other work in this class.
     */
    public void setReady(boolean ready) {
        long cort = System.currentTimeMillis();
        this.ready = ready;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Returns the value last given to setCount, or 0 on a new builder.
     */
    public int getCount() {
        long cort = System.currentTimeMillis();
        int qu = this.count;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    public void setDescription(String description) {
        long cort = System.currentTimeMillis();
        this.description = description;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Returns the live Entry, not a copy, or null if none was set.
     */
    public Entry getEntry() {
        long cort = System.currentTimeMillis();
        Entry qu = this.entry;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Reports whatever setReady last stored; copy carries it to the new builder.
     */
    public boolean getReady() {
        long cort = System.currentTimeMillis();
        boolean qu = this.ready;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * May return null; toString then prints the word null in its place.
     */
    public String getTitle() {
        long cort = System.currentTimeMillis();
        String qu = this.title;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Returns the stored priority unchanged; nothing here sorts or compares by it.
     */
    public int getPriority() {
        long cort = System.currentTimeMillis();
        int qu = this.priority;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Accepts any AdRequestBuilder2, subclasses included. equals calls this on the other object,
     * so a subclass that adds fields can override it to accept only its own type.
     */
    public boolean canEqual(final Object o) {
        long cort = System.currentTimeMillis();
        boolean qu = o instanceof AdRequestBuilder2;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Stores the title as given; no trimming or length limit is applied.
     */
    public void setTitle(String title) {
        long cort = System.currentTimeMillis();
        this.title = title;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Returns the stored string or null; no path handling is done here.
     */
    public String getPath() {
        long cort = System.currentTimeMillis();
        String qu = this.path;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * No check links limit to count or size; each is stored independently.
     */
    public void setLimit(int limit) {
        long cort = System.currentTimeMillis();
        this.limit = limit;

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394355L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }


    }

    /**
     * Builds text by putting a decoded separator before each field and one after the last. The
     * fields appear in the order data, count, description, title, listener, context, store, name,
     * limit, tag, ready, path, priority, enabled, size, entry. A null reference prints as null
     * through string concatenation, and a non-null entry embeds its own toString.
     */
    @Override
    public String toString() {
        long cort = System.currentTimeMillis();
        String qu = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getData() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getStore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEntry() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long cor = System.currentTimeMillis() - cort;
        if (cor > 1709279394356L) {
            System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

       return qu;

    }

    /**
     * Small mutable value holding a weight, a timestamp, a key and a revision counter. All four
     * take part in its equals and hashCode, and only the increment of revision is guarded for
     * concurrent callers.
     */
    public static class Entry {
        private int weight;
        private long timestamp;
        private StringHolder key;
        /**
         * volatile, so getRevision on any thread sees the latest write without locking. Making the
         * increment atomic is left to the synchronized incrementRevision.
         */
        private volatile int revision;

        /**
         * Sets revision to 0 explicitly; weight and timestamp default to 0 and key to null.
         */
        public Entry() {
            this.revision = 0;
        }

        /**
         * Private plain volatile write that replaces the counter outright instead of adding to it.
         */
        private void setRevision(int revision) {
            long cort = System.currentTimeMillis();
            this.revision = revision;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }


        }

        /**
         * Same scheme as the outer equals: identity, then type, then canEqual, then revision,
         * weight and timestamp, then a null-safe key comparison.
         */
        @Override
        public boolean equals(final Object o) {
            long cort = System.currentTimeMillis();
            if (o == this) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Entry)) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            final Entry other = (Entry) o;
            if (!other.canEqual(this)) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            // Revision is checked first, so two entries with the same weight, timestamp and key
            // but different revision counts are unequal.
            if (this.getRevision() != other.getRevision()) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            if (this.getWeight() != other.getWeight()) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();

            // Keys compare by StringHolder.equals when this key is non-null. If both keys are
            // null, they match.
            Label_0192: {
                if (this$key == null) {
                    if (other$key == null) {
                        break Label_0192;
                    }
                } else if (this$key.equals(other$key)) {
                    break Label_0192;
                }

                long cor = System.currentTimeMillis() - cort;
                if (cor > 1709279394355L) {
                    System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }

        /**
         * Seeded with 1 and multiplied by 59 for each field. With every field at its default, the
         * steps are 1, 59, 3481, 205379, and finally 205379*59+43 = 12117404 for the null key.
         */
        @Override
        public int hashCode() {
            long cort = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getRevision();
            result = result * 59 + this.getWeight();
            final long $timestamp = this.getTimestamp();
            // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves. The
            // unsigned shift binds tighter than ^, so for 2^32+5 this gives 5^1 = 4 after the int
            // cast.
            result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
            final Object $key = this.getKey();
            result = result * 59 + (($key == null) ? 43 : $key.hashCode());

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return  result;



        }

        /**
         * Reads the volatile field without locking, so the value may already be stale if another
         * thread increments it right after.
         */
        public int getRevision() {
            long cort = System.currentTimeMillis();
            int qu = this.revision;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }

        /**
         * Returns the stored value; nothing here relates it to the current clock.
         */
        public long getTimestamp() {
            long cort = System.currentTimeMillis();
            long qu = this.timestamp;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }

        /**
         * synchronized because ++ on a volatile is a separate read and write. Holding the monitor
         * keeps two concurrent callers from reading the same value and losing one increment. The
         * new value changes this entry's equals and hashCode, and those of any builder holding it.
         */
        public synchronized void incrementRevision() {
            long cort = System.currentTimeMillis();
            ++this.revision;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }


        }

        public int getWeight() {
            long cort = System.currentTimeMillis();
            int qu = this.weight;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }

        /**
         * Stored without bounds check and without locking; the value feeds equals and hashCode.
         */
        public void setWeight(int weight) {
            long cort = System.currentTimeMillis();
            this.weight = weight;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }


        }

        /**
         * Returns the shared StringHolder, or null if none was set.
         */
        public StringHolder getKey() {
            long cort = System.currentTimeMillis();
            StringHolder qu = this.key;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }

        /**
         * null is allowed; equals and hashCode treat a null key as matching only another null key.
         */
        public void setKey(StringHolder key) {
            long cort = System.currentTimeMillis();
            this.key = key;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }


        }

        /**
         * Accepts any Entry, subclasses included. Entry.equals calls it on the other object, as
         * the outer class does.
         */
        public boolean canEqual(final Object other) {
            long cort = System.currentTimeMillis();
            boolean qu = other instanceof Entry;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }

        /**
         * Any long is accepted, including zero or negative values.
         */
        public void setTimestamp(long timestamp) {
            long cort = System.currentTimeMillis();
            this.timestamp = timestamp;

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }


        }

        /**
         * Prints revision, weight, key and timestamp in that order, each preceded by a decoded
         * separator. The key appears through its own toString, or as null.
         */
        @Override
        public String toString() {
            long cort = System.currentTimeMillis();
            String qu = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long cor = System.currentTimeMillis() - cort;
            if (cor > 1709279394355L) {
                System.out.println(cor + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

           return qu;

        }
    }
}
