/*
 * Builds a sequence block that reads the iterator once and yields its items in lists of up to
 * four.
 */
package unnamed

import java.util.ArrayList

/**
 * 把一个 Iterator 按每 4 项分批，作为 `iterator { }` 的块使用。
 * 每批都是新的列表；末尾不足 4 项时也会产出。
 */
public class ChunkedIteratorFlow(
    private val iter: Iterator<*>,
) {
    public val block: suspend SequenceScope<List<Any?>>.() -> Unit = {
        var buf = ArrayList<Any?>(4)
        for (x in iter) {
            buf.add(x)
            if (buf.size == 4) {
                yield(buf)
                // A fresh list after each yield keeps batches already handed out from changing.
                buf = ArrayList(4)
            }
        }
        if (buf.isNotEmpty()) yield(buf)
    }
}
