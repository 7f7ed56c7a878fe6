/*
 * Runs one of five suspending bodies in a single continuation class, chosen by kind: upload an
 * image into a post body, upload an avatar, seek a transition to a new target, run a block with
 * only the latest task kept, or emit a snapshot-derived value whenever it changes. create builds a
 * fresh instance that carries the captured fields and the call argument, and invoke starts that
 * instance at state 0. invokeSuspend resumes from the label held in state. Before each suspending
 * call, a body stores the locals it will need in temp, holder, owner or input and then advances
 * state, so the next resume continues right after that call. The meaning of the shared slots
 * depends on kind.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlin.math.roundToLong

/**
 * 多段协程体合并而成的续体；[kind] 决定执行哪一段。
 */
class ImageUploadCoroutine : SuspendLambdaBase, CoroutineBlock {
    /**
     * Resume label; 0 is the first entry. Each body accepts only its own label range (0–2, 0–5 or
     * 0–3) and reports an illegal state for anything else.
     */
    @JvmField
    var state: Byte = 0

    /**
     * Value kept across a suspension: the view model during the file copy in kinds 0 and 1, the
     * mutex in kind 2, the current RunningTask in kind 3 and the SnapshotReader in the other kind.
     */
    @JvmField
    var temp: Any? = null

    /**
     * Fixed at construction and shared by create, invoke and invokeSuspend; 0 to 3 have their own
     * branches, and any other value, such as the 4 set by the producer constructor, takes the
     * value-emitting body.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the Uri for kinds 0 and 1, the TransitionHandle for kind 2, the block to run for kind
     * 3 and the ValueProducer otherwise.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var holder: Any? = null

    /**
     * Holds the Context for kinds 0 and 1, the TransitionSeekState for kind 2 and the
     * AtomicReference slot for kind 3; in the emitting body create puts the collector here.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Takes the argument given to create (the scope for kinds 0, 1 and 3, the target for kind 2);
     * the emitting body reuses it for the last emitted value while suspended.
     */
    @JvmField
    var input: Any? = null

    /**
     * Builds the transition-seek body; the target is kept in input, so create can carry it over
     * without using its own argument.
     */
    constructor(
        seekState: TransitionSeekState,
        target: Any?,
        transition: TransitionHandle,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        kind = 2
        owner = seekState
        input = target
        arg = transition
    }

    /**
     * Builds the emitting body with only its producer; the collector arrives later through create.
     */
    constructor(producer: ValueProducer, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 4
        arg = producer
    }

    /**
     * Shared by kinds 0, 1 and 3, whose captured values all fit holder, owner and arg, with the
     * kind passed in explicitly.
     */
    constructor(
        holder: Any?,
        owner: Any?,
        arg: Any?,
        completion: CoroutineContinuation?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.holder = holder
        this.owner = owner
        this.arg = arg
    }

