/*
 * One release as the update file describes it: version name and code, apk URL, changelog and
 * whether the update is forced.
 */
package unnamed

data class UpdateInfo(val version: String, val code: Int, val url: String, val log: String, val force: Boolean)
