/*
 * Draws small pieces of a forum app's screens: button labels that switch to an in-progress form
 * while a request runs, counters, list footers, picker labels, and the settings rows for theme
 * mode and colour swatch. One class, ForumUiLambda, holds every piece, and its single method c
 * uses the byte kind to pick a case. Each case reads the shared holder composeAttr through
 * getValue() and casts the result to the type that case expects, such as AuthState, PostState, a
 * Number, a List or a String. Several cases pass composeAttr on to another lambda (ForumUiLambda
 * kind 1, StateContentLambda, IdentityHolderQ), so the outer and inner content read the same
 * state.
 */
package unnamed;

import java.util.List;

/**
 * Composable content lambdas that share one class; {@code kind} selects which body runs,
 * and {@code composeAttr} is the state the selected body reads.
 */
public final class ForumUiLambda implements wr0 {
    /**
     * Picks the branch in c. Values 0 through 24 have their own case, and any other byte value,
     * negative ones included, runs the default branch.
     */
    public final byte kind;
    /**
     * Shared by every case, but each case casts getValue() to its own type, so the holder's value
     * must match the kind it is paired with or the cast throws ClassCastException.
     */
    public final nm1 composeAttr;

    /**
     * Parameters come in the order (composeAttr, kind), the reverse of the field order. Nested
     * instances are built the same way, as in case 0's new ForumUiLambda(this.composeAttr, (byte)
     * 1).
     */
    public ForumUiLambda(nm1 composeAttr, byte kind) {
        this.kind = kind;
        this.composeAttr = composeAttr;
    }

