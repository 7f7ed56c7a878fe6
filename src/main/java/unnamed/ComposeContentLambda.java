/*
 * Renders one of eleven screen bodies from a single invoke, with kind choosing a branch and the
 * three captured objects (state, holder, extra) cast to whatever types that branch needs. Every
 * branch follows the same frame: it reads the changed flags, asks composer.shouldExecute whether
 * to emit, and otherwise calls skipToGroupEnd so the composer keeps its previous output. Click and
 * change handlers are cached in composer slots through rememberedValue and updateRememberedValue.
 * Each handler is rebuilt only when a captured input reports a change or the slot still holds the
 * empty marker. Branches that create a layout node run a fixed sequence (measure policy, key hash,
 * locals, materialized modifier, node creation or reuse, property updates) and close the node with
 * endGroup(true).
 */
package unnamed;

import android.content.Context;

import java.util.List;

import top.syvira.forum.data.model.Attachment;
import top.syvira.forum.data.model.Forum;
import top.syvira.forum.data.model.ForumGroup;
import top.syvira.forum.data.model.ThreadDetail;

// Composable content lambdas for several screens; kind selects which body runs.
public final class ComposeContentLambda implements ComposeLambda {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other value,
     * including negatives, runs the default branch (the update and download body).
     */
    public final byte kind;
    /**
     * Meaning depends on kind, for example a download owner in case 0, a chat controller in case 1
     * and a thread in cases 8 and 9. A branch casts it without checking, so a mismatched
     * constructor argument fails with ClassCastException inside invoke.
     */
    public final Object state;
    /**
     * Usually the observable value a branch reads with getValue, but case 7 casts it to a content
     * block and case 8 to a task scope.
     */
    public final Object holder;
    /**
     * Third captured object. Its type also depends on kind: a Context in case 0, a launcher in
     * case 3, a String path in the default branch.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order: the first mutable value becomes holder, the
     * model becomes state, and the second mutable value becomes extra. Callers must match that
     * mapping for the chosen kind.
     */
    public ComposeContentLambda(MutableValue mutableState, ScreenModel model, MutableValue mutableState2, byte b) {
        this.kind = b;
        this.holder = mutableState;
        this.state = model;
        this.extra = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
        NodeFactory nodeFactory = LayoutNodes.FACTORY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Sentinel returned by rememberedValue when a slot has never been written. A comparison
        // against it means "build the cached object for the first time".
        Marker marker = Markers.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        Object extraValue = this.extra;
        Object holderValue = this.holder;
        Object stateValue = this.state;
        switch (this.kind) {
            case 0: {
                DownloadTaskOwner vm = (DownloadTaskOwner) stateValue;
                ReadableValue pendingDownloadsState = (MutableValue) holderValue;
                Context context = (Context) extraValue;
                ContentPadding padding = (ContentPadding) receiver;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                // When bits 2 and 4 are both clear, the receiver's change state is still unknown.
                // The composer is asked, and the flags get 4 if the padding changed or 2 if it did
                // not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                // Worked example: with changed equal to 18, changed & 0x13 is 18, so the second
                // argument is false and, unless bit 1 is set, the body may be skipped. Any other
                // mix, such as 20, makes it true.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // An empty pending-download list shows a centered placeholder. Any other list
                    // shows the scrolling task list.
                    if (((List) pendingDownloadsState.getValue()).isEmpty()) {
                        // Each alternative opens its own replace group with a distinct key, so
                        // switching between empty and non-empty replaces the subtree instead of
                        // reusing slots from the other layout.
                        composer.startReplaceGroup(407606555);
                        UiModifier modifier = Layouts.padding(modifierCompanion, padding).then(Sizes.FILL_MAX_SIZE);
                        ColumnPolicy measure = Columns.measurePolicy(Arrangements.CENTER, UiConstants.CENTER_HORIZONTALLY, composer, 54);
                        // The compound key hash is folded from long to int and written to the node
                        // below, which ties the node to its position in the composition.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        // During a first insertion a new node is built from the factory. On
                        // recomposition the existing node is reused and only its properties are
                        // updated.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are pushed in this order.
                        // syncKeyHash runs right after the hash is set and before the modifier.
                        NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measure);
                        NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
                        VectorIcon icon = Theme.emptyIcon();
                        LocalKey themeKey = ThemeLocals.THEME;
                        // The placeholder icon and the text below both take their color from the
                        // theme's secondaryText, read by consuming the theme key at this point in
                        // the composition.
                        IconView.draw(icon, null, null, ((ThemeHolder) composer.consume(themeKey)).colorScheme.secondaryText, composer, 48, 4);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 10.0f));
                        Texts.show("暂无下载任务", null, ((ThemeHolder) composer.consume(themeKey)).colorScheme.secondaryText, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                        // endGroup(true) closes the column node opened by startReusableNode, and
                        // the following endGroup(false) closes the replace group. Swapping or
                        // dropping either unbalances the composer's group stack.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(408500378);
                        UiModifier modifier = Layouts.padding(modifierCompanion, padding).then(Sizes.FILL_MAX_SIZE);
                        // The owner action is cached per vm: it is rebuilt when vm changed or on
                        // first run, and otherwise the same instance is reused, so the list
                        // modifier keeps a stable callback.
                        boolean vmChanged = composer.changed(vm);
                        Object ownerAction = composer.rememberedValue();
                        if (vmChanged || ownerAction == marker) {
                            ownerAction = new TaskOwnerAction(vm, (byte) 2);
                            composer.updateRememberedValue(ownerAction);
                        }
                        UiModifier listModifier = ModifierExtensions.withCallback(modifier, (Callback1) ownerAction);
                        Padding listPadding = new Padding(14.0f, 14.0f, 14.0f, 14.0f);
                        Spacing spacing = new Spacing(10.0f, new SpacingAlign((byte) 1));
                        // The non-short-circuit | ensures both change checks always execute, so
                        // the composer records the list state and the context on every pass even
                        // when the first already reports a change.
                        boolean contentChanged = composer.changed(pendingDownloadsState) | composer.changedInstance(context);
                        Object content = composer.rememberedValue();
                        if (contentChanged || content == marker) {
                            // The list content captures the observed download state and the
                            // context. It is rebuilt only when one of those two inputs changes.
                            content = new ListContent(pendingDownloadsState, context, (byte) 14);
                            composer.updateRememberedValue(content);
                        }
                        // The list gets 14 units of padding on every side and 10 units between
                        // items. Its callback comes from the remembered content above.
                        LazyLists.column(listModifier, null, listPadding, spacing, null, null, false, null, null, (Callback1) content, composer, 24960, 0, 1002);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ChatController controller = (ChatController) stateValue;
                ThreadRepository threadRepository = (ThreadRepository) extraValue;
                MutableValue uiState = (MutableValue) holderValue;
                ContentPadding padding = (ContentPadding) receiver;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The checks run in priority order: loading wins over an error, an error wins
                    // over an empty message list, and only a non-empty list reaches the lazy
                    // column. For example, a state with loading true and an error set still shows
                    // the loading view.
                    if (((ChatUiState) uiState.getValue()).loading) {
                        composer.startReplaceGroup(673723467);
                        StatusViews.loading(0, 2, composer, Layouts.padding(modifierCompanion, padding), null);
                        composer.endGroup(false);
                    } else if (((ChatUiState) uiState.getValue()).error != null) {
                        composer.startReplaceGroup(673726338);
                        String error = ((ChatUiState) uiState.getValue()).error;
                        // The error is read again from the state. If that read yields null, a
                        // fixed fallback message is shown instead.
                        String message = error == null ? "加载失败" : error;
                        UiModifier modifier = Layouts.padding(modifierCompanion, padding);
                        // The retry action is rebuilt only when the controller instance changes,
                        // so the error view keeps the same callback across recompositions.
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object retry = composer.rememberedValue();
                        if (controllerChanged || retry == marker) {
                            retry = new RetryAction(controller, (byte) 4);
                            composer.updateRememberedValue(retry);
                        }
                        StatusViews.error(message, modifier, (Callback0) retry, composer, 0, 0);
                        composer.endGroup(false);
                    } else if (((ChatUiState) uiState.getValue()).messages.isEmpty()) {
                        composer.startReplaceGroup(673732961);
                        StatusViews.empty(6, 4, composer, Layouts.padding(modifierCompanion, padding), "还没有聊天记录，打个招呼吧");
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-589009101);
                        UiModifier modifier = Layouts.padding(modifierCompanion, padding).then(Sizes.FILL_MAX_SIZE);
                        Padding listPadding = new Padding(12.0f, 12.0f, 12.0f, 12.0f);
                        Spacing spacing = new Spacing(8.0f, new SpacingAlign((byte) 1));
                        // The list content captures the whole ui state holder rather than its
                        // current messages, so the cached content needs rebuilding only when the
                        // holder itself changes.
                        boolean stateChanged = composer.changed(uiState);
                        Object content = composer.rememberedValue();
                        if (stateChanged || content == marker) {
                            content = new StateListContent(uiState, (byte) 15);
                            composer.updateRememberedValue(content);
                        }
                        // Unlike case 0, the repository is passed as the second argument of the
                        // lazy column, where the download list passes null.
                        LazyLists.column(modifier, threadRepository, listPadding, spacing, null, null, false, null, null, (Callback1) content, composer, 24960, 0, 1000);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ReadableValue forumState = (MutableValue) holderValue;
                ForumOwner forumOwnerVm = (ForumOwner) stateValue;
                MutableValue homeState = (MutableValue) extraValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                // This branch and the later ones have no receiver, so only bits 1 and 16 are
                // tested. For example, changed equal to 16 gives false for the second argument.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // For each forum group the branch emits a header item, then one item per
                    // forum, then a divider. An empty group list emits nothing, and a group
                    // without forums still gets a header and a divider.
                    for (ForumGroup forumGroup : (List<ForumGroup>) ((ForumState) forumState.getValue()).groups) {
                        ComposableBlock header = Lambdas.remember(524427845, new GroupHeader(forumGroup, (byte) 0), composer);
                        // The header click has no inputs to compare, so it is created once, when
                        // the slot holds the marker, and reused afterwards.
                        Object onHeaderClick = composer.rememberedValue();
                        if (onHeaderClick == marker) {
                            onHeaderClick = new NoOpAction((byte) 17);
                            composer.updateRememberedValue(onHeaderClick);
                        }
                        MenuItems.item(header, (Callback0) onHeaderClick, null, null, null, false, null, null, composer, 196662, 476);
                        // The inner forum loop sits inside its own replace group, so a group whose
                        // forum count changes does not shift the slots of the header and divider
                        // around it.
                        composer.startReplaceGroup(-1984383851);
                        for (Forum forum : forumGroup.getForums()) {
                            ComposableBlock row = Lambdas.remember(342131279, new ForumRow(forum, (byte) 0), composer);
                            // The cached forum click depends on both the owner vm and the specific
                            // forum, so each row rebuilds its handler only when one of those two
                            // changes.
                            boolean forumChanged = composer.changedInstance(forumOwnerVm) | composer.changedInstance(forum);
                            Object onForumClick = composer.rememberedValue();
                            if (forumChanged || onForumClick == marker) {
                                // Besides the vm and the forum, the click captures the home state;
                                // its body is not shown here.
                                onForumClick = new ForumClick(forumOwnerVm, forum, homeState, (byte) 2);
                                composer.updateRememberedValue(onForumClick);
                            }
                            MenuItems.item(row, (Callback0) onForumClick, null, null, null, false, null, null, composer, 6, 508);
                        }
                        composer.endGroup(false);
                        Dividers.divider(null, 0.0f, 0L, composer, 0, 7);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ForumOwner vm = (ForumOwner) stateValue;
                SuspendTask createLauncher = (SuspendTask) extraValue;
                ReadableValue state = (MutableValue) holderValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Lays out the editor as a column with 14 units of padding and 12 units of
                    // spacing between the title field and the content editor.
                    UiModifier modifier = Layouts.paddingAll(modifierCompanion, 14.0f);
                    ColumnPolicy measure = Columns.measurePolicy(new Spacing(12.0f, new SpacingAlign((byte) 1)), UiConstants.START, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measure);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
                    String title = ((ForumState) state.getValue()).title;
                    boolean vmChanged = composer.changedInstance(vm);
                    Object titleReference = composer.rememberedValue();
                    if (vmChanged || titleReference == marker) {
                        // Wraps vm.updateTitle as a one-argument callable. It is cached until the
                        // vm instance changes, so the text field keeps a stable change handler.
                        titleReference = new FunctionReferenceAdapter(1, vm, ForumOwner.class, "updateTitle", "updateTitle(Ljava/lang/String;)V", 0, (byte) 1);
                        composer.updateRememberedValue(titleReference);
                    }
                    FunctionRef titleFunction = (FunctionRef) titleReference;
                    UiModifier fieldModifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f);
                    ShapeSpec fieldShape = ((ThemeHolder) composer.consume(ThemeLocals.THEME)).shapes.fieldShape;
                    Callback1 onTitleChange = (Callback1) titleFunction;
                    // The field label is built lazily on first use and stored in a static field,
                    // so every later composition and every instance of this branch share one label
                    // block.
                    ComposableBlock label = SingletonBlocks.titleLabel;
                    if (label == null) {
                        StaticBlock labelBlock = new StaticBlock((byte) 18);
                        label = SingletonBlocks.titleLabel = new ComposableBlock(62358729, false, labelBlock);
                    }
                    TextFields.outlinedField(title, onTitleChange, fieldModifier, false, null, label, null, null, null, null, null, null, true, 0, 0,
                            fieldShape, null, composer, 1573248, 12582912, 6160312);
                    String content = ((ForumState) state.getValue()).content;
                    // The vm is checked a second time because the content reference lives in its
                    // own slot, and each cached value needs its own change test.
                    boolean vmChangedForContent = composer.changedInstance(vm);
                    Object contentReference = composer.rememberedValue();
                    if (vmChangedForContent || contentReference == marker) {
                        contentReference = new FunctionReferenceAdapter(1, vm, ForumOwner.class, "updateContent", "updateContent(Ljava/lang/String;)V", 0,
                                (byte) 2);
                        composer.updateRememberedValue(contentReference);
                    }
                    // Edits to the content text go to vm.updateContent through the cached
                    // reference, just as the title edits go to updateTitle.
                    Callback1 onContentChange = (Callback1) (FunctionRef) contentReference;
                    boolean launcherChanged = composer.changedInstance(createLauncher);
                    Object launch = composer.rememberedValue();
                    if (launcherChanged || launch == marker) {
                        // The launch action wraps the injected launcher and is passed to the
                        // editor as its no-argument action. It is rebuilt when the launcher
                        // instance changes.
                        launch = new LaunchAction(createLauncher, (byte) 2);
                        composer.updateRememberedValue(launch);
                    }
                    ContentEditor.editor(content, onContentChange, (Callback0) launch, null, null, null, 6, composer, 1572864);
                    // Closes the column node opened above. The title field and the editor are its
                    // only children.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ReadableValue settingsState = (MutableValue) holderValue;
                RepositoryOwner repositoryOwnerVm = (RepositoryOwner) stateValue;
                MutableValue homeState = (MutableValue) extraValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Same structure as case 2, but the groups come from a settings state and
                    // clicks go to a repository owner with a different click variant.
                    for (ForumGroup forumGroup : (List<ForumGroup>) ((SettingsState) settingsState.getValue()).groups) {
                        ComposableBlock header = Lambdas.remember(1163170863, new GroupHeader(forumGroup, (byte) 1), composer);
                        Object onHeaderClick = composer.rememberedValue();
                        if (onHeaderClick == marker) {
                            // Like the header click in case 2, this handler has no inputs and is
                            // cached once on first composition.
                            onHeaderClick = new NoOpAction((byte) 25);
                            composer.updateRememberedValue(onHeaderClick);
                        }
                        MenuItems.item(header, (Callback0) onHeaderClick, null, null, null, false, null, null, composer, 196662, 476);
                        composer.startReplaceGroup(146855299);
                        for (Forum forum : forumGroup.getForums()) {
                            ComposableBlock row = Lambdas.remember(1280304101, new ForumRow(forum, (byte) 1), composer);
                            // As in case 2, the non-short-circuit | records both the owner and the
                            // forum on every pass.
                            boolean forumChanged = composer.changedInstance(repositoryOwnerVm) | composer.changedInstance(forum);
                            Object onForumClick = composer.rememberedValue();
                            if (forumChanged || onForumClick == marker) {
                                onForumClick = new ForumClick(repositoryOwnerVm, forum, homeState, (byte) 5);
                                composer.updateRememberedValue(onForumClick);
                            }
                            MenuItems.item(row, (Callback0) onForumClick, null, null, null, false, null, null, composer, 6, 508);
                        }
                        composer.endGroup(false);
                        Dividers.divider(null, 0.0f, 0L, composer, 0, 7);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                SearchViewModel viewModel = (SearchViewModel) stateValue;
                MutableValue sortState = (MutableValue) holderValue;
                MutableValue viewState = (MutableValue) extraValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Two fixed sort options are listed, each a key paired with a display label.
                    // The list is rebuilt on every execution of this branch.
                    for (KeyValue keyValue : (List<KeyValue>) ListUtils.listOf(new KeyValue[]{new KeyValue("new", "最新发布"),
                            new KeyValue("btime", "最新回复")})) {
                        String sortKey = (String) keyValue.first;
                        String sortLabel = (String) keyValue.second;
                        ComposableBlock label = Lambdas.remember(1660522908, new SortLabel(sortLabel, (byte) 5), composer);
                        // The sort click is cached per view model and sort key. The label text is
                        // not part of the check, because it is fixed for each key.
                        boolean sortChanged = composer.changedInstance(viewModel) | composer.changed(sortKey);
                        Object onSortClick = composer.rememberedValue();
                        if (sortChanged || onSortClick == marker) {
                            onSortClick = new ForumClick(viewModel, sortKey, sortState, (byte) 8);
                            composer.updateRememberedValue(onSortClick);
                        }
                        // Each item gets a trailing icon block built from the sort key and the
                        // view state.
                        MenuItems.item(label, (Callback0) onSortClick, null, null, Lambdas.remember(-1415506784, new SortIcon(sortKey, viewState, (byte) 1), composer), false,
                                null, null, composer, 24582, 492);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Iterable options = (List) stateValue;
                Callback1 onSortChange = (Callback1) extraValue;
                MutableValue showSortMenu = (MutableValue) holderValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Each option is converted to a float, which both the label and the click use.
                    for (Number number : (Iterable<Number>) options) {
                        float floatValue = number.floatValue();
                        ComposableBlock label = Lambdas.remember(-636392289, new BarLabel(floatValue), composer);
                        // changedFloat compares the float value directly, so an option whose value
                        // is unchanged reuses its cached click. A new callback or a new value
                        // rebuilds it.
                        boolean optionChanged = composer.changed(onSortChange) | composer.changedFloat(floatValue);
                        Object onOptionClick = composer.rememberedValue();
                        if (optionChanged || onOptionClick == marker) {
                            // The click captures the callback, the chosen value and the menu
                            // visibility state.
                            onOptionClick = new BarClick(onSortChange, floatValue, showSortMenu);
                            composer.updateRememberedValue(onOptionClick);
                        }
                        MenuItems.item(label, (Callback0) onOptionClick, null, null, null, false, null, null, composer, 6, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ItemStore itemStore = (ItemStore) stateValue;
                ComposableBlock content = (ComposableBlock) holderValue;
                ItemHolder item = (ItemHolder) extraValue;
                ItemScope itemScope = (ItemScope) receiver;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    ((ItemSlotOwner) itemStore).setCurrent(itemScope.index);
                    // The supplied content block renders with the item scope and holder wrapped
                    // together, and with no extra changed bits.
                    content.render(new ItemContent(itemScope, item), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ThreadDetail thread = (ThreadDetail) stateValue;
                TaskScope scope = (TaskScope) holderValue;
                ThreadHolder attachmentDecode = (ThreadHolder) extraValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Horizontal padding of 16 with vertical padding left to its default.
                    UiModifier modifier = Layouts.paddingXYWithDefaults(modifierCompanion, 16.0f, 0.0f, 2);
                    ColumnPolicy measure = Columns.measurePolicy(Arrangements.TOP, UiConstants.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measure);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
                    // The heading joins a fixed prefix, the attachment count and a closing
                    // bracket, so three attachments produce the prefix followed by 3 and the
                    // bracket.
                    Texts.show(StringJoin.wrap("附件（", thread.getAttachments().size(), "）"), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(ThemeLocals.THEME)).typography.subsectionTitle, composer, 0, 0, 131070);
                    Spacers.add(composer, Sizes.height(modifierCompanion, 8.0f));
                    List<Attachment> attachments = thread.getAttachments();
                    // The row renderer has no inputs, so it is created on first composition and
                    // then shared by every later pass.
                    Object rowRenderer = composer.rememberedValue();
                    if (rowRenderer == marker) {
                        rowRenderer = new AttachmentRow(2, null);
                        composer.updateRememberedValue(rowRenderer);
                    }
                    ItemRenderer renderer = (ItemRenderer) rowRenderer;
                    boolean scopeChanged = composer.changedInstance(scope);
                    Object onAttachmentClick = composer.rememberedValue();
                    // The attachment click is rebuilt only when the scope instance changes. It
                    // also captures the thread holder passed as extra.
                    if (scopeChanged || onAttachmentClick == marker) {
                        onAttachmentClick = new AttachmentClick(scope, attachmentDecode, (byte) 19);
                        composer.updateRememberedValue(onAttachmentClick);
                    }
                    Layouts.attachmentList(attachments, renderer, null, (Callback1) onAttachmentClick, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ThreadDetail thread = (ThreadDetail) stateValue;
                ThreadStateHolder stateHolder = (ThreadStateHolder) extraValue;
                MutableValue cardModalState = (MutableValue) holderValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // A full-width row with 16 units of horizontal and 4 units of vertical
                    // padding. Its children are centered vertically.
                    UiModifier modifier = Layouts.paddingXY(Sizes.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 4.0f);
                    VerticalAlignment alignment = UiConstants.CENTER_VERTICALLY;
                    RowPolicy measure = Rows.measurePolicy(Arrangements.START, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measure);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
                    // The title is a fixed prefix followed by the total reply count from
                    // countTotalReplies. Weight 1 with fill makes it take all the width the
                    // trailing button does not use.
                    String title = StringFormatter.withPrefix(ThreadComposablesKt.countTotalReplies(thread), "全部回复 ");
                    TextStyleSpec titleStyle = ((ThemeHolder) composer.consume(ThemeLocals.THEME)).typography.sectionTitle;
                    Texts.show(title, new LayoutWeight(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    boolean holderChanged = composer.changedInstance(stateHolder);
                    Object onActionClick = composer.rememberedValue();
                    if (holderChanged || onActionClick == marker) {
                        // The action handler is cached per state holder instance and passed to the
                        // icon button below.
                        onActionClick = new ThreadStateAction(stateHolder, (byte) 1);
                        composer.updateRememberedValue(onActionClick);
                    }
                    // The button's content block captures the card modal state, so its visuals can
                    // follow that state.
                    Buttons.iconButton((Callback0) onActionClick, null, false, null, null, null, Lambdas.remember(-1784821697, new ThreadActionRow(cardModalState, (byte) 25), composer),
                            composer, 805306368, 510);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UpdateInfo updateInfo = (UpdateInfo) stateValue;
                DownloadTask downloadTask = (DownloadTask) holderValue;
                String updateApkPath = (String) extraValue;
                UiComposer composer = (UiComposer) composerObject;
                int changed = (Integer) changedFlags;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiModifier modifier = Sizes.fillMaxWidth(modifierCompanion, 1.0f);
                    ColumnPolicy measure = Columns.measurePolicy(Arrangements.TOP, UiConstants.START, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measure);
                    NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
                    ShapeSpec shape = Shapes.rounded(14.0f);
                    long cardBackground = Theme.colors(composer).cardBackground;
                    // The update summary sits in a full-width card with 14-unit rounded corners on
                    // the theme's card background.
                    Surfaces.surface(Sizes.fillMaxWidth(modifierCompanion, 1.0f), shape, cardBackground, 0L, 0.0f, 0.0f, null, Lambdas.remember(-497156169, new DownloadBody(updateInfo, (byte) 0), composer),
                            composer, 12582918, 120);
                    // The changelog section appears only when the changelog is not blank. It is
                    // capped at 220 units of height, while its minimum of 0 lets short text stay
                    // short.
                    if (!Strings.isBlank(updateInfo.changelog)) {
                        composer.startReplaceGroup(757587689);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 12.0f));
                        Texts.show("更新内容", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                Theme.typography(composer).subsectionTitle, composer, 6, 0, 131070);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 6.0f));
                        ShapeSpec changelogShape = Shapes.rounded(14.0f);
                        long panelBackground = Theme.colors(composer).panelBackground;
                        Surfaces.surface(Sizes.heightIn(Sizes.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 220.0f, 1), changelogShape, panelBackground, 0L, 0.0f, 0.0f, null,
                                Lambdas.remember(147231740, new DownloadBody(updateInfo, (byte) 1), composer), composer, 12582918, 120);
                        composer.endGroup(false);
                    } else {
                        // The empty replace group keeps the group structure parallel to the other
                        // alternative, so toggling the changelog does not disturb the slots of the
                        // sections after it.
                        composer.startReplaceGroup(758455472);
                        composer.endGroup(false);
                    }
                    // The downloaded file path comes from the task only when the task exists and
                    // its status is DONE. In every other case, including a null task, the separate
                    // update path is tested. A non-null result shows the ready-to-install note.
                    if (((downloadTask != null ? downloadTask.status : null) == TaskStatus.DONE ? downloadTask.filePath : updateApkPath) != null) {
                        composer.startReplaceGroup(758626251);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 12.0f));
                        TextStyleSpec bodyStyle = Theme.typography(composer).bodyStyle;
                        Texts.show("安装包已下载完成，可直接安装",
                                null, Theme.colors(composer).accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(758938576);
                        composer.endGroup(false);
                    }
                    // Progress details appear only while a download task exists. Without one, an
                    // empty group keeps the structure stable.
                    if (downloadTask != null) {
                        composer.startReplaceGroup(759002591);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 12.0f));
                        boolean taskChanged = composer.changedInstance(downloadTask);
                        Object progress = composer.rememberedValue();
                        if (taskChanged || progress == marker) {
                            // The progress action is cached per task instance and passed to the
                            // linear bar as its progress supplier.
                            progress = new ProgressAction(downloadTask, (byte) 4);
                            composer.updateRememberedValue(progress);
                        }
                        ProgressBars.linear((Callback0) progress, Sizes.fillMaxWidth(modifierCompanion, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48);
                        Spacers.add(composer, Sizes.height(modifierCompanion, 6.0f));
                        DownloadManager downloadManager = DownloadManager.INSTANCE;
                        String statusText = DownloadManager.statusText(downloadTask);
                        String downloadedText = DownloadManager.formatSize(downloadTask.downloadedBytes);
                        long totalBytes = downloadTask.totalBytes;
                        // The total part is added only for a positive byte total. A total of 0 or
                        // less leaves it empty, so an unknown size shows just status and
                        // downloaded bytes.
                        String totalText = totalBytes > 0L ? " / ".concat(DownloadManager.formatSize(totalBytes)) : "";
                        // The text has the form status, a middle dot separator, downloaded size,
                        // then optionally a slash and the total size.
                        String progressText = new StringBuilder(statusText).append(" · ").append(downloadedText).append(totalText).toString();
                        TextStyleSpec captionStyle = Theme.typography(composer).captionStyle;
                        Texts.show(progressText, null, Theme.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(759756976);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened for the whole update body, after all optional
                    // sections.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores the third argument in holder and the second in extra, so the argument order here
     * matches the field declaration order except for holder.
     */
    public ComposeContentLambda(Object stateValue, Object extraValue, MutableValue holderState, byte b) {
        this.kind = b;
        this.state = stateValue;
        this.extra = extraValue;
        this.holder = holderState;
    }

    /**
     * Maps each argument directly to the field of the same role, for callers whose captured values
     * are not mutable holders.
     */
    public ComposeContentLambda(Object stateValue, Object holderValue, Object extraValue, byte b) {
        this.kind = b;
        this.state = stateValue;
        this.holder = holderValue;
        this.extra = extraValue;
    }
}
