/*
 * Each function runs input handling on the given InputScope against the same InputState, either
 * directly, through an InputLoop, or through an InputDetector assembled from state-bound parts.
 */
package unnamed

/** 直接在输入作用域上运行输入检测 */
suspend fun runInputDetection(scope: InputScope, state: InputState) {
    detectInput(scope, state)
}

/** 在输入作用域上运行一个以状态为参数的输入循环 */
suspend fun runInputLoop(scope: InputScope, state: InputState) {
    awaitInput(scope, InputLoop(state, null))
}

/** 组装各个状态回调后，在输入作用域上运行输入检测器 */
suspend fun runInputCallbacks(scope: InputScope, state: InputState) {
    val action = StateAction(state, 0)
    val callback = StateCallback(state, 0)
    val secondaryCallback = StateCallback(state, 1)
    val handler = StateHandler(state, 19)
    // The detector gets the action and the first callback only in adapted form, while the handler
    // and secondaryCallback go in unwrapped.
    val adaptedAction = ActionAdapter(action, 3)
    val adaptedCallback = CallbackAdapter(callback, 18)
    val defaultHandler = DefaultHandler(26)
    awaitInput(
        scope,
        InputDetector(defaultHandler, adaptedAction, handler, secondaryCallback, adaptedCallback, null)
    )
}
