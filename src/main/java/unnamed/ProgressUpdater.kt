/*
 * Animates the view model's progress to 1, first snapping to the configured start value unless
 * skipDelay is set.
 */
package unnamed

class ProgressUpdater(
    private val skipDelay: Boolean,
    private val viewModel: ProgressViewModel,
    private val config: ProgressConfig,
    private val callback: ProgressCallback
) {
    suspend operator fun invoke() {
        val loadingState = viewModel.isLoading
        val animatable = viewModel.animatable
        try {
            if (!skipDelay) animatable.snapTo(config.startValue)
            animatable.animateTo(1f, config.animationSpec, block = ProgressFrameCallback(callback, viewModel, 0))
        } finally {
            loadingState.value = false
        }
    }
}
