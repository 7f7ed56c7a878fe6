/*
 * Runs handler.handle for request and options through BlockingRunner, between semaphore.acquire
 * and release.
 */
package unnamed

/**
 * 受许可限制的请求包装器：先取得许可再执行获取，结束后无论成败都释放许可。
 */
class MutexedFetcher(
    val request: FetchRequest,
    val options: FetchOptions,
    val semaphore: RequestSemaphore,
    val handler: FetchHandler,
) : Fetcher {

    override suspend fun fetch(): ApiResponse {
        semaphore.acquire()
        try {
            return BlockingRunner.run { handler.handle(request, options) }
        } finally {
            // Runs whether handle returns or throws.
            semaphore.release()
        }
    }
}
