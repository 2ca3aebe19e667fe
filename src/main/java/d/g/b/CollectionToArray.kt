/*
 * Copies a collection into an Object array, reading the size to allocate but letting the iterator
 * decide how many elements the result holds. Both helpers grow the buffer when the iterator yields
 * more than the reported size and shorten the result when it yields fewer.
 */
@file:JvmName("CollectionToArray")

package d.g.b

import java.util.Arrays

/**
 * A single zero-length array is shared by every empty result.
 */
private val EMPTY = arrayOfNulls<Any>(0)

// Copies the collection's elements into a new array, growing it when the
// collection yields more elements than its reported size.
fun toArray(collection: Collection<*>): Array<Any?> {
    val collectionSize = collection.size
    if (collectionSize != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(collectionSize)
            var index = 0
            while (true) {
                val size = index + 1
                result[index] = iterator.next()
                if (size >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow the array by about half
                    var newSize = size * 3 + 1 ushr 1
                    // Worked example: size 4 gives (4*3+1) ushr 1 = 6. Near the integer limit the
                    // product wraps and the shifted value is no larger than size, so capacity
                    // jumps to the cap 2147483645, and a buffer already at the cap throws
                    // OutOfMemoryError.
                    if (newSize <= size) {
                        if (size >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, size)
                }
                index = size
            }
        }
    }
    // This is also reached when the size is nonzero but the iterator is empty from the start.
    return EMPTY
}

// Copies the collection's elements into the given array if they fit, else into a
// new array of the same component type; a shorter result is null-terminated.
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val collectionSize = collection.size
    var index = 0
    if (collectionSize == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused when the reported size fits. Otherwise a new array of
            // its runtime component type is made by reflection, so the result keeps that type.
            var result: Array<Any?> = if (collectionSize <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, collectionSize) as Array<Any?>
            }
            while (true) {
                val size = index + 1
                result[index] = iterator.next()
                if (size >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow the array by about half
                    var newSize = size * 3 + 1 ushr 1
                    if (newSize <= size) {
                        if (size >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // The branch guarantees size is less than the array length, so the null
                        // written after the last element marks the end of the data.
                        array[size] = null
                        return array
                    }
                    return Arrays.copyOf(result, size)
                }
                index = size
            }
        }
        // A nonzero reported size with an empty iterator is handled like an empty collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
