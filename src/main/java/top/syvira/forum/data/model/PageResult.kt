/*
 * One page of items plus its page number and the last page number.
 */
package top.syvira.forum.data.model

/** 分页结果：当前页条目 + 最大页码。 */
data class PageResult<T>(
    val items: List<T>,
    val page: Int,
    val pageCount: Int,
) {
    /**
     * False once page reaches pageCount, e.g. page 3 of 3.
     */
    val hasMore: Boolean get() = page < pageCount
}
