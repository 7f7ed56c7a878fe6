/*
 * Keeps the file downloads of the app (the update apk among them): each task's state by id, the
 * open calls, the part files and the download directory. enqueue registers a task and hands its
 * id to the task runner, which runs FileDownloadTask; the task reports back through updateTask.
 * Finished apks are queued on installQueue.
 */
package unnamed

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Response

enum class TaskStatus { PENDING, RUNNING, DONE, FAILED }

data class DownloadTask(
    @JvmField val id: Long,
    @JvmField val url: String,
    @JvmField val fileName: String,
    @JvmField val status: TaskStatus = TaskStatus.PENDING,
    @JvmField val downloadedBytes: Long = 0L,
    @JvmField val totalBytes: Long = -1L,
    @JvmField val speed: Long = 0L,
    @JvmField val filePath: String? = null,
    @JvmField val mimeType: String? = null,
    @JvmField val error: String? = null
)

object DownloadManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val tasks = MutableStateFlow<Map<Long, DownloadTask>>(emptyMap())
    val activeCalls = ConcurrentHashMap<Long, Call>()
    val installQueue = MutableSharedFlow<String>(extraBufferCapacity = 8)
    private var nextId = 1L

    /** Registers a download of [url] saved as [fileName] and starts it; returns its id. */
    fun enqueue(url: String, fileName: String): Long {
        val id = synchronized(this) { nextId++ }
        tasks.update { it + (id to DownloadTask(id, url, fileName)) }
        scope.launch { IdRunTask()(id) }
        return id
    }

    suspend fun run(id: Long) = FileDownloadTask(id)()

    fun findTask(id: Long): DownloadTask? = tasks.value[id]

    fun updateTask(id: Long, update: (DownloadTask) -> DownloadTask) {
        tasks.update { all -> all[id]?.let { all + (id to update(it)) } ?: all }
    }

    fun downloadDir(): File {
        val base = AppSession.appContext.getExternalFilesDir(null) ?: AppSession.appContext.filesDir
        return File(base, "downloads").apply { mkdirs() }
    }

    fun partFile(id: Long): File = File(downloadDir(), "$id.part")

    /** The file name from the Content-Disposition header, else [fallback]. */
    fun resolveFileName(response: Response, fallback: String): String {
        val disposition = response.header("Content-Disposition") ?: return fallback
        return Regex("filename=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1)?.trim() ?: fallback
    }

    fun resolveType(file: File, name: String, size: Long): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase(Locale.ROOT))
            ?: "application/octet-stream"

    @JvmStatic
    fun statusText(task: DownloadTask): String = when (task.status) {
        TaskStatus.PENDING -> "等待中"
        TaskStatus.RUNNING -> "下载中"
        TaskStatus.DONE -> "已完成"
        TaskStatus.FAILED -> "下载失败：" + (task.error ?: "未知错误")
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
        else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
    }
}

/** The runner that download ids are handed to. */
object TaskRunners {
    fun current(): DownloadManager = DownloadManager
}

/** The response has begun: the task runs from the bytes already on disk, under the resolved name and total. */
class ResponseStartedUpdate(
    private val startOffset: kotlin.jvm.internal.Ref.LongRef,
    private val response: Response,
    private val fileName: String,
    private val total: Long
) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask) =
        task.copy(status = TaskStatus.RUNNING, downloadedBytes = startOffset.element, fileName = fileName, totalBytes = total)
}

class ProgressUpdate(private val downloaded: Long, private val speed: Long) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask) = task.copy(downloadedBytes = downloaded, speed = speed)
}

class DownloadedBytesUpdate(private val downloaded: Long) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask) = task.copy(downloadedBytes = downloaded, speed = 0L)
}

class FileUpdate(private val file: File, private val type: String) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask) = task.copy(status = TaskStatus.DONE, filePath = file.absolutePath, mimeType = type)
}

class ErrorUpdate(private val error: Throwable) : (DownloadTask) -> DownloadTask {
    override fun invoke(task: DownloadTask) = task.copy(status = TaskStatus.FAILED, error = error.message ?: error.toString(), speed = 0L)
}
