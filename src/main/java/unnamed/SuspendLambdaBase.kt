/*
 * The base of the project's hand-written coroutine bodies such as ForumActionCoroutine: invoke
 * builds a fresh instance through create and runs invokeSuspend on it; a resume feeds the awaited
 * call's outcome back into invokeSuspend, a failure as ResultFailure, until the body returns
 * something other than COROUTINE_SUSPENDED, which then completes completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

typealias CoroutineContinuation = Continuation<Any?>

/** A coroutine body taking its receiver and continuation, as a compiled suspend lambda does. */
interface CoroutineBlock : (Any?, Any?) -> Any?

typealias UnaryCallback = (Any?) -> Any?

abstract class SuspendLambdaBase(@JvmField val arity: Int, @JvmField val completion: CoroutineContinuation?) :
    CoroutineContinuation {

    override val context: CoroutineContext get() = completion!!.context

    abstract fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { ResultFailure(it) })
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

object Coroutines {
    /** Runs block, a coroutine body taking a CoroutineScope, inside coroutineScope. */
    @Suppress("UNCHECKED_CAST")
    fun runInScope(block: CoroutineBlock, continuation: CoroutineContinuation): Any? =
        suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object Unreachable {
    fun fail(): Nothing = throw IllegalStateException("This coroutine body never completes normally")
}

object Checks {
    fun failWithValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}

typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** Launches body, a coroutine body taking the scope as its receiver, as launch runs a suspend lambda. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchBody(body: CoroutineBlock): Job = launch(block = body as suspend CoroutineScope.() -> Unit)
