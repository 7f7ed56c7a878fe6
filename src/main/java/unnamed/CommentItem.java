/*
 * Renders one forum comment card when invoked with a composer and change flags. The card is a
 * column holding a header row (avatar, author, time, and either an actions menu or the pid text),
 * an optional quote, the body blocks, an action row with a reply count, and a column of replies.
 * Every layout node follows the same emit sequence. Every remembered callback is read from the
 * composer's slots in a fixed order, so groups and remember calls must keep the same order between
 * compositions.
 */
package unnamed;

import java.util.List;

import top.syvira.forum.data.model.Comment;
import top.syvira.forum.data.model.SubComment;

public final class CommentItem implements SuspendFunction2 {
   public final boolean showSubComments;
   public final Function0 onCopySubClick;
   public final Function0 footer;
   public final Comment comment;
   public final List subComments;
   /**
    * Shared by the menu toggle, the sheet's dismiss callback and the sheet content, so all three
    * see and change the same expanded flag.
    */
   public final ValueState expandedState;
   public final Function1 onAvatarClick;
   public final Function0 onReplyClick;
   public final CommentNavigator navigator;
   /**
    * When true, both buttons in the action row are disabled.
    */
   public final boolean isLast;
   public final Function0 previewContent;
   public final Function0 quoteTextStyle;
   public final Function0 moreContent;

   public CommentItem(Comment comment, CommentNavigator navigator, Function0 quoteTextStyle, Function1 onAvatarClick, ValueState expandedState, Function0 onReplyClick, Function0 moreContent, Function0 previewContent, boolean isLast, Function0 footer, List subComments, boolean showSubComments, Function0 onCopySubClick) {
      this.comment = comment;
      this.navigator = navigator;
      this.quoteTextStyle = quoteTextStyle;
      this.onAvatarClick = onAvatarClick;
      this.expandedState = expandedState;
      this.onReplyClick = onReplyClick;
      this.moreContent = moreContent;
      this.previewContent = previewContent;
      this.isLast = isLast;
      this.footer = footer;
      this.subComments = subComments;
      this.showSubComments = showSubComments;
      this.onCopySubClick = onCopySubClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      NodeSetter setModifier = UiConstants.setModifier;
      NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
      NodeSetter setLocalMap = UiConstants.setLocalMap;
      NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      Alignment arrangementStart = Intrinsics.arrangementStart;
      Arrangement alignStart = UiConstants.alignStart;
      AlignmentVertical arrangementTop = Intrinsics.arrangementTop;
      // The second argument is false only when the low two bits of changed equal 2; for example,
      // changed = 6 gives 6 & 3 = 2. When shouldExecute returns false, the else branch skips the
      // whole group and keeps the previous output.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // Outer card column.
         Modifier cardModifier = Paddings.paddingAll(UiKit.fillWidth(Avatars.widthIn(0.0F, 400.0F, null, 5)), 12.0F);
         MeasurePolicy cardPolicy = Layouts.rowPolicy(arrangementTop, alignStart, composer, 0);
         int cardHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap cardLocals = composer.currentLocalMap();
         Modifier cardMaterialized = CoroutineBuilders.materialize(composer, cardModifier);
         // Each node is emitted in this order: compute the policy, key hash, local map and
         // materialized modifier; start a reusable node; create it while inserting or reuse the
         // existing one; then set the four properties. Every startReusableNode here is later
         // closed by end(true), and children are emitted between the setters and that end.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory factory = ComposeHelpers.nodeFactory;
         if (inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, cardPolicy);
         Updaters.set(setLocalMap, composer, cardLocals);
         StringFormatter.applyKeyHash(cardHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, cardMaterialized);
         // Header row: avatar, author and time, actions.
         VerticalAlignment alignCenterVertically = UiConstants.alignCenterVertically;
         RowPolicy headerPolicy = Boxes.boxPolicy(arrangementStart, alignCenterVertically, composer, 48);
         int headerHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap headerLocals = composer.currentLocalMap();
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier headerMaterialized = CoroutineBuilders.materialize(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, headerPolicy);
         Updaters.set(setLocalMap, composer, headerLocals);
         StringFormatter.applyKeyHash(headerHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, headerMaterialized);
         Comment comment = this.comment;
         String avatar = comment.getAvatar();
         Function1 onAvatarClick = this.onAvatarClick;
         // The remembered click lambda is rebuilt when the callback or the comment instance
         // changed, or when the slot still holds the EMPTY marker on first composition; otherwise
         // the stored lambda is reused.
         boolean avatarChanged = composer.changed(onAvatarClick) | composer.changedInstance(comment);
         Object avatarClick = composer.rememberedValue();
         EmptyMarker empty = EmptyHolder.EMPTY;
         if (avatarChanged || avatarClick == empty) {
            avatarClick = new RememberLambda(onAvatarClick, comment, (byte)19);
            composer.updateRememberedValue(avatarClick);
         }

         Function0 avatarClickAction = (Function0)avatarClick;
         Avatars.avatar(avatar, 32.0F, Modifiers.clickable(base, new ClickSource(), null, false, null, avatarClickAction, 28), composer, 48, 0);
         Spacers.Spacer(composer, Sizes.width(base, 8.0F));
         if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
         }

