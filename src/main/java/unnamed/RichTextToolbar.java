/*
 * Lays out a rich-text editing panel on each call to c: a row of labelled icon buttons, a call to
 * lx.j fed with selectionState's value and a TextChangeLambda, and, while previewState holds true,
 * a block rendering selectionState's text after HtmlParser.parse. Each button pairs an icon, built
 * from path commands on first use and kept in a static field, with an action read back from
 * composer. That action is built anew only when the read value is the lz.a marker or, for actions
 * capturing editor or onUploadLocalImage, when composer.f on that capture returns true. Blocks
 * begun with composer.Z() or composer.W close through composer.p in nested order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the callbacks and state handles given at construction and renders the panel from them in
 * c. All fields are final and nothing else is stored, so every call to c reads the states afresh.
 */
public final class RichTextToolbar implements wr0 {
    /**
     * Captured by all ten formatting actions and by the TextChangeLambda. composer.f(editor) is
     * part of the condition for building each of them again.
     */
    public final hr0 editor;
    /**
     * Kept as a byte, so only counts from -128 to 127 survive the constructor unchanged. It is
     * passed on as the twelfth argument of lx.j.
     */
    public final byte lines;
    /**
     * Wrapped only by the upload button's CallbackLambda. composer.f on this value decides when
     * that wrapper is built again.
     */
    public final fr0 onUploadLocalImage;
    /**
     * Its value is a ty2 handed to lx.j, and its a.h is parsed for the preview. The ten formatting
     * actions and the TextChangeLambda all capture this same handle together with editor.
     */
    public final nm1 selectionState;
    /**
     * Wrapped by the link button's StateActionLambda with tag 16.
     */
    public final nm1 linkState;
    /**
     * Wrapped by the color button's StateActionLambda with tag 17.
     */
    public final nm1 colorState;
    /**
     * Shared by three buttons: image link, video link and audio link. Each wraps it in its own
     * StateActionLambda, with tags 6, 7 and 8 respectively.
     */
    public final nm1 imageLinkState;
    /**
     * Read as a Boolean to decide whether the preview block is built. It is also wrapped by the
     * preview button's StateActionLambda with tag 9.
     */
    public final nm1 previewState;

    /**
     * Stores every argument as given, except lines, which is narrowed to a byte.
     */
    public RichTextToolbar(hr0 editor, int lines, fr0 onUploadLocalImage, nm1 selectionState, nm1 linkState, nm1 colorState, nm1 imageLinkState, nm1 previewState) {
        this.editor = editor;
        // The cast keeps only the low eight bits. A count of 12 stays 12, but 200 becomes -56 and
        // 256 becomes 0, and that byte is what later reaches lx.j.
        this.lines = (byte) lines;
        this.onUploadLocalImage = onUploadLocalImage;
        this.selectionState = selectionState;
        this.linkState = linkState;
        this.colorState = colorState;
        this.imageLinkState = imageLinkState;
        this.previewState = previewState;
    }

