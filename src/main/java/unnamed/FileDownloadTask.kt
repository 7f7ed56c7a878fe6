/*
 * Downloads the file for one download id into a part file, resuming from its current length with a
 * Range request. While the response is open it is kept in DownloadManager.activeCalls. Throttled
 * progress and the final state go to DownloadManager.updateTask. A finished download is renamed
 * into the download directory, and its path is queued for install when the name matches ".apk".
 * IdRunTask hands an id to the current task runner.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive
import okhttp3.Request

class FileDownloadTask(private val downloadId: Long) {
    /**
     * This is set before any work, so a second invoke on the same instance returns at once, even
     * if the first run failed.
     */
    private var started = false

    suspend operator fun invoke() {
        if (started) return
        started = true

        val activeCalls = DownloadManager.activeCalls
        // An unknown id returns before the try block, so nothing is registered in activeCalls and
        // no update is sent.
        val entry = DownloadManager.findTask(downloadId) ?: return
        val targetFile = DownloadManager.partFile(downloadId)
        // Bytes already on disk from an earlier attempt; the download resumes from there.
        val startOffset = Ref.LongRef()
        startOffset.element = if (targetFile.exists()) targetFile.length() else 0L

        try {
            val request = Request.Builder()
            request.url(entry.url)
            request.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Safari/537.36")
            request.addHeader("Referer", "${ServerConfig.baseUrl.value}/")
            if (startOffset.element > 0) {
                request.addHeader("Range", "bytes=${startOffset.element}-")
            }
            val client = ForumApiClient.getClient()
            val call = client.newCall(request.build())
            // The call stays in activeCalls under this id until the finally block removes it,
            // which happens on success, cancellation and failure alike.
            activeCalls[downloadId] = call

            call.execute().use { httpResponse ->
                val statusCode = httpResponse.code
                if (!httpResponse.isSuccessful) {
                    throw IllegalStateException("HTTP $statusCode")
                }

                // The server ignored the range request, so the download starts over.
                if (statusCode != 206 && startOffset.element > 0) {
                    targetFile.delete()
                    startOffset.element = 0
                }

                val contentLen = httpResponse.body!!.contentLength()
                // With 5000 bytes on disk, a 206 answer of 3000 bytes gives a total of 8000 and a
                // 200 answer gives 3000. A length of zero or less gives -1.
                val computedTotal = if (contentLen <= 0) {
                    -1L
                } else {
                    if (statusCode == 206) contentLen + startOffset.element else contentLen
                }

                val resolvedName = DownloadManager.resolveFileName(httpResponse, entry.fileName)
                DownloadManager.updateTask(downloadId, ResponseStartedUpdate(startOffset, httpResponse, resolvedName, computedTotal))

                httpResponse.body!!.byteStream().use { inputStream ->
                    FileOutputStream(targetFile, startOffset.element > 0L).use { outputStream ->
                        val buf = ByteArray(65536)
                        var totalWritten = startOffset.element
                        var lastUpdate = System.currentTimeMillis()
                        var lastBytes = totalWritten

                        // The loop also stops once DownloadManager.scope is no longer active. The
                        // bytes written so far are still flushed and reported after it.
                        while (DownloadManager.scope.isActive) {
                            val n = inputStream.read(buf)
                            if (n <= 0) break
                            outputStream.write(buf, 0, n)
                            totalWritten += n
                            val now = System.currentTimeMillis()
                            val elapsed = now - lastUpdate
                            // Progress is sent at most every 400 ms. For example, 200000 new bytes
                            // over 500 ms gives a speed of 400000 bytes per second.
                            if (elapsed >= 400) {
                                val speed = ((totalWritten - lastBytes) * 1000L / elapsed).coerceAtLeast(0L)
                                DownloadManager.updateTask(downloadId, ProgressUpdate(totalWritten, speed))
                                lastUpdate = now
                                lastBytes = totalWritten
                            }
                        }
                        outputStream.flush()
                        DownloadManager.updateTask(downloadId, DownloadedBytesUpdate(totalWritten))
                    }
                }
            }

            val finalEntry = DownloadManager.findTask(downloadId)
            // Only a task still RUNNING after streaming is renamed and completed. Any other status
            // leaves the part file in place.
            if (finalEntry?.status != TaskStatus.RUNNING) return

            val finalName = finalEntry.fileName
            // For id 7 and the name a/b.zip, this is 7-b.zip, because only the last path segment
            // of the name is kept.
            val completedFile = File(DownloadManager.downloadDir(), "$downloadId-${File(finalName).name}")
            val renamed = try {
                if (completedFile.exists()) completedFile.delete()
                targetFile.renameTo(completedFile)
            } catch (ignored: Throwable) { false }
            // A part file that can't be moved into place fails the task instead of completing it.
            if (!renamed) throw IllegalStateException("文件保存失败")

            val fileSize = finalEntry.totalBytes
            val resolvedType = DownloadManager.resolveType(completedFile, finalName, fileSize)
            if (finalName.endsWith(".apk", ignoreCase = true)) {
                DownloadManager.installQueue.tryEmit(completedFile.absolutePath)
            }
            DownloadManager.updateTask(downloadId, FileUpdate(completedFile, resolvedType))
        } catch (ex: CancellationException) {
            // A cancelled download ends quietly; its call is dropped below.
        } catch (ex: Throwable) {
            // Failures from any other step, including the non-success HTTP status raised above,
            // end as an ErrorUpdate.
            DownloadManager.updateTask(downloadId, ErrorUpdate(ex))
        } finally {
            activeCalls.remove(downloadId)
        }
    }
}

class IdRunTask {
    /**
     * Returns whatever run(id) on TaskRunners.current() returns.
     */
    suspend operator fun invoke(id: Long): Any? = TaskRunners.current().run(id)
}
