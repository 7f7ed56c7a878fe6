/*
 * Extension helpers: one passes the receiver classifier to SelectionClassifier, the other animates
 * a float from zero to the mapper's projected offset.
 */
package unnamed

import android.view.textclassifier.TextClassifier

suspend fun TextClassifier.classify(helper: SelectionClassifier, value: String, position: Long) {
    helper.classify(value, position, this)
}

suspend fun StepScope.animateAlong(mapper: AxisMapper, offset: Long, progress: FloatHolder) {
    val target = mapper.project(offset)
    animateFloat(0f, target, block = StepCallback(progress, mapper, this))
}