    /**
     * Returns a new instance for each start, so concurrent runs never share labels or spilled
     * locals; each branch rebuilds the same kind from the captured fields and attaches value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val argument = this.arg
        when (kind.toInt()) {
            0 -> {
                val copy = ImageUploadCoroutine(
                    holder as PostEditViewModel,
                    owner as Context,
                    argument as Uri,
                    completion,
                    0.toByte()
                )
                copy.input = value
                return copy
            }

            1 -> {
                val copy = ImageUploadCoroutine(
                    holder as ProfileViewModel,
                    owner as Context,
                    argument as Uri,
                    completion,
                    1.toByte()
                )
                copy.input = value
                return copy
            }

            // Kind 2 ignores value; its target was captured at construction.
            2 -> return ImageUploadCoroutine(owner as TransitionSeekState, input, argument as TransitionHandle, completion)

            3 -> {
                val copy = ImageUploadCoroutine(
                    holder as OneArgFunction,
                    owner as AtomicReference<*>,
                    argument as CoroutineBlock,
                    completion,
                    3.toByte()
                )
                copy.input = value
                return copy
            }

            else -> {
                // Here value is the collector, stored in owner where invokeSuspend reads it.
                val copy = ImageUploadCoroutine(argument as ValueProducer, completion)
                copy.owner = value
                return copy
            }
        }
    }

    /**
     * Creates a fresh instance and resumes it at label 0 with the unit marker as the initial
     * result; the casts fix what each kind expects as its first argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        when (kind.toInt()) {
            0 -> return (create(first as CoroutineScope, second as CoroutineContinuation) as ImageUploadCoroutine).invokeSuspend(unit)
            1 -> return (create(first as CoroutineScope, second as CoroutineContinuation) as ImageUploadCoroutine).invokeSuspend(unit)
            2 -> return (create(first as CoroutineScope, second as CoroutineContinuation) as ImageUploadCoroutine).invokeSuspend(unit)
            3 -> return (create(first as CoroutineScope, second as CoroutineContinuation) as ImageUploadCoroutine).invokeSuspend(unit)
            else -> {
                (create(first as ValueCollector, second as CoroutineContinuation) as ImageUploadCoroutine).invokeSuspend(unit)
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Dispatches on kind. Each branch keeps the same pattern: it checks the label, restores
     * spilled locals, then continues after the suspending call that matches that label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // 上传图片并插入正文
            0 -> {
                // On label 0 the editor is taken from holder; label 1 replaces it with the copy
                // saved in temp.
                var editor = holder as PostEditViewModel
                val uiState = editor.state
                val label = state.toInt()
                if (label != 0 && label != 1 && label != 2) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                lateinit var appContext: Context
                lateinit var uri: Uri
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Retries compareAndSet on a freshly read value until it succeeds, so an
                    // update made concurrently to uiState is never overwritten with a stale copy.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                PostEditUiState.copyOf(
                                    value, false, null, null, null, 0L, null, null, false,
                                    0, true, false, null, "正在上传图片…", false, 11775
                                )
                            )
                        ) break
                    }
                    // appContext and uri are assigned only here and read only on the label 0 path,
                    // where the file copy starts.
                    appContext = owner as Context
                    uri = arg as Uri
                } else if (label == 1) {
                    editor = temp as PostEditViewModel
                }
                // The try covers both suspending steps; a failure rethrown by throwOnFailure after
                // a resume lands in the same catch. Because Throwable is caught, cancellation also
                // ends as a ResultFailure.
                val outcome: Any = try {
                    val uploaded: Any?
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        uploaded = result
                    } else {
                        val copied: Any?
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                            copied = result
                        } else {
                            val displayName = UriHelper.resolveDisplayName(appContext, uri)
                            // A blank display name gives a generated name of the form
                            // image_<current millis>.jpg; otherwise the resolved name is used
                            // unchanged.
                            val fileName = if (StringUtils.isBlank(displayName))
                                "image_" + System.currentTimeMillis() + ".jpg"
                            else
                                displayName
                            // Spills the editor and moves to label 1 before suspending, because
                            // the copy below may return only through a later resume.
                            input = null
                            temp = editor
                            state = 1
                            // Copies the Uri content to a File on the IO dispatcher; resuming at
                            // label 1 receives that File as result.
                            copied = ContextSwitch.withContext(
                                Dispatchers.IO,
                                FileCopyCoroutine(appContext, fileName, uri, null, 3.toByte()),
                                this
                            )
                            if (copied === suspended) return suspended
                        }
                        val file = copied as File
                        val repository = editor.repository
                        input = null
                        temp = null
                        // Label 2 resumes with the upload result; the editor is no longer needed,
                        // so temp is cleared.
                        state = 2
                        uploaded = suspend { repository.uploadImage(file) }.startCoroutineUninterceptedOrReturn(this)
                        if (uploaded === suspended) return suspended
                    }
                    // The cast runs inside the try, so a non-String upload result becomes a
                    // failure state instead of escaping.
                    uploaded as String
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // Appends the image tag on its own lines: a body "Hi" with url "u" becomes "Hi",
                // newline, <img src="u">, newline.
                if (outcome !is ResultFailure) {
                    val url = outcome as String
                    while (true) {
                        val value = uiState.value
                        val body = value.content
                        if (uiState.compareAndSet(
                                value,
                                PostEditUiState.copyOf(
                                    value, false, null, null, null, 0L,
                                    StringBuilder(body).append("\n<img src=\"").append(url).append("\">\n").toString(),
                                    null, false, 0, false, false, null,
                                    "图片已插入正文", false, 11743
                                )
                            )
                        ) break
                    }
                }
                // A failure replaces the status message with ErrorMessages.describe(error) and
                // leaves the body unchanged.
                val error = ResultValues.exceptionOrNull(outcome)
                if (error != null) {
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                PostEditUiState.copyOf(
                                    value, false, null, null, null, 0L, null, null, false, 0,
                                    false, false, null, ErrorMessages.describe(error), false, 11775
                                )
                            )
                        ) break
                    }
                }
                // Returns unit on both success and failure; the outcome is reported only through
                // uiState.
                return unit
            }

            // 上传头像
            1 -> {
                // Follows the same label flow as kind 0, with an avatar upload, a fixed fallback
                // file name and a profile refresh on success.
                val profile = holder as ProfileViewModel
                val uiState = profile.state
                val label = state.toInt()
                if (label != 0 && label != 1 && label != 2) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                lateinit var appContext: Context
                lateinit var uri: Uri
                // uploader is the view model whose userRepository is used; on label 1 it comes
                // back from temp.
                var uploader = profile
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                ProfileUiState.copy(
                                    value, null, false, null, null, null, false, null, 0,
                                    false, "正在上传头像…", true, null, false, 6655
                                )
                            )
                        ) break
                    }
                    appContext = owner as Context
                    uri = arg as Uri
                } else if (label == 1) {
                    uploader = temp as ProfileViewModel
                }
                val outcome: Any = try {
                    val response: Any?
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } else {
                        val copied: Any?
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                            copied = result
                        } else {
                            val displayName = UriHelper.resolveDisplayName(appContext, uri)
                            // A blank display name falls back to avatar.jpg.
                            val fileName = if (StringUtils.isBlank(displayName)) "avatar.jpg" else displayName
                            input = null
                            // Saves the view model before the copy may suspend; resuming at label
                            // 1 restores it into uploader.
                            temp = profile
                            state = 1
                            copied = ContextSwitch.withContext(
                                Dispatchers.IO,
                                FileCopyCoroutine(appContext, fileName, uri, null, 3.toByte()),
                                this
                            )
                            if (copied === suspended) return suspended
                        }
                        val file = copied as File
                        val repository = uploader.repository
                        input = null
                        temp = null
                        state = 2
                        // Resuming at label 2 delivers this response as result, which is then cast
                        // to ApiResponse inside the try.
                        response = suspend { repository.uploadAvatar(file) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === suspended) return suspended
                    }
                    response as ApiResponse
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                if (outcome !is ResultFailure) {
                    // The status message shown is the one returned in the upload response.
                    val response = outcome as ApiResponse
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                ProfileUiState.copy(
                                    value, null, false, null, null, null, false, null, 0, false,
                                    response.message, false, null, false, 6655
                                )
                            )
                        ) break
                    }
                    // Reloads the profile by its id only after a successful upload.
                    profile.refresh(profile.profileId)
                }
                // Any failure, cancellation included, is shown as the error message in the profile
                // state.
                val error = ResultValues.exceptionOrNull(outcome)
                if (error != null) {
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                ProfileUiState.copy(
                                    value, null, false, null, null, null, false, null, 0, false,
                                    ErrorMessages.describe(error), false, null, false, 6655
                                )
                            )
                        ) break
                    }
                }
                return unit
            }

            // 切换到新目标状态
            2 -> {
                // targetState and fraction are read from seekState again on every resume, while
                // target stays fixed in input.
                val transition = arg as TransitionHandle
                val target = input
                val seekState = owner as TransitionSeekState
                val targetState = seekState.targetState
                val fraction = seekState.fraction
                val label = state.toInt()
                // The nested labelled runs act as jump targets: label 2 leaves frameDone and
                // continues at the target-applied wait, label 3 leaves settled for the
                // current-state check, label 4 leaves seekDone for the finishing steps, and label
                // 5 only returns unit.
                run seekDone@{
                    run settled@{
                        run frameDone@{
                            val lockOwner: TransitionSeekState
                            val mutex: Mutex
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label == 5) {
                                                    ResultChecks.throwOnFailure(result)
                                                    return unit
                                                }
                                                error("call to 'resume' before 'invoke' with coroutine")
                                            }
                                            ResultChecks.throwOnFailure(result)
                                            return@seekDone
                                        }
                                        ResultChecks.throwOnFailure(result)
                                        return@settled
                                    }
                                    ResultChecks.throwOnFailure(result)
                                    return@frameDone
                                }
                                // Label 1 resumes after the mutex was acquired, restoring its
                                // owner and the mutex so the lock can be released.
                                lockOwner = holder as TransitionSeekState
                                mutex = temp as Mutex
                                ResultChecks.throwOnFailure(result)
                            } else {
                                ResultChecks.throwOnFailure(result)
                                val current = targetState.value
                                // A new target resets progress: animations stop, fraction becomes
                                // 0, the transition restarts from play time 0, and the old target
                                // becomes the current state.
                                if (!CoreFunctions.areEqual(target, current)) {
                                    seekState.cancelAnimations()
                                    seekState.setFraction(0.0f)
                                    transition.updateTarget(target)
                                    transition.setPlayTimeNanos(0L)
                                    seekState.setCurrentState(current)
                                    targetState.value = target
                                }
                                mutex = seekState.mutex
                                temp = mutex
                                holder = seekState
                                state = 1
                                // holder and temp are saved first, because a suspended lock
                                // resumes at label 1, which needs both to read the settled state
                                // and unlock.
                                if (suspend { mutex.lock() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                lockOwner = seekState
                            }
                            // The finally releases the mutex even if reading settledState throws.
                            val settledState = try {
                                lockOwner.settledState
                            } finally {
                                mutex.unlock(null)
                            }
                            // When the settled state already equals the target, both the frame
                            // wait and the target-applied wait are skipped.
                            if (CoreFunctions.areEqual(target, settledState)) {
                                return@settled
                            }
                            temp = null
                            holder = null
                            state = 2
                            var frameResult: Any?
                            if (seekState.lastFrameNanos == Long.MIN_VALUE) {
                                val callback = seekState.frameCallback
                                frameResult = FrameClocks.clockOf(context).runOnFrame(callback, this)
                                if (frameResult !== suspended) {
                                    frameResult = unit
                                }
                            } else {
                                frameResult = seekState.awaitNextFrame(this)
                                if (frameResult !== suspended) {
                                    frameResult = unit
                                }
                            }
                            if (frameResult === suspended) {
                                return suspended
                            }
                        }
                        temp = null
                        state = 3
                        // Resuming at label 3 continues at the current-state check below.
                        if (seekState.awaitTargetApplied(this) === suspended) {
                            return suspended
                        }
                    }
                    // When the current state already matches, the body ends without a seek
                    // animation or finish().
                    if (CoreFunctions.areEqual(seekState.currentState.value, target)) {
                        return unit
                    }
                    run seekStarted@{
                        // The seek animation is built or reset only while fraction is below 1;
                        // otherwise the existing seekAnimation runs as it is.
                        if (fraction.floatValue() < 1.0f) {
                            val existing = seekState.seekAnimation
                            val spec: VectorSpec?
                            if (existing != null) {
                                // An existing animation with no spec is kept unchanged.
                                if (CoreFunctions.areEqual(null, existing.spec)) {
                                    return@seekStarted
                                }
                                spec = existing.spec
                            } else {
                                spec = null
                            }
                            // Velocity defaults to zero; with a spec it is taken at the
                            // animation's current progress towards TARGET_VECTOR, starting from
                            // the stored initial velocity or zero.
                            var velocity = TransitionSeekState.ZERO_VELOCITY
                            if (spec != null) {
                                val progress = existing!!.progressNanos
                                val start = existing.valueVector
                                val initial = existing.initialVelocity
                                val initialVelocity = if (initial == null) velocity else initial
                                velocity = spec.velocityAt(progress, start, TransitionSeekState.TARGET_VECTOR, initialVelocity) as FloatVector
                            } else if (existing != null && existing.progressNanos != 0L) {
                                val duration = existing.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) seekState.totalDurationNanos else duration) / 1.0E9f
                                if (!(seconds <= 0.0f)) {
                                    velocity = FloatVector(1.0f / seconds)
                                }
                            }
                            // The animation restarts from the current fraction over the full
                            // duration; remaining time is (1 − fraction) × total, so fraction 0.25
                            // with 400000000 ns total gives 300000000 ns.
                            val animation = existing ?: SeekAnimation()
                            val vector = animation.valueVector
                            animation.spec = null
                            animation.finished = false
                            animation.startValue = fraction.floatValue()
                            vector.set(fraction.floatValue(), 0)
                            val totalDuration = seekState.totalDurationNanos
                            animation.durationNanos = totalDuration
                            animation.progressNanos = 0L
                            animation.initialVelocity = velocity
                            animation.remainingNanos = ((1.0 - fraction.floatValue()) * totalDuration).roundToLong()
                            seekState.seekAnimation = animation
                        }
                    }
                    temp = null
                    holder = null
                    state = 4
                    // Resuming at label 4 goes to the finishing steps after seekDone.
                    if (seekState.runSeekAnimation(this) === suspended) {
                        return suspended
                    }
                }
                // Finishing makes the target current, sets fraction to 0 and finishes the
                // transition; completeTransition resumes at label 5, which returns unit.
                seekState.setCurrentState(target)
                seekState.setFraction(0.0f)
                transition.finish()
                temp = null
                state = 5
                if (seekState.completeTransition(this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // 只保留最新任务：先取消并等待上一个任务，再执行本任务
            3 -> {
                // Runs a block with the latest task only: a new task takes the slot, and the task
                // it replaces is cancelled and joined before the block starts.
                @Suppress("UNCHECKED_CAST")
                val latest = owner as AtomicReference<RunningTask?>
                // input is cleared before each suspension, so only label 0 has the scope.
                val scope = input as CoroutineScope?
                val label = state.toInt()
                if (label != 0 && label != 1 && label != 2) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                val task: RunningTask
                if (label != 0) {
                    task = temp as RunningTask
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The task pairs the scope's job with the value that holder's function returns
                    // for the scope; getAndSet publishes it before the previous task is stopped,
                    // so a later caller cancels this one.
                    task = RunningTask(scope!!.coroutineContext.job, (holder as OneArgFunction).invoke(scope))
                    val previous = latest.getAndSet(task)
                    if (previous != null) {
                        val previousJob = previous.job
                        input = null
                        temp = task
                        state = 1
                        // Cancelling and then joining makes sure the previous task has fully ended
                        // before this block runs; only the suspend marker causes suspension here.
                        previousJob.cancel(null)
                        val joined = suspend { previousJob.join() }.startCoroutineUninterceptedOrReturn(this)
                        if ((if (joined === suspended) joined else unit) === suspended) {
                            return suspended
                        }
                    }
                }
                // Label 1 falls through to start the block; label 2 resumes with the block's
                // result.
                val outcome = try {
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        val block = arg as CoroutineBlock
                        val value = task.value
                        input = null
                        temp = task
                        state = 2
                        // The block receives the task's value and this continuation, so a
                        // suspended block resumes here at label 2.
                        val invoked = block.invoke(value, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    }
                } catch (e: Throwable) {
                    // 仅当槽位仍是本任务时才清空
                    while (!latest.compareAndSet(task, null) && latest.get() === task) {
                    }
                    throw e
                }
                // The successful path clears the slot in the same way; the loop ends as soon as
                // the slot holds some other task, so a newer task is never removed.
                while (!latest.compareAndSet(task, null) && latest.get() === task) {
                }
                // Returns the block's result unchanged.
                return outcome
            }

            // 读取快照值，值变化时发出
            else -> {
                // Emits the producer's value once, then emits it again after each change signal,
                // but only when it differs from the last value emitted.
                val producer = arg as ValueProducer
                val collector = owner as ValueCollector
                val label = state.toInt()
                if (label != 0 && label != 1 && label != 2 && label != 3) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                val reader: SnapshotReader
                val channel: ChangeChannel
                var last: Any? = null
                if (label != 0) {
                    last = input
                    channel = holder as ChangeChannel
                    reader = temp as SnapshotReader
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Label 0 creates the reader with a fresh observer manager and the channel on
                    // which change signals arrive.
                    reader = SnapshotReader(8.toByte(), false)
                    reader.observer = ChangeObserverManager()
                    channel = CoreFunctions.createChannel(1, 6, null)
                }
                try {
                    if (label == 0) {
                        // The first value is always emitted, whatever it is, and saved in input so
                        // the next comparison can use it after a resume.
                        last = reader.read(channel, producer)
                        owner = collector
                        temp = reader
                        holder = channel
                        input = last
                        state = 1
                        if (suspend { collector.emit(last) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                    // Label 2 resumes from awaitChange itself, so the wait is skipped and the
                    // value is read again.
                    if (label != 2) {
                        owner = collector
                        temp = reader
                        holder = channel
                        input = last
                        state = 2
                        if (channel.awaitChange(this) === suspended) {
                            return suspended
                        }
                    }
                    // Each change is followed by a new read. An equal value emits nothing: reads
                    // of 1, 1, 2 emit 1 and then 2. The loop keeps running while awaitChange
                    // completes without suspending.
                    do {
                        val next = reader.read(channel, producer)
                        if (!CoreFunctions.areEqual(next, last)) {
                            owner = collector
                            temp = reader
                            holder = channel
                            input = next
                            state = 3
                            if (suspend { collector.emit(next) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            // On a resume from label 3 this line is skipped, but input already
                            // holds next, so last stays correct.
                            last = next
                        }
                        owner = collector
                        temp = reader
                        holder = channel
                        input = last
                        state = 2
                    } while (channel.awaitChange(this) !== suspended)
                    // Only a suspended awaitChange reaches this point; the next resume comes in at
                    // label 2.
                    return suspended
                } catch (e: Throwable) {
                    // On any exception, cancellation included, the channel is unregistered and the
                    // observer manager is disposed and cleared before the exception is rethrown.
                    val observer = reader.observer as ObserverManager?
                    if (observer != null) {
                        observer.unregister(channel)
                    }
                    val manager = reader.observer as ObserverManager?
                    if (manager == null) {
                        StateErrors.fail("Called dispose on a manager that has been disposed of")
                    }
                    manager!!.dispose()
                    reader.observer = null
                    throw e
                }
            }
        }
    }
}
