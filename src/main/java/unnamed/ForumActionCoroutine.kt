/*
 * Runs one of several coroutine bodies chosen by caseId: a login request, post edit and publish
 * requests, snackbar display followed by a state write-back, drag and mouse-wheel event loops, a
 * state-flow sharing command, scroll to top, a multipart file upload, and a lifecycle-bound sync
 * task. create builds a fresh instance that carries the captured arguments, invoke runs create and
 * then invokeSuspend, and invokeSuspend runs the body for caseId. Each body uses started to tell a
 * first entry from a resume, and saves what it needs in scope or firstArg before it suspends. View
 * model state is always written through compareAndSet retry loops.
 */
package unnamed

import java.io.File
import java.util.Locale
import java.util.UUID
import androidx.compose.runtime.State
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import okhttp3.ResponseBody
import top.syvira.forum.data.model.PostEditData

/** Coroutine bodies of several forum screens, selected by [caseId]. */
class ForumActionCoroutine(
    @JvmField var scope: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: CoroutineContinuation?,
    @JvmField val caseId: Byte,
) : SuspendLambdaBase(2, completion), CoroutineBlock {

    /**
     * Set to true just before a body's suspending call, so a later invokeSuspend treats result as
     * that call's outcome instead of running the body again from the top; a body that did not
     * suspend simply carries on with the value returned.
     */
    @JvmField var started: Boolean = false

    /**
     * Leaves scope null; create assigns it afterwards for the bodies that take the receiver as
     * scope.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte,
    ) : this(null, firstArg, secondArg, thirdArg, completion, caseId)

    /**
     * Leaves scope and firstArg null; used by cases 2 and 15, whose firstArg is written only by
     * the body itself just before it suspends.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        completion: CoroutineContinuation?,
        caseId: Byte,
    ) : this(null, null, secondArg, thirdArg, completion, caseId)

    /**
     * Receives value, the receiver, and places it by caseId: cases 2 and 15 put it in scope and
     * start firstArg empty; cases 5, 10, 12 and 14 drop it; case 13 keeps its own scope; the other
     * ids in 0..15 put it in scope. Ids outside 0..15 copy every field and become caseId 16, which
     * runs the else body.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        when (caseId.toInt()) {
            // Case 2 later writes its event holder into firstArg and case 15 writes its pending
            // delta there, so neither needs a starting value.
            2, 15 -> ForumActionCoroutine(secondArg, thirdArg, completion, caseId).also {
                it.scope = value
            }
            // These bodies store their view model in scope while suspended, so the receiver has no
            // use for them.
            5, 10, 12, 14 -> ForumActionCoroutine(firstArg, secondArg, thirdArg, completion, caseId)
            // These bodies keep their own receiver instead of the new one
            13 -> ForumActionCoroutine(scope, firstArg, secondArg, thirdArg, completion, caseId)
            in 0..15 -> ForumActionCoroutine(firstArg, secondArg, thirdArg, completion, caseId).also {
                // Covers cases 0, 1, 3, 4, 6, 7, 8, 9 and 11, since the earlier branches have
                // already taken 2, 5, 10, 12, 13, 14 and 15.
                it.scope = value
            }
            else -> ForumActionCoroutine(scope, firstArg, secondArg, thirdArg, completion, 16.toByte())
        }

    /**
     * p1 becomes the receiver through create and p2 the continuation; the body always starts on a
     * new instance, so a single instance is never reused for a second run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = Unit
        // Case 0 discards whatever invokeSuspend returns and always reports suspension, because
        // its body never completes normally.
        if (caseId.toInt() == 0) {
            (create(p1, p2 as CoroutineContinuation) as ForumActionCoroutine).invokeSuspend(done)
            // This body only ends by suspending or throwing
            return COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as CoroutineContinuation) as ForumActionCoroutine).invokeSuspend(done)
    }

    /**
     * Each branch follows the same pattern: throwOnFailure rethrows a failed resume value, the
     * first entry sets up and makes one suspending call, and a return of the suspended marker
     * hands control back to the caller until resumption.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                // The receiver is read before scope is cleared, so it can still be passed to the
                // inner action.
                val receiver = scope
                if (started) {
                    // On resume this only rethrows a failure; a normal resume falls through to
                    // Unreachable.fail.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // ScopedActionCoroutine is given the receiver and all three captured arguments
                    // with id 0.
                    val action = ScopedActionCoroutine(receiver, firstArg, secondArg, thirdArg, null, 0.toByte())
                    // Clearing scope drops this object's reference to the receiver while it waits.
                    scope = null
                    started = true
                    if (Coroutines.runInScope(action, this) === suspended) {
                        return suspended
                    }
                }
                // The awaited block never completes normally
                Unreachable.fail()
                // Satisfies the Any? return type after Unreachable.fail.
                return null
            }
            // Login: firstArg is the LoginViewModel, secondArg the username, thirdArg the
            // password.
            1 -> {
                val username = secondArg as String
                val viewModel = firstArg as LoginViewModel
                // All reads and writes below go to this one state holder, so every update is a
                // compare-and-set on it.
                val state = viewModel.state
                // Only the first entry writes the pre-request state: a copy of the current state
                // made with true, null and 28, retried until no concurrent write intervenes.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, LoginUiState.copyOf(current, true, null, 28)))
                }
                // The try covers both the request and a resumed failure, so an exception from
                // either one, or a response of the wrong type, ends up as a ResultFailure instead
                // of escaping.
                val outcome: Any? = try {
                    val response = if (started) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        val password = thirdArg as String
                        val repository = viewModel.repository
                        // scope holds nothing this body needs after resuming; the view model and
                        // username stay in firstArg and secondArg.
                        scope = null
                        started = true
                        val pending = suspend { repository.login(username, password) }.startCoroutineUninterceptedOrReturn(this)
                        if (pending === suspended) {
                            return suspended
                        }
                        pending
                    }
                    response as ApiResponse
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // On success the logged-in user is the trimmed username (" bob " gives "bob"),
                // message becomes a fixed literal and error becomes null; on failure
                // response.message goes into both error and message and the user stays null.
                if (outcome !is ResultFailure) {
                    val response = outcome as ApiResponse
                    do {
                        val current = state.value
                        val success = response.success
                        var error: String? = response.message
                        val message: String?
                        val loggedInUser: String?
                        if (success) {
                            loggedInUser = StringUtils.trim(username).toString()
                            message = "\u767b\u5f55\u6210\u529f"
                            error = null
                        } else {
                            message = error
                            loggedInUser = null
                        }
                    } while (!state.compareAndSet(current, LoginUiState(false, error, success, message, loggedInUser)))
                }
                // exceptionOrNull yields a throwable only for a ResultFailure, so this branch and
                // the one above are mutually exclusive; the failure text comes from
                // ErrorMessages.describe.
                val failure = ResultValues.exceptionOrNull(outcome)
                if (failure != null) {
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            LoginUiState.copyOf(current, false, ErrorMessages.describe(failure), 28)))
                }
                return done
            }
            // Drag loop: holder carries the current DragEvent, scope the delta callback and
            // thirdArg the DragGestureNode whose channel provides later events.
            2 -> {
                val holder = secondArg as ObjectRef
                val onDelta = scope as UnaryCallback
                // On resume, firstArg is the same holder saved at the suspension point, so the
                // received event replaces the one just handled.
                if (started) {
                    val target = firstArg as ObjectRef
                    ResultChecks.throwOnFailure(result)
                    target.element = result as DragEvent
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                while (true) {
                    val event = holder.element
                    // DragStopped or DragCancelled ends the loop; other event types are passed to
                    // the callback only when they are DragDelta.
                    if (event is DragStopped || event is DragCancelled) {
                        return done
                    }
                    val delta = event as? DragDelta
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    // The channel is read again on every pass; when it is null, next is null and
                    // holder is left empty.
                    val channel = (thirdArg as DragGestureNode).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // The locals are lost across suspension, so the callback and holder are
                        // saved in scope and firstArg for the resume branch above.
                        scope = onDelta
                        firstArg = holder
                        started = true
                        val received = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as DragEvent
                    } else {
                        next = null
                    }
                    holder.element = next
                }
            }
            // Runs the coroutine held in firstArg, handing it a DragScopeLambda (id 7) built from
            // scope and the two other arguments; this body's result is done in every case.
            3 -> {
                val dragScope = scope
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inner = firstArg as ForumActionCoroutine
                    val action = DragScopeLambda(dragScope, secondArg, thirdArg, 7.toByte())
                    scope = null
                    started = true
                    // this is passed as the continuation, so when the inner call completes,
                    // control comes back to the started branch.
                    if (inner.invoke(action, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Drag end: reverseDirection flips the velocity sign, and orientation chooses which
            // component reaches onDragStopped. Example: velocity (3, -5), vertical and reversed,
            // gives (-3, 5), so the speed is 5.
            4 -> {
                val taskScope = scope as CoroutineScope
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val node = firstArg as DraggableNode
                    val onStopped = node.onDragStopped
                    val velocity = PixelVelocity.times(
                        (secondArg as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val orientation = thirdArg as Orientation
                    val speed = if (orientation == Orientation.Vertical) {
                        PixelVelocity.getY(velocity)
                    } else {
                        PixelVelocity.getX(velocity)
                    }
                    scope = null
                    started = true
                    if (onStopped.invoke(taskScope, speed, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Post edit snackbar: with no message, the body returns at once and leaves the state
            // as it is.
            5 -> {
                // Runs on both entries, so a failed snackbar call rethrows before the state
                // write-back below.
                ResultChecks.throwOnFailure(result)
                val viewModel: PostEditViewModel
                if (started) {
                    viewModel = scope as PostEditViewModel
                } else {
                    val message = ((firstArg as State<*>).value as PostEditUiState).message ?: return done
                    val host = secondArg as SnackbarHost
                    viewModel = thirdArg as PostEditViewModel
                    // The view model is kept in scope because it is needed again after the
                    // snackbar call resumes.
                    scope = viewModel
                    started = true
                    if (SnackbarHost.show(host, message, this) === suspended) {
                        return suspended
                    }
                }
                // Writes back a copy of the current state built from the fixed arguments shown,
                // retrying on concurrent writes; this happens whether the snackbar call suspended
                // or returned at once.
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        PostEditUiState.copyOf(current, false, null, null, null, 0L, null, null,
                            false, 0, false, false, null, null, false, 12287)))
                return done
            }
            // Post edit request: the first entry writes the pre-request state, the repository call
            // is wrapped into a success value or a ResultFailure, and one of the two branches
            // below writes the result.
            6 -> {
                val viewModel = firstArg as PostEditViewModel
                val state = viewModel.state
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            PostEditUiState.copyOf(current, false, null, null, null, 0L, null, null,
                                false, 0, false, true, null, null, false, 15359)))
                }
                val outcome: Any? = try {
                    val response = if (started) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        val form = secondArg as PostEditUiState
                        val data = thirdArg as PostEditData
                        val repository = viewModel.repository
                        val hide = form.hide
                        // The copy keeps the first six components of the post data and replaces
                        // the last two with the form's gold and hide values.
                        val edited = data.copy(
                            data.component1(), data.component2(), data.component3(),
                            data.component4(), data.component5(), data.component6(),
                            form.gold, hide)
                        val title = form.title
                        val content = form.content
                        val forumId = form.forumId
                        // Only firstArg, the view model, is needed after resuming, so scope is
                        // dropped.
                        scope = null
                        started = true
                        val pending = suspend { repository.editPost(edited, title, content, forumId) }.startCoroutineUninterceptedOrReturn(this)
                        if (pending === suspended) {
                            return suspended
                        }
                        pending
                    }
                    response as ApiResponse
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                // On success, the response message and success flag both go into the state.
                if (outcome !is ResultFailure) {
                    val response = outcome as ApiResponse
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            PostEditUiState.copyOf(current, false, null, null, null, 0L, null, null,
                                false, 0, false, false, null, response.message, response.success, 3071)))
                }
                // On failure, the described exception is stored along with false.
                val failure = ResultValues.exceptionOrNull(outcome)
                if (failure != null) {
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            PostEditUiState.copyOf(current, false, null, null, null, 0L, null, null,
                                false, 0, false, false, null, ErrorMessages.describe(failure), false, 11263)))
                }
                return done
            }
            // Sharing command: ordinal 0 collects firstArg into the target state, 1 does nothing,
            // and 2 resets the target to thirdArg; any other ordinal throws
            // NoWhenBranchMatchedException.
            7 -> {
                val target = secondArg as MutableStateFlow<Any?>
                val command = scope as SharingCommand
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val source = firstArg as Flow<Any?>
                        scope = null
                        started = true
                        // Only ordinal 0 suspends; collect runs until the flow ends, after which
                        // the resume returns done.
                        if (suspend { source.collect(target) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val initial = thirdArg
                        // A reset is rejected when the initial value is the null marker, since
                        // there is no value to restore.
                        if (initial === Flows.NULL_MARKER) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        target.value = initial
                    }
                }
                return done
            }
            // Scroll to top: runs only when the count in firstArg is above zero and the list
            // status in secondArg is not busy; otherwise it returns done without scrolling.
            8 -> {
                if (started) {
                    // A failure delivered on resume is swallowed like a synchronous one, so this
                    // body never throws a scroll error.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Failures of the scroll are ignored
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (((firstArg as State<*>).value as Number).toInt() > 0 &&
                        !((secondArg as State<*>).value as ListStatus).busy
                    ) {
                        val listState = thirdArg as ListState
                        try {
                            scope = null
                            started = true
                            if (listState.scrollToItem(0, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Failures of the scroll are ignored
                        }
                    }
                }
                return done
            }
            // Upload: posts the file in firstArg and the text fields in secondArg as a multipart
            // form to the path in thirdArg, and returns the response body as a string.
            9 -> {
                val file = firstArg as File
                var failure: Throwable? = null
                var response: Any? = null
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        response = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val name = file.name
                    // The extension is lowercased before matching, so "Photo.PNG" gives "png" and
                    // "image/png"; a name without a dot gives "" and falls back to "image/jpeg".
                    val extension = StringUtils.substringAfterLast(name, '.', "").lowercase(Locale.ROOT)
                    val mimeType = when (extension) {
                        "bmp" -> "image/bmp"
                        "gif" -> "image/gif"
                        "m4a" -> "audio/mp4"
                        "mp3" -> "audio/mpeg"
                        "mp4" -> "video/mp4"
                        "png" -> "image/png"
                        "webp" -> "image/webp"
                        else -> "image/jpeg"
                    }
                    // A new random UUID gives each request its own boundary.
                    val boundary = ByteStrings.encodeUtf8(UUID.randomUUID().toString())
                    val parts = ArrayList<Any?>()
                    val formType = MultipartForm.FORM
                    // Guards that the form type really is multipart before it is used;
                    // failWithValue reports the type it found.
                    if (formType.type != "multipart") {
                        Checks.failWithValue(formType, "multipart != ")
                        return null
                    }
                    val fileName = file.name
                    val contentType = HttpParts.parseContentType(mimeType)
                    // The file always goes first, under the field name "photo" and with its own
                    // file name; each map entry follows as a text part, so keys and values must
                    // both be strings.
                    parts.add(HttpParts.formPart("photo", fileName, FileContent(contentType, file)))
                    for ((key, value) in secondArg as Map<*, *>) {
                        parts.add(HttpParts.formPart(key as String, null, TextContentFactory.create(value as String, null)))
                    }
                    // The photo part was added above, so the list has at least one entry when it
                    // reaches this check.
                    if (parts.isEmpty()) {
                        error("Multipart body must have at least one part.")
                    }
                    val body = MultipartForm(boundary, formType, ListUtils.immutableCopy(parts))
                    val path = thirdArg as String
                    try {
                        val api = ForumApiClient.api
                        // Reports the api property as uninitialized instead of posting through a
                        // null client.
                        if (api == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("api")
                            throw NullPointerException()
                        }
                        // Nothing from scope or started is read after resuming except the
                        // response, so scope is cleared.
                        scope = null
                        started = true
                        response = suspend { api.post(path, body) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure from the call, or from a failed resume, skips the body read; reading
                // the body can itself fail and is wrapped the same way.
                val outcome: Any? = if (failure == null) {
                    try {
                        (response as ResponseBody).string()
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultFailure(failure)
                }
                // Any failure is passed through ForumApiClient.toApiException and thrown, so a caller
                // sees either the body string or the mapped exception.
                val error = ResultValues.exceptionOrNull(outcome)
                if (error != null) {
                    throw ForumApiClient.toApiException(error)
                }
                return outcome
            }
            // Forum snackbar: follows case 5, but for ForumViewModel and ForumUiState, and writes
            // back a copy made with the constants shown.
            10 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel: ForumViewModel
                if (started) {
                    viewModel = scope as ForumViewModel
                } else {
                    val message = ((firstArg as State<*>).value as ForumUiState).message ?: return done
                    val host = secondArg as SnackbarHost
                    viewModel = thirdArg as ForumViewModel
                    scope = viewModel
                    started = true
                    if (SnackbarHost.show(host, message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current, ForumUiState.copyOf(current, null, false, false, null, null, 15)))
                return done
            }
            // Publish request: the first entry writes the pre-request state, and the repository
            // call takes the form's title, content, attachments, gold and hide flag
            // together with the category id from thirdArg.
            11 -> {
                val viewModel = firstArg as PublishViewModel
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    val state = viewModel.state
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            PublishUiState.copyOf(current, null, null, null, null, null, null, null,
                                false, 0, false, true, null, null, null, 11263)))
                }
                val outcome: Any? = try {
                    val response = if (started) {
                        ResultChecks.throwOnFailure(result)
                        result
                    } else {
                        val form = secondArg as PublishUiState
                        val repository = viewModel.repository
                        val title = form.title
                        val content = form.content
                        // thirdArg must be a boxed Long; any other type fails this cast and ends
                        // up as a ResultFailure through the catch below.
                        val categoryId: Long = thirdArg as Long
                        val attachments = form.attachments
                        val gold = form.gold
                        val hide = form.hide
                        scope = null
                        started = true
                        val pending = suspend { repository.publishThread(
                            title, content, categoryId, attachments, gold, hide) }.startCoroutineUninterceptedOrReturn(this)
                        if (pending === suspended) {
                            return suspended
                        }
                        pending
                    }
                    response as ApiResponse
                } catch (e: Throwable) {
                    ResultFailure(e)
                }
                if (outcome !is ResultFailure) {
                    val response = outcome as ApiResponse
                    val data = response.raw
                    // The new post id is read from the response data's "id" field, or is 0 when
                    // there is no data.
                    val postId = if (data != null) data.optLong("id") else 0L
                    val state = viewModel.state
                    do {
                        val current = state.value
                        val success = response.success
                        var message: String? = response.message
                        val updated: Any?
                        if (success) {
                            updated = PublishUiState.copyOf(current, null, null, null, "", "",
                                emptyList<Any?>(), emptyList<Any?>(), false, 0, false, false, null, message, postId,
                                2951)
                        } else {
                            // On failure a blank message, for example "  ", is treated as missing
                            // and replaced by a fixed fallback text, so the state always gets a
                            // message.
                            if (StringUtils.isBlank(message)) {
                                message = null
                            }
                            if (message == null) {
                                message = "\u53d1\u5e03\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                            }
                            updated = PublishUiState.copyOf(current, null, null, null, null, null,
                                null, null, false, 0, false, false, null, message, null, 11263)
                        }
                    } while (!state.compareAndSet(current, updated))
                }
                // Thrown exceptions are written the same way as failed responses, but with the
                // described exception as the message.
                val failure = ResultValues.exceptionOrNull(outcome)
                if (failure != null) {
                    val state = viewModel.state
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            PublishUiState.copyOf(current, null, null, null, null, null, null, null,
                                false, 0, false, false, null, ErrorMessages.describe(failure), null, 11263)))
                }
                return done
            }
            // Login snackbar: follows case 5 for LoginViewModel, and writes back a copy made with
            // false, null and 23.
            12 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel: LoginViewModel
                if (started) {
                    viewModel = scope as LoginViewModel
                } else {
                    val message = ((firstArg as State<*>).value as LoginUiState).message ?: return done
                    val host = secondArg as SnackbarHost
                    viewModel = thirdArg as LoginViewModel
                    scope = viewModel
                    started = true
                    if (SnackbarHost.show(host, message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, LoginUiState.copyOf(current, false, null, 23)))
                return done
            }
            // Collects a distinct-value snapshot flow of the value read from scope through
            // StateReaderLambda (id 4) into a ValueCollector built from the three arguments;
            // create keeps scope so the reader has the right target.
            13 -> {
                ResultChecks.throwOnFailure(result)
                if (!started) {
                    val listState = scope
                    val source = Flows.distinctUntilChanged(
                        SnapshotFlows.snapshotFlow(StateReaderLambda(listState, 4.toByte())))
                    val collector = ValueCollector(firstArg, secondArg, thirdArg, 1.toByte())
                    // scope is not cleared here, unlike the other bodies, because the flow keeps
                    // reading from it during collection.
                    started = true
                    if (suspend { source.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Detail snackbar: follows case 5 for ThreadStateHolder and ThreadUiState.
            14 -> {
                ResultChecks.throwOnFailure(result)
                val viewModel: ThreadStateHolder
                if (started) {
                    viewModel = scope as ThreadStateHolder
                } else {
                    val message = ((firstArg as State<*>).value as ThreadUiState).toast ?: return done
                    val host = secondArg as SnackbarHost
                    viewModel = thirdArg as ThreadStateHolder
                    scope = viewModel
                    started = true
                    if (SnackbarHost.show(host, message, this) === suspended) {
                        return suspended
                    }
                }
                val state = viewModel.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        ThreadUiState.`copy$default`(current, null, false, false, null, 0, null, null, null,
                            false, false, false, null, false, null, 8191)))
                return done
            }
            // Wheel scroll: pending holds the current WheelScrollDelta, which is scrolled at once;
            // later deltas come from the logic's channel and are scrolled in the loop until a
            // delta marked applyImmediately arrives.
            15 -> {
                val pending = thirdArg as ObjectRef
                val logic = secondArg as WheelScrollLogic
                val receiver = scope as ScrollReceiver
                var target: ObjectRef
                var next: Any?
                if (started) {
                    target = firstArg as ObjectRef
                    ResultChecks.throwOnFailure(result)
                    next = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The first delta is scrolled before any velocity is recorded; only the deltas
                    // received in the loop feed the tracker.
                    val offset = (pending.element as WheelScrollDelta).offset
                    val directed = logic.scrollingLogic.applyDirection(offset)
                    val axisLogic = logic.scrollingLogic
                    axisLogic.applyDirection(receiver.scrollBy(1, axisLogic.toAxisOffset(directed)))
                    // A delta marked applyImmediately ends the body right after its scroll,
                    // without waiting on the channel.
                    if ((pending.element as WheelScrollDelta).applyImmediately) {
                        return done
                    }
                    val channel = logic.channel
                    // The receiver and pending are saved in scope and firstArg so the resume
                    // branch can rebuild target and continue the loop.
                    scope = receiver
                    firstArg = pending
                    started = true
                    // NextDeltaLambda (id 16) reads the next delta from the channel; its value
                    // reaches the loop as next, either directly or through result on resume.
                    next = Coroutines.runInScope(NextDeltaLambda(channel, null, 16.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = pending
                }
                while (true) {
                    // target is always pending, so each received delta replaces the one already
                    // scrolled.
                    target.element = next
                    val delta = pending.element as WheelScrollDelta
                    val tracker = logic.velocityTracker
                    val axisLogic = logic.scrollingLogic
                    val time = delta.timeMillis
                    val offset = delta.offset
                    // x and y are packed into the high and low 32 bits of the offset
                    tracker.xTracker.addDataPoint(time, Float.fromBits((offset shr 32).toInt()))
                    tracker.yTracker.addDataPoint(
                        time, Float.fromBits((offset and 0xffffffffL).toInt()))
                    // A delta already waiting in the channel is recorded as well and merged into
                    // pending, so both move the view in a single scroll call.
                    val extra = WheelScrollLogic.takePendingDelta(logic.channel)
                    if (extra != null) {
                        val extraTracker = logic.velocityTracker
                        val extraTime = extra.timeMillis
                        val extraOffset = extra.offset
                        extraTracker.xTracker.addDataPoint(
                            extraTime, Float.fromBits((extraOffset shr 32).toInt()))
                        extraTracker.yTracker.addDataPoint(
                            extraTime, Float.fromBits((extraOffset and 0xffffffffL).toInt()))
                        pending.element = (pending.element as WheelScrollDelta).merge(extra)
                    }
                    axisLogic.applyDirection(
                        receiver.scrollBy(
                            1,
                            axisLogic.toAxisOffset(
                                axisLogic.applyDirection((pending.element as WheelScrollDelta).offset))))
                    // The merged delta's flag decides whether the loop stops here or waits for
                    // another delta.
                    if ((pending.element as WheelScrollDelta).applyImmediately) {
                        return done
                    }
                    val channel = logic.channel
                    scope = receiver
                    firstArg = pending
                    started = true
                    next = Coroutines.runInScope(NextDeltaLambda(channel, null, 16.toByte()), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = pending
                }
            }
            else -> {
                // Lifecycle sync task: the observer is removed from the lifecycle on every exit
                // from this body, whether it completes, fails at once or fails on resume.
                val observer = thirdArg as LifecycleWatcher
                val lifecycleSource = secondArg as LifecycleSource
                val controller = firstArg as SyncController
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lifecycleSource.lifecycle().removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When the holder in scope is present, its scope is bound to one built from
                    // the controller's context before the task starts.
                    val holder = (scope as ObjectRef).element as ScopeHolder?
                    if (holder != null) {
                        holder.scope = Coroutines.scopeOf(controller.context)
                    }
                    try {
                        started = true
                        val task = ControllerTask(controller, null)
                        val dispatcher = ContextUtils.dispatcherOf(context)
                        // Runs ControllerTask on the controller's dispatcher through ScopedTask,
                        // passing along this coroutine's own dispatcher.
                        var outcome = ContextSwitch.withContext(
                            controller.dispatcher, ScopedTask(controller, task, dispatcher, null), this)
                        // Any outcome except the suspended marker is reduced to done, so only a
                        // real suspension returns early here.
                        if (outcome !== suspended) {
                            outcome = done
                        }
                        if ((if (outcome !== suspended) done else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        lifecycleSource.lifecycle().removeObserver(observer)
                        throw e
                    }
                }
                // Reached after a normal completion, both when the task did not suspend and when
                // it resumed normally.
                lifecycleSource.lifecycle().removeObserver(observer)
                return done
            }
        }
    }
}
