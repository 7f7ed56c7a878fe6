/*
 * Where the forum lives. baseUrl is a setting: the system property forum.baseUrl, or else the
 * FORUM_BASE_URL environment variable, or else the forum server on this machine's port 8080.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object ServerConfig {
    @JvmField
    val baseUrl = MutableStateFlow(
        (System.getProperty("forum.baseUrl") ?: System.getenv("FORUM_BASE_URL") ?: "http://localhost:8080").trimEnd('/')
    )
}
