/*
 * Emits one of two blocks of UI from the fields it holds. Kind 0 lays out a row for an Attachment:
 * an icon, the name, a size/cost/visibility line, and either preview and download buttons or a
 * progress element. Kind 1 lays out a reply form: five text fields, a paired control, an optional
 * error line and a submit button. Each constructor fixes kind and fills the same Object fields,
 * and c casts them back to the types that constructor took. Every container is opened through
 * composer, given its policy, local map, key hash and modifier, filled, then closed with
 * composer.p(true).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import top.syvira.forum.data.model.Attachment;

/**
 * A single instance serves one kind only, chosen by which constructor built it; the field meanings
 * below depend on that kind.
 */
public final class AttachmentRowContent implements wr0 {

    // 0: attachment row, 1: reply form
    public final byte kind;
    /**
     * Either an Attachment (kind 0) or a ReplyDraft (kind 1); c casts it according to kind.
     */
    public final Object subject;
    /**
     * In kind 0 it holds a nullable Long compared with the attachment's file id and is handed to
     * DownloadAction; in kind 1 it holds a ComposeState whose errorMessage and loading drive the
     * error line and the button.
     */
    public final nm1 watchedState;
    /**
     * Passed to PreviewAction, DownloadAction and ReplyClick, and included in their change checks.
     */
    public final t30 scope;
    /**
     * In kind 0 firstState and secondState go to PreviewAction and thirdState and fourthState go
     * to DownloadAction; in kind 1 all four hold the String values of the first four text fields.
     */
    public final nm1 firstState;
    public final nm1 secondState;
    public final nm1 thirdState;
    public final nm1 fourthState;
    /**
     * Kind 0 stores a vr0 loader here; kind 1 stores the nm1 that backs the fifth text field.
     */
    public final Object handler;
    /**
     * Kind 0 stores an hr0 message callback; kind 1 stores the nm1 read by the paired control
     * beside the fifth field.
     */
    public final Object callback;
    /**
     * Kind 0 stores a Context for DownloadAction; kind 1 stores a jp2 handed only to ReplyClick.
     */
    public final Object extra;

