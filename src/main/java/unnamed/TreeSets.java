/*
 * Creates empty TreeSets that order elements by their natural ordering.
 */
package unnamed;

import java.util.TreeSet;

/** TreeSet factory. */
public final class TreeSets {
    private TreeSets() {
    }

    public static <E> TreeSet<E> newTreeSet() {
        return new TreeSet<>();
    }
}
