/*
 * Holds a catalog as plain mutable data. A Catalog keeps two lists of Volume, each Volume keeps a
 * list of Batch, and each Batch keeps a list of Dimensions plus a list of string tags. Every class
 * has getters and setters over its fields and builds equals, hashCode and toString from those
 * getters. Comparing or hashing a Catalog therefore walks down the nested lists and calls the same
 * methods on each Volume, Batch and Dimensions in turn. No constructor is declared, so each object
 * starts with null references and zero numbers until its setters run, and no order of setter calls
 * is enforced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every method times itself and prints the elapsed time once it passes a fixed threshold.
public class Catalog {
    public static final int MAX_LEVEL = 5;
    public static final int DEFAULT_LEVEL = 2;
    
    /**
     * Starts null and is replaced whole by setVolumes. The getter hands back this same list, so
     * changes made through it show in this Catalog's equals, hashCode and toString.
     */
    private ArrayList<Volume> volumes; 
    
    /**
     * Kept apart from volumes and also null until setArchived runs; equals, hashCode and toString
     * read it before volumes.
     */
    private ArrayList<Volume> archived; 

    /**
     * Compares two catalogs field by field through their getters and returns at the first
     * difference; each return path repeats the elapsed-time check, so every exit is measured.
     */
    @Override
    public boolean equals(Object o) { long currentTimeMillis = System.currentTimeMillis();
 if (o == this) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
// elapsed comes from wall-clock milliseconds, so a quick call gives 0 and a backwards clock step
// gives a negative value; both stay below the threshold and print nothing.
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}
if (!(o instanceof Catalog)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final Catalog other = (Catalog) o;
// Asking the other object's canEqual, not only this object's instanceof, lets a subclass that
// overrides canEqual refuse equality in both directions, which keeps equals symmetric.
if (!other.canEqual((Object) this)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$archived = this.getArchived();
final java.lang.Object other$archived = other.getArchived();
// Two null lists count as equal and a null list against a non-null one does not. Two non-null
// lists are compared by ArrayList.equals, element by element in order, which in turn calls
// Volume.equals.
if (this$archived == null ? other$archived != null : !this$archived.equals(other$archived)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$volumes = this.getVolumes();
final java.lang.Object other$volumes = other.getVolumes();
if (this$volumes == null ? other$volumes != null : !this$volumes.equals(other$volumes)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
// Reached only when both lists matched, including the case where both are null.
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}

    /**
     * Mixes the two lists in the same order that equals checks them, multiplying by 59 before each
     * addition. With both lists null: 1*59+43 = 102, then 102*59+43 = 6061. Equal catalogs get the
     * same value because both methods read the same two fields; int arithmetic wraps silently on
     * overflow.
     */
    @Override
    public int hashCode() { long currentTimeMillis = System.currentTimeMillis();
 final int PRIME = 59;
int result = 1;
final java.lang.Object $archived = this.getArchived();
// A null list adds 43, while an empty list adds its List hash of 1, so null and empty give
// different results here.
result = result * PRIME + ($archived == null ? 43 : $archived.hashCode());
final java.lang.Object $volumes = this.getVolumes();
result = result * PRIME + ($volumes == null ? 43 : $volumes.hashCode());
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

    /**
     * Stores the caller's list reference as is. Later edits to that list change this catalog's
     * equals and hashCode results, so a Catalog held in a hash-based set or map must not have its
     * lists edited or replaced while stored.
     */
    public void setVolumes(final ArrayList<Volume> volumes) { long currentTimeMillis = System.currentTimeMillis();
 this.volumes = volumes;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    /**
     * Returns the stored reference, or null if setArchived was never called.
     */
    public ArrayList<Volume> getArchived() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.archived;}

    public void setArchived(final ArrayList<Volume> archived) { long currentTimeMillis = System.currentTimeMillis();
 this.archived = archived;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    public ArrayList<Volume> getVolumes() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.volumes;}

    /**
     * True for any Catalog, including subclasses. equals calls it on the other object, so a
     * subclass that overrides it to demand its own type stops plain Catalog instances from
     * matching it.
     */
    public boolean canEqual(final java.lang.Object other) { long currentTimeMillis = System.currentTimeMillis();
 boolean result = other instanceof Catalog;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

    /**
     * Joins decoded fixed text with archived and then volumes. A null list prints as null, and a
     * non-null list prints each Volume through Volume.toString, so the whole tree is rendered
     * recursively.
     */
    @Override
    public String toString() { long currentTimeMillis = System.currentTimeMillis();
 String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getArchived() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVolumes() + StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;}

    /**
     * One entry in a catalog: title, author, year and a list of batches. Because the class is
     * final it has no canEqual, and equals relies on instanceof alone.
     */
    public static final class Volume {
        private String title;
        private String author;
        private int year; 
        /**
         * Null until setBatches runs; equals and hashCode treat null as its own value, not as an
         * empty list.
         */
        private ArrayList<Batch> batches; 

        /**
         * Checks year first, since an int comparison is cheapest, then batches, title and author.
         * The order decides only which difference is found first, not the result.
         */
        @Override
        public boolean equals(Object o) { long currentTimeMillis = System.currentTimeMillis();
 if (o == this) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}
if (!(o instanceof Volume)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final Volume other = (Volume) o;
if (this.getYear() != other.getYear()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$batches = this.getBatches();
final java.lang.Object other$batches = other.getBatches();
// Batch lists are compared element by element with Batch.equals, so two volumes match only if
// their batches match in the same order.
if (this$batches == null ? other$batches != null : !this$batches.equals(other$batches)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$title = this.getTitle();
final java.lang.Object other$title = other.getTitle();
if (this$title == null ? other$title != null : !this$title.equals(other$title)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$author = this.getAuthor();
final java.lang.Object other$author = other.getAuthor();
if (this$author == null ? other$author != null : !this$author.equals(other$author)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}

        /**
         * Uses the same four fields as equals, in the order year, batches, title, author. With
         * year 2000 and the rest null: 1*59+2000 = 2059, 2059*59+43 = 121524, 121524*59+43 =
         * 7169959, 7169959*59+43 = 423027624.
         */
        @Override
        public int hashCode() { long currentTimeMillis = System.currentTimeMillis();
 final int PRIME = 59;
int result = 1;
// year is added as its own value, so a negative year is accepted and simply lowers the running
// sum.
result = result * PRIME + this.getYear();
final java.lang.Object $batches = this.getBatches();
result = result * PRIME + ($batches == null ? 43 : $batches.hashCode());
final java.lang.Object $title = this.getTitle();
result = result * PRIME + ($title == null ? 43 : $title.hashCode());
final java.lang.Object $author = this.getAuthor();
result = result * PRIME + ($author == null ? 43 : $author.hashCode());
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

        /**
         * Replaces the batch list by reference. As with the Catalog lists, editing it while the
         * Volume sits in a hash-based collection changes its hash.
         */
        public void setBatches(final ArrayList<Batch> batches) { long currentTimeMillis = System.currentTimeMillis();
 this.batches = batches;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        /**
         * Like every getter here, this returns the field after the timing check. Because equals
         * and hashCode call getters instead of reading fields, each comparison runs several timing
         * checks.
         */
        public int getYear() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.year;}

        /**
         * Any int is accepted, and the value takes part directly in equals and hashCode.
         */
        public void setYear(final int year) { long currentTimeMillis = System.currentTimeMillis();
 this.year = year;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        public String getAuthor() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.author;}

        public String getTitle() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.title;}

        public void setAuthor(final String author) { long currentTimeMillis = System.currentTimeMillis();
 this.author = author;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        public ArrayList<Batch> getBatches() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.batches;}

        public void setTitle(final String title) { long currentTimeMillis = System.currentTimeMillis();
 this.title = title;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        /**
         * Prints batches, title, year and author in that order between decoded fixed text pieces;
         * this order differs from the field declarations.
         */
        @Override
        public String toString() { long currentTimeMillis = System.currentTimeMillis();
 String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBatches() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getYear() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;}
    }

    /**
     * A group of items within a volume, with tags and three int values: count, priority and rank.
     * It is final like Volume, so equals uses instanceof without canEqual.
     */
    public static final class Batch {
        /**
         * Declared as List, not ArrayList, so any List implementation can be set; List.equals
         * compares elements in order whatever the implementation on either side.
         */
        private List<String> tags;
        private int count; 
        /**
         * Each element's equals and hashCode are the Dimensions ones, which include weight as a
         * double.
         */
        private ArrayList<Dimensions> items;
        private int priority; 
        private int rank; 

        
        /**
         * Stores the value with no range check. Any int, including 0 or a negative, is kept and
         * takes part in equals and hashCode.
         */
        public void setPriority(final int priority) { long currentTimeMillis = System.currentTimeMillis();
 this.priority = priority;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        
        /**
         * Compares rank, count and priority as ints, then items and tags. Returns false at the
         * first mismatch and true once all five agree.
         */
        @Override
        public boolean equals(Object o) { long currentTimeMillis = System.currentTimeMillis();
 if (o == this) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}
if (!(o instanceof Batch)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final Batch other = (Batch) o;
// The three int fields are compared before the lists, so a mismatch there returns without walking
// items or tags.
if (this.getRank() != other.getRank()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
if (this.getCount() != other.getCount()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
if (this.getPriority() != other.getPriority()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$items = this.getItems();
final java.lang.Object other$items = other.getItems();
// Null-safe list comparison: both null is a match, one null is not, and otherwise the lists are
// compared elementwise with Dimensions.equals.
if (this$items == null ? other$items != null : !this$items.equals(other$items)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final java.lang.Object this$tags = this.getTags();
final java.lang.Object other$tags = other.getTags();
if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}

        
        /**
         * Folds rank, count, priority, items and tags in that order. With rank 1, count 2,
         * priority 3 and both lists null: 60, then 3542, then 208981, then 208981*59+43 =
         * 12329922, then 12329922*59+43 = 727465441.
         */
        @Override
        public int hashCode() { long currentTimeMillis = System.currentTimeMillis();
 final int PRIME = 59;
int result = 1;
result = result * PRIME + this.getRank();
result = result * PRIME + this.getCount();
result = result * PRIME + this.getPriority();
final java.lang.Object $items = this.getItems();
result = result * PRIME + ($items == null ? 43 : $items.hashCode());
final java.lang.Object $tags = this.getTags();
result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

        
        public int getPriority() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.priority;}

        
        public List<String> getTags() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.tags;}

        
        public void setRank(final int rank) { long currentTimeMillis = System.currentTimeMillis();
 this.rank = rank;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        
        public int getCount() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.count;}

        
        public void setCount(final int count) { long currentTimeMillis = System.currentTimeMillis();
 this.count = count;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        
        public ArrayList<Dimensions> getItems() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.items;}

        
        public void setItems(final ArrayList<Dimensions> items) { long currentTimeMillis = System.currentTimeMillis();
 this.items = items;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        
        public int getRank() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.rank;}

        
        /**
         * The list is stored by reference, so if one list object is set on several batches, a
         * change to it shows in all of them.
         */
        public void setTags(final List<String> tags) { long currentTimeMillis = System.currentTimeMillis();
 this.tags = tags;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        
        /**
         * Lists rank, count, priority, items and tags between decoded fixed text; items print
         * through Dimensions.toString.
         */
        @Override
        public String toString() { long currentTimeMillis = System.currentTimeMillis();
 String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getItems() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTags() + StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394207L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;}
    }

    /**
     * Holds the width, height, depth and weight of one item. Unlike Volume and Batch this class is
     * not final and has canEqual, so subclasses can take part in equality.
     */
    public static class Dimensions {
        private int width;
        private int height; 
        /**
         * A double, so equals and hashCode work on its bit pattern, not on ==.
         */
        private double weight; 
        private int depth; 
        
        /**
         * Compares depth, width, weight and height in that order and returns false at the first
         * mismatch.
         */
        @Override
        public boolean equals(Object o) { long currentTimeMillis = System.currentTimeMillis();
 if (o == this) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}
if (!(o instanceof Dimensions)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
final Dimensions other = (Dimensions) o;
// canEqual is asked of the other object, so equality stays symmetric if a subclass narrows
// canEqual.
if (!other.canEqual((Object) this)) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
if (this.getDepth() != other.getDepth()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
if (this.getWidth() != other.getWidth()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. hashCode
// matches this by hashing doubleToLongBits.
if (java.lang.Double.compare(this.getWeight(), other.getWeight()) != 0) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
if (this.getHeight() != other.getHeight()) { long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false;}
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;}
        /**
         * Folds depth, width, weight and height with 59. With depth 1, width 2, weight 0.0 and
         * height 3: 60, then 3542, then 3542*59+0 = 208978, then 208978*59+3 = 12329705.
         */
        @Override
        public int hashCode() { long currentTimeMillis = System.currentTimeMillis();
 final int PRIME = 59;
int result = 1;
result = result * PRIME + this.getDepth();
result = result * PRIME + this.getWidth();
final long $weight = java.lang.Double.doubleToLongBits(this.getWeight());
// XORs the high 32 bits of the weight's bit pattern into the low 32 before truncating to int, so
// both halves affect the hash. 0.0 has all bits zero and adds 0, while -0.0 adds a non-zero value.
result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
result = result * PRIME + this.getHeight();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

        public double getWeight() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.weight;}

        public int getDepth() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.depth;}

        public void setDepth(final int depth) { long currentTimeMillis = System.currentTimeMillis();
 this.depth = depth;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        public int getHeight() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.height;}

        /**
         * Stores any double, including NaN or a negative value; equals still matches two NaN
         * weights because it uses Double.compare.
         */
        public void setWeight(final double weight) { long currentTimeMillis = System.currentTimeMillis();
 this.weight = weight;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        public int getWidth() { long currentTimeMillis = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this.width;}

        public void setHeight(final int height) { long currentTimeMillis = System.currentTimeMillis();
 this.height = height;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        /**
         * True for any Dimensions, including subclass instances. A subclass that overrides it to
         * require its own type stops a plain Dimensions from matching it.
         */
        public boolean canEqual(final java.lang.Object other) { long currentTimeMillis = System.currentTimeMillis();
 boolean result = other instanceof Dimensions;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;}

        public void setWidth(final int width) { long currentTimeMillis = System.currentTimeMillis();
 this.width = width;
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        /**
         * Prints depth, width, weight and height between decoded fixed text; weight appears in
         * Double.toString form.
         */
        @Override
        public String toString() { long currentTimeMillis = System.currentTimeMillis();
 String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
long elapsed = System.currentTimeMillis() - currentTimeMillis;
if (elapsed > 1709279394208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return s;}
    }
}