         // A weight of 1.0 lets the name and time column take the width left over after the
         // avatar, the spacer and the trailing menu or pid.
         WeightElement nameWeight = new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
         MeasurePolicy namePolicy = Layouts.rowPolicy(arrangementTop, alignStart, composer, 0);
         int nameHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap nameLocals = composer.currentLocalMap();
         Modifier nameMaterialized = CoroutineBuilders.materialize(composer, nameWeight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, namePolicy);
         Updaters.set(setLocalMap, composer, nameLocals);
         StringFormatter.applyKeyHash(nameHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, nameMaterialized);
         Texts.BasicText(comment.getUser(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Themes.typography(composer).nameStyle, composer, 0, 0, 131070);
         String timeText = comment.getTimeText();
         TextStyle timeStyle = Themes.typography(composer).smallStyle;
         Texts.BasicText(timeText, null, Themes.colors(composer).secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 131066);
         composer.end(true);
         // The menu button and sheet appear only for comments that are editable or deletable;
         // every other comment shows the pid combined with "#" in the tertiary color. The two
         // branches use different replace-group keys, so switching between them replaces the group
         // content instead of reusing it.
         if (comment.getEditable() || comment.getDeletable()) {
            composer.startReplaceGroup(401915078);
            BoxPolicy menuPolicy = BoxLayouts.measurePolicy(UiConstants.alignTopStart, false);
            int menuHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap menuLocals = composer.currentLocalMap();
            Modifier menuMaterialized = CoroutineBuilders.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updaters.set(setMeasurePolicy, composer, menuPolicy);
            Updaters.set(setLocalMap, composer, menuLocals);
            StringFormatter.applyKeyHash(menuHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, menuMaterialized);
            Object toggle = composer.rememberedValue();
            ValueState expandedState = this.expandedState;
            // The toggle is created only on first composition, when the slot holds EMPTY, and the
            // same instance is used from then on.
            if (toggle == empty) {
               toggle = new StateLambda(expandedState, (byte)25);
               composer.updateRememberedValue(toggle);
            }

            Function0 toggleAction = (Function0)toggle;
            Modifier iconSize = Sizes.size(base, 28.0F);
            ComposableLambda icon = ComposableSingletons.moreIcon;
            // The icon content is built once and cached in a static field, so every card shares
            // the same composable lambda.
            if (icon == null) {
               NodeSetter iconContent = new NodeSetter((byte)7);
               icon = ComposableSingletons.moreIcon = new ComposableLambda(-1198160710, false, iconContent);
            }

            Buttons.IconButton(toggleAction, iconSize, false, null, null, icon, composer, 1572918, 60);
            // The sheet is shown while the state holds true. The sheet content receives the
            // comment, the reply callback, the extra content and the same state, so it can close
            // the sheet.
            boolean expanded = (Boolean)expandedState.getValue();
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
               dismiss = new StateLambda(expandedState, (byte)26);
               composer.updateRememberedValue(dismiss);
            }

            UiKit.ModalSheet(expanded, (Function0)dismiss, null, null, null, null, 0L, 0.0F, ComposeLambdas.composableLambda(1390445843, new ForumComposeLambda(comment, this.onReplyClick, this.moreContent, expandedState, (byte)8), composer), composer, 48, 2044);
            composer.end(true);
            // The true end closes the menu box node and the false end closes the replace group
            // opened for the menu branch.
            composer.end(false);
         } else {
            composer.startReplaceGroup(403059195);
            String pidText = StringFormatter.concat(comment.getPid(), "#");
            TextStyle pidStyle = Themes.typography(composer).smallStyle;
            Texts.BasicText(pidText, null, Themes.colors(composer).tertiaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, pidStyle, composer, 0, 0, 131066);
            composer.end(false);
         }