    /**
     * Every case follows the same steps: cast scopeArg to the scope type for that case, cast
     * composerArg to qs0, unbox changedArg as an int, then either call composer.R() or emit
     * content. Every case returns x43.a, so callers get no result from the chosen body.
     */
    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                un scope = (un) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                // getClass() throws NullPointerException on a null reference, so scopeArg must be
                // non-null even though the scope itself is not otherwise used.
                scope.getClass();
                // flags & 0x11 keeps bits 0 and 4. For flags = 16 the mask gives 16, so the second
                // argument is false and the first is 0. For flags = 17 the mask gives 17, so both
                // signal true. When O returns false nothing is emitted and R is called instead.
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    ve0 themeLocal = ThemeLocals.LocalTheme;
                    // The content argument is a new ForumUiLambda of kind 1 that wraps the same
                    // composeAttr, so in this case the holder must contain a Number for the inner
                    // counter to read.
                    b7.b(null, ((AppTheme) composer.j(themeLocal)).colors.w, ((AppTheme) composer.j(themeLocal)).colors.x, x40.I(1237590423, new ForumUiLambda(this.composeAttr, (byte) 1), composer), composer, 3072);
                }
                return x43.a;
            }
            case 1: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    // The count is capped for display: 150 shows "99+", while 99 shows "99" and 42
                    // shows "42". The holder is read twice, once for the comparison and once for
                    // the text.
                    fz2.b(((Number) this.composeAttr.getValue()).intValue() > 99 ? "99+" : String.valueOf(((Number) this.composeAttr.getValue()).intValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return x43.a;
            }
            case 2: {
                qd scope = (qd) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    se2 shape = te2.a(20.0F);
                    ve0 themeLocal = ThemeLocals.LocalTheme;
                    // Builds a rounded shape with radius 20 and nests StateContentLambda kind 1
                    // over the same holder, so that inner body reads the same composeAttr.
                    ju2.a(null, shape, ((AppTheme) composer.j(themeLocal)).colors.u, ((AppTheme) composer.j(themeLocal)).colors.v, 6.0F, 12.0F, null, x40.I(-412819201, new StateContentLambda(this.composeAttr, (byte) 1), composer), composer, 12804096, 65);
                }
                return x43.a;
            }
            case 3: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (((AuthState) this.composeAttr.getValue()).submitting) {
                    // Each branch opens a group with its own integer key through W and closes it
                    // with p(false) on the same path. Keep each W matched by exactly one p(false)
                    // when editing a branch.
                    composer.W(-2961214);
                    g62.a(yn2.g(lj1.b, 20.0F), ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.b, 2.0F, 0, 0.0F, composer, 390, 56);
                    // p22.a receives a modifier of size 10 between the g62.a call and the text,
                    // and the same spacing is used in cases 4, 6 and 10.
                    p22.a(composer, yn2.k(lj1.b, 10.0F));
                    fz2.b("正在注册…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    composer.p(false);
                } else {
                    composer.W(-2572474);
                    // The idle label passes go0.k as the fifth text argument and a different flag
                    // set (1572870, 262078) from the busy label (6, 262142), so the two texts are
                    // not styled alike.
                    fz2.b("注册并登录", null, 0L, 0L, go0.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    composer.p(false);
                }
                return x43.a;
            }
            case 4: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (((AuthState) this.composeAttr.getValue()).submitting) {
                    composer.W(-68460774);
                    g62.a(yn2.g(lj1.b, 20.0F), ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.b, 2.0F, 0, 0.0F, composer, 390, 56);
                    p22.a(composer, yn2.k(lj1.b, 10.0F));
                    fz2.b("正在登录…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    composer.p(false);
                } else {
                    composer.W(-68072127);
                    fz2.b("登录", null, 0L, 0L, go0.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    composer.p(false);
                }
                return x43.a;
            }
            case 5: {
                qd scope = (qd) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    // The holder's Number is unboxed and passed straight to x40.a together with 0.
                    x40.a(((Number) this.composeAttr.getValue()).intValue(), 0, composer);
                }
                return x43.a;
            }
            case 6: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (((PostState) this.composeAttr.getValue()).publishing) {
                    composer.W(-66760672);
                    g62.a(yn2.g(lj1.b, 20.0F), ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.b, 2.0F, 0, 0.0F, composer, 390, 56);
                    p22.a(composer, yn2.k(lj1.b, 10.0F));
                    fz2.b("正在发布…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    composer.p(false);
                } else {
                    composer.W(-66464963);
                    fz2.b("发布帖子", null, 0L, 0L, go0.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    composer.p(false);
                }
                return x43.a;
            }
            case 7: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    // selectedBlock is replaced with "Please choose a board" whenever us2.Z
                    // returns true for it, so the placeholder depends entirely on that check.
                    String str = ((PostState) this.composeAttr.getValue()).selectedBlock;
                    fz2.b(us2.Z(str) ? "请选择板块" : str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return x43.a;
            }
            case 8: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (!((List) this.composeAttr.getValue()).isEmpty()) {
                    composer.W(1040024913);
                    // The click handler is created only when L() returns lz.a. It is then stored
                    // with f0, so later passes reuse the stored ClickActionLambda kind 23 instead
                    // of allocating a new one.
                    Object rememberedValue = composer.L();
                    if (rememberedValue == lz.a) {
                        rememberedValue = new ClickActionLambda((byte) 23);
                        composer.f0(rememberedValue);
                    }
                    fr0 onClick = (fr0) rememberedValue;
                    // ComposeCache.cached is a static field that is filled on first use and reused
                    // by every instance afterwards, so the label content (ButtonLabelLambda kind
                    // 17, key -1589435905) is built only once per process.
                    gx content = ComposeCache.cached;
                    if (content == null) {
                        ButtonLabelLambda label = new ButtonLabelLambda((byte) 17);
                        content = ComposeCache.cached = new gx(-1589435905, false, label);
                    }
                    b43.q(onClick, null, false, null, null, null, content, composer, 805306374, 510);
                    composer.p(false);
                } else {
                    composer.W(1040142155);
                    composer.p(false);
                }
                return x43.a;
            }
            case 9: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                // From this case on, the if/else order is flipped (true path first, R in the
                // else), but the flag test is identical to the earlier cases.
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    se2 shape = te2.a(22.0F);
                    long containerColor = ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.I;
                    // Fills the full width (1.0F), uses a shape with radius 22 and colors.I, and
                    // nests StateContentLambda kind 6 over the same holder.
                    ju2.a(yn2.c(lj1.b, 1.0F), shape, containerColor, 0L, 2.0F, 0.0F, null, x40.I(1453969215, new StateContentLambda(this.composeAttr, (byte) 6), composer), composer, 12607494, 104);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 10: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // While EditState.saving is true, shows "Saving…" after g62.a and a spacer;
                    // otherwise shows "Save changes".
                    if (((EditState) this.composeAttr.getValue()).saving) {
                        composer.W(-939548230);
                        g62.a(yn2.g(lj1.b, 20.0F), ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.b, 2.0F, 0, 0.0F, composer, 390, 56);
                        p22.a(composer, yn2.k(lj1.b, 10.0F));
                        fz2.b("正在保存…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    } else {
                        composer.W(-939189560);
                        fz2.b("保存修改", null, 0L, 0L, go0.k, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 11: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Shows "Choose board" when us2.Z returns true for EditState.name, and
                    // otherwise the name itself.
                    String str2 = ((EditState) this.composeAttr.getValue()).name;
                    fz2.b(us2.Z(str2) ? "选择板块" : str2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 12: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Builds a full-width box with 14 of padding and then runs the box setup
                    // sequence: Z, then k or i0 depending on composer.T, then four c22.L calls and
                    // c22.G, then the content, then p(true). The same sequence appears in cases
                    // 13, 18, 19 and 22.
                    oj1 paddedModifier = jn.I(yn2.c(lj1.b, 1.0F), 0.0F, 14.0F, 1);
                    ng1 boxPolicy = rn.c(r3.m, false);
                    // The hash of composer.U is computed before Z is called and later stored
                    // through c22.L under r3.I as a boxed Integer.
                    int hashCode = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materializedModifier = nx.E(composer, paddedModifier);
                    ez.c.getClass();
                    composer.Z();
                    // composer.T decides between k(f71.Y) and i0(). Either way, the same c22.L
                    // calls follow.
                    if (composer.T) {
                        composer.k(f71.Y);
                    } else {
                        composer.i0();
                    }
                    c22.L(r3.H, composer, boxPolicy);
                    c22.L(r3.G, composer, localMap);
                    Integer keyHash = hashCode;
                    c22.L(r3.I, composer, keyHash);
                    c22.G(composer);
                    c22.L(r3.F, composer, materializedModifier);
                    // Loading takes precedence. With loading = true and hasMore = false, only the
                    // g62.a call is emitted; "No more" appears only when loading is false and
                    // hasMore is false.
                    if (((PagingState) this.composeAttr.getValue()).loading) {
                        composer.W(522527080);
                        g62.a(yn2.g(lj1.b, 24.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                        composer.p(false);
                    } else if (!((PagingState) this.composeAttr.getValue()).hasMore) {
                        composer.W(522732486);
                        ve0 themeLocal = ThemeLocals.LocalTheme;
                        zz2 textStyle = ((AppTheme) composer.j(themeLocal)).typography.o;
                        fz2.b("没有更多啦", null, ((AppTheme) composer.j(themeLocal)).colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                        composer.p(false);
                    } else {
                        // When more pages remain and nothing is loading, an empty group is opened
                        // and closed, so the footer box has no content.
                        composer.W(523024723);
                        composer.p(false);
                    }
                    // Closes the box opened by Z. It must come after the inner group's p(false).
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 13: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Same box sequence as case 12, with 16 of padding and SearchUiState. Here the
                    // end-of-list text is "Reached the bottom".
                    oj1 paddedModifier = jn.I(yn2.c(lj1.b, 1.0F), 0.0F, 16.0F, 1);
                    ng1 boxPolicy = rn.c(r3.m, false);
                    int hashCode = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materializedModifier = nx.E(composer, paddedModifier);
                    ez.c.getClass();
                    composer.Z();
                    if (composer.T) {
                        composer.k(f71.Y);
                    } else {
                        composer.i0();
                    }
                    c22.L(r3.H, composer, boxPolicy);
                    c22.L(r3.G, composer, localMap);
                    Integer keyHash = hashCode;
                    c22.L(r3.I, composer, keyHash);
                    c22.G(composer);
                    c22.L(r3.F, composer, materializedModifier);
                    // As in case 12, loading wins over hasMore. The g62.a size here is 22, against
                    // 24 in case 12.
                    if (((SearchUiState) this.composeAttr.getValue()).loading) {
                        composer.W(2011232332);
                        g62.a(yn2.g(lj1.b, 22.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                        composer.p(false);
                    } else if (!((SearchUiState) this.composeAttr.getValue()).hasMore) {
                        composer.W(2011437738);
                        ve0 themeLocal = ThemeLocals.LocalTheme;
                        zz2 textStyle = ((AppTheme) composer.j(themeLocal)).typography.o;
                        fz2.b("已经到底啦", null, ((AppTheme) composer.j(themeLocal)).colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                        composer.p(false);
                    } else {
                        composer.W(2011729975);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 14: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (((ShareState) this.composeAttr.getValue()).sending) {
                    composer.W(299065139);
                    g62.a(yn2.g(lj1.b, 18.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                    composer.p(false);
                } else {
                    composer.W(299197943);
                    hy0.a(c22.w(), "发送", yn2.g(lj1.b, 20.0F), 0L, composer, 432, 8);
                    composer.p(false);
                }
                return x43.a;
            }
            case 15: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    se2 shape = te2.a(18.0F);
                    long containerColor = ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.I;
                    // Matches case 9 except for radius 18, 1.0F in place of 2.0F, and
                    // StateContentLambda kind 10.
                    ju2.a(yn2.c(lj1.b, 1.0F), shape, containerColor, 0L, 1.0F, 0.0F, null, x40.I(1091112400, new StateContentLambda(this.composeAttr, (byte) 10), composer), composer, 12607494, 104);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 16: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Shows CountState.count as plain decimal text, without the 99+ cap that case
                    // 1 applies.
                    fz2.b(String.valueOf(((CountState) this.composeAttr.getValue()).count), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 17: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Switches the text between "Saving…" and "Save signature" on
                    // ProfileUiState.saving, with no other element added.
                    fz2.b(((ProfileUiState) this.composeAttr.getValue()).saving ? "保存中…" : "保存签名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 18: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Uses jn.G with a single value, 14, where cases 12 and 13 use jn.I with
                    // vertical padding only.
                    oj1 paddedModifier = jn.G(yn2.c(lj1.b, 1.0F), 14.0F);
                    ng1 boxPolicy = rn.c(r3.m, false);
                    int hashCode = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materializedModifier = nx.E(composer, paddedModifier);
                    ez.c.getClass();
                    composer.Z();
                    if (composer.T) {
                        composer.k(f71.Y);
                    } else {
                        composer.i0();
                    }
                    c22.L(r3.H, composer, boxPolicy);
                    c22.L(r3.G, composer, localMap);
                    Integer keyHash = hashCode;
                    c22.L(r3.I, composer, keyHash);
                    c22.G(composer);
                    c22.L(r3.F, composer, materializedModifier);
                    // Both branches call W with different keys, but the single p(false) after the
                    // if closes whichever group was opened, and p(true) then closes the box.
                    if (((ProfileUiState) this.composeAttr.getValue()).loading) {
                        composer.W(-2088323796);
                        g62.a(yn2.g(lj1.b, 22.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                    } else {
                        composer.W(-313463847);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 19: {
                b81 scope = (b81) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // Same shape as case 18, with 12 of padding and CheckState.checking deciding
                    // whether g62.a is emitted.
                    oj1 paddedModifier = jn.G(yn2.c(lj1.b, 1.0F), 12.0F);
                    ng1 boxPolicy = rn.c(r3.m, false);
                    int hashCode = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 materializedModifier = nx.E(composer, paddedModifier);
                    ez.c.getClass();
                    composer.Z();
                    if (composer.T) {
                        composer.k(f71.Y);
                    } else {
                        composer.i0();
                    }
                    c22.L(r3.H, composer, boxPolicy);
                    c22.L(r3.G, composer, localMap);
                    Integer keyHash = hashCode;
                    c22.L(r3.I, composer, keyHash);
                    c22.G(composer);
                    c22.L(r3.F, composer, materializedModifier);
                    if (((CheckState) this.composeAttr.getValue()).checking) {
                        composer.W(-859165109);
                        g62.a(yn2.g(lj1.b, 22.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                    } else {
                        composer.W(-864250214);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 20: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (composer.O(flags & 1, (flags & 0x11) != 16)) {
                    // The value is unboxed from Boolean, so a null holder value throws
                    // NullPointerException here. true shows g62.a, a 6-wide spacer and "Checking";
                    // false shows "Check for updates".
                    if ((Boolean) this.composeAttr.getValue()) {
                        composer.W(-1040292290);
                        g62.a(yn2.g(lj1.b, 16.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                        p22.a(composer, yn2.k(lj1.b, 6.0F));
                        fz2.b("检查中", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    } else {
                        composer.W(-1040072810);
                        fz2.b("检查更新", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        composer.p(false);
                    }
                } else {
                    composer.R();
                }
                return x43.a;
            }
            case 21: {
                mv scope = (mv) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    // Three mode entries, keyed 0, 1 and 2, are labelled "Follow system", "Light"
                    // and "Dark". They are passed, together with composeAttr, to IdentityHolderQ
                    // kind 7, which renders them inside b22.h at full width.
                    ay1[] modes = new ay1[3];
                    modes[0] = new ay1(0, "跟随系统");
                    modes[1] = new ay1(1, "浅色");
                    modes[2] = new ay1(2, "深色");
                    List modeList = s00.J(modes);
                    b22.h(yn2.c(lj1.b, 1.0F), 0.0F, x40.I(288416074, new IdentityHolderQ(modeList, this.composeAttr, (byte) 7), composer), composer, 390);
                    ve0 themeLocal = ThemeLocals.LocalTheme;
                    zz2 textStyle = ((AppTheme) composer.j(themeLocal)).typography.l;
                    // The hint text reads: dynamic colour follows the system by default (Android
                    // 12+), and light or dark can also be fixed manually.
                    fz2.b("默认跟随系统动态取色（Android 12+），也可手动固定浅色/深色。", null, ((AppTheme) composer.j(themeLocal)).colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                }
                return x43.a;
            }
            case 22: {
                mv scope = (mv) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    // Six swatches, indexed 0 to 5, each pair an index with a yu built from a
                    // fixed long. The index is what gets compared with the holder's Number.
                    ay1[] swatches = new ay1[6];
                    swatches[0] = new ay1(0, new yu(-42977006131871744L));
                    swatches[1] = new ay1(1, new yu(-66034744218877952L));
                    swatches[2] = new ay1(2, new yu(-58972091407400960L));
                    swatches[3] = new ay1(3, new yu(-21838499950886912L));
                    swatches[4] = new ay1(4, new yu(-21631662915846144L));
                    swatches[5] = new ay1(5, new yu(-71924093569466368L));
                    Iterable swatchList = s00.J(swatches);
                    oj1 fillWidth = yn2.c(lj1.b, 1.0F);
                    // Lays out a full-width row with 10 spacing between children, then opens it
                    // with the same Z, k/i0 and c22.L sequence used by the boxes.
                    af2 rowPolicy = ze2.a(new vg(10.0F, new gi0((byte) 1)), r3.r, composer, 6);
                    int hashCode = Long.hashCode(composer.U);
                    xz1 localMap = composer.l();
                    oj1 rowModifier = nx.E(composer, fillWidth);
                    ez.c.getClass();
                    composer.Z();
                    if (composer.T) {
                        composer.k(f71.Y);
                    } else {
                        composer.i0();
                    }
                    c22.L(r3.H, composer, rowPolicy);
                    c22.L(r3.G, composer, localMap);
                    // jv0.p receives the hash and r3.I in the spot where the box branches call
                    // c22.L with a boxed Integer and then c22.G.
                    jv0.p(hashCode, composer, r3.I, composer);
                    c22.L(r3.F, composer, rowModifier);
                    // This group wraps the whole loop and is closed by the p(false) after it, so
                    // the swatch count may change without unbalancing the groups.
                    composer.W(-283804907);
                    for (ay1 swatch : (Iterable<ay1>) swatchList) {
                        int index = ((Number) swatch.g).intValue();
                        long swatchColor = ((yu) swatch.h).a;
                        // Each swatch is 38 in size, clipped with te2.a and coloured with its own
                        // value through q3.q.
                        oj1 swatchModifier = q3.q(b41.q(yn2.g(lj1.b, 38.0F), te2.a), swatchColor, c41.A);
                        // The SelectLambda is rebuilt when d(index) returns true or when L()
                        // returns lz.a. Otherwise the stored handler for that slot is reused and
                        // passed to b43.z as the click action.
                        boolean changed = composer.d(index);
                        Object rememberedValue = composer.L();
                        if (changed || rememberedValue == lz.a) {
                            rememberedValue = new SelectLambda(index, (byte) 0);
                            composer.f0(rememberedValue);
                        }
                        oj1 clickableModifier = b43.z(swatchModifier, false, null, (fr0) rememberedValue, 15);
                        ng1 boxPolicy = rn.c(r3.m, false);
                        int boxHashCode = Long.hashCode(composer.U);
                        xz1 boxLocalMap = composer.l();
                        oj1 boxModifier = nx.E(composer, clickableModifier);
                        ez.c.getClass();
                        composer.Z();
                        if (composer.T) {
                            composer.k(f71.Y);
                        } else {
                            composer.i0();
                        }
                        c22.L(r3.H, composer, boxPolicy);
                        c22.L(r3.G, composer, boxLocalMap);
                        jv0.p(boxHashCode, composer, r3.I, composer);
                        c22.L(r3.F, composer, boxModifier);
                        // Only the swatch whose index equals the holder's value gets the
                        // "Selected" icon. With a value of 3, swatch 3 shows it and the other five
                        // open an empty group. A value outside 0..5 marks none.
                        if (((Number) this.composeAttr.getValue()).intValue() == index) {
                            composer.W(1582101702);
                            hy0.a(b7.u(), "已选择", yn2.g(lj1.b, 20.0F), -4294967296L, composer, 3504, 0);
                            composer.p(false);
                        } else {
                            composer.W(1582432255);
                            composer.p(false);
                        }
                        // Closes this swatch's box before the loop moves to the next swatch, so
                        // every swatch is its own Z…p(true) pair.
                        composer.p(true);
                    }
                    // Closes the loop group and then the row, in that order, before the hint text
                    // "After switching, the background, card and control colours all update
                    // together" is drawn below the row.
                    composer.p(false);
                    composer.p(true);
                    ve0 themeLocal = ThemeLocals.LocalTheme;
                    zz2 textStyle = ((AppTheme) composer.j(themeLocal)).typography.o;
                    fz2.b("切换后背景、卡片与控件配色会整体同步", null, ((AppTheme) composer.j(themeLocal)).colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
                }
                return x43.a;
            }
            case 23: {
                mv scope = (mv) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    String str3 = (String) this.composeAttr.getValue();
                    // A null string or one for which us2.Z returns true shows "Not logged in".
                    // Otherwise lt1.h joins "Currently logged in: " with the value, which is read
                    // a second time from the holder.
                    String label = str3 != null && !us2.Z(str3) ? lt1.h("当前登录：", (String) this.composeAttr.getValue()) : "当前未登录";
                    ve0 themeLocal = ThemeLocals.LocalTheme;
                    zz2 textStyle = ((AppTheme) composer.j(themeLocal)).typography.k;
                    fz2.b(label, null, ((AppTheme) composer.j(themeLocal)).colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                }
                return x43.a;
            }
            case 24: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else if (((ThreadUiState) this.composeAttr.getValue()).deleting) {
                    composer.W(-1473288209);
                    g62.a(yn2.g(lj1.b, 16.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                    composer.p(false);
                } else {
                    composer.W(-1473168673);
                    fz2.b("删除", null, ((AppTheme) composer.j(ThemeLocals.LocalTheme)).colors.w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    composer.p(false);
                }
                return x43.a;
            }
            // Runs for every kind outside 0..24, for example 25 or -1. It shows "Latest reply"
            // when c41.j(order, "desc") is true and "Default order" otherwise.
            default: {
                bf2 scope = (bf2) scopeArg;
                qs0 composer = (qs0) composerArg;
                int flags = ((Number) changedArg).intValue();
                scope.getClass();
                if (!composer.O(flags & 1, (flags & 0x11) != 16)) {
                    composer.R();
                } else {
                    fz2.b(c41.j(((ThreadUiState) this.composeAttr.getValue()).order, "desc") ? "最新回复" : "默认排序", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                return x43.a;
            }
        }
    }
}