    public AttachmentRowContent(Attachment subject, t30 scope, vr0 handler, hr0 callback, Context extra, nm1 watchedState, nm1 firstState, nm1 secondState, nm1 thirdState, nm1 fourthState) {
        this.kind = (byte) 0;
        this.subject = subject;
        this.scope = scope;
        this.handler = handler;
        this.callback = callback;
        this.extra = extra;
        this.watchedState = watchedState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * Takes its arguments in a different order from the kind 0 constructor: watchedState comes
     * third, and handler and callback are nm1 values here.
     */
    public AttachmentRowContent(ReplyDraft subject, t30 scope, nm1 watchedState, nm1 firstState, nm1 secondState, nm1 thirdState, nm1 fourthState, nm1 handler, nm1 callback, jp2 extra) {
        this.kind = (byte) 1;
        this.subject = subject;
        this.watchedState = watchedState;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.handler = handler;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object c(Object receiverObj, Object composerObj, Object flagsObj) {
        byte kind = this.kind;
        // lz.a is the sentinel that composer.L() is compared against before a new handler or
        // action is created.
        x43 unit = x43.a;
        fi empty = lz.a;
        ot0 nodeFactory = f71.Y;
        lj1 modifierCompanion = lj1.b;
        Object extra = this.extra;
        Object callback = this.callback;
        Object handler = this.handler;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                Attachment attachment = (Attachment) subject;
                vr0 loader = (vr0) handler;
                hr0 onMessage = (hr0) callback;
                Context context = (Context) extra;
                qs0 composer = (qs0) composerObj;
                int intValue = (Integer) flagsObj;
                // With flags 16, O receives (0, false); with 17 it receives (1, true). When O
                // returns false, the branch only calls composer.R() and emits nothing.
                if (composer.O(intValue & 1, (intValue & 0x11) != 16)) {
                    // The row is padded through jn.H with 12.0F and 10.0F.
                    oj1 rowModifier = jn.H(modifierCompanion, 12.0F, 10.0F);
                    jm centerVertically = r3.s;
                    af2 rowPolicy = ze2.a(c41.b, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materialized = nx.E(composer, rowModifier);
                    composer.Z();
                    // When composer.T is set, the node is created through composer.k with the
                    // shared factory; otherwise composer.i0() is called. Both paths then apply the
                    // same setters.
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    // The setters run in a fixed order: policy, local map, key hash, then c22.G,
                    // then the modifier. The column below reuses these same xx setters.
                    xx setMeasurePolicy = r3.H;
                    c22.L(setMeasurePolicy, composer, rowPolicy);
                    xx setLocalMap = r3.G;
                    c22.L(setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    xx setKeyHash = r3.I;
                    c22.L(setKeyHash, composer, keyHashValue);
                    c22.G(composer);
                    xx setModifier = r3.F;
                    c22.L(setModifier, composer, materialized);
                    // The description icon is built once and cached
                    zy0 imageVector = ux.e;
                    if (imageVector == null) {
                        // Declares a 24 by 24 vector named Filled.Description; fill becomes the
                        // fill of the path added below.
                        yy0 iconBuilder = new yy0("Filled.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        oq2 fill = new oq2(-72057594037927936L);
                        x83 pathBuilder = new x83((byte) 28);
                        // Four subpaths are appended, each closed by k() before the next w() call
                        // starts the next one.
                        pathBuilder.w(14.0F, 2.0F);
                        pathBuilder.u(6.0F, 2.0F);
                        pathBuilder.n(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        pathBuilder.u(4.0F, 20.0F);
                        pathBuilder.n(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        pathBuilder.u(18.0F, 22.0F);
                        pathBuilder.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.u(20.0F, 8.0F);
                        pathBuilder.v(-6.0F, -6.0F);
                        pathBuilder.k();
                        pathBuilder.w(16.0F, 18.0F);
                        pathBuilder.u(8.0F, 18.0F);
                        pathBuilder.I(-2.0F);
                        pathBuilder.s(8.0F);
                        pathBuilder.I(2.0F);
                        pathBuilder.k();
                        pathBuilder.w(16.0F, 14.0F);
                        pathBuilder.u(8.0F, 14.0F);
                        pathBuilder.I(-2.0F);
                        pathBuilder.s(8.0F);
                        pathBuilder.I(2.0F);
                        pathBuilder.k();
                        pathBuilder.w(13.0F, 9.0F);
                        pathBuilder.u(13.0F, 3.5F);
                        pathBuilder.u(18.5F, 9.0F);
                        pathBuilder.u(13.0F, 9.0F);
                        pathBuilder.k();
                        // Adds the list collected in pathBuilder.h to the builder with fill, and
                        // b() then produces the vector stored in the static field.
                        yy0.a(iconBuilder, (ArrayList) pathBuilder.h, 0, fill);
                        imageVector = iconBuilder.b();
                        ux.e = imageVector;
                    }
                    ve0 compositionLocal = ThemeLocalsKt.LocalAppTheme;
                    // The icon is tinted with the theme's onSurface color, read through composer.j
                    // from LocalAppTheme.
                    hy0.a(imageVector, null, null, ((ThemeValues) composer.j(compositionLocal)).colors.onSurface, composer, 48, 4);
                    // A p22.a element sized 10.0F through yn2.k separates the icon from the text
                    // column.
                    p22.a(composer, yn2.k(modifierCompanion, 10.0F));
                    // The text column gets w71(1.0F, true), the same modifier type the fifth reply
                    // field uses inside its row.
                    w71 modifierWeight = new w71(1.0F, true);
                    lv columnPolicy = jv.a(c41.d, r3.u, composer, 0);
                    int keyHash2 = Long.hashCode(composer.U);
                    xz1 localMap2 = composer.l();
                    oj1 materialized2 = nx.E(composer, modifierWeight);
                    composer.Z();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    c22.L(setMeasurePolicy, composer, columnPolicy);
                    c22.L(setLocalMap, composer, localMap2);
                    // jv0.p stands in for the three-step key hash setup used for the row above.
                    jv0.p(keyHash2, composer, setKeyHash, composer);
                    c22.L(setModifier, composer, materialized2);
                    // The name line uses the bodyMedium style from the theme.
                    fz2.b(attachment.getName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                            ((ThemeValues) composer.j(compositionLocal)).typography.bodyMedium, composer, 0, 24960, 110590);
                    String sizeText = attachment.getSizeText();
                    // When us2.Z reports true for the size text, a fixed fallback label is shown
                    // instead.
                    if (us2.Z(sizeText)) {
                        sizeText = "\u672a\u77e5\u5927\u5c0f";
                    }
                    StringBuilder sb = new StringBuilder(sizeText);
                    // The gold amount is appended only when it is above zero, so 0 or a negative
                    // value adds nothing. For example, with gold 5 the text gets a separator, 5
                    // and a fixed suffix.
                    if (attachment.getGold() > 0) {
                        sb.append("  \u00b7  " + attachment.getGold() + " \u91d1\u5e01");
                    }
                    // A fixed notice is appended when getVisible() is false. For example, with
                    // gold 5 on a hidden file the line becomes the size, the gold part and the
                    // notice, in that order.
                    if (!attachment.getVisible()) {
                        sb.append("  \u00b7  \u56de\u590d\u540e\u53ef\u89c1");
                    }
                    String string = sb.toString();
                    zz2 labelStyle = ((ThemeValues) composer.j(compositionLocal)).typography.labelSmall;
                    // The detail line uses labelSmall and the onSurfaceVariant color.
                    fz2.b(string, null, ((ThemeValues) composer.j(compositionLocal)).colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 0, 0, 131066);
                    // Closes the text column opened above.
                    composer.p(true);
                    nm1 watched = this.watchedState;
                    // The value may be null; null never matches a file id, so the buttons are
                    // shown.
                    Long value = (Long) watched.getValue();
                    long fileId = attachment.getFileId();
                    // If watched holds 42 and fileId is 42, the progress element is shown; if it
                    // holds null or 7, the action buttons are shown.
                    if (value == null || value.longValue() != fileId) {
                        // Each branch opens with composer.W and closes with composer.p(false), so
                        // the calls stay paired on every path.
                        composer.W(1577128738);
                        String name = attachment.getName();
                        // Whatever us2.j0 returns is lower-cased with Locale.ROOT, so the lookup
                        // ignores case and does not depend on the device locale.
                        String extension = us2.j0(name, '.', "").toLowerCase(Locale.ROOT);
                        // Plain-text formats can be previewed in place
                        boolean previewable = ml2.H(new String[]{"txt", "md", "markdown", "log", "json", "xml", "csv",
                                "ini", "conf", "php", "html", "htm", "js", "css"}).contains(extension);
                        t30 scope = this.scope;
                        if (previewable) {
                            composer.W(1577181314);
                            // The non-short-circuit | makes every h and f check run on each pass,
                            // even after an earlier one is true.
                            boolean changed = composer.h(scope) | composer.h(loader) | composer.h(attachment) | composer.f(onMessage);
                            Object rememberedValue = composer.L();
                            // A new PreviewAction is built only when an input changed or
                            // composer.L() yields the sentinel; otherwise the stored one is
                            // reused.
                            if (changed || rememberedValue == empty) {
                                // The action receives firstState and secondState along with the
                                // loader, attachment and message callback.
                                PreviewAction previewAction = new PreviewAction(scope, this.firstState, loader, attachment, this.secondState, onMessage, (byte) 2);
                                composer.f0(previewAction);
                                rememberedValue = previewAction;
                            }
                            fr0 onPreview = (fr0) rememberedValue;
                            gx previewLabel = c41.G;
                            // The button label is built once into the static c41.G and shared by
                            // every row.
                            if (previewLabel == null) {
                                ComposeLambdaFactory composeLambdaFactory = new ComposeLambdaFactory((byte) 5);
                                previewLabel = c41.G = new gx(-1712026583, false, composeLambdaFactory);
                            }
                            b43.q(onPreview, null, false, null, null, null, previewLabel, composer, 805306368, 510);
                            composer.p(false);
                        } else {
                            // Files that cannot be previewed still get a W and p(false) pair, so
                            // both paths emit the same group structure.
                            composer.W(1577760797);
                            composer.p(false);
                        }
                        // Unlike the preview check, this one also includes the Context, since
                        // DownloadAction takes it.
                        boolean changed2 = composer.h(context) | composer.h(attachment) | composer.h(scope) | composer.h(loader) | composer.f(onMessage);
                        Object rememberedValue2 = composer.L();
                        if (changed2 || rememberedValue2 == empty) {
                            // DownloadAction receives thirdState, fourthState and watched
                            // alongside the loader and the message callback.
                            DownloadAction downloadAction = new DownloadAction(attachment, context, this.thirdState, this.fourthState, scope, watched, loader, onMessage);
                            composer.f0(downloadAction);
                            rememberedValue2 = downloadAction;
                        }
                        fr0 onDownload = (fr0) rememberedValue2;
                        // The download label is cached in the static c41.H, just like the preview
                        // label.
                        gx downloadLabel = c41.H;
                        if (downloadLabel == null) {
                            ContentLambdas contentLambdas = new ContentLambdas((byte) 22);
                            downloadLabel = c41.H = new gx(-162215261, false, contentLambdas);
                        }
                        rx.c(onDownload, null, false, null, null, downloadLabel, composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        // This attachment is currently downloading
                        composer.W(1576965151);
                        // The progress element gets a yn2.g modifier of 22.0F and a 2.0F argument.
                        g62.a(yn2.g(modifierCompanion, 22.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                        composer.p(false);
                    }
                    // Closes the attachment row.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                // Any kind other than 0 lands here, and only the second constructor sets kind to
                // 1.
                ReplyDraft replyDraft = (ReplyDraft) subject;
                nm1 replyState = (nm1) handler;
                nm1 pairedState = (nm1) callback;
                jp2 host = (jp2) extra;
                qs0 composer = (qs0) composerObj;
                int intValue = (Integer) flagsObj;
                // Uses the same flag check as kind 0; on false only composer.R() runs.
                if (composer.O(intValue & 1, (intValue & 0x11) != 16)) {
                    // The form column has 16.0F padding, and vg(12.0F, ...) sets the spacing
                    // between its children.
                    oj1 modifierPadding = jn.G(modifierCompanion, 16.0F);
                    lv columnPolicy = jv.a(new vg(12.0F, new gi0((byte) 1)), r3.u, composer, 6);
                    int keyHash = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materialized = nx.E(composer, modifierPadding);
                    composer.Z();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    xx setMeasurePolicy = r3.H;
                    c22.L(setMeasurePolicy, composer, columnPolicy);
                    xx setLocalMap = r3.G;
                    c22.L(setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    xx setKeyHash = r3.I;
                    c22.L(setKeyHash, composer, keyHashValue);
                    c22.G(composer);
                    xx setModifier = r3.F;
                    c22.L(setModifier, composer, materialized);
                    nm1 first = this.firstState;
                    String str = (String) first.getValue();
                    oj1 modifierFillMaxWidth = yn2.c(modifierCompanion, 1.0F);
                    se2 textFieldColors = ux.v(composer).c;
                    // Unlike the actions, each ValueChanged is created only when composer.L()
                    // yields the sentinel and has no change check, so the first instance is reused
                    // on later passes.
                    Object rememberedValue3 = composer.L();
                    if (rememberedValue3 == empty) {
                        // The byte tags 1 to 5 given to ValueChanged tell apart the five fields it
                        // serves.
                        rememberedValue3 = new ValueChanged(first, (byte) 1);
                        composer.f0(rememberedValue3);
                    }
                    hr0 function1 = (hr0) rememberedValue3;
                    // Each field label is built once into a static field of ReplyFormSingletons.
                    gx composableLambda3 = ReplyFormSingletons.NameLabel;
                    if (composableLambda3 == null) {
                        LabelLambdas labelLambdas = new LabelLambdas((byte) 2);
                        composableLambda3 = ReplyFormSingletons.NameLabel = new gx(-2063970581, false, labelLambdas);
                    }
                    lx.k(str, function1, modifierFillMaxWidth, false, null, composableLambda3, null, null, null, null, null, null, true, 0, 0, textFieldColors, null,
                            composer, 1573296, 12582912, 6160312);
                    nm1 second = this.secondState;
                    String str2 = (String) second.getValue();
                    oj1 modifierFillMaxWidth2 = yn2.c(modifierCompanion, 1.0F);
                    se2 textFieldColors2 = ux.v(composer).c;
                    // Only the second field gets the b61 keyboard options.
                    b61 keyboardOptions = new b61(6, 0, 123);
                    Object rememberedValue4 = composer.L();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new ValueChanged(second, (byte) 2);
                        composer.f0(rememberedValue4);
                    }
                    hr0 function12 = (hr0) rememberedValue4;
                    gx composableLambda4 = ReplyFormSingletons.SizeLabel;
                    if (composableLambda4 == null) {
                        ContentLambdas contentLambdas = new ContentLambdas((byte) 23);
                        composableLambda4 = ReplyFormSingletons.SizeLabel = new gx(24404308, false, contentLambdas);
                    }
                    lx.k(str2, function12, modifierFillMaxWidth2, false, null, composableLambda4, null, null, null, null, keyboardOptions, null, true, 0, 0, textFieldColors2, null,
                            composer, 1573296, 12779520, 6127544);
                    nm1 third = this.thirdState;
                    String str3 = (String) third.getValue();
                    oj1 modifierFillMaxWidth3 = yn2.c(modifierCompanion, 1.0F);
                    se2 textFieldColors3 = ux.v(composer).c;
                    // The third and fourth fields each get a fresh sy1 on every pass.
                    sy1 transformation = new sy1();
                    Object rememberedValue5 = composer.L();
                    if (rememberedValue5 == empty) {
                        rememberedValue5 = new ValueChanged(third, (byte) 3);
                        composer.f0(rememberedValue5);
                    }
                    hr0 function13 = (hr0) rememberedValue5;
                    gx composableLambda5 = ReplyFormSingletons.TitleLabel;
                    if (composableLambda5 == null) {
                        LabelLambdas labelLambdas = new LabelLambdas((byte) 3);
                        composableLambda5 = ReplyFormSingletons.TitleLabel = new gx(-805244685, false, labelLambdas);
                    }
                    lx.k(str3, function13, modifierFillMaxWidth3, false, null, composableLambda5, null, null, null, transformation, null, null, true, 0, 0, textFieldColors3, null,
                            composer, 1573296, 12582912, 6143928);
                    nm1 fourth = this.fourthState;
                    String str4 = (String) fourth.getValue();
                    oj1 modifierFillMaxWidth4 = yn2.c(modifierCompanion, 1.0F);
                    se2 textFieldColors4 = ux.v(composer).c;
                    sy1 transformation2 = new sy1();
                    Object rememberedValue6 = composer.L();
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new ValueChanged(fourth, (byte) 4);
                        composer.f0(rememberedValue6);
                    }
                    hr0 function14 = (hr0) rememberedValue6;
                    gx composableLambda6 = ReplyFormSingletons.UrlLabel;
                    if (composableLambda6 == null) {
                        LabelLambdas labelLambdas = new LabelLambdas((byte) 4);
                        composableLambda6 = ReplyFormSingletons.UrlLabel = new gx(-1634893678, false, labelLambdas);
                    }
                    lx.k(str4, function14, modifierFillMaxWidth4, false, null, composableLambda6, null, null, null, transformation2, null, null, true, 0, 0, textFieldColors4,
                            null, composer, 1573296, 12582912, 6143928);
                    // A row holds the fifth field and the paired control, built with the same
                    // setters as the column.
                    jm centerVertically = r3.s;
                    af2 rowPolicy = ze2.a(c41.b, centerVertically, composer, 48);
                    int keyHash2 = Long.hashCode(composer.U);
                    xz1 localMap2 = composer.l();
                    oj1 materialized2 = nx.E(composer, modifierCompanion);
                    composer.Z();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    c22.L(setMeasurePolicy, composer, rowPolicy);
                    c22.L(setLocalMap, composer, localMap2);
                    jv0.p(keyHash2, composer, setKeyHash, composer);
                    c22.L(setModifier, composer, materialized2);
                    // The fifth field shows replyState and writes back through a ValueChanged
                    // tagged 5.
                    String str5 = (String) replyState.getValue();
                    w71 modifierWeight = new w71(1.0F, true);
                    se2 textFieldColors5 = ux.v(composer).c;
                    Object rememberedValue7 = composer.L();
                    if (rememberedValue7 == empty) {
                        rememberedValue7 = new ValueChanged(replyState, (byte) 5);
                        composer.f0(rememberedValue7);
                    }
                    hr0 function15 = (hr0) rememberedValue7;
                    gx composableLambda7 = ReplyFormSingletons.ActionLabel;
                    if (composableLambda7 == null) {
                        LabelLambdas labelLambdas = new LabelLambdas((byte) 0);
                        composableLambda7 = ReplyFormSingletons.ActionLabel = new gx(550189447, false, labelLambdas);
                    }
                    lx.k(str5, function15, modifierWeight, false, null, composableLambda7, null, null, null, null, null, null, true, 0, 0, textFieldColors5, null,
                            composer, 1572912, 12582912, 6160312);
                    // The same 10.0F spacer used in the attachment row separates the field from
                    // the paired control.
                    p22.a(composer, yn2.k(modifierCompanion, 10.0F));
                    String str6 = (String) pairedState.getValue();
                    Object rememberedValue8 = composer.L();
                    if (rememberedValue8 == empty) {
                        // The pair handler holds both pairedState and replyState, so the control
                        // is tied to both.
                        rememberedValue8 = new ValueChangedPair(pairedState, replyState, (byte) 0);
                        composer.f0(rememberedValue8);
                    }
                    b43.j(str6, (fr0) rememberedValue8, composer, 48);
                    // Closes the row before the error line and the button are added.
                    composer.p(true);
                    nm1 status = this.watchedState;
                    // The error line is emitted only when errorMessage is non-null. The second
                    // read falls back to "" because getValue is called again.
                    if (((ComposeState) status.getValue()).errorMessage != null) {
                        composer.W(1009258610);
                        String errorMessage = ((ComposeState) status.getValue()).errorMessage;
                        fz2.b(errorMessage == null ? "" : errorMessage, null, ux.o(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ux.w(composer).l, composer, 0, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.W(1009515197);
                        composer.p(false);
                    }
                    // z is false while loading is true and is passed to b43.h with the button.
                    boolean z = !((ComposeState) status.getValue()).loading;
                    // The button fills the width and gets 50.0F from yn2.d.
                    oj1 buttonModifier = yn2.d(yn2.c(modifierCompanion, 1.0F), 50.0F);
                    se2 buttonColors = ux.v(composer).d;
                    // The change check covers status, scope and replyDraft; the state holders
                    // passed to ReplyClick are final fields.
                    boolean changedStatus = composer.f(status);
                    t30 scope = this.scope;
                    boolean changedAll = changedStatus | composer.h(scope) | composer.h(replyDraft);
                    Object rememberedValue9 = composer.L();
                    if (changedAll || rememberedValue9 == empty) {
                        // ReplyClick receives every form state, status, scope and host, so
                        // submitting reads the current field values.
                        rememberedValue9 = new ReplyClick(replyDraft, scope, status, first, third, fourth, replyState, pairedState, second, host);
                        composer.f0(rememberedValue9);
                    }
                    // The button content comes from x40.I wrapping a ComposeLambdaBox over status.
                    b43.h((fr0) rememberedValue9, buttonModifier, z, buttonColors, null, null, null, null, x40.I(1974407509, new ComposeLambdaBox(status, (byte) 3), composer),
                            composer, 805306416, 496);
                    // Closes the form column.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