         // Closes the header row opened before the avatar.
         composer.end(true);
         String quoteUser = comment.getQuoteUser();
         // A quote surface is drawn only for a non-null, non-blank quote user. The empty group in
         // the else branch keeps the group structure the same either way.
         if (quoteUser != null && !StringUtils.isBlank(quoteUser)) {
            composer.startReplaceGroup(-1074939905);
            long quoteBackground = Themes.colors(composer).quoteBackground;
            RoundedCornerShape quoteShape = RoundedShapes.rounded(10.0F);
            Surfaces.surface(Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 13), quoteShape, quoteBackground, 0L, 0.0F, 0.0F, null, ComposeLambdas.composableLambda(-1666171961, new QuoteLambda(comment, (byte)5), composer), composer, 12582918, 120);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1074089947);
            composer.end(false);
         }

         Spacers.Spacer(composer, Sizes.height(base, 8.0F));
         // Comment body; a long press copies it.
         Modifier bodyShape = GraphicsKit.clip(Sizes.fillMaxWidth(base, 1.0F), RoundedShapes.rounded(12.0F));
         CommentNavigator navigator = this.navigator;
         // Rebuilt whenever the navigator or the comment instance changes, so the copy action
         // never holds a stale comment.
         boolean copyChanged = composer.changedInstance(navigator) | composer.changedInstance(comment);
         Object copyComment = composer.rememberedValue();
         if (copyChanged || copyComment == empty) {
            copyComment = new RememberLambda(navigator, comment, (byte)20);
            composer.updateRememberedValue(copyComment);
         }

         // The copy lambda and quoteTextStyle are passed as the two callbacks of the combined
         // clickable, together with its label string.
         Modifier bodyModifier = Paddings.paddingSymmetric(Modifiers.combinedClickable(bodyShape, "\u590d\u5236\u8bc4\u8bba", (Function0)copyComment, this.quoteTextStyle), 2.0F, 4.0F);
         MeasurePolicy bodyPolicy = Layouts.rowPolicy(arrangementTop, alignStart, composer, 0);
         int bodyHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap bodyLocals = composer.currentLocalMap();
         Modifier bodyMaterialized = CoroutineBuilders.materialize(composer, bodyModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, bodyPolicy);
         Updaters.set(setLocalMap, composer, bodyLocals);
         StringFormatter.applyKeyHash(bodyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, bodyMaterialized);
         // The body column holds only the comment's content blocks, rendered with default
         // arguments.
         ContentBlocks.render(comment.getBlocks(), null, false, composer, 0, 6);
         composer.end(true);
         // Action row with the reply count at the end.
         RowPolicy actionsPolicy = Boxes.boxPolicy(arrangementStart, alignCenterVertically, composer, 48);
         int actionsHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap actionsLocals = composer.currentLocalMap();
         Modifier actionsMaterialized = CoroutineBuilders.materialize(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, actionsPolicy);
         Updaters.set(setLocalMap, composer, actionsLocals);
         StringFormatter.applyKeyHash(actionsHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, actionsMaterialized);
         boolean isLast = this.isLast;
         // Both buttons take the same enabled flag, so on the last item neither can be pressed.
         boolean enabled = !isLast;
         ComposableLambda firstContent = ComposeLambdas.composableLambda(-1629228315, new CommentStateLambda(isLast, comment, (byte)3), composer);
         Modifiers.button(this.previewContent, null, enabled, null, null, null, firstContent, composer, 805306368, 506);
         ComposableLambda secondContent = ComposeLambdas.composableLambda(-1316639858, new CommentLambda(comment, (byte)11), composer);
         Modifiers.button(this.footer, null, enabled, null, null, null, secondContent, composer, 805306368, 506);
         if (!(1.0F > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
         }

         Spacers.Spacer(composer, new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
         List subComments = this.subComments;
         // The count row appears when the server count is positive or replies are already loaded.
         // It shows the larger of the two, so a subCount of 5 with 3 loaded replies shows 5, and a
         // subCount of 0 with 2 loaded replies shows 2, followed by the fixed suffix.
         if (comment.getSubCount() > 0 || !subComments.isEmpty()) {
            composer.startReplaceGroup(-1792872915);
            String countText = Math.max(comment.getSubCount(), subComments.size()) + " \u6761\u56de\u590d";
            TextStyle countStyle = Themes.typography(composer).countStyle;
            long countColor = Themes.colors(composer).secondaryText;
            Texts.BasicText(countText, Paddings.paddingEdges(base, 0.0F, 0.0F, 6.0F, 11), countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 48, 0, 131064);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1792560032);
            composer.end(false);
         }

         // Closes the action row.
         composer.end(true);
         // Replies column.
         Modifier repliesModifier = Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0F), 12.0F, 4.0F, 0.0F, 12);
         // The replies column puts 6 units of spacing between its children and is indented 12
         // units from the start.
         MeasurePolicy repliesPolicy = Layouts.rowPolicy(new Spacing(6.0F, new Logger((byte)1)), alignStart, composer, 6);
         int repliesHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalMap repliesLocals = composer.currentLocalMap();
         Modifier repliesMaterialized = CoroutineBuilders.materialize(composer, repliesModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updaters.set(setMeasurePolicy, composer, repliesPolicy);
         Updaters.set(setLocalMap, composer, repliesLocals);
         StringFormatter.applyKeyHash(repliesHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, repliesMaterialized);
         // The indicator appears only when replies are requested but the list is still empty. Once
         // replies arrive, the loop below draws them instead.
         if (this.showSubComments && subComments.isEmpty()) {
            composer.startReplaceGroup(-881251577);
            Dividers.indicator(Sizes.size(base, 20.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-881148750);
            composer.end(false);
         }

         composer.startReplaceGroup(1357051258);
         // Replies are emitted by position with no per-item key, so each iteration takes the next
         // remember slot and node. Inserting or removing a reply in the middle shifts the later
         // slots onto different replies.
         for (SubComment reply : (List<SubComment>)subComments) {
            VerticalAlignment alignTop = UiConstants.alignTop;
            Modifier replyShape = GraphicsKit.clip(Sizes.fillMaxWidth(base, 1.0F), RoundedShapes.rounded(10.0F));
            // Each reply gets its own copy lambda, rebuilt when the navigator or that reply
            // instance changes.
            boolean replyChanged = composer.changedInstance(navigator) | composer.changedInstance(reply);
            Object copyReply = composer.rememberedValue();
            if (replyChanged || copyReply == empty) {
               copyReply = new RememberLambda(navigator, reply, (byte)21);
               composer.updateRememberedValue(copyReply);
            }

            Modifier replyModifier = Paddings.paddingSymmetric(Modifiers.combinedClickable(replyShape, "\u590d\u5236\u56de\u590d", (Function0)copyReply, this.onCopySubClick), 2.0F, 3.0F);
            RowPolicy replyPolicy = Boxes.boxPolicy(arrangementStart, alignTop, composer, 48);
            int replyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap replyLocals = composer.currentLocalMap();
            Modifier replyMaterialized = CoroutineBuilders.materialize(composer, replyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updaters.set(setMeasurePolicy, composer, replyPolicy);
            Updaters.set(setLocalMap, composer, replyLocals);
            StringFormatter.applyKeyHash(replyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, replyMaterialized);
            Avatars.avatar(reply.getAvatar(), 24.0F, null, composer, 48, 4);
            Spacers.Spacer(composer, Sizes.width(base, 8.0F));
            WeightElement replyWeight = new WeightElement(1.0F, true);
            MeasurePolicy replyTextPolicy = Layouts.rowPolicy(arrangementTop, alignStart, composer, 0);
            int replyTextHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap replyTextLocals = composer.currentLocalMap();
            Modifier replyTextMaterialized = CoroutineBuilders.materialize(composer, replyWeight);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updaters.set(setMeasurePolicy, composer, replyTextPolicy);
            Updaters.set(setLocalMap, composer, replyTextLocals);
            StringFormatter.applyKeyHash(replyTextHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, replyTextMaterialized);
            // The header line joins the user and time with a middle dot. It uses the accent color
            // and small style from the theme, consumed from LocalTheme on each use.
            String meta = reply.getUser() + " · " + reply.getTimeText();
            ThemeLocal localTheme = ThemeKeys.LocalTheme;
            TextStyle metaStyle = ((ThemeHolder)composer.consume(localTheme)).typography.smallStyle;
            Texts.BasicText(meta, null, ((ThemeHolder)composer.consume(localTheme)).palette.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, metaStyle, composer, 0, 0, 131066);
            Texts.BasicText(reply.getContent(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeHolder)composer.consume(localTheme)).typography.bodyStyle, composer, 0, 0, 131070);
            composer.end(true);
            // The first end closes the reply's text column, the second the reply row.
            composer.end(true);
         }

         // Closes, in order, the loop's replace group, the replies column and the outer card
         // column.
         composer.end(false);
         composer.end(true);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
