/*
 * Holds separate suspend bodies that collect the thread stream, dispatch a signed velocity, feed
 * state into a trigger, run a flagged mutation under a mutex, forward a payload to an effect, and
 * clear a view's composition tag.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import top.syvira.forum.R

/**
 * 收集帖子数据流；收集器持有结果列表、两个状态对象和当前作用域。
 */
suspend fun setUpThreads(scope: CoroutineScope, screen: ThreadScreen) {
    val buf = ArrayList<Any>()
    val countSnapshot = CountHolder()
    val inProgress = ProgressHolder()
    screen.loader.stream().collect(
        Collector(inProgress, screen, buf, countSnapshot, scope)
    )
}

/**
 * 按方向取正负号缩放速度后分发。
 */
suspend fun applyPixelVelocity(state: VelocityState, velocity: PixelVelocityState) {
    // With reverseDirection true, the state's velocity is multiplied by -1 before dispatch.
    val sign = if (state.reverseDirection) -1f else 1f
    velocity.dispatcher.dispatch(state.velocity.times(sign), false)
}

/**
 * 持续收集状态流，交给触发器处理；该调用不会正常返回。
 */
suspend fun runEffect(owner: ForumActionOwner, source: ForumSource) {
    owner.state.collectInto(Trigger(source, 5))
}

/**
 * 以用户输入优先级在互斥锁下执行动作，执行期间标记为进行中。
 */
suspend fun runCoroutine(
    owner: MutationOwner,
    block: MutationBlock,
) {
    owner.setMutating(true)
    // The finally block resets the mutating flag even when runMutation throws or the coroutine is
    // cancelled.
    try {
        runMutation(MutateTask(MutationPriority.UserInput, owner.mutex, block, owner.target, null))
    } finally {
        owner.setMutating(false)
    }
}

/**
 * 把收到的值交给 effect 处理。
 */
suspend fun runEffectWith(effect: Effect, payload: Any?) {
    effect.handle(payload)
}

/**
 * 运行任务；结束后若视图上仍挂着该任务，则清除视图上的组合上下文标签。
 */
suspend fun clearCompositionContext(view: View, owner: SuspendTask) {
    try { owner.execute() } finally {
        // The identity check leaves the tag alone if a different owner has been set on the view in
        // the meantime.
        if (view.compositionContextOf() === owner) view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
    }
}