    /**
     * Receives composer and flags as Object and casts them. A composer that is not a qs0 throws
     * ClassCastException, and a null flags value throws NullPointerException on unboxing. When
     * composer.O returns true the whole panel is built; otherwise only composer.R() runs. Both
     * paths return x43.a.
     */
    @Override
    public final Object c(Object scope, Object composerObject, Object flagsObject) {
        qs0 composer = (qs0) composerObject;
        int flags = (Integer) flagsObject;
        // The first argument is bit 0 of flags. The second is true unless bits 0 and 4 read
        // exactly as 0x10. For example, flags 16 gives O(0, false), flags 17 gives O(1, true) and
        // flags 0 gives O(0, true).
        if (composer.O(flags & 1, (flags & 0x11) != 16)) {
            tg arrangement = c41.d;
            im alignment = r3.u;
            // The policy, local map, key hash and modifier are all gathered before composer.Z().
            // The four c22.L calls that follow the node step then write them in.
            lv columnPolicy = jv.a(arrangement, alignment, composer, 0);
            // Long.hashCode folds composer.U to an int by XOR-ing its high and low 32 bits. For
            // example, 0x0000000100000002 gives 1 XOR 2 = 3.
            int compositeKeyHash = Long.hashCode(composer.U);
            xz1 localMap = composer.l();
            lj1 modifier = lj1.b;
            oj1 materializedModifier = nx.E(composer, modifier);
            // The result is discarded. Its only visible effect is a NullPointerException when ez.c
            // is null.
            ez.c.getClass();
            composer.Z();
            boolean inserting = composer.T;
            ot0 nodeFactory = f71.Y;
            // inserting is read from composer.T after composer.Z(). When true the node goes
            // through composer.k(f71.Y), otherwise composer.i0() is called instead. The same
            // branch is repeated for the row block and the preview block.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            xx setMeasurePolicy = r3.H;
            // The writes run in the order measure policy, local map, key hash, modifier in all
            // three blocks. Here c22.G(composer) sits between the key hash and the modifier, while
            // the row and preview blocks use jv0.p for the key hash step.
            c22.L(setMeasurePolicy, composer, columnPolicy);
            xx setLocalMap = r3.G;
            c22.L(setLocalMap, composer, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            xx setCompositeKeyHash = r3.I;
            c22.L(setCompositeKeyHash, composer, boxedKeyHash);
            c22.G(composer);
            xx setModifier = r3.F;
            c22.L(setModifier, composer, materializedModifier);

            // Horizontally scrollable row of formatting buttons
            oj1 rowModifier = jn.I(jn.O(yn2.c(modifier, 1.0F), jn.K(composer), false), 4.0F, 0.0F, 2);
            jm verticalAlignment = r3.s;
            // The row takes its policy from ze2.a with r3.s and flag 48. The outer and preview
            // blocks both use jv.a with c41.d and r3.u.
            af2 rowPolicy = ze2.a(c41.b, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            xz1 rowLocalMap = composer.l();
            oj1 rowMaterializedModifier = nx.E(composer, rowModifier);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, rowPolicy);
            c22.L(setLocalMap, composer, rowLocalMap);
            jv0.p(rowKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, rowMaterializedModifier);

            // Icon vectors are built on first use and cached in static fields
            zy0 boldIcon = lx.t;
            // Each icon is built only while its static field is null. Afterwards the field holds
            // the zy0 from builder.b(), and later calls reuse it without running the path
            // commands. Every icon built in this method uses the same 24-by-24 dimensions and the
            // same fill constant.
            if (boldIcon == null) {
                yy0 builder = new yy0("Filled.FormatBold", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(15.6F, 10.79F);
                path.n(0.97F, -0.67F, 1.65F, -1.77F, 1.65F, -2.79F);
                path.n(0.0F, -2.26F, -1.75F, -4.0F, -4.0F, -4.0F);
                path.u(7.0F, 4.0F);
                path.I(14.0F);
                path.s(7.04F);
                path.n(2.09F, 0.0F, 3.71F, -1.7F, 3.71F, -3.79F);
                path.n(0.0F, -1.52F, -0.86F, -2.82F, -2.15F, -3.42F);
                path.k();
                path.w(10.0F, 6.5F);
                path.s(3.0F);
                path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                path.A(-0.67F, 1.5F, -1.5F, 1.5F);
                path.s(-3.0F);
                path.I(-3.0F);
                path.k();
                path.w(13.5F, 15.5F);
                path.u(10.0F, 15.5F);
                path.I(-3.0F);
                path.s(3.5F);
                path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                path.A(-0.67F, 1.5F, -1.5F, 1.5F);
                path.k();
                // The commands gathered in path.h go to yy0.a with 0 before builder.b() produces
                // the icon. The divider icon below follows a different route, as noted there.
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                boldIcon = builder.b();
                lx.t = boldIcon;
            }
            hr0 editor = this.editor;
            // The composer.f check on editor comes before composer.L() is read. A new
            // FormatActionLambda replaces the read value only when that check returns true or the
            // value is the lz.a marker. Every formatting button repeats this exact order.
            boolean boldChanged = composer.f(editor);
            Object boldAction = composer.L();
            nm1 selectionState = this.selectionState;
            fi empty = lz.a;
            if (boldChanged || boldAction == empty) {
                // All ten formatting actions capture the same selectionState and editor, and only
                // the byte tag differs. Bold uses 9, and italic through divider use 0 through 8 in
                // row order.
                boldAction = new FormatActionLambda(selectionState, editor, (byte) 9);
                composer.f0(boldAction);
            }
            // The label 加粗 means bold. Labels along the row run: bold, italic, underline,
            // strikethrough, title, quote, code, bulleted list, numbered list, divider, link,
            // color, upload local image, image link, video link, audio link, preview.
            ComposeHelpers.IconButtonWithLabel(boldIcon, "加粗", (fr0) boldAction, composer, 48);

            zy0 italicIcon = nx.l;
            if (italicIcon == null) {
                yy0 builder = new yy0("Filled.FormatItalic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                // Unlike bold, this path starts from new x83((byte) 28), and its first point is
                // set through w.
                x83 path = new x83((byte) 28);
                path.w(10.0F, 4.0F);
                path.I(3.0F);
                path.s(2.21F);
                path.v(-3.42F, 8.0F);
                path.r(6.0F);
                path.I(3.0F);
                path.s(8.0F);
                path.I(-3.0F);
                path.s(-2.21F);
                path.v(3.42F, -8.0F);
                path.r(18.0F);
                path.H(4.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                italicIcon = builder.b();
                nx.l = italicIcon;
            }
            boolean italicChanged = composer.f(editor);
            Object italicAction = composer.L();
            if (italicChanged || italicAction == empty) {
                italicAction = new FormatActionLambda(selectionState, editor, (byte) 0);
                composer.f0(italicAction);
            }
            ComposeHelpers.IconButtonWithLabel(italicIcon, "斜体", (fr0) italicAction, composer, 48);

            zy0 underlineIcon = rx.f;
            if (underlineIcon == null) {
                yy0 builder = new yy0("Filled.FormatUnderlined", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(12.0F, 17.0F);
                path.n(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                path.u(18.0F, 3.0F);
                path.s(-2.5F);
                path.I(8.0F);
                path.n(0.0F, 1.93F, -1.57F, 3.5F, -3.5F, 3.5F);
                path.z(8.5F, 12.93F, 8.5F, 11.0F);
                path.u(8.5F, 3.0F);
                path.u(6.0F, 3.0F);
                path.I(8.0F);
                path.n(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                path.k();
                path.w(5.0F, 19.0F);
                path.I(2.0F);
                path.s(14.0F);
                path.I(-2.0F);
                path.u(5.0F, 19.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                underlineIcon = builder.b();
                rx.f = underlineIcon;
            }
            boolean underlineChanged = composer.f(editor);
            Object underlineAction = composer.L();
            if (underlineChanged || underlineAction == empty) {
                underlineAction = new FormatActionLambda(selectionState, editor, (byte) 1);
                composer.f0(underlineAction);
            }
            ComposeHelpers.IconButtonWithLabel(underlineIcon, "下划线", (fr0) underlineAction, composer, 48);

            zy0 strikethroughIcon = c22.c;
            if (strikethroughIcon == null) {
                yy0 builder = new yy0("Filled.StrikethroughS", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(6.85F, 7.08F);
                path.m(6.85F, 4.37F, 9.45F, 3.0F, 12.24F, 3.0F);
                path.n(1.64F, 0.0F, 3.0F, 0.49F, 3.9F, 1.28F);
                path.n(0.77F, 0.65F, 1.46F, 1.73F, 1.46F, 3.24F);
                path.s(-3.01F);
                path.n(0.0F, -0.31F, -0.05F, -0.59F, -0.15F, -0.85F);
                path.n(-0.29F, -0.86F, -1.2F, -1.28F, -2.25F, -1.28F);
                path.n(-1.86F, 0.0F, -2.34F, 1.02F, -2.34F, 1.7F);
                path.n(0.0F, 0.48F, 0.25F, 0.88F, 0.74F, 1.21F);
                path.m(10.97F, 8.55F, 11.36F, 8.78F, 12.0F, 9.0F);
                path.r(7.39F);
                path.m(7.18F, 8.66F, 6.85F, 8.11F, 6.85F, 7.08F);
                path.k();
                path.w(21.0F, 12.0F);
                path.I(-2.0F);
                path.r(3.0F);
                path.I(2.0F);
                path.s(9.62F);
                path.n(1.15F, 0.45F, 1.96F, 0.75F, 1.96F, 1.97F);
                path.n(0.0F, 1.0F, -0.81F, 1.67F, -2.28F, 1.67F);
                path.n(-1.54F, 0.0F, -2.93F, -0.54F, -2.93F, -2.51F);
                path.r(6.4F);
                path.n(0.0F, 0.55F, 0.08F, 1.13F, 0.24F, 1.58F);
                path.n(0.81F, 2.29F, 3.29F, 3.3F, 5.67F, 3.3F);
                path.n(2.27F, 0.0F, 5.3F, -0.89F, 5.3F, -4.05F);
                path.n(0.0F, -0.3F, -0.01F, -1.16F, -0.48F, -1.94F);
                path.r(21.0F);
                path.H(12.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                strikethroughIcon = builder.b();
                c22.c = strikethroughIcon;
            }
            boolean strikethroughChanged = composer.f(editor);
            Object strikethroughAction = composer.L();
            if (strikethroughChanged || strikethroughAction == empty) {
                strikethroughAction = new FormatActionLambda(selectionState, editor, (byte) 2);
                composer.f0(strikethroughAction);
            }
            ComposeHelpers.IconButtonWithLabel(strikethroughIcon, "删除线", (fr0) strikethroughAction, composer, 48);

            // Title reuses the same caching pattern, with p22.a as its static field.
            zy0 titleIcon = p22.a;
            if (titleIcon == null) {
                yy0 builder = new yy0("Filled.Title", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(5.0F, 4.0F);
                path.I(3.0F);
                path.s(5.5F);
                path.I(12.0F);
                path.s(3.0F);
                path.H(7.0F);
                path.r(19.0F);
                path.H(4.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                titleIcon = builder.b();
                p22.a = titleIcon;
            }
            boolean titleChanged = composer.f(editor);
            Object titleAction = composer.L();
            if (titleChanged || titleAction == empty) {
                titleAction = new FormatActionLambda(selectionState, editor, (byte) 3);
                composer.f0(titleAction);
            }
            ComposeHelpers.IconButtonWithLabel(titleIcon, "标题", (fr0) titleAction, composer, 48);

            zy0 quoteIcon = qx.E;
            if (quoteIcon == null) {
                yy0 builder = new yy0("Filled.FormatQuote", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(6.0F, 17.0F);
                path.s(3.0F);
                path.v(2.0F, -4.0F);
                path.u(11.0F, 7.0F);
                path.u(5.0F, 7.0F);
                path.I(6.0F);
                path.s(3.0F);
                path.k();
                path.w(14.0F, 17.0F);
                path.s(3.0F);
                path.v(2.0F, -4.0F);
                path.u(19.0F, 7.0F);
                path.s(-6.0F);
                path.I(6.0F);
                path.s(3.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                quoteIcon = builder.b();
                qx.E = quoteIcon;
            }
            boolean quoteChanged = composer.f(editor);
            Object quoteAction = composer.L();
            if (quoteChanged || quoteAction == empty) {
                quoteAction = new FormatActionLambda(selectionState, editor, (byte) 4);
                composer.f0(quoteAction);
            }
            ComposeHelpers.IconButtonWithLabel(quoteIcon, "引用", (fr0) quoteAction, composer, 48);

            zy0 codeIcon = q3.r;
            if (codeIcon == null) {
                yy0 builder = new yy0("Outlined.Code", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(9.4F, 16.6F);
                path.u(4.8F, 12.0F);
                path.v(4.6F, -4.6F);
                path.u(8.0F, 6.0F);
                path.v(-6.0F, 6.0F);
                path.v(6.0F, 6.0F);
                path.v(1.4F, -1.4F);
                path.k();
                path.w(14.6F, 16.6F);
                path.v(4.6F, -4.6F);
                path.v(-4.6F, -4.6F);
                path.u(16.0F, 6.0F);
                path.v(6.0F, 6.0F);
                path.v(-6.0F, 6.0F);
                path.v(-1.4F, -1.4F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                codeIcon = builder.b();
                q3.r = codeIcon;
            }
            boolean codeChanged = composer.f(editor);
            Object codeAction = composer.L();
            if (codeChanged || codeAction == empty) {
                codeAction = new FormatActionLambda(selectionState, editor, (byte) 5);
                composer.f0(codeAction);
            }
            ComposeHelpers.IconButtonWithLabel(codeIcon, "代码", (fr0) codeAction, composer, 48);

            zy0 bulletListIcon = ox.k;
            if (bulletListIcon == null) {
                yy0 builder = new yy0("Filled.FormatListBulleted", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(4.0F, 10.5F);
                path.n(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                path.A(0.67F, 1.5F, 1.5F, 1.5F);
                path.A(1.5F, -0.67F, 1.5F, -1.5F);
                path.A(-0.67F, -1.5F, -1.5F, -1.5F);
                path.k();
                path.w(4.0F, 4.5F);
                path.n(-0.83F, 0.0F, -1.5F, 0.67F, -1.5F, 1.5F);
                path.z(3.17F, 7.5F, 4.0F, 7.5F);
                path.z(5.5F, 6.83F, 5.5F, 6.0F);
                path.z(4.83F, 4.5F, 4.0F, 4.5F);
                path.k();
                path.w(4.0F, 16.5F);
                path.n(-0.83F, 0.0F, -1.5F, 0.68F, -1.5F, 1.5F);
                path.A(0.68F, 1.5F, 1.5F, 1.5F);
                path.A(1.5F, -0.68F, 1.5F, -1.5F);
                path.A(-0.67F, -1.5F, -1.5F, -1.5F);
                path.k();
                path.w(7.0F, 19.0F);
                path.s(14.0F);
                path.I(-2.0F);
                path.u(7.0F, 17.0F);
                path.I(2.0F);
                path.k();
                path.w(7.0F, 13.0F);
                path.s(14.0F);
                path.I(-2.0F);
                path.u(7.0F, 11.0F);
                path.I(2.0F);
                path.k();
                path.w(7.0F, 5.0F);
                path.I(2.0F);
                path.s(14.0F);
                path.u(21.0F, 5.0F);
                path.u(7.0F, 5.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                bulletListIcon = builder.b();
                ox.k = bulletListIcon;
            }
            boolean bulletListChanged = composer.f(editor);
            Object bulletListAction = composer.L();
            if (bulletListChanged || bulletListAction == empty) {
                bulletListAction = new FormatActionLambda(selectionState, editor, (byte) 6);
                composer.f0(bulletListAction);
            }
            ComposeHelpers.IconButtonWithLabel(bulletListIcon, "无序列表", (fr0) bulletListAction, composer, 48);

            zy0 numberedListIcon = px.m;
            if (numberedListIcon == null) {
                yy0 builder = new yy0("Filled.FormatListNumbered", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(2.0F, 17.0F);
                path.s(2.0F);
                path.I(0.5F);
                path.u(3.0F, 17.5F);
                path.I(1.0F);
                path.s(1.0F);
                path.I(0.5F);
                path.u(2.0F, 19.0F);
                path.I(1.0F);
                path.s(3.0F);
                path.I(-4.0F);
                path.u(2.0F, 16.0F);
                path.I(1.0F);
                path.k();
                path.w(3.0F, 8.0F);
                path.s(1.0F);
                path.u(4.0F, 4.0F);
                path.u(2.0F, 4.0F);
                path.I(1.0F);
                path.s(1.0F);
                path.I(3.0F);
                path.k();
                path.w(2.0F, 11.0F);
                path.s(1.8F);
                path.u(2.0F, 13.1F);
                path.I(0.9F);
                path.s(3.0F);
                path.I(-1.0F);
                path.u(3.2F, 13.0F);
                path.u(5.0F, 10.9F);
                path.u(5.0F, 10.0F);
                path.u(2.0F, 10.0F);
                path.I(1.0F);
                path.k();
                path.w(7.0F, 5.0F);
                path.I(2.0F);
                path.s(14.0F);
                path.u(21.0F, 5.0F);
                path.u(7.0F, 5.0F);
                path.k();
                path.w(7.0F, 19.0F);
                path.s(14.0F);
                path.I(-2.0F);
                path.u(7.0F, 17.0F);
                path.I(2.0F);
                path.k();
                path.w(7.0F, 13.0F);
                path.s(14.0F);
                path.I(-2.0F);
                path.u(7.0F, 11.0F);
                path.I(2.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                numberedListIcon = builder.b();
                px.m = numberedListIcon;
            }
            boolean numberedListChanged = composer.f(editor);
            Object numberedListAction = composer.L();
            if (numberedListChanged || numberedListAction == empty) {
                numberedListAction = new FormatActionLambda(selectionState, editor, (byte) 7);
                composer.f0(numberedListAction);
            }
            ComposeHelpers.IconButtonWithLabel(numberedListIcon, "有序列表", (fr0) numberedListAction, composer, 48);

            zy0 dividerIcon = nx.m;
            if (dividerIcon == null) {
                yy0 builder = new yy0("Filled.HorizontalRule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                // The divider is the only icon assembled from an explicit node list instead of an
                // x83 path. It is also the only one that passes 1 rather than 0 to yy0.a.
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new az1(4.0F, 11.0F));
                nodes.add(new gz1(16.0F));
                nodes.add(new mz1(2.0F));
                nodes.add(new gz1(-16.0F));
                nodes.add(wy1.c);
                yy0.a(builder, nodes, 1, fill);
                dividerIcon = builder.b();
                nx.m = dividerIcon;
            }
            boolean dividerChanged = composer.f(editor);
            Object dividerAction = composer.L();
            if (dividerChanged || dividerAction == empty) {
                dividerAction = new FormatActionLambda(selectionState, editor, (byte) 8);
                composer.f0(dividerAction);
            }
            ComposeHelpers.IconButtonWithLabel(dividerIcon, "分隔线", (fr0) dividerAction, composer, 48);

            // The link icon comes from px.u(), not from a field built in this method.
            zy0 linkIcon = px.u();
            Object linkAction = composer.L();
            // Link, color, image-link, video, audio and preview actions are built only when
            // composer.L() yields the lz.a marker; no composer.f check is made. Once stored, the
            // same StateActionLambda is read back on later calls. These six buttons pass 432 to
            // IconButtonWithLabel, where the others pass 48.
            if (linkAction == empty) {
                linkAction = new StateActionLambda(this.linkState, (byte) 16);
                composer.f0(linkAction);
            }
            ComposeHelpers.IconButtonWithLabel(linkIcon, "链接", (fr0) linkAction, composer, 432);

            zy0 colorIcon = ox.m;
            if (colorIcon == null) {
                yy0 builder = new yy0("Filled.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(12.0F, 2.0F);
                path.m(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                path.A(4.49F, 10.0F, 10.0F, 10.0F);
                path.n(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                path.n(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
                path.n(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
                path.n(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                path.r(16.0F);
                path.n(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                path.m(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                path.k();
                path.w(17.5F, 13.0F);
                path.n(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                path.n(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                path.A(1.5F, 0.67F, 1.5F, 1.5F);
                path.m(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
                path.k();
                path.w(14.5F, 9.0F);
                path.m(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                path.m(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
                path.z(16.0F, 6.67F, 16.0F, 7.5F);
                path.m(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
                path.k();
                path.w(5.0F, 11.5F);
                path.m(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
                path.z(8.0F, 10.67F, 8.0F, 11.5F);
                path.m(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
                path.z(5.0F, 12.33F, 5.0F, 11.5F);
                path.k();
                path.w(11.0F, 7.5F);
                path.m(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
                path.z(8.0F, 8.33F, 8.0F, 7.5F);
                path.m(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
                path.z(11.0F, 6.67F, 11.0F, 7.5F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                colorIcon = builder.b();
                ox.m = colorIcon;
            }
            Object colorAction = composer.L();
            if (colorAction == empty) {
                colorAction = new StateActionLambda(this.colorState, (byte) 17);
                composer.f0(colorAction);
            }
            ComposeHelpers.IconButtonWithLabel(colorIcon, "颜色", (fr0) colorAction, composer, 432);

            // Upload and image link both take their icon from nx.w(). The upload action is the
            // only one checked against onUploadLocalImage rather than editor, and it is wrapped in
            // a CallbackLambda with tag 5.
            zy0 uploadIcon = nx.w();
            fr0 onUploadLocalImage = this.onUploadLocalImage;
            boolean uploadChanged = composer.f(onUploadLocalImage);
            Object uploadAction = composer.L();
            if (uploadChanged || uploadAction == empty) {
                uploadAction = new CallbackLambda(onUploadLocalImage, (byte) 5);
                composer.f0(uploadAction);
            }
            ComposeHelpers.IconButtonWithLabel(uploadIcon, "上传本地图片", (fr0) uploadAction, composer, 48);

            zy0 imageLinkIcon = nx.w();
            Object imageLinkAction = composer.L();
            nm1 imageLinkState = this.imageLinkState;
            if (imageLinkAction == empty) {
                // The same imageLinkState handle serves the video and audio buttons below. Only
                // the tag changes among the three: 6 here, 7 for video and 8 for audio.
                imageLinkAction = new StateActionLambda(imageLinkState, (byte) 6);
                composer.f0(imageLinkAction);
            }
            ComposeHelpers.IconButtonWithLabel(imageLinkIcon, "图片链接", (fr0) imageLinkAction, composer, 432);

            zy0 videoIcon = y02.d;
            if (videoIcon == null) {
                yy0 builder = new yy0("Filled.Videocam", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(17.0F, 10.5F);
                path.H(7.0F);
                path.n(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.r(4.0F);
                path.n(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                path.I(10.0F);
                path.n(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                path.s(12.0F);
                path.n(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                path.I(-3.5F);
                path.v(4.0F, 4.0F);
                path.I(-11.0F);
                path.v(-4.0F, 4.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                videoIcon = builder.b();
                y02.d = videoIcon;
            }
            Object videoLinkAction = composer.L();
            if (videoLinkAction == empty) {
                videoLinkAction = new StateActionLambda(imageLinkState, (byte) 7);
                composer.f0(videoLinkAction);
            }
            ComposeHelpers.IconButtonWithLabel(videoIcon, "视频链接", (fr0) videoLinkAction, composer, 432);

            zy0 audioIcon = s00.v;
            if (audioIcon == null) {
                yy0 builder = new yy0("Filled.Audiotrack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(12.0F, 3.0F);
                path.I(9.28F);
                path.n(-0.47F, -0.17F, -0.97F, -0.28F, -1.5F, -0.28F);
                path.m(8.01F, 12.0F, 6.0F, 14.01F, 6.0F, 16.5F);
                path.z(8.01F, 21.0F, 10.5F, 21.0F);
                path.n(2.31F, 0.0F, 4.2F, -1.75F, 4.45F, -4.0F);
                path.r(15.0F);
                path.H(6.0F);
                path.s(4.0F);
                path.H(3.0F);
                path.s(-7.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                audioIcon = builder.b();
                s00.v = audioIcon;
            }
            Object audioLinkAction = composer.L();
            if (audioLinkAction == empty) {
                audioLinkAction = new StateActionLambda(imageLinkState, (byte) 8);
                composer.f0(audioLinkAction);
            }
            ComposeHelpers.IconButtonWithLabel(audioIcon, "音频链接", (fr0) audioLinkAction, composer, 432);

            zy0 previewIcon = y02.m();
            Object previewAction = composer.L();
            nm1 previewState = this.previewState;
            if (previewAction == empty) {
                // The preview button captures previewState with tag 9, the same handle whose
                // Boolean value gates the preview block further down.
                previewAction = new StateActionLambda(previewState, (byte) 9);
                composer.f0(previewAction);
            }
            ComposeHelpers.IconButtonWithLabel(previewIcon, "预览", (fr0) previewAction, composer, 432);
            // Closes the row block begun at its composer.Z(). The calls that follow run in the
            // outer block, which closes at the final composer.p(true).
            composer.p(true);

            // The same qx.f call, with the same arguments, is made again before the preview
            // heading.
            qx.f(null, 0.0F, 0L, composer, 0, 7);
            // value is read once here for lx.j. The preview re-reads selectionState on its own, so
            // both see the state as it stands during this call.
            ty2 value = (ty2) selectionState.getValue();
            oj1 fieldModifier = jn.G(yn2.c(modifier, 1.0F), 10.0F);
            ve0 themeLocal = ThemeTokens.colorScheme;
            // fieldShape actually holds the theme's typography.body, fetched through composer.j on
            // ThemeTokens.colorScheme. The same lookup later supplies the preview heading's style
            // and color.
            se2 fieldShape = ((Theme) composer.j(themeLocal)).typography.body;
            b61 fieldOptions = new b61(0, 0, 126);
            boolean valueChangeChanged = composer.f(editor);
            Object valueChangeAction = composer.L();
            if (valueChangeChanged || valueChangeAction == empty) {
                // TextChangeLambda captures editor and selectionState. It is built again under the
                // same condition as the formatting actions.
                valueChangeAction = new TextChangeLambda(editor, selectionState);
                composer.f0(valueChangeAction);
            }
            hr0 onValueChange = (hr0) valueChangeAction;
            // Each ContentLambda, tagged 9 and 10, is passed through x40.I with its own fixed int
            // key.
            gx labelContent = x40.I(-1840025944, new ContentLambda((byte) 9), composer);
            gx placeholderContent = x40.I(-1761904855, new ContentLambda((byte) 10), composer);
            // lines arrives here as the byte stored by the constructor. A count outside -128 to
            // 127 given at construction therefore reaches lx.j already wrapped.
            lx.j(value, onValueChange, fieldModifier, false, null, labelContent, placeholderContent, null, fieldOptions, null, 0, lines, fieldShape, null, composer, 14156160);

            // Rendered preview of the current text
            if ((Boolean) previewState.getValue()) {
                // Both branches begin a group with composer.W under different int keys and end it
                // with composer.p(false), so the nesting stays balanced whether or not the preview
                // shows. Unboxing throws NullPointerException if previewState holds null.
                composer.W(2076091443);
                qx.f(null, 0.0F, 0L, composer, 0, 7);
                // Follows the row's modifier pattern but passes true rather than false to jn.O,
                // adds yn2.d with 220.0F, and then applies jn.G with 12.0F.
                oj1 previewModifier = jn.G(jn.O(yn2.d(yn2.c(modifier, 1.0F), 220.0F), jn.K(composer), true), 12.0F);
                lv previewPolicy = jv.a(arrangement, alignment, composer, 0);
                int previewKeyHash = Long.hashCode(composer.U);
                xz1 previewLocalMap = composer.l();
                oj1 previewMaterializedModifier = nx.E(composer, previewModifier);
                composer.Z();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                c22.L(setMeasurePolicy, composer, previewPolicy);
                c22.L(setLocalMap, composer, previewLocalMap);
                jv0.p(previewKeyHash, composer, setCompositeKeyHash, composer);
                c22.L(setModifier, composer, previewMaterializedModifier);
                zz2 titleStyle = ((Theme) composer.j(themeLocal)).spacing.density;
                // The heading text 效果预览 means effect preview. It is passed with the theme's
                // colors.surface and spacing.density values.
                fz2.b("效果预览", null, ((Theme) composer.j(themeLocal)).colors.surface, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 6, 0, 131066);
                p22.a(composer, yn2.d(modifier, 6.0F));
                HtmlParser htmlParser = HtmlParser.INSTANCE;
                // The preview shows the current selectionState's a.h, parsed by HtmlParser.parse
                // and handed to ThreadActionElement.Render.
                ThreadActionElement.Render(HtmlParser.parse(((ty2) selectionState.getValue()).a.h), null, false, composer, 0, 6);
                // Closes, in reverse order of opening, the preview block begun at its composer.Z()
                // and then the group begun by composer.W(2076091443).
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(2076749728);
                composer.p(false);
            }
            // Closes the outer block begun at the first composer.Z().
            composer.p(true);
        } else {
            // When composer.O returns false, composer.R() is the only call made. No icon is built,
            // no action is read, and no state is consulted.
            composer.R();
        }
        return x43.a;
    }
}
