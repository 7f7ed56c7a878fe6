/*
 * Renders the bodies of several composable lambdas for the forum app: the post editor, a lazy
 * layout with optional prefetching, the search screen and its sheet buttons, an animated content
 * slot, the bottom tab bar, a labelled form field, a text cursor modifier and a comment's
 * edit/delete menu. The byte kind, fixed by the constructor, picks the branch of invoke, and the
 * four Object fields carry what that branch captured, cast back to concrete types on every call.
 * Each branch follows the same composer protocol: decide from the changed flags whether to run or
 * skip, remember callbacks against the ComposeEmpty.value sentinel, and open and close groups and
 * layout nodes in matched pairs. Kind 6 is delegated to renderBody; kind 7 returns a modifier,
 * while every other branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import top.syvira.forum.R;
import top.syvira.forum.data.model.Comment;
import top.syvira.forum.data.model.PostEditData;

/**
 * Composable lambda bodies of several forum screens; {@code kind} selects which body runs.
 */
public final class ForumComposeLambda implements ComposeLambda {
    /**
     * Selects the branch of invoke: 0 to 7 each have a case, and any other value falls to the
     * default branch, which draws the comment menu.
     */
    public final byte kind;
    /**
     * The four capture slots have no fixed meaning; each branch casts them to its own types, so a
     * constructor must put values of exactly the types its kind expects into the matching slots,
     * or invoke fails with a ClassCastException.
     */
    public final Object context;
    public final Object scope;
    public final Object state;
    public final Object callback;

