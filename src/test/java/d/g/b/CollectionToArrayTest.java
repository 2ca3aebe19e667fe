/*
 * Tests a toArray helper that builds its result by iterating rather than trusting size().
 * reporting makes collections whose size disagrees with their iterator, so the results show the
 * array being grown or trimmed to what was actually yielded. The two-argument form must fill the
 * given array when the elements fit, put null after the last element, and keep the given component
 * type when it has to allocate.
 */
package d.g.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CollectionToArrayTest {
    /** A collection that reports a size other than the number of elements it yields. */
    private static Collection<Object> reporting(int size, Object... elements) {
        // iterator yields exactly the given elements while size returns whatever count was passed,
        // even if it is wrong.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void copiesGrowingAndTrimmingToWhatTheIteratorYields() {
        assertArrayEquals(new Object[] {"a", "b"}, CollectionToArray.toArray(List.of("a", "b")));
        // Reports 1 but yields 4, so the array must grow past the reported size.
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, CollectionToArray.toArray(reporting(1, "a", "b", "c", "d")));
        // Reports 5 but yields 1, so the result is trimmed to length 1.
        assertArrayEquals(new Object[] {"a"}, CollectionToArray.toArray(reporting(5, "a")));
        // Every empty result is the same shared empty array, whether the collection is empty or
        // only claims a size of 3.
        assertSame(CollectionToArray.toArray(Collections.emptyList()), CollectionToArray.toArray(reporting(3)));
        assertEquals(0, CollectionToArray.toArray(Collections.emptyList()).length);
    }

    @Test
    public void fillsTheGivenArrayWhenItFits() {
        Object[] given = {"x", "x", "x", "x"};
        assertSame(given, CollectionToArray.toArray(List.of("a", "b"), given));
        // After "a" and "b", a single null marks the end, and the slot beyond it keeps its "x".
        assertArrayEquals(new Object[] {"a", "b", null, "x"}, given);
        Object[] cleared = {"x", "x"};
        // The reported size 0 is wrong, but the one element still fits in length 2, so the given
        // array is reused with null after "a".
        assertSame(cleared, CollectionToArray.toArray(reporting(0, "a"), cleared));
        assertArrayEquals(new Object[] {null, "x"}, cleared);

        String[] small = new String[1];
        Object[] grown = CollectionToArray.toArray(reporting(2, "a", "b", "c"), small);
        // When the given array is too small, the new one must keep its String[] runtime type.
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new Object[] {"a", "b", "c"}, grown);
        // The reported 3 exceeds the given length 2, yet only one element comes, so the result is
        // trimmed to length 1.
        Object[] trimmed = CollectionToArray.toArray(reporting(3, "a"), new String[2]);
        assertArrayEquals(new Object[] {"a"}, trimmed);
    }
}
