package app.intrinsics

/**
 * One shared zero-length array is returned for every empty collection, so callers may receive the
 * same instance.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.toArrayImpl(): Array<out Any?> {
    // Let's check for size since obviously the collection could have changed
    val size = this.size
    if (size == 0) return EMPTY_ARRAY
    val it = iterator()
    // The size snapshot can be stale, so emptiness is checked again through the iterator.
    if (!it.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var i = 0

    // Fill the array considering that the iterator may return more elements
    while (true) {
        result[i++] = it.next()
        // Check if we've filled the array (it may happen if the iterator is not consistent)
        if (i >= result.size) {
            // Check if the iterator is depleted
            if (!it.hasNext()) return result
            // Something is progressing in the iterator: allocate more space
            // Grow the array by a ~3/2 growth factor
            var newSize = (i * 3 + 1) ushr 1
            // The growth overflowed: cap at the max size, or throw if already there
            if (newSize <= i) {
                // Example: i = 10 gives 31 ushr 1 = 15. Because of ushr, the result stays correct
                // until i*3+1 passes 2^32. For i = 1_500_000_000 it wraps to 102516352, which is ≤
                // i, so the cap applies.
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            // Grow the array and let's repeat, checking if the iterator is depleted at the next iteration
            result = result.copyOf(newSize)
        } else {
            // If the iterator is depleted, let's truncate the result at the size (subarray copied will never be empty cause i>0) and then return it
            if (!it.hasNext()) return result.copyOf(i)
        }
    }
}

fun Collection<*>.toArrayImpl(array: Array<Any?>): Array<Any?> {
    // Let's check for size since obviously the collection could have changed
    val size = this.size
    if (size == 0) {
        // collections's current size is zero, but it might have been non-empty before
        // `array` should not retain any elements, so set the first one to be `null` in order to prevent any memory leak, as per the specification
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val it = iterator()
    if (!it.hasNext()) {
        // collection's current size is zero, but it might have been non-empty before
        // `array` should not retain any elements, so set the first one to be `null` in order to prevent any memory leak, as per the specification
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    // Use the argument if it is large enough, else allocate an array of the same component type
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0

    // Fill the array considering that the iterator may return more elements
    while (true) {
        result[i++] = it.next()
        // Check if we've filled the array (it may happen if the iterator is not consistent)
        if (i >= result.size) {
            // Check if the iterator is depleted
            if (!it.hasNext()) return result
            // Something is progressing in the iterator: allocate more space
            // Grow the array by a ~3/2 growth factor
            var newSize = (i * 3 + 1) ushr 1
            // The growth overflowed: cap at the max size, or throw if already there
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newSize = Int.MAX_VALUE - 2
            }
            // Grow the array and let's repeat, checking if the iterator is depleted at the next iteration
            result = result.copyOf(newSize)
        } else {
            // If the iterator is depleted
            if (!it.hasNext()) {
                // Here i < result.size, so array[i] is in bounds. The null marks where the copied
                // elements end in an oversized argument.
                if (result === array) {
                    // `array` should not retain any elements except the ones added by this method: set the next one to be `null` in order to prevent any memory leak
                    array[i] = null
                    // Return the argument with the elements updated
                    return array
                } else {
                    // A larger array has just been allocated in this function: resize the array at the elements added by this method
                    return result.copyOf(i)
                }
            }
        }
    }
}