    /**
     * Builds kind 0, the post editor body: context is the view model, state holds the editor UI
     * state, callback the content state used by the image picker, and scope the visibility flag of
     * the category menu.
     */
    public ForumComposeLambda(PostEditViewModel context, ValueState state, ContentState callback, ValueState scope) {
        kind = 0;
        this.context = context;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * Body for kind 6. It casts context to a SearchViewModel, callback to the clear action, state
     * to the menu-visibility flag and scope to the state handed to the dropdown's content. It
     * draws two text buttons, then a box holding a third button that opens a dropdown menu.
     */
    private Object renderBody(Object p1, Object p2, Object p3) {
        SearchViewModel viewModel = (SearchViewModel) context;
        Callback0 onClear = (Callback0) callback;
        ValueState menuVisible = (ValueState) state;
        ValueState menuState = (ValueState) scope;
        UiComposer composer = (UiComposer) p2;
        int changed = (Integer) p3;
        // This body has no parameter of its own, so only bit 0 and bit 4 matter. Worked cases:
        // changed 16 gives 16 & 0x11 = 16, so the second argument is false and the composer may
        // skip; changed 0 gives 0, which is not 16, so the body runs; bit 0 is passed separately
        // as the first argument.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The handler is rebuilt whenever the view model instance differs from last time, or
            // on first composition, when the slot still holds the ComposeEmpty.value sentinel.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object action = composer.rememberedValue();
            EmptyMarker empty = ComposeEmpty.value;
            if (viewModelChanged || action == empty) {
                action = new SearchHistoryHandler(viewModel, (byte) 3);
                composer.updateRememberedValue(action);
            }
            Callback0 onAction = (Callback0) action;
            // The button contents are held in static fields of SearchSheetLambdas and built once
            // on first use, then shared by every instance of this lambda; the numbers passed to
            // ComposableBlock are left exactly as they are.
            ComposableBlock primaryContent = SearchSheetLambdas.primaryButtonContent;
            if (primaryContent == null) {
                ButtonContentLambda contentLambda = new ButtonContentLambda((byte) 8);
                primaryContent = SearchSheetLambdas.primaryButtonContent = new ComposableBlock(-1559280136, false, contentLambda);
            }
            // The primary button runs the remembered SearchHistoryHandler, and the secondary one
            // calls the clear callback directly.
            TextButtons.textButton(onAction, null, false, null, null, primaryContent, composer, 1572864, 62);
            ComposableBlock secondaryContent = SearchSheetLambdas.secondaryButtonContent;
            if (secondaryContent == null) {
                ButtonContentLambda contentLambda = new ButtonContentLambda((byte) 7);
                secondaryContent = SearchSheetLambdas.secondaryButtonContent = new ComposableBlock(-511175249, false, contentLambda);
            }
            TextButtons.textButton(onClear, null, false, null, null, secondaryContent, composer, 1572864, 62);
            // The steps from here to the node setters emit one layout node. Key hash, locals and
            // materialized modifier are read before startReusableNode so that they describe the
            // position of the new node.
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutSupport.boxAlignment, false);
            // The 64-bit compound key is folded to an int with Long.hashCode before being stored
            // on the node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, ModifierRoot.base);
            composer.startReusableNode();
            // On first composition a fresh layout node is created; on recomposition the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            // The four properties are written in a fixed order: measure policy, locals, key hash,
            // then modifier. finishKeyHash has to follow the key-hash setter directly.
            NodeUpdater.set(LayoutSupport.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(LayoutSupport.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutSupport.setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(LayoutSupport.setModifier, composer, materialized);
            // The open action has no key, so it is built only when its slot still holds the
            // sentinel and is reused afterwards; it captures the menu-visibility flag.
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateAction(menuVisible, (byte) 20);
                composer.updateRememberedValue(openMenu);
            }
            Callback0 onOpenMenu = (Callback0) openMenu;
            ComposableBlock menuButtonContent = SearchSheetLambdas.menuButtonContent;
            if (menuButtonContent == null) {
                ButtonContentLambda contentLambda = new ButtonContentLambda((byte) 5);
                menuButtonContent = SearchSheetLambdas.menuButtonContent = new ComposableBlock(-833593474, false, contentLambda);
            }
            TextButtons.textButton(onOpenMenu, null, false, null, null, menuButtonContent, composer, 1572870, 62);
            // Reading the flag here makes the dropdown follow it: a change of the flag recomposes
            // this body and updates expanded.
            boolean expanded = (Boolean) menuVisible.getValue();
            Object dismissMenu = composer.rememberedValue();
            if (dismissMenu == empty) {
                // Dismissal uses a second StateAction on the same flag, told apart from the open
                // action by its byte, and is likewise remembered once.
                dismissMenu = new StateAction(menuVisible, (byte) 21);
                composer.updateRememberedValue(dismissMenu);
            }
            // The menu's items come from a remembered content lambda that captures the view model,
            // the visibility flag and the scope state.
            Menus.dropdownMenu(expanded, (Callback0) dismissMenu, null, null, null, null, 0L, 0.0F,
                    ComposeHelpers.rememberLambda(830386373, new ComposeContentLambda(viewModel, menuVisible, menuState, (byte) 5), composer), composer, 48, 2044);
            // endGroup(true) closes the layout node opened by startReusableNode above; this branch
            // has no plain group of its own.
            composer.endGroup(true);
        } else {
            // When skipping, the composer keeps the whole previous output of this group as it was.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The fields and shared constants are copied into locals once, so every case below reads
        // them from a single place.
        UiModifier base = ModifierRoot.base;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposeEmpty.value;
        Object stateValue = state;
        Object callbackValue = callback;
        Object scopeValue = scope;
        Object contextValue = context;
        switch (kind) {
            // Post editor body: the padding from the enclosing scaffold is the parameter p1, and
            // the body shows a loading view, an error view or the editing form, in that order of
            // priority.
            case 0:
                {
                    PostEditViewModel viewModel = (PostEditViewModel) contextValue;
                    ValueState uiState = (ValueState) stateValue;
                    ContentState contentState = (ContentState) callbackValue;
                    ValueState categoryMenuVisible = (ValueState) scopeValue;
                    InnerPadding padding = (InnerPadding) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    HorizontalSpacing start = Arrangements.start;
                    VerticalAlign centerVertically = LayoutSupport.rowAlignment;
                    // When the caller left bits 1 and 2 clear, the padding is compared with its
                    // previous value: 4 means changed and 2 means the same. Example: changed 16
                    // with unchanged padding becomes 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // Continuing the example, 18 & 0x13 = 18, so the second argument is false and
                    // the composer may skip. Changed padding gives 20 & 0x13 = 16, which is not
                    // 18, so the body runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Loading is tested first, so an error or the form is shown only once
                        // loading has finished.
                        if (((PostEditUiState) uiState.getValue()).loading) {
                            composer.startGroup(-114882006);
                            ComposeWidgets.loadingView(0, 2, composer, LayoutUtils.padding(base, padding), null);
                            composer.endGroup(false);
                        } else if (((PostEditUiState) uiState.getValue()).error != null) {
                            composer.startGroup(-114879476);
                            String error = ((PostEditUiState) uiState.getValue()).error;
                            String message = error == null ? "\u52a0\u8f7d\u5931\u8d25" : error;
                            UiModifier errorModifier = LayoutUtils.padding(base, padding);
                            // The retry action is rebuilt whenever a different view model instance
                            // arrives, so it never calls an old one.
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object retry = composer.rememberedValue();
                            if (viewModelChanged || retry == empty) {
                                retry = new PostEditAction(viewModel, (byte) 2);
                                composer.updateRememberedValue(retry);
                            }
                            ComposeWidgets.errorView(message, errorModifier, (Callback0) retry, composer, 0, 0);
                            composer.endGroup(false);
                        } else {
                            // Each branch opens its own group with a distinct key, so the composer
                            // can tell which branch was shown last time and replace its slots when
                            // the branch changes.
                            composer.startGroup(-114867302);
                            // Modifier order matters here: scaffold padding, then fill the size,
                            // then vertical scroll, then insets, then 14 of padding on every side
                            // inside the scrolling area.
                            UiModifier columnModifier = LayoutUtils.paddingAll(InsetModifiers.insetPadding(LayoutUtils.verticalScroll(
                                    LayoutUtils.padding(base, padding).then(SizeModifiers.fillSize), LayoutUtils.rememberScroll(composer), true)), 14.0F);
                            // The children of the column are spaced 12 apart.
                            ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(12.0F, new AlignmentFunction((byte) 1)),
                                    LayoutSupport.columnAlignment, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap locals = composer.currentLocals();
                            UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                            composer.startReusableNode();
                            boolean inserting = composer.inserting;
                            NodeFactory nodeFactory = NodeConstructors.layoutNode;
                            if (inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeLambda setMeasurePolicy = LayoutSupport.setMeasurePolicy;
                            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                            NodeLambda setLocals = LayoutSupport.setLocals;
                            NodeUpdater.set(setLocals, composer, locals);
                            Integer keyHashValue = keyHash;
                            NodeLambda setKeyHash = LayoutSupport.setKeyHash;
                            NodeUpdater.set(setKeyHash, composer, keyHashValue);
                            NodeUpdater.finishKeyHash(composer);
                            NodeLambda setModifier = LayoutSupport.setModifier;
                            NodeUpdater.set(setModifier, composer, materialized);
                            // The category selector and the title field appear only when edit data
                            // exists and isThread() is true; a null editData hides both.
                            PostEditData editData = ((PostEditUiState) uiState.getValue()).editData;
                            if (editData != null && editData.isThread()) {
                                composer.startGroup(2114491010);
                                // The row centres its children vertically and holds the label, a
                                // spacer and the box that anchors the dropdown.
                                RowPolicy rowPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
                                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap rowLocals = composer.currentLocals();
                                UiModifier rowModifier = ComposeSupport.materializeModifier(composer, base);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                                NodeUpdater.set(setLocals, composer, rowLocals);
                                // KeyHashes.apply writes the key hash for this nested node, doing
                                // the work of the set call plus finishKeyHash used at the column
                                // level.
                                KeyHashes.apply(rowKeyHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, rowModifier);
                                CompositionKey themeLocal = AppTheme.local;
                                // The label is styled with the labelStyle of the theme, read from
                                // the composition local AppTheme.local.
                                Texts.text("\u677f\u5757", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        ((ThemeData) composer.consume(themeLocal)).typography.labelStyle, composer, 6, 0, 131070);
                                Spacers.spacer(composer, SizeModifiers.size(base, 10.0F));
                                // The outlined button and its dropdown share this box, so the menu
                                // opens relative to the button.
                                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(LayoutSupport.boxAlignment, false);
                                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap boxLocals = composer.currentLocals();
                                UiModifier boxModifier = ComposeSupport.materializeModifier(composer, base);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                                NodeUpdater.set(setLocals, composer, boxLocals);
                                KeyHashes.apply(boxKeyHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, boxModifier);
                                // The open and dismiss actions both wrap categoryMenuVisible and
                                // differ only in their byte. Each is built once, when its slot
                                // still holds the sentinel.
                                Object openMenu = composer.rememberedValue();
                                if (openMenu == empty) {
                                    openMenu = new StateAction(categoryMenuVisible, (byte) 16);
                                    composer.updateRememberedValue(openMenu);
                                }
                                // The button's content is a remembered lambda over uiState, so its
                                // text can follow the current state.
                                ButtonKit.outlinedButton((Callback0) openMenu, null, false, ((ThemeData) composer.consume(themeLocal)).shapes.fieldShape, null, null, null,
                                        ComposeHelpers.rememberLambda(120778997, new ContentListenerLambda(uiState, (byte) 11), composer), composer, 805306374, 502);
                                boolean menuExpanded = (Boolean) categoryMenuVisible.getValue();
                                Object dismissMenu = composer.rememberedValue();
                                if (dismissMenu == empty) {
                                    dismissMenu = new StateAction(categoryMenuVisible, (byte) 17);
                                    composer.updateRememberedValue(dismissMenu);
                                }
                                // The menu items come from a lambda that captures uiState, the
                                // view model and the visibility flag.
                                Menus.dropdownMenu(menuExpanded, (Callback0) dismissMenu, null, null, null, null, 0L, 0.0F,
                                        ComposeHelpers.rememberLambda(-1045656094, new ComposeContentLambda(uiState, viewModel, categoryMenuVisible, (byte) 4), composer), composer, 48, 2044);
                                // Two node closes in a row: the first ends the box, the second
                                // ends the row; the title field below therefore sits directly in
                                // the column.
                                composer.endGroup(true);
                                composer.endGroup(true);
                                String title = ((PostEditUiState) uiState.getValue()).title;
                                boolean titleChanged = composer.changedInstance(viewModel);
                                Object titleReference = composer.rememberedValue();
                                // The method reference to updateTitle is kept across
                                // recompositions and rebuilt only for a new view model instance,
                                // so the text field receives a stable callback.
                                if (titleChanged || titleReference == empty) {
                                    titleReference = new MethodReference(1, viewModel, PostEditViewModel.class, "updateTitle", "updateTitle(Ljava/lang/String;)V", 0,
                                            (byte) 4);
                                    composer.updateRememberedValue(titleReference);
                                }
                                ReferenceFunction titleFunction = (ReferenceFunction) titleReference;
                                UiModifier titleModifier = SizeModifiers.fillWidth(base, 1.0F);
                                OutlineShape titleShape = ((ThemeData) composer.consume(themeLocal)).shapes.fieldShape;
                                Callback1 onTitleChange = (Callback1) titleFunction;
                                // The title label block is cached in a static field of
                                // ComposeSupport and built once on first use.
                                ComposableBlock titleLabel = ComposeSupport.titleLabel;
                                if (titleLabel == null) {
                                    LabelLambda labelLambda = new LabelLambda((byte) 27);
                                    titleLabel = ComposeSupport.titleLabel = new ComposableBlock(-701069449, false, labelLambda);
                                }
                                // The field shows the title from uiState and sends every edit
                                // through updateTitle, so the value shown comes back only through
                                // the view model's state.
                                TextFields.outlinedTextField(title, onTitleChange, titleModifier, false, null, titleLabel, null, null, null, null, null, null, true, 0, 0, titleShape,
                                        null, composer, 1573248, 12582912, 6160312);
                                composer.endGroup(false);
                            } else {
                                // When no selector is shown, an empty group with its own key keeps
                                // the slots in step for the code that follows.
                                composer.startGroup(2116632118);
                                composer.endGroup(false);
                            }
                            PostEditData cardData = ((PostEditUiState) uiState.getValue()).editData;
                            // The card is shown under the same isThread() condition as the
                            // selector and uses the cardSurface colour of the theme with zero
                            // elevation.
                            if (cardData != null && cardData.isThread()) {
                                composer.startGroup(2116743625);
                                Cards.card(null, null, LayoutUtils.cardColors(((ThemeData) composer.consume(AppTheme.local)).colors.cardSurface, composer),
                                        LayoutUtils.cardElevation(0.0F, 0.0F, 0.0F, 62), null,
                                        ComposeHelpers.rememberLambda(-1447103352, new EditContentLambda(viewModel, uiState, (byte) 0), composer), composer, 196608, 19);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(2118601238);
                                composer.endGroup(false);
                            }
                            // The body text is bound the same way as the title: shown from uiState
                            // and changed through updateContent.
                            String content = ((PostEditUiState) uiState.getValue()).content;
                            boolean contentChanged = composer.changedInstance(viewModel);
                            Object contentReference = composer.rememberedValue();
                            if (contentChanged || contentReference == empty) {
                                contentReference = new MethodReference(1, viewModel, PostEditViewModel.class, "updateContent", "updateContent(Ljava/lang/String;)V", 0,
                                        (byte) 6);
                                composer.updateRememberedValue(contentReference);
                            }
                            Callback1 onContentChange = (Callback1) (ReferenceFunction) contentReference;
                            // The image-pick action depends only on contentState, so it is rebuilt
                            // when that instance changes.
                            boolean contentStateChanged = composer.changedInstance(contentState);
                            Object pickImage = composer.rememberedValue();
                            if (contentStateChanged || pickImage == empty) {
                                pickImage = new PickerAction(contentState, (byte) 3);
                                composer.updateRememberedValue(pickImage);
                            }
                            // The rich editor receives the content, its change callback and the
                            // image-pick action.
                            RichEditors.editor(content, onContentChange, (Callback0) pickImage, null, null, null, 10, composer, 1572864);
                            // While an image uploads, a row with an 18-sized spinner of stroke 2,
                            // a spacer of 8 and a hint text is shown under the editor.
                            if (((PostEditUiState) uiState.getValue()).uploadingImage) {
                                composer.startGroup(2119058395);
                                RowPolicy uploadPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
                                int uploadKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap uploadLocals = composer.currentLocals();
                                UiModifier uploadModifier = ComposeSupport.materializeModifier(composer, base);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(setMeasurePolicy, composer, uploadPolicy);
                                NodeUpdater.set(setLocals, composer, uploadLocals);
                                KeyHashes.apply(uploadKeyHash, composer, setKeyHash, composer);
                                NodeUpdater.set(setModifier, composer, uploadModifier);
                                Indicators.circular(SizeModifiers.size(base, 18.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                                Spacers.spacer(composer, SizeModifiers.size(base, 8.0F));
                                Texts.text("\u6b63\u5728\u4e0a\u4f20\u56fe\u7247\u2026", null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, ((ThemeData) composer.consume(AppTheme.local)).typography.hintStyle, composer, 6, 0, 131070);
                                // endGroup(true) closes the upload row's node, and endGroup(false)
                                // then closes the group opened for this branch.
                                composer.endGroup(true);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(2119391862);
                                composer.endGroup(false);
                            }
                            // Submitting is blocked while a submit or an upload is running.
                            // Example: submitting false and uploadingImage true gives false && ...
                            // = false, so the button is disabled.
                            boolean submitEnabled = !((PostEditUiState) uiState.getValue()).submitting && !((PostEditUiState) uiState.getValue()).uploadingImage;
                            // The submit button fills the width and is 50 high.
                            UiModifier submitModifier = SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0F), 50.0F);
                            OutlineShape submitShape = ((ThemeData) composer.consume(AppTheme.local)).shapes.buttonShape;
                            boolean submitChanged = composer.changedInstance(viewModel);
                            Object submit = composer.rememberedValue();
                            // The submit action wraps the view model with byte 0, apart from the
                            // retry action's byte 2, and is rebuilt when the view model instance
                            // changes.
                            if (submitChanged || submit == empty) {
                                submit = new PostEditAction(viewModel, (byte) 0);
                                composer.updateRememberedValue(submit);
                            }
                            ButtonKit.filledButton((Callback0) submit, submitModifier, submitEnabled, submitShape, null, null, null, null,
                                    ComposeHelpers.rememberLambda(66430812, new ContentListenerLambda(uiState, (byte) 10), composer), composer, 805306416, 496);
                            // A spacer of 20 at the end leaves room under the button when the
                            // column is scrolled to the bottom.
                            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
                            // This closes the column node, then the group of the content branch,
                            // which mirrors the order in which they were opened.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Lazy layout body: context may be null, and in that case prefetching is left
                    // out completely; p1 is the layout host passed by the caller.
                    PrefetchSource prefetchSource = (PrefetchSource) contextValue;
                    UiModifier modifier = (UiModifier) scopeValue;
                    LayoutMeasurer measurer = (LayoutMeasurer) callbackValue;
                    ValueState itemsState = (ValueState) stateValue;
                    LayoutHost host = (LayoutHost) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        // Bit 8 picks how the host is compared: by equality when it is clear, by
                        // instance when it is set. The result is then put into bits 1 and 2, as in
                        // the other cases.
                        changed |= ((changed & 8) == 0 ? composer.changed(host) : composer.changedInstance(host)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The item provider has no key, so it is built once from the host as seen
                        // then and from a StateAction over itemsState.
                        Object provider = composer.rememberedValue();
                        if (provider == empty) {
                            provider = new ItemProviderHolder(host, new StateAction(itemsState, (byte) 22));
                            composer.updateRememberedValue(provider);
                        }
                        ItemProviderHolder itemProvider = (ItemProviderHolder) provider;
                        Object layoutState = composer.rememberedValue();
                        // The layout item state is also built only once and wraps a content
                        // factory over that same provider, so the two stay paired.
                        if (layoutState == empty) {
                            layoutState = new LayoutItemState(new ItemContentFactory(itemProvider));
                            composer.updateRememberedValue(layoutState);
                        }
                        LayoutItemState itemState = (LayoutItemState) layoutState;
                        // Both outcomes open a group with its own key; when there is no prefetch
                        // source, only an empty group is recorded.
                        if (prefetchSource != null) {
                            composer.startGroup(1743490539);
                            composer.startGroup(887527095);
                            String fingerprint = Build.FINGERPRINT;
                            PrefetchScheduler scheduler;
                            // When the build fingerprint equals "robolectric", a scheduler that
                            // runs immediately is used instead of one tied to a View.
                            if (fingerprint != null && fingerprint.equals("robolectric")) {
                                composer.startGroup(1345548711);
                                Object immediate = composer.rememberedValue();
                                if (immediate == empty) {
                                    immediate = new ImmediatePrefetchScheduler();
                                    composer.updateRememberedValue(immediate);
                                }
                                scheduler = (ImmediatePrefetchScheduler) immediate;
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(1345729441);
                                View view = (View) composer.consume(AndroidLocals.view);
                                boolean viewChanged = composer.changed(view);
                                Object viewScheduler = composer.rememberedValue();
                                // The scheduler is looked up again when the current View changes;
                                // otherwise the remembered one is reused.
                                if (viewChanged || viewScheduler == empty) {
                                    // One scheduler per view, cached in the view's tag
                                    Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                    PrefetchScheduler existing;
                                    // A tag of any other type counts as absent, and then a new
                                    // scheduler is created and stored under the tag.
                                    if (tag instanceof PrefetchScheduler) {
                                        existing = (PrefetchScheduler) tag;
                                    } else {
                                        existing = null;
                                    }
                                    if (existing == null) {
                                        viewScheduler = new ViewPrefetchScheduler(view);
                                        view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                                    } else {
                                        viewScheduler = existing;
                                    }
                                    composer.updateRememberedValue(viewScheduler);
                                }
                                scheduler = (PrefetchScheduler) viewScheduler;
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            // The non-short-circuit | makes every comparison run, so each records
                            // its current value even after an earlier one has already reported a
                            // change.
                            boolean setupChanged = composer.changed(prefetchSource) | composer.changedInstance(itemProvider) | composer.changedInstance(itemState) | composer.changedInstance(scheduler);
                            Object setup = composer.rememberedValue();
                            if (setupChanged || setup == empty) {
                                // The setup captures the prefetch source, provider, item state and
                                // scheduler, so it is rebuilt whenever any of them changes
                                // identity.
                                PrefetchSetup prefetchSetup = new PrefetchSetup(prefetchSource, itemProvider, itemState, scheduler, (byte) 6);
                                composer.updateRememberedValue(prefetchSetup);
                                setup = prefetchSetup;
                            }
                            Callback1 onSetup = (Callback1) setup;
                            // The effect wrapping the setup is keyed on the same four values,
                            // compared here with changed rather than changedInstance.
                            boolean effectChanged = composer.changed(prefetchSource) | composer.changed(itemProvider) | composer.changed(itemState) | composer.changed(scheduler);
                            Object effect = composer.rememberedValue();
                            if (effectChanged || effect == empty) {
                                effect = new PrefetchEffect(onSetup);
                                composer.updateRememberedValue(effect);
                            }
                            PrefetchEffect prefetchEffect = (PrefetchEffect) effect;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1744076749);
                            composer.endGroup(false);
                        }
                        if (prefetchSource != null) {
                            // The prefetch modifier is appended after the caller's modifier, and
                            // the result is used only when it is non-null.
                            UiModifier withPrefetch = modifier.then(new PrefetchModifier(prefetchSource));
                            if (withPrefetch != null) {
                                modifier = withPrefetch;
                            }
                        }
                        // The measure lambda combines the provider with the caller's measurer and
                        // is rebuilt if either changes.
                        boolean measureChanged = composer.changed(itemProvider) | composer.changed(measurer);
                        Object measure = composer.rememberedValue();
                        if (measureChanged || measure == empty) {
                            measure = new MeasureLambda(itemProvider, measurer, (byte) 16);
                            composer.updateRememberedValue(measure);
                        }
                        // The lazy layout is driven by the remembered item state, the possibly
                        // extended modifier and the measure lambda.
                        ComposeWidgets.lazyLayout(itemState, modifier, (Callback2) measure, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Search screen body: a column holding a search bar, then exactly one of
                    // loading, error, an empty state or the result list.
                    SearchInput searchModel = (SearchInput) contextValue;
                    ListScrollState listState = (ListScrollState) scopeValue;
                    ValueState searchState = (ValueState) stateValue;
                    Callback1 onResultClick = (Callback1) callbackValue;
                    InnerPadding padding = (InnerPadding) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        // Same padding check as in the post editor: 4 when the padding changed, 2
                        // when it did not.
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The column takes the scaffold padding and then fills the available size.
                        UiModifier columnModifier = LayoutUtils.padding(base, padding).then(SizeModifiers.fillSize);
                        ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, LayoutSupport.columnAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ComposeSupport.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeConstructors.layoutNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(LayoutSupport.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(LayoutSupport.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(LayoutSupport.setKeyHash, composer, keyHashValue);
                        NodeUpdater.finishKeyHash(composer);
                        NodeUpdater.set(LayoutSupport.setModifier, composer, materialized);
                        // The search bar fills the width with 16 of horizontal and 6 of vertical
                        // padding, and its field is a remembered lambda over the search model and
                        // state.
                        SearchBars.searchBar(LayoutUtils.paddingSymmetric(SizeModifiers.fillWidth(base, 1.0F), 16.0F, 6.0F), 0.0F,
                                ComposeHelpers.rememberLambda(-872776983, new SearchFieldLambda(searchModel, searchState, (byte) 5), composer), composer, 390);
                        // The states are tested in order. Example: loading true together with a
                        // non-null error shows only the loading view, because the error test is
                        // never reached.
                        if (((SearchUiState) searchState.getValue()).loading) {
                            composer.startGroup(-1171408158);
                            ComposeWidgets.loadingView(0, 3, composer, null, null);
                            composer.endGroup(false);
                        } else if (((SearchUiState) searchState.getValue()).error != null) {
                            composer.startGroup(-1171406315);
                            String error = ((SearchUiState) searchState.getValue()).error;
                            String message = error == null ? "\u641c\u7d22\u5931\u8d25" : error;
                            boolean modelChanged = composer.changedInstance(searchModel);
                            Object retry = composer.rememberedValue();
                            if (modelChanged || retry == empty) {
                                // The retry action wraps the search model and is rebuilt when that
                                // instance changes.
                                retry = new SearchRetryAction(searchModel, (byte) 1);
                                composer.updateRememberedValue(retry);
                            }
                            ComposeWidgets.errorView(message, null, (Callback0) retry, composer, 0, 2);
                            composer.endGroup(false);
                        } else if (!((SearchUiState) searchState.getValue()).searched) {
                            composer.startGroup(-1171401133);
                            ComposeWidgets.emptyView(6, 6, composer, null, "\u8f93\u5165\u5173\u952e\u8bcd\u540e\u56de\u8f66\u641c\u7d22");
                            composer.endGroup(false);
                        } else if (((SearchUiState) searchState.getValue()).results.isEmpty()) {
                            composer.startGroup(-1171398734);
                            ComposeWidgets.emptyView(6, 6, composer, null, "\u6ca1\u6709\u641c\u7d22\u5230\u76f8\u5173\u5185\u5bb9");
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1171394699);
                            // The list has 14 of horizontal and 8 of vertical content padding,
                            // with 8 between items.
                            ContentPadding contentPadding = new ContentPadding(14.0F, 8.0F, 14.0F, 8.0F);
                            SpacedArrangement spacing = new SpacedArrangement(8.0F, new AlignmentFunction((byte) 1));
                            // The item builder reads results from searchState and forwards clicks
                            // to onResultClick, so it is rebuilt when either changes.
                            boolean itemsChanged = composer.changed(searchState) | composer.changed(onResultClick);
                            Object items = composer.rememberedValue();
                            if (itemsChanged || items == empty) {
                                items = new SearchResultsLambda(searchState, onResultClick);
                                composer.updateRememberedValue(items);
                            }
                            // The list uses the caller's scroll state, so its scroll position
                            // stays with that state object across recompositions.
                            LazyLists.lazyColumn(null, listState, contentPadding, spacing, null, null, false, null, null, (Callback1) items, composer, 24960, 0, 1001);
                            composer.endGroup(false);
                        }
                        // Every state branch closes its own group before this line, which then
                        // closes the column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Animated content slot: context is the content key, state the transition
                    // spec, scope the content transition, callback the content block, and p1 the
                    // animated scope.
                    TransitionSpec transition = (TransitionSpec) stateValue;
                    ContentTransition contentTransition = (ContentTransition) scopeValue;
                    ComposableBlock content = (ComposableBlock) callbackValue;
                    AnimatedScope animatedScope = (AnimatedScope) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        // The animated scope is compared by equality or by instance depending on
                        // bit 8, as in the lazy layout case.
                        changed |= ((changed & 8) == 0 ? composer.changed(animatedScope) : composer.changedInstance(animatedScope)) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The transition effect is rebuilt when the spec, the content key or the
                        // content transition changes.
                        boolean effectChanged = composer.changed(transition) | composer.changedInstance(contextValue) | composer.changedInstance(contentTransition);
                        Object effect = composer.rememberedValue();
                        if (effectChanged || effect == empty) {
                            effect = new TransitionEffect(transition, contextValue, contentTransition, (byte) 1);
                            composer.updateRememberedValue(effect);
                        }
                        // The effect is attached to the animated scope and the content key.
                        ComposeEffects.scopeEffect(animatedScope, contextValue, (Callback1) effect, composer);
                        ScopeMap targetScopes = contentTransition.targetScopes;
                        // On every run of this body, the transition state of this scope is stored
                        // under the content key in targetScopes, so the container can find the
                        // state of each key it shows.
                        targetScopes.put(contextValue, ((AnimatedScopeImpl) animatedScope).transitionState);
                        // One ContentItemScope is created per slot and passed to the content block
                        // on later runs too.
                        Object contentScope = composer.rememberedValue();
                        if (contentScope == empty) {
                            contentScope = new ContentItemScope();
                            composer.updateRememberedValue(contentScope);
                        }
                        // The content block receives the scope, the key and the composer, with
                        // changed flags of 0.
                        content.invoke((ContentItemScope) contentScope, contextValue, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Tab bar body: context is the current route, callback receives tab
                    // selections, and state and scope are handed to the click action and icon
                    // lambdas; p1 is the row scope of the navigation bar.
                    String currentRoute = (String) contextValue;
                    Callback1 onTabSelected = (Callback1) callbackValue;
                    ValueState tabState = (ValueState) stateValue;
                    ValueState iconState = (ValueState) scopeValue;
                    ItemRowScope rowScope = (ItemRowScope) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    // flags is computed like changed in the other cases, but into a new local,
                    // because the row scope's bits are passed on to navItem below.
                    int flags = (changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed;
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // Remembered slots are read by position, so the loop must visit AppTab.ALL
                        // in the same order on every composition for each tab to keep its own
                        // slots.
                        for (AppTab tab : (Iterable<AppTab>) AppTab.ALL) {
                            boolean selected;
                            // A tab is selected only when its route equals the current route and
                            // it is not AppTab.EXCLUDED; a matching EXCLUDED tab stays unselected.
                            if (currentRoute.equals(tab.route) && tab != AppTab.EXCLUDED) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            // Selected icons grow to 1.18 and turn fully opaque. Unselected ones
                            // stay at 1.0 scale and 0.82 alpha; scale animates with a spring and
                            // alpha with a 160 tween.
                            float scale = selected ? 1.18F : 1.0F;
                            AnimatedFloat iconScale = FloatAnimations.animateFloat(scale, ComposeWidgets.spring(0.5F, 400.0F, null, 4), "tabIconScale", composer, 3120, 20);
                            AnimatedFloat iconAlpha = FloatAnimations.animateFloat(selected ? 1.0F : 0.82F, ComposeWidgets.tween(160, 6, null), "tabIconAlpha", composer, 3120, 20);
                            // The click action is keyed on the tab's ordinal, the route and the
                            // callback, so it never keeps an old route or callback.
                            boolean clickChanged = composer.changedInt(tab.ordinal()) | composer.changed(currentRoute) | composer.changed(onTabSelected);
                            Object click = composer.rememberedValue();
                            if (clickChanged || click == empty) {
                                click = new TabClickAction(tab, tabState, currentRoute, onTabSelected, (byte) 0);
                                composer.updateRememberedValue(click);
                            }
                            Callback0 onClick = (Callback0) click;
                            // Icon and label are remembered lambdas; the icon takes both animated
                            // values, the tab, the route and the icon state.
                            ComposableBlock icon = ComposeHelpers.rememberLambda(1949459894,
                                    new TabIconLambda(iconScale, iconAlpha, tab, currentRoute, iconState, (byte) 1), composer);
                            ComposableBlock label = ComposeHelpers.rememberLambda(1432415571, new TabLabelLambda(tab, (byte) 5), composer);
                            CompositionKey themeLocal = AppTheme.local;
                            // Selected colours come from the theme's accent colours, both
                            // unselected colours from mutedText, and both disabled colours are
                            // built with four zero components in the default colour space.
                            long selectedIcon = ((ThemeData) composer.consume(themeLocal)).colors.accent;
                            long selectedText = ((ThemeData) composer.consume(themeLocal)).colors.accentText;
                            long indicator = ((ThemeData) composer.consume(themeLocal)).colors.accentContainer;
                            long unselectedIcon = ((ThemeData) composer.consume(themeLocal)).colors.mutedText;
                            long unselectedText = ((ThemeData) composer.consume(themeLocal)).colors.mutedText;
                            ColorSpaceRef colorSpace = ColorSpaces.defaultSpace;
                            long disabledIcon = ComposeEffects.colorOf(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                            long disabledText = ComposeEffects.colorOf(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                            ThemeColors colors = ((ThemeData) composer.consume(themeLocal)).colors;
                            NavItemColors defaults = colors.cachedNavItemColors;
                            // The default nav item colours are computed once per ThemeColors
                            // instance and stored back on it, so later tabs and later
                            // recompositions reuse them.
                            if (defaults == null) {
                                defaults = new NavItemColors(ColorTokens.colorForToken(colors, 14), ColorTokens.colorForToken(colors, 30),
                                        ColorTokens.colorForToken(colors, 31), ColorTokens.colorForToken(colors, 18), ColorTokens.colorForToken(colors, 18),
                                        ColorMath.withAlpha(ColorTokens.colorForToken(colors, 18), 0.38F), ColorMath.withAlpha(ColorTokens.colorForToken(colors, 18), 0.38F));
                                colors.cachedNavItemColors = defaults;
                            }
                            // 16L marks an unspecified color, which falls back to the default
                            long selectedIconColor = selectedIcon != 16L ? selectedIcon : defaults.selectedIcon;
                            // Each colour is resolved on its own. Example: if the theme's
                            // accentText were 16L, the selected text colour would come from
                            // defaults.selectedText while the other six keep their theme values.
                            long selectedTextColor = selectedText != 16L ? selectedText : defaults.selectedText;
                            long indicatorColor = indicator != 16L ? indicator : defaults.indicator;
                            long unselectedIconColor = unselectedIcon != 16L ? unselectedIcon : defaults.unselectedIcon;
                            long unselectedTextColor = unselectedText != 16L ? unselectedText : defaults.unselectedText;
                            long disabledIconColor = disabledIcon != 16L ? disabledIcon : defaults.disabledIcon;
                            long disabledTextColor = disabledText != 16L ? disabledText : defaults.disabledText;
                            // Each tab becomes one nav item with the resolved colours. Only bits 1
                            // to 3 of flags, the row scope's slot, are kept and combined with a
                            // fixed mask.
                            NavBars.navItem(rowScope, selected, onClick, icon, null, false, label,
                                    new NavItemColors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor),
                                    composer, flags & 0xe | 0xd80c00);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Form field body: context supplies the label, scope the field content,
                    // callback the action, and p1 is the field scope; state is not read in this
                    // case.
                    Callback2 labelContent = (Callback2) contextValue;
                    ComposeLambda fieldContent = (ComposeLambda) scopeValue;
                    Callback0 onAction = (Callback0) callbackValue;
                    FieldScope fieldScope = (FieldScope) p1;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(fieldScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The label is computed by composing its lambda, and a blank label fails
                        // at once with an argument error before anything is drawn.
                        String label = (String) labelContent.invoke(composer, 0);
                        if (TextChecks.isBlank(label)) {
                            Checks.failArgument("Label must not be blank");
                        }
                        // The field scope's flag bits move up to the slot this call expects.
                        // Example: changed 4 gives 4 << 9 = 2048, and 2048 & 0x1c00 = 2048.
                        ComposeEffects.formField.render(label, Boolean.TRUE, fieldScope, fieldContent, onAction, composer, changed << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                // Kind 6 is handled out of line in renderBody, which reads p2 and p3 and ignores
                // p1.
                return renderBody(p1, p2, p3);
            case 7:
                {
                    // Cursor modifier body: p1 is the modifier to extend, and the result is a
                    // modifier instead of UnitValue.
                    HighlightStyle highlight = (HighlightStyle) contextValue;
                    FieldFocus focus = (FieldFocus) stateValue;
                    TextValue textValue = (TextValue) scopeValue;
                    CursorController cursor = (CursorController) callbackValue;
                    UiModifier modifier = (UiModifier) p1;
                    UiComposer composer = (UiComposer) p2;
                    // This case skips no work on the changed flags; it always opens one group and
                    // closes it before returning.
                    composer.startGroup(-84507373);
                    // The cursor animation is rebuilt when this boolean platform local changes and
                    // is kept otherwise.
                    boolean flag = (Boolean) composer.consume(PlatformLocals.booleanLocal);
                    boolean flagChanged = composer.changedBoolean(flag);
                    Object animation = composer.rememberedValue();
                    if (flagChanged || animation == empty) {
                        animation = new CursorAnimation(flag);
                        composer.updateRememberedValue(animation);
                    }
                    CursorAnimation cursorAnimation = (CursorAnimation) animation;
                    // By the rule noted further down, 16L marks an unspecified colour, so no
                    // cursor is drawn when the highlight has no colour.
                    boolean hasColor = highlight.color != 16L;
                    UiModifier result = base;
                    // The cursor is drawn only if the window has focus, the field has focus, the
                    // selection is collapsed to a single point and the highlight has a colour;
                    // otherwise result stays the base modifier.
                    if (((WindowInfoImpl) (WindowInfo) composer.consume(PlatformLocals.windowInfo)).isWindowFocused() && focus.isFocused()
                            && (TextSpan.isCollapsed(textValue.selection) && hasColor)) {
                        composer.startGroup(-707487962);
                        RichString text = textValue.text;
                        long selection = textValue.selection;
                        // The selection is wrapped in a TextSpan so that it can serve as an effect
                        // key next to the text.
                        TextSpan span = new TextSpan(selection);
                        boolean animationChanged = composer.changedInstance(cursorAnimation);
                        Object restart = composer.rememberedValue();
                        if (animationChanged || restart == empty) {
                            restart = new CursorEffect(cursorAnimation, null, (byte) 14);
                            composer.updateRememberedValue(restart);
                        }
                        // The keyed effect restarts the cursor animation whenever the text or the
                        // selection changes.
                        ComposeEffects.keyedEffect(text, span, (Callback2) restart, composer);
                        // The draw handler is rebuilt when any of the animation, controller, text
                        // value, focus or highlight changes.
                        boolean drawChanged = composer.changedInstance(cursorAnimation) | composer.changedInstance(cursor) | composer.changed(textValue)
                                | composer.changedInstance(focus) | composer.changed(highlight);
                        Object draw = composer.rememberedValue();
                        if (drawChanged || draw == empty) {
                            CursorDrawLambda drawLambda = new CursorDrawLambda(cursorAnimation, cursor, textValue, focus, highlight, (byte) 4);
                            composer.updateRememberedValue(drawLambda);
                            draw = drawLambda;
                        }
                        // The draw handler is attached to the incoming modifier, and that becomes
                        // the result.
                        result = ComposeHelpers.withHandler(modifier, (Callback1) draw);
                        composer.endGroup(false);
                    } else {
                        // The branch without a cursor opens an empty group with its own key, so
                        // switching between the branches keeps the slots aligned.
                        composer.startGroup(-705473241);
                        composer.endGroup(false);
                    }
                    // Closes the group opened at the start of this case, after either inner group
                    // has been closed.
                    composer.endGroup(false);
                    return result;
                }
            default:
                {
                    // Comment menu body: context is the comment, scope the edit callback, callback
                    // the delete callback and state the menu state.
                    Comment comment = (Comment) contextValue;
                    Callback0 onEdit = (Callback0) scopeValue;
                    Callback0 onDelete = (Callback0) callbackValue;
                    ValueState menuState = (ValueState) stateValue;
                    UiComposer composer = (UiComposer) p2;
                    int changed = (Integer) p3;
                    // As in renderBody, only bit 0 and bit 4 decide whether to skip, because this
                    // body takes no parameter.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The edit item is shown only when getEditable() is true; otherwise an
                        // empty group keeps the slots aligned.
                        if (comment.getEditable()) {
                            composer.startGroup(2107565463);
                            // Both menu item contents are cached in static fields of
                            // CommentMenuLambdas and built once on first use.
                            ComposableBlock editItem = CommentMenuLambdas.editItem;
                            if (editItem == null) {
                                NodeLambda editContent = new NodeLambda((byte) 10);
                                editItem = CommentMenuLambdas.editItem = new ComposableBlock(678815934, false, editContent);
                            }
                            boolean editChanged = composer.changed(onEdit);
                            Object edit = composer.rememberedValue();
                            if (editChanged || edit == empty) {
                                // The edit action pairs the edit callback with the menu state and
                                // is rebuilt when the callback changes.
                                edit = new CommentAction(onEdit, menuState, (byte) 1);
                                composer.updateRememberedValue(edit);
                            }
                            Menus.dropdownMenuItem(editItem, (Callback0) edit, null, null, null, false, null, null, composer, 6, 508);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(2107803791);
                            composer.endGroup(false);
                        }
                        // Deletion follows the same pattern under getDeletable(), so a comment can
                        // show both items, one of them or none.
                        if (comment.getDeletable()) {
                            composer.startGroup(2107863125);
                            ComposableBlock deleteItem = CommentMenuLambdas.deleteItem;
                            if (deleteItem == null) {
                                NodeLambda deleteContent = new NodeLambda((byte) 9);
                                deleteItem = CommentMenuLambdas.deleteItem = new ComposableBlock(-441393227, false, deleteContent);
                            }
                            boolean deleteChanged = composer.changed(onDelete);
                            Object delete = composer.rememberedValue();
                            if (deleteChanged || delete == empty) {
                                // The delete action wraps the delete callback and the menu state
                                // with byte 2, apart from the edit action's byte 1.
                                delete = new CommentAction(onDelete, menuState, (byte) 2);
                                composer.updateRememberedValue(delete);
                            }
                            Menus.dropdownMenuItem(deleteItem, (Callback0) delete, null, null, null, false, null, null, composer, 6, 508);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(2108103375);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds kind 5, the form field body: context is the label lambda, scope the field content and
     * callback the action.
     */
    public ForumComposeLambda(Callback2 context, FormContext state, ComposeLambda scope, Callback0 callback) {
        kind = 5;
        this.context = context;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
    }

    /**
     * Builds kind 2, the search screen: context is the search model, scope the list scroll state,
     * state the search UI state and callback the result-click handler.
     */
    public ForumComposeLambda(SearchInput context, ListScrollState scope, ValueState state, Callback1 callback) {
        kind = 2;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    /**
     * General constructor taking the kind from the caller; the callback is typed as a FunctionBase
     * and both state slots as ValueState.
     */
    public ForumComposeLambda(Object context, FunctionBase callback, ValueState state, ValueState scope, byte kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.state = state;
        this.scope = scope;
    }

    /**
     * General constructor in which only state must be a ValueState, with the remaining slots given
     * in the order context, scope, callback.
     */
    public ForumComposeLambda(Object context, Object scope, Object callback, ValueState state, byte kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Fully general constructor: all four slots are Objects, so the caller alone must match the
     * types the chosen kind will cast to.
     */
    public ForumComposeLambda(Object context, Object state, Object scope, Object callback, byte kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
    }
}
