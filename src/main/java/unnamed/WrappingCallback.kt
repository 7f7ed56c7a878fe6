/*
 * Gives the fetcher factory the client that the wrapped producer makes, as the call factory it
 * asks for.
 */
package unnamed

import okhttp3.Call

class WrappingCallback(val producer: Producer, val caseId: Byte) : () -> Call.Factory {
    override fun invoke(): Call.Factory = producer()
}
