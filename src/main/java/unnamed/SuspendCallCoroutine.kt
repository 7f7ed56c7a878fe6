/*
 * Thin suspend wrappers that call logout or refreshSession on a SessionService.
 */
package unnamed

suspend fun runService(service: SessionService) {
    service.logout()
}

suspend fun refreshService(service: SessionService) {
    service.refreshSession()
}
