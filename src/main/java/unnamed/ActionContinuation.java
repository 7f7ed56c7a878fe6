/*
 * Single suspend-lambda class that serves eight separate coroutine bodies, chosen by caseIndex.
 * The bodies register drawable animation callbacks, reset a state flow and fire a timeout
 * callback, merge selected items into a registry, copy a content Uri into the cache directory,
 * focus the search field, activate search, launch two result collectors and save a draft. create
 * rebuilds an instance with the same case and arguments, and invoke creates one and runs
 * invokeSuspend with Unit. Cases 3 and 6 return invokeSuspend's result and all other cases return
 * Unit. Any throwable from a body is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public final class ActionContinuation extends SuspendLambda implements SuspendFunction2 {
    /**
     * Values 0 to 6 select their own branch. Any other value runs the default draft-saving body,
     * which create rebuilds with caseIndex 7.
     */
    public final byte caseIndex;
    /**
     * Not final because case 6 fills it after construction with the scope passed to create.
     */
    public Object arg0;
    public final Object arg1;
    public final Object arg2;

    public ActionContinuation(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Case-6 constructor. arg0 is left unset here and is assigned by create before the body runs.
     */
    public ActionContinuation(SearchUiViewModel viewModel, ResultsFlowHolder resultsHolder, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 6;
        this.arg1 = viewModel;
        this.arg2 = resultsHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.caseIndex;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (b) {
            case 0:
                return new ActionContinuation((Drawable) this.arg0, (Function0) obj3, (Function0) obj2, continuation, (byte) 0);
            case 1:
                return new ActionContinuation((ValueState) this.arg0, (StateFlowHolder) obj3, (Function1) obj2, continuation, (byte) 1);
            case 2:
                return new ActionContinuation((ValueState) this.arg0, (SetHolder) obj3, (SetFilter) obj2, continuation, (byte) 2);
            case 3:
                return new ActionContinuation((Context) this.arg0, (String) obj3, (Uri) obj2, continuation, (byte) 3);
            case 4:
                return new ActionContinuation((FocusHandle) this.arg0, (InputSheet) obj3, (ValueState) obj2, continuation, (byte) 4);
            case 5:
                return new ActionContinuation((SearchViewModel) this.arg0, (ValueState) obj3, (ValueState) obj2, continuation, (byte) 5);
            case 6:
                // For case 6 the object given to create becomes arg0, which invokeSuspend reads as
                // the CoroutineScope used to launch the children.
                ActionContinuation launchContinuation = new ActionContinuation((SearchUiViewModel) obj3, (ResultsFlowHolder) obj2, continuation);
                launchContinuation.arg0 = obj;
                return launchContinuation;
            default:
                return new ActionContinuation((ThreadStore) this.arg0, (String) obj3, (ValueState) obj2, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                // The copied File from case 3 is returned as the lambda's result, not Unit.
                return ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 4:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                ((ActionContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    // arg0 must be an AnimatedImageDrawable, or the cast throws
                    // ClassCastException; the two callbacks are wrapped into one
                    // AnimationCallbackAdapter.
                    AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) ((Drawable) this.arg0);
                    Function0 function0 = (Function0) this.arg1;
                    Function0 function02 = (Function0) this.arg2;
                    animatedImageDrawable.registerAnimationCallback(new AnimationCallbackAdapter(function0, function02));
                    return Unit.INSTANCE;
                }

                case 1: {
                    ResultKt.throwOnFailure(obj);

                    ValueState valueState = (ValueState) arg0;

                    ValueStateData valueStateData = (ValueStateData) valueState.getValue();

                    Number number = valueStateData.timeout;

                    // Nothing happens when the state has no timeout.
                    if (number != null) {
                        StateFlowHolder stateFlow = (StateFlowHolder) arg1;
                        Function1 function1 = (Function1) arg2;
                        long times = number.longValue();

                        MutableStateFlow mutableStateFlow = stateFlow.state;
                        Object currentValue;
                        // Retry until the updated copy has been stored
                        do {
                            currentValue = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(currentValue, ValueStateData.copyWith(
                                (ValueStateData) currentValue, null, null, null, null, null, null, null,
                                false, 0, false, false, null, null, null, 8191)));

                        // The callback runs only for a positive timeout. A timeout of 3000 calls
                        // function1 with 3000L, while 0 only resets the flow.
                        if (times > 0L) {
                            function1.invoke(new Long(times));
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    ResultKt.throwOnFailure(obj);

                    Iterable value = (Iterable) ((ValueState) this.arg0).getValue();
                    RegistryOwner holder = (SetHolder) this.arg1;
                    SetFilter filter = (SetFilter) this.arg2;

                    for (SelectableItem next : (Iterable<SelectableItem>) value) {
                        // An item is added only if it is neither already in the registry's item
                        // list nor matched by the filter.
                        if (!((List) holder.getRegistry().state.items.getValue()).contains(next)
                                && !filter.contains(next)) {
                            holder.getRegistry().add(next);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 3: {
                    ResultKt.throwOnFailure(obj);

                    Context context = (Context) this.arg0;

                    // Target directory is the "upload" subdirectory of the app cache. mkdirs has
                    // no effect when it already exists.
                    File file = new File(context.getCacheDir(), "upload");
                    file.mkdirs();

                    String imageUri = (String) this.arg1;

                    if (StringUtils.isBlank(imageUri)) {
                        imageUri = "image_" + System.currentTimeMillis() + ".jpg";
                    }

                    // Each of \ / : * ? " < > | is replaced by an underscore, so "a/b:c.jpg"
                    // becomes "a_b_c.jpg".
                    Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
                    pattern.getClass();
                    String contentResolvedUri = pattern.matcher(imageUri).replaceAll("_");
                    contentResolvedUri.getClass();

                    String fileName = StringUtils.trim(contentResolvedUri).toString();

                    if (StringUtils.isBlank(fileName)) {
                        fileName = "download.bin";
                    }

                    // FileOutputStream truncates any existing file of the same name, so a repeated
                    // upload overwrites the earlier copy.
                    File file3 = new File(file, fileName);
                    InputStream inputStream = context.getContentResolver().openInputStream((Uri) this.arg2);

                    // A null stream from the content resolver is turned into a ForumException
                    // before any file is created.
                    if (inputStream == null) {
                        throw new ForumException("无法读取所选文件", null);
                    }

                    Throwable exception;

                    // Any failure while opening, copying or closing the output stores the
                    // throwable and leaves the block. The code below rethrows it and closes the
                    // input stream with it. On success both streams are closed and the file is
                    // returned.
                    copy: {
                        FileOutputStream fileOutputStream;
                        try {
                            fileOutputStream = new FileOutputStream(file3);
                        } catch (Throwable th) {
                            exception = th;
                            break copy;
                        }

                        try {
                            CopyHelper.copy(inputStream, fileOutputStream);
                        } catch (Throwable th4) {
                            // On a copy failure the output stream is closed with the failure
                            // attached before it is rethrown and handed to the input cleanup.
                            try {
                                CloseHelper.closeFinally(fileOutputStream, th4);
                                throw th4;
                            } catch (Throwable th5) {
                                exception = th5;
                                break copy;
                            }
                        }

                        try {
                            fileOutputStream.close();
                        } catch (Throwable th) {
                            exception = th;
                            break copy;
                        }
                        inputStream.close();

                        return file3;
                    }

                    try {
                        throw exception;
                    } finally {
                        CloseHelper.closeFinally(inputStream, exception);
                    }
                }

                case 4: {
                    ResultKt.throwOnFailure(obj);

                    // Focus is requested and the input sheet shown only while the search UI is
                    // active; a null sheet is skipped.
                    if (((SearchUiState) ((ValueState) this.arg2).getValue()).active) {
                        FocusHandle.requestFocus((FocusHandle) this.arg0);

                        InputSheet handler = (InputSheet) this.arg1;
                        if (handler != null) {
                            ((InputSheetImpl) handler).show();
                        }
                    }

                    return Unit.INSTANCE;
                }

                case 5: {
                    ResultKt.throwOnFailure(obj);
                    // Search is switched on only when the count in arg1 is positive and search is
                    // not already active, so repeated runs do not set it again.
                    if (((Number) ((ValueState) this.arg1).getValue()).intValue() > 0 && !((SearchUiState) ((ValueState) this.arg2).getValue()).active) {
                        ((SearchViewModel) this.arg0).setActive(true);
                    }
                    return Unit.INSTANCE;
                }

                case 6: {
                    CoroutineScope coroutine = (CoroutineScope) this.arg0;

                    ResultKt.throwOnFailure(obj);

                    SearchUiViewModel viewModel = (SearchUiViewModel) this.arg1;
                    ResultsFlowHolder resultsHolder = (ResultsFlowHolder) this.arg2;

                    // Two child coroutines run concurrently in the given scope. The first launch's
                    // result is discarded and the second one's is returned.
                    BuildersKt.launch$default(coroutine, null,
                            new LaunchSuspendLambda(viewModel, resultsHolder, null, (byte) 1), 1);

                    return BuildersKt.launch$default(coroutine, null,
                            new LaunchSuspendLambda(viewModel, resultsHolder, null, (byte) 2), 1);
                }

                default: {
                    ResultKt.throwOnFailure(obj);
                    ThreadStore threadStore = (ThreadStore) this.arg0;
                    String str2 = (String) this.arg1;
                    // A null draft text is saved as an empty string.
                    String str3 = (String) ((ValueState) this.arg2).getValue();
                    threadStore.saveDraft(str2, str3 == null ? "" : str3, true);

                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever the body threw, checked or not, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
