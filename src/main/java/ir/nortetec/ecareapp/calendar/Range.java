/*
 * Yields start, start + 1, and so on up to but not including end, so a for-each loop can walk a
 * range of ints. Each iterator() call starts its own cursor at start, so one Range can be looped
 * more than once.
 */
package ir.nortetec.ecareapp.calendar;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The integers from start (inclusive) to end (exclusive), for a for-each loop. */
public class Range implements Iterable<Integer> {

    private final int start;
    private final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = start;

            @Override
            public boolean hasNext() {
                return next < end;
            }

            @Override
            public Integer next() {
                // Range(2, 5) gives 2, 3, 4 and then stops; a start at or above end gives nothing.
                if (next >= end) throw new NoSuchElementException();
                return next++;
            }
        };
    }
}
