/*
 * Runs block on receiver while holding lockMutex, after tryMutate registers a mutator built from
 * priority and the calling Job.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * 以给定优先级在 [PriorityMutex] 上独占执行 [block]：
 * 先登记当前执行者并持锁，结束后清除登记并释放锁。
 */
suspend fun <T, R> PriorityMutex.mutateExclusively(
    priority: MutationPriority,
    receiver: T,
    block: suspend T.() -> R,
): R = coroutineScope {
    val mutator = PriorityMutator(priority, coroutineContext[Job]!!)
    tryMutate(mutator)
    lockMutex.lock()
    try {
        block(receiver)
    } finally {
        try {
            // Clears only this mutator's registration; unlock runs even if this throws.
            currentMutator.compareAndSet(mutator, null)
        } finally {
            lockMutex.unlock()
        }
    }
}
