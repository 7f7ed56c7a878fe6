/*
 * A failed outcome kept as a value, as runCatching does, so callers can test for it with
 * instanceof.
 */
package unnamed

class ResultFailure(@JvmField val exception: Throwable)
