/*
 * Renders a forum thread screen and its pieces through a composer object that every method
 * receives: a comment card, a tag card, a reply dialog, the thread header and body, and the whole
 * screen. renderThreadScreen resolves a ThreadStateHolder for one thread id and reads its state.
 * It keeps local screen state such as the reply target and the pid whose sub-comments are open,
 * and passes them to lambda objects for the page, a confirm dialog, a reply dialog built by
 * renderReplyHeader and a sub-comment dialog. Each rendering method packs its arguments into bit
 * flags and runs its body only when composer.O returns true. It then stores an object holding all
 * its arguments in the scope returned by composer.r(). countTotalReplies is a plain helper that
 * feeds the stats line.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.syvira.forum.data.model.Comment;
import top.syvira.forum.data.model.ThreadDetail;

/**
 * Holds only static methods; it declares no fields and is never instantiated here.
 */
public abstract class ThreadComposablesKt {

    /**
     * Renders one comment card. Flags are packed three bits per argument: for the argument at
     * position k, bit 3k+2 is set when the composer reports a change and bit 3k+1 when it reports
     * none. So comment gives 4 or 2, subComments 32 or 16, and so on up to onAvatarClick at
     * 536870912 or 268435456. A group is left as passed when changed already carries bits in it.
     */
    public static final void renderComment(Comment comment, List subComments, boolean showSubComments, fr0 onSubLoad,
            fr0 quoteTextStyle, fr0 onCopySubClick, boolean isLast, fr0 previewContent, fr0 footer, hr0 onAvatarClick,
            fr0 onReplyClick, fr0 moreContent, oj1 modifier, qs0 composer, int changed) {
        composer.X(-1219404172);
        // The 'same' value 2 for onReplyClick, the first group of dirty1.
        int notChanged = 2;
        int dirty;
        // For comment and subComments, the upper bit of the group in changed (8 or 0x40) selects
        // composer.h instead of composer.f for the comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(comment) : composer.h(comment)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(subComments) : composer.h(subComments)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(showSubComments) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSubLoad) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(quoteTextStyle) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(onCopySubClick) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(isLast) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(previewContent) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(footer) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onAvatarClick) ? 536870912 : 268435456;
        }
        // The last three arguments go into a second word, dirty1, with the same layout starting
        // again at bit 0. Unlike the first ten, they ignore changed and are compared on every
        // call.
        int dirty1 = (composer.h(onReplyClick) ? 4 : notChanged) | (composer.h(moreContent) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        // The zero result for onSubLoad's term in invalid when its bits don't read 2048.
        int noChange = 0;
        // 0x12492493 keeps bit 0 and the 'same' bit of each of the ten groups, and 306783378 is
        // 0x12492492, that value with every 'same' bit set and bit 0 clear. 0x93 and 146 do the
        // same for dirty1. Example: dirty1 = 2|16|128 = 146 passes the second test only when the
        // first word matches too.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // A Boolean state starting at false is built only when the value read back equals
            // lz.a, and is then handed to f0. Otherwise the value read here is used as is. It
            // reaches the card body as expanded.
            Object expandedValue = composer.L();
            fi empty = lz.a;
            if (expandedValue == empty) {
                expandedValue = b22.L(Boolean.FALSE);
                composer.f0(expandedValue);
            }
            nm1 expanded = (nm1) expandedValue;
            ku clipboardManager = (ku) composer.j(b00.b);
            Context context = (Context) composer.j(c7.b);
            Long pid = comment.getPid();
            Integer subCount = comment.getSubCount();
            // invalid is nonzero when comment, subComments, showSubComments or onSubLoad shows its
            // 'changed' bit. For the first two it also counts when the upper bit is set and h
            // reports a difference, mirroring the choice above. Example: dirty & 0xe equal to 4
            // means comment changed, so the effect object is rebuilt even though one was read
            // back.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.h(comment)) ? 0 : 1)
                    | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(subComments)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : noChange);
            Object loadEffect = composer.L();
            if (invalid != 0 || loadEffect == empty) {
                loadEffect = new k(comment, subComments, showSubComments, onSubLoad, null);
                composer.f0(loadEffect);
            }
            // b41.g receives the comment's pid and sub-count together with the effect. The effect
            // captures comment, subComments, showSubComments and onSubLoad, with a null last
            // argument.
            b41.g(pid, subCount, (vr0) loadEffect, composer);
            // The card click object is made from z62 once and never rebuilt, since no argument
            // feeds it.
            Object onCardClick = composer.L();
            if (onCardClick == empty) {
                onCardClick = new z62((byte) 27);
                composer.f0(onCardClick);
            }
            // The u03 body receives every argument except onSubLoad and the modifier, plus
            // clipboardManager and the expanded state. The card itself gets the modifier passed
            // through yn2.c with 1.0.
            q3.l((fr0) onCardClick, yn2.c(modifier, 1.0F), null,
                    x40.I(-1824360461, new u03(comment, clipboardManager, quoteTextStyle, onAvatarClick, expanded,
                            onReplyClick, moreContent, previewContent, isLast, footer, subComments, showSubComments,
                            onCopySubClick), composer),
                    composer, 3078);
        } else {
            // When O returns false, the whole body is replaced by a single R call.
            composer.R();
        }
        // r() may return null. When it doesn't, its field d gets a v03 holding all thirteen
        // arguments and the original changed value, not dirty.
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new v03(comment, subComments, showSubComments, onSubLoad, quoteTextStyle, onCopySubClick, isLast,
                    previewContent, footer, onAvatarClick, onReplyClick, moreContent, modifier, changed);
        }
    }

    /**
     * Renders a card whose body r03 is built from the two flags, the user name and three
     * callbacks. Flags use the same three-bit layout, but onAvatarClick's group (1024 or 2048)
     * gets nothing from the composer, so that group reflects only what changed carries.
     */
    public static final void renderTag(boolean showSubComments, boolean isLast, String userName, hr0 onAvatarClick,
            fr0 onReplyClick, fr0 moreContent, qs0 composer, int changed) {
        composer.X(306782379);
        int dirty = changed | (composer.g(showSubComments) ? 4 : 2) | (composer.g(isLast) ? 32 : 16)
                | (composer.f(userName) ? 256 : 128) | (composer.h(onReplyClick) ? 16384 : 8192)
                | (composer.h(moreContent) ? 131072 : 65536);
        // 0x12493 with 74898, which is 0x12492, tests bit 0 and the 'same' bits of groups 0 to 5.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            // The card colour is field F of the value read through composer.j with gg1.a, the body
            // is the r03 lambda, and 3.0 fills the fifth argument.
            ju2.a(null, null, ((dg1) composer.j(gg1.a)).a.F, 0L, 3.0F, 0.0F, null,
                    x40.I(1505607110, new r03(showSubComments, moreContent, userName, onAvatarClick, onReplyClick,
                            isLast), composer),
                    composer, 12607488, 107);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            // The stored r03 gets the arguments in parameter order plus the original changed.
            scope.d = new r03(showSubComments, isLast, userName, onAvatarClick, onReplyClick, moreContent, changed);
        }
    }

    /**
     * Renders a dialog through c41.a, the same call renderThreadScreen uses for its confirm
     * dialog. Comparing argument positions: onReplyClick fills the slot that call names onDismiss
     * and also drives the cj button in the dismissButton slot. onCancelReply, together with the
     * typed input, fills the confirmButton slot, replyToUser the dialogTitle slot, and the input
     * the dialogText slot.
     */
    public static final void renderReplyHeader(String replyToUser, fr0 onReplyClick, hr0 onCancelReply, qs0 composer,
            int changed) {
        composer.X(1181592010);
        // Only replyToUser (4 or 2) and onCancelReply (256 or 128) are compared; onReplyClick's
        // group takes its bits from changed alone. renderThreadScreen passes 48, so with both
        // unchanged dirty is 48|2|128 = 178, and 178 & 0x93 = 146 lets O skip.
        int dirty = changed | (composer.f(replyToUser) ? 4 : 2) | (composer.h(onCancelReply) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The input state starts as an empty string and is built once. The sl2 confirm body
            // and the p7 text body receive the same state object.
            Object inputValue = composer.L();
            if (inputValue == lz.a) {
                inputValue = b22.L("");
                composer.f0(inputValue);
            }
            nm1 input = (nm1) inputValue;
            c41.a(onReplyClick, x40.I(-932477934, new sl2(onCancelReply, input, (byte) 4), composer), null,
                    x40.I(1640486676, new cj(onReplyClick, (byte) 22), composer), null,
                    x40.I(-81516010, new li(replyToUser, (byte) 13), composer),
                    x40.I(1204966295, new p7(input, (byte) 18), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    1772598, 16276);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            // b52 keeps the three arguments, the original changed and the tag byte 2.
            scope.d = new b52(replyToUser, onReplyClick, onCancelReply, changed, (byte) 2);
        }
    }

    /**
     * Renders the thread header and body as one column with padding 16. It holds a tag row, the
     * title, an author row, an optional hidden-content notice and card, the content blocks or a
     * placeholder, and an action row with counts. All nine arguments use the same three-bit flag
     * layout, and threadDetail chooses f or h by bit 3 of changed.
     */
    public static final void renderThreadDetail(ThreadDetail threadDetail, boolean isPosting, boolean isPostingSub,
            boolean isThirdActionPending, fr0 onEditClick, fr0 onMarkSmartClick, fr0 onLockClick,
            fr0 onNickNameClick, fr0 onForumClick, qs0 composer, int changed) {
        composer.X(1806141834);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(threadDetail) : composer.h(threadDetail)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(isPosting) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(isPostingSub) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isThirdActionPending) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onEditClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onMarkSmartClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onLockClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onNickNameClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onForumClick) ? 67108864 : 33554432;
        }
        // 0x2492493 and 38347922, which is 0x2492492, cover bit 0 and the 'same' bits of the nine
        // groups.
        if (composer.O(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            lj1 companion = lj1.b;
            oj1 paddedModifier = jn.G(companion, 16.0F);
            tg top = c41.d;
            im start = r3.u;
            lv columnPolicy = jv.a(top, start, composer, 0);
            // Every node below follows one order. It reads a key hash from composer.U and the
            // locals, builds the modifier, and calls Z. It then calls k(nodeFactory) when
            // composer.T is true, or i0() otherwise. Last, it applies measure policy, locals, key
            // hash and modifier through the setters named here. Each Z is paired with a later
            // p(true), innermost first.
            int columnKeyHash = Long.hashCode(composer.U);
            xz1 columnLocals = composer.l();
            oj1 columnModifier = nx.E(composer, paddedModifier);
            composer.Z();
            boolean inserting = composer.T;
            ot0 nodeFactory = f71.Y;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            xx setMeasurePolicy = r3.H;
            c22.L(setMeasurePolicy, composer, columnPolicy);
            xx setLocalMap = r3.G;
            c22.L(setLocalMap, composer, columnLocals);
            Integer keyHash = columnKeyHash;
            xx setCompositeKeyHash = r3.I;
            c22.L(setCompositeKeyHash, composer, keyHash);
            c22.G(composer);
            xx setModifier = r3.F;
            c22.L(setModifier, composer, columnModifier);

            // Tag row: digest and locked markers
            jm centerVertically = r3.s;
            sg rowStart = c41.b;
            af2 tagRowPolicy = ze2.a(rowStart, centerVertically, composer, 48);
            int tagRowKeyHash = Long.hashCode(composer.U);
            xz1 tagRowLocals = composer.l();
            oj1 tagRowModifier = nx.E(composer, companion);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, tagRowPolicy);
            c22.L(setLocalMap, composer, tagRowLocals);
            // Rows use jv0.p for the key hash step, in place of the c22.L and c22.G pair used for
            // the column.
            jv0.p(tagRowKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, tagRowModifier);
            // The 6-wide spacer belongs to the digest branch, so it appears after the digest tag
            // whether or not the locked tag follows.
            if (threadDetail.getDigest()) {
                // Each branch calls W with its own key and then p(false), so both paths make the
                // same calls in the same order.
                composer.W(482230200);
                ThreadTagKt.ThreadTag("\u7cbe\u534e", ((dg1) composer.j(gg1.a)).a.h, composer, 6);
                p22.a(composer, yn2.k(companion, 6.0F));
                composer.p(false);
            } else {
                composer.W(482358974);
                composer.p(false);
            }
            // Here both branches share the p(false) after the if/else, and the following p(true)
            // closes the tag row.
            if (threadDetail.getLocked()) {
                composer.W(1262487034);
                ThreadTagKt.ThreadTag("\u5df2\u9501\u5b9a", ((dg1) composer.j(gg1.a)).a.r, composer, 6);
            } else {
                composer.W(482444286);
            }
            composer.p(false);
            composer.p(true);
            String title = threadDetail.getTitle();
            zz2 titleStyle = ux.w(composer).f;
            fz2.b(title, null, 0L, 0L, go0.l, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                    131006);
            p22.a(composer, yn2.d(companion, 10.0F));

            // Author row: avatar, name, time and forum link
            af2 authorRowPolicy = ze2.a(rowStart, centerVertically, composer, 48);
            int authorRowKeyHash = Long.hashCode(composer.U);
            xz1 authorRowLocals = composer.l();
            oj1 authorRowModifier = nx.E(composer, companion);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, authorRowPolicy);
            c22.L(setLocalMap, composer, authorRowLocals);
            jv0.p(authorRowKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, authorRowModifier);
            // The 38-sized avatar and, below, the author name each get a modifier from b43.y
            // carrying onNickNameClick.
            q3.d(threadDetail.getAvatar(), 38.0F, b43.y(companion, new ql1(), null, false, null, onNickNameClick, 28),
                    composer, 48, 0);
            p22.a(composer, yn2.k(companion, 10.0F));
            // For the constant 1.0 this check cannot fail, and the clamp to Float.MAX_VALUE leaves
            // 1.0, giving the author column a w71 of weight 1.0.
            if (!(1.0F > 0.0)) {
                q11.a("invalid weight; must be greater than zero");
            }
            w71 authorWeight = new w71(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            lv authorColumnPolicy = jv.a(top, start, composer, 0);
            int authorColumnKeyHash = Long.hashCode(composer.U);
            xz1 authorColumnLocals = composer.l();
            oj1 authorColumnModifier = nx.E(composer, authorWeight);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, authorColumnPolicy);
            c22.L(setLocalMap, composer, authorColumnLocals);
            jv0.p(authorColumnKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, authorColumnModifier);
            String author = threadDetail.getAuthor();
            zz2 authorStyle = ux.w(composer).i;
            fz2.b(author, b43.y(companion, new ql1(), null, false, null, onNickNameClick, 28), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, authorStyle, composer, 0, 0, 131068);
            String timeText = threadDetail.getTimeText();
            zz2 timeStyle = ux.w(composer).o;
            fz2.b(timeText, null, ux.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0,
                    131066);
            // Closes the author column; the forum link then sits after it in the author row, which
            // the p(true) following the if/else closes.
            composer.p(true);
            // The forum link is emitted only when us2.Z returns false for the forum name. dirty >>
            // 24 & 0xe moves onForumClick's group (bits 24 to 26) down to bits 1 to 3 for b43.q,
            // and 0x30000000 is added for that call.
            if (!us2.Z(threadDetail.getForumName())) {
                composer.W(438391275);
                b43.q(onForumClick, null, false, null, null, null,
                        x40.I(540940851, new w03(threadDetail, (byte) 0), composer), composer,
                        dirty >> 24 & 0xe | 0x30000000, 510);
                composer.p(false);
            } else {
                composer.W(438479687);
                composer.p(false);
            }
            composer.p(true);
            p22.a(composer, yn2.d(companion, 14.0F));
            // The hidden-content flag is tested twice. This first block adds a notice row with an
            // icon and a fixed text, both in colour w; the second adds a card in colours y and z
            // with shape te2.a(12.0F).
            if (threadDetail.getCollectedContentHidden()) {
                composer.W(-1632882793);
                oj1 noticeModifier = jn.I(yn2.c(companion, 1.0F), 0.0F, 8.0F, 1);
                af2 noticeRowPolicy = ze2.a(rowStart, centerVertically, composer, 48);
                int noticeRowKeyHash = Long.hashCode(composer.U);
                xz1 noticeRowLocals = composer.l();
                oj1 noticeRowModifier = nx.E(composer, noticeModifier);
                composer.Z();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                c22.L(setMeasurePolicy, composer, noticeRowPolicy);
                c22.L(setLocalMap, composer, noticeRowLocals);
                jv0.p(noticeRowKeyHash, composer, setCompositeKeyHash, composer);
                c22.L(setModifier, composer, noticeRowModifier);
                // The error outline icon is built once and cached
                zy0 errorIcon = ox.j;
                if (errorIcon == null) {
                    yy0 iconBuilder = new yy0("Filled.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = new x83((byte) 28);
                    path.w(11.0F, 15.0F);
                    path.s(2.0F);
                    path.I(2.0F);
                    path.s(-2.0F);
                    path.k();
                    path.w(11.0F, 7.0F);
                    path.s(2.0F);
                    path.I(6.0F);
                    path.s(-2.0F);
                    path.k();
                    path.w(11.99F, 2.0F);
                    path.m(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.A(4.47F, 10.0F, 9.99F, 10.0F);
                    path.m(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                    path.z(17.52F, 2.0F, 11.99F, 2.0F);
                    path.k();
                    path.w(12.0F, 20.0F);
                    path.n(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                    path.A(3.58F, -8.0F, 8.0F, -8.0F);
                    path.A(8.0F, 3.58F, 8.0F, 8.0F);
                    path.A(-3.58F, 8.0F, -8.0F, 8.0F);
                    path.k();
                    yy0.a(iconBuilder, (ArrayList) path.h, 0, fill);
                    errorIcon = iconBuilder.b();
                    ox.j = errorIcon;
                }
                hy0.a(errorIcon, null, null, ux.o(composer).w, composer, 48, 4);
                p22.a(composer, yn2.k(companion, 8.0F));
                zz2 noticeStyle = ux.w(composer).k;
                fz2.b("\u8be5\u5e16\u5185\u5bb9\u9700\u8981\u56de\u590d\u6216\u4ed8\u8d39\u540e\u53ef\u89c1\uff0c\u56de\u590d\u540e\u5237\u65b0\u67e5\u770b\u3002",
                        null, ux.o(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, noticeStyle, composer, 6, 0,
                        131066);
                // p(true) closes the notice row, then p(false) ends the branch opened by W.
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(-1632257182);
                composer.p(false);
            }
            if (threadDetail.getCollectedContentHidden()) {
                composer.W(-1632156060);
                long containerColor = ux.o(composer).y;
                long contentColor = ux.o(composer).z;
                se2 cardShape = te2.a(12.0F);
                oj1 cardModifier = jn.J(yn2.c(companion, 1.0F), 0.0F, 0.0F, 0.0F, 7);
                gx hiddenContent = qx.u;
                // qx.u is filled on first use with a gx around an xx body and read back on later
                // passes; qx.p, qx.q and qx.t in renderThreadScreen follow the same pattern.
                if (hiddenContent == null) {
                    xx hiddenContentBody = new xx((byte) 8);
                    hiddenContent = new gx(-1912971859, false, hiddenContentBody);
                    qx.u = hiddenContent;
                }
                ju2.a(cardModifier, cardShape, containerColor, contentColor, 0.0F, 0.0F, null, hiddenContent, composer,
                        12582918, 112);
                composer.p(false);
            } else {
                composer.W(-1631625278);
                composer.p(false);
            }
            // An empty block list shows a fixed placeholder text in colour s instead of
            // ContentBlocks.
            if (threadDetail.getBlocks().isEmpty()) {
                composer.W(-1631568238);
                zz2 emptyStyle = ux.w(composer).k;
                fz2.b("\u8be5\u5e16\u6682\u65e0\u6b63\u6587\u5185\u5bb9", null, ux.o(composer).s, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, emptyStyle, composer, 6, 0, 131066);
                composer.p(false);
            } else {
                composer.W(-1631380409);
                // dirty << 3 & 0x380 lifts isPosting's group from bits 3 to 5 to bits 6 to 8,
                // matching its third-argument position in ContentBlocks.
                ContentBlocksKt.ContentBlocks(threadDetail.getBlocks(), null, isPosting, composer,
                        dirty << 3 & 0x380, 2);
                composer.p(false);
            }
            p22.a(composer, yn2.d(companion, 16.0F));

            // Action row: three action buttons followed by the reply and view counts
            oj1 actionsModifier = yn2.c(companion, 1.0F);
            // The action row uses a vg arrangement built with 8.0 and the flag value 54.
            af2 actionsRowPolicy = ze2.a(new vg(8.0F, new gi0((byte) 1)), centerVertically, composer, 54);
            int actionsRowKeyHash = Long.hashCode(composer.U);
            xz1 actionsRowLocals = composer.l();
            oj1 actionsRowModifier = nx.E(composer, actionsModifier);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, actionsRowPolicy);
            c22.L(setLocalMap, composer, actionsRowLocals);
            jv0.p(actionsRowKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, actionsRowModifier);
            // The first two buttons share actionsEnabled, so both are off while isPostingSub is
            // true; the third is off while isThirdActionPending is true. Each click handler's
            // group is shifted down as for the forum link: onEditClick by 12, onMarkSmartClick by
            // 15 and onLockClick by 18.
            boolean actionsEnabled = !isPostingSub;
            b43.l(onEditClick, null, actionsEnabled, null, null, null, null,
                    x40.I(1147232046, new x03(isPostingSub, threadDetail, (byte) 0), composer), composer,
                    dirty >> 12 & 0xe | 0x30000000, 506);
            b43.l(onMarkSmartClick, null, actionsEnabled, null, null, null, null,
                    x40.I(-1160954203, new w03(threadDetail, (byte) 1), composer), composer,
                    dirty >> 15 & 0xe | 0x30000000, 506);
            b43.l(onLockClick, null, !isThirdActionPending, null, null, null, null,
                    x40.I(1902720550, new x03(isThirdActionPending, threadDetail, (byte) 1), composer), composer,
                    dirty >> 18 & 0xe | 0x30000000, 506);
            float spacerWeight = 1.0F;
            if (!(1.0F > 0.0)) {
                q11.a("invalid weight; must be greater than zero");
            }
            // A weight-1.0 w71 spacer sits between the three buttons and the stats row; the check
            // above cannot fail for this constant.
            p22.a(composer, new w71(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : spacerWeight, true));
            af2 statsRowPolicy = ze2.a(rowStart, centerVertically, composer, 48);
            int statsRowKeyHash = Long.hashCode(composer.U);
            xz1 statsRowLocals = composer.l();
            oj1 statsRowModifier = nx.E(composer, companion);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, statsRowPolicy);
            c22.L(setLocalMap, composer, statsRowLocals);
            jv0.p(statsRowKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, statsRowModifier);
            hy0.a(b43.F(), null, yn2.g(companion, 16.0F), ux.o(composer).s, composer, 432, 0);
            p22.a(composer, yn2.k(companion, 4.0F));
            // Example: two comments with sub-counts 0 and 3 and a reported reply count of 2 make
            // countTotalReplies return 5. The text then starts with 5, followed by the separator
            // and the view count.
            String statsText = countTotalReplies(threadDetail) + " \u00b7 " + threadDetail.getViews() + " \u6d4f\u89c8";
            zz2 statsStyle = ux.w(composer).o;
            fz2.b(statsText, null, ux.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, statsStyle, composer, 0, 0,
                    131066);
            // Three closes in reverse opening order: the stats row, the action row, then the outer
            // column opened at the top.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            // z03 keeps every argument and the original changed for the next pass.
            scope.d = new z03(threadDetail, isPosting, isPostingSub, isThirdActionPending, onEditClick,
                    onMarkSmartClick, onLockClick, onNickNameClick, onForumClick, changed);
        }
    }

    /**
     * Builds the whole thread screen. threadId is compared with e, and the five callbacks with h.
     * 0x80000 marks viewModel's group (6) as 'same' without comparing it, so the mask 0x92493 with
     * 599186 (0x92492) tests bit 0 and groups 0 to 6.
     */
    public static final void renderThreadScreen(long threadId, fr0 onBack, hr0 onReply, vr0 onDeleteComment,
            fr0 onMarkSmartClick, hr0 onForumClick, ThreadStateHolder viewModel, qs0 composer, int changed) {
        composer.X(2117924618);
        int dirty = changed | (composer.e(threadId) ? 4 : 2) | (composer.h(onBack) ? 32 : 16)
                | (composer.h(onReply) ? 256 : 128) | (composer.h(onDeleteComment) ? 2048 : 1024)
                | (composer.h(onMarkSmartClick) ? 16384 : 8192) | (composer.h(onForumClick) ? 131072 : 65536)
                | 0x80000;
        ThreadStateHolder scopedViewModel;
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.T();
            ThreadStateHolder resolvedViewModel;
            // When bit 0 of changed is set and composer.x() is false, the caller's viewModel is
            // kept after R. On any other pass one is fetched for the key built from threadId.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.R();
                resolvedViewModel = viewModel;
            } else {
                // One view model per thread, keyed by its id
                String key = jv0.i(threadId, "thread-");
                // The factory registers a pf0 initializer carrying threadId for ThreadStateHolder;
                // c22.R receives it with the key, the owner and the owner's extras.
                y83 factoryBuilder = new y83((byte) 1);
                pf0 initializer = new pf0(threadId, (byte) 1);
                factoryBuilder.a(oa2.a(ThreadStateHolder.class), initializer);
                p11 factory = factoryBuilder.b();
                z83 owner = kd1.a(composer);
                // Without an owner, gi0.m gets the message and the method returns at once, so
                // neither composer.q() nor the scope step below runs on that path.
                if (owner == null) {
                    gi0.m("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                a40 extras = j22.z(owner);
                resolvedViewModel = (ThreadStateHolder) c22.R(oa2.a(ThreadStateHolder.class), owner, key, factory,
                        extras, composer);
            }
            composer.q();
            // uiState wraps the view model's state field. detail, message and subComments below
            // are all read from its current value.
            nm1 uiState = px.i(resolvedViewModel.state, composer);
            Object snackbarValue = composer.L();
            fi empty = lz.a;
            if (snackbarValue == empty) {
                snackbarValue = new jp2();
                composer.f0(snackbarValue);
            }
            jp2 snackbarHostState = (jp2) snackbarValue;
            Object scopeValue = composer.L();
            if (scopeValue == empty) {
                scopeValue = b41.v(composer);
                composer.f0(scopeValue);
            }
            t30 coroutineScope = (t30) scopeValue;
            ca1 listState = ea1.a(composer);
            j72 scrollState = b22.N(composer);
            b90 density = (b90) composer.j(b00.e);
            Context context = (Context) composer.j(c7.b);
            // Three states created once: replyText starts empty, replyTarget holds the Comment
            // being answered (null when none) and subCommentsPid holds the pid whose sub-comment
            // dialog is open (null when closed). showMenu and showConfirmDialog follow and start
            // false.
            Object replyTextValue = composer.L();
            if (replyTextValue == empty) {
                replyTextValue = b22.L("");
                composer.f0(replyTextValue);
            }
            nm1 replyText = (nm1) replyTextValue;
            Object replyTargetValue = composer.L();
            if (replyTargetValue == empty) {
                replyTargetValue = b22.L(null);
                composer.f0(replyTargetValue);
            }
            nm1 replyTarget = (nm1) replyTargetValue;
            Object subCommentsPidValue = composer.L();
            if (subCommentsPidValue == empty) {
                subCommentsPidValue = b22.L(null);
                composer.f0(subCommentsPidValue);
            }
            nm1 subCommentsPid = (nm1) subCommentsPidValue;
            Object showMenuValue = composer.L();
            if (showMenuValue == empty) {
                showMenuValue = b22.L(Boolean.FALSE);
                composer.f0(showMenuValue);
            }
            nm1 showMenu = (nm1) showMenuValue;
            Object showConfirmDialogValue = composer.L();
            if (showConfirmDialogValue == empty) {
                showConfirmDialogValue = b22.L(Boolean.FALSE);
                composer.f0(showConfirmDialogValue);
            }
            nm1 showConfirmDialog = (nm1) showConfirmDialogValue;
            px.i(pb2.e, composer);
            ThreadDetail detail = ((ThreadUiState) uiState.getValue()).detail;
            // The detail effect is rebuilt when f reports uiState changed, and b41.f receives it
            // with the current detail.
            boolean uiStateChanged = composer.f(uiState);
            Object detailEffect = composer.L();
            if (uiStateChanged || detailEffect == empty) {
                detailEffect = new oj(uiState, null, (byte) 14);
                composer.f0(detailEffect);
            }
            b41.f((vr0) detailEffect, composer, detail);
            Object enteredValue = composer.L();
            if (enteredValue == empty) {
                enteredValue = b22.L(Boolean.FALSE);
                composer.f0(enteredValue);
            }
            nm1 entered = (nm1) enteredValue;
            // entered starts false, and its effect is built once and paired with the constant
            // x43.a. enterAlpha targets 1.0 once entered is true and 0.0 before; it is labelled
            // threadEnter and uses the spec from q3.O(420, 6, null).
            Object enterEffect = composer.L();
            if (enterEffect == empty) {
                enterEffect = new oj(entered, null, (byte) 15);
                composer.f0(enterEffect);
            }
            b41.f((vr0) enterEffect, composer, x43.a);
            pc enterAlpha = qc.b(((Boolean) entered.getValue()).booleanValue() ? 1.0F : 0.0F, q3.O(420, 6, null),
                    "threadEnter", composer, 3120, 20);
            String message = ((ThreadUiState) uiState.getValue()).message;
            // The message effect read back is reused only when neither uiState nor the view model
            // changed. It captures uiState, the snackbar host and the view model and is paired
            // with the current message.
            boolean messageInputsChanged = composer.f(uiState) | composer.h(resolvedViewModel);
            Object rememberedMessageEffect = composer.L();
            Object messageEffect;
            if (!messageInputsChanged && rememberedMessageEffect != empty) {
                messageEffect = rememberedMessageEffect;
            } else {
                messageEffect = new t8(uiState, snackbarHostState, resolvedViewModel, null, (byte) 14);
                composer.f0(messageEffect);
            }
            b41.f((vr0) messageEffect, composer, message);
            Object firstResumeValue = composer.L();
            if (firstResumeValue == empty) {
                firstResumeValue = b22.L(Boolean.TRUE);
                composer.f0(firstResumeValue);
            }
            nm1 firstResume = (nm1) firstResumeValue;
            // firstResume starts true and is handed, with the view model, to the no1 callback
            // given to lx.f; that callback is rebuilt when h reports a new view model.
            boolean viewModelChanged = composer.h(resolvedViewModel);
            Object resumeCallback = composer.L();
            if (viewModelChanged || resumeCallback == empty) {
                resumeCallback = new no1(resolvedViewModel, firstResume, (byte) 18);
                composer.f0(resumeCallback);
            }
            lx.f(null, (hr0) resumeCallback, composer, 6);
            Object isScrolledValue = composer.L();
            if (isScrolledValue == empty) {
                // isScrolled is derived through bq2.a from a cq0 over listState and is built once.
                isScrolledValue = bq2.a(new cq0(listState, (byte) 6));
                composer.f0(isScrolledValue);
            }
            ur2 isScrolled = (ur2) isScrolledValue;
            // Page slots: dn1 gets onBack, context, the menu and confirm-dialog states and the
            // forum callback; o03 gets the view model, onMarkSmartClick, uiState and replyText; gg
            // gets the snackbar host. n03 gets the body with scroll, list and alpha state plus
            // replyTarget and subCommentsPid, the two states that open the dialogs below.
            b22.d(null,
                    x40.I(1992402126, new dn1(onBack, context, uiState, showMenu, coroutineScope, onForumClick,
                            snackbarHostState, showConfirmDialog), composer),
                    x40.I(178609423, new o03(resolvedViewModel, onMarkSmartClick, uiState, replyText, (byte) 1),
                            composer),
                    x40.I(-1635183280, new gg(snackbarHostState, (byte) 9), composer), null, 0, 0L, 0L, null,
                    x40.I(1223509081,
                            new n03(resolvedViewModel, uiState, scrollState, enterAlpha, density, listState,
                                    onMarkSmartClick, onReply, onDeleteComment, coroutineScope, onForumClick,
                                    isScrolled, snackbarHostState, replyTarget, subCommentsPid),
                            composer),
                    composer, 805309872, 497);
            scopedViewModel = resolvedViewModel;
            // The confirm dialog is composed only while showConfirmDialog is true. Its dismiss
            // handler is built once from that state, and the o03 confirm body gets the view model,
            // onBack, the state and uiState.
            if ((Boolean) showConfirmDialog.getValue()) {
                composer.W(2035031102);
                Object dismissValue = composer.L();
                if (dismissValue == empty) {
                    dismissValue = new bi1(showConfirmDialog, (byte) 18);
                    composer.f0(dismissValue);
                }
                fr0 onDismiss = (fr0) dismissValue;
                gx confirmButton = x40.I(-4276131,
                        new o03(scopedViewModel, onBack, showConfirmDialog, uiState, (byte) 0), composer);
                gx dismissButton = x40.I(-1372736741, new p7(showConfirmDialog, (byte) 17), composer);
                gx dialogTitle = qx.p;
                if (dialogTitle == null) {
                    xx dialogTitleBody = new xx((byte) 11);
                    dialogTitle = qx.p = new gx(1553769945, false, dialogTitleBody);
                }
                gx dialogText = qx.q;
                if (dialogText == null) {
                    xx dialogTextBody = new xx((byte) 5);
                    dialogText = qx.q = new gx(869539640, false, dialogTextBody);
                }
                c41.a(onDismiss, confirmButton, null, dismissButton, null, dialogTitle, dialogText, null, 0L, 0L, 0L,
                        0L, null, composer, 1772598, 16276);
                composer.p(false);
            } else {
                composer.W(2035855640);
                composer.p(false);
            }
            // When replyTarget holds a comment, renderReplyHeader gets a hint made from a fixed
            // prefix and the comment's user. It also gets a cancel handler built once from
            // replyTarget and an ub send handler that is rebuilt when the view model or the
            // comment changes.
            Comment replyComment = (Comment) replyTarget.getValue();
            if (replyComment == null) {
                composer.W(2035882795);
                composer.p(false);
            } else {
                composer.W(2035882796);
                String replyHint = lt1.h("\u56de\u590d @", replyComment.getUser());
                Object cancelValue = composer.L();
                if (cancelValue == empty) {
                    cancelValue = new bi1(replyTarget, (byte) 19);
                    composer.f0(cancelValue);
                }
                fr0 onCancel = (fr0) cancelValue;
                boolean sendInputsChanged = composer.h(scopedViewModel) | composer.h(replyComment);
                Object sendValue = composer.L();
                if (sendInputsChanged || sendValue == empty) {
                    sendValue = new ub(scopedViewModel, replyComment, replyTarget, (byte) 22);
                    composer.f0(sendValue);
                }
                renderReplyHeader(replyHint, onCancel, (hr0) sendValue, composer, 48);
                composer.p(false);
            }
            Long selectedPid = (Long) subCommentsPid.getValue();
            // The sub-comment dialog is composed while subCommentsPid holds a pid; its value is
            // unboxed to a long for the lookups below.
            if (selectedPid == null) {
                composer.W(2036207396);
                composer.p(false);
            } else {
                composer.W(2036207397);
                long pid = selectedPid.longValue();
                ThreadDetail currentDetail = ((ThreadUiState) uiState.getValue()).detail;
                Iterable comments;
                Comment parentComment;
                // The loop yields the first comment whose pid equals the selected one, or null
                // when none matches; a missing detail or comment list also gives null.
                if (currentDetail != null && (comments = currentDetail.getComments()) != null) {
                    Iterator iterator = comments.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((Comment) candidate).getPid() != pid);
                    parentComment = (Comment) candidate;
                } else {
                    parentComment = null;
                }
                // The list comes from the state's subComments entry for that pid and may be null
                // when no entry exists.
                List subComments = (List) ((ThreadUiState) uiState.getValue()).subComments.get(pid);
                Object closeValue = composer.L();
                if (closeValue == empty) {
                    closeValue = new bi1(subCommentsPid, (byte) 22);
                    composer.f0(closeValue);
                }
                fr0 onClose = (fr0) closeValue;
                // The fb reply button body gets the parent comment (possibly null), subCommentsPid
                // and replyTarget, while onClose and the p7 close button both get subCommentsPid.
                gx replyButton = x40.I(1038723318, new fb(parentComment, subCommentsPid, replyTarget, (byte) 26),
                        composer);
                gx closeButton = x40.I(1036888952, new p7(subCommentsPid, (byte) 19), composer);
                gx subCommentsTitle = qx.t;
                if (subCommentsTitle == null) {
                    vx subCommentsTitleBody = new vx((byte) 26);
                    subCommentsTitle = qx.t = new gx(1035054586, false, subCommentsTitleBody);
                }
                c41.a(onClose, replyButton, null, closeButton, null, subCommentsTitle,
                        x40.I(-1113346245, new l7(subComments, pid, scopedViewModel), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1772598, 16276);
                composer.p(false);
            }
        } else {
            // On a skipped pass, the caller's viewModel is what the scope step below stores.
            composer.R();
            scopedViewModel = viewModel;
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new y03(threadId, onBack, onReply, onDeleteComment, onMarkSmartClick, onForumClick,
                    scopedViewModel, changed);
        }
    }

    // Top-level comments plus their sub-comments, but never less than the reported reply count
    public static final int countTotalReplies(ThreadDetail threadDetail) {
        Iterator<Comment> iterator = threadDetail.getComments().iterator();
        int total = 0;
        while (iterator.hasNext()) {
            // Each top-level comment counts itself plus getSubCount(), unboxed from Integer.
            // Example: sub-counts 2 and 0 give 3 + 1 = 4; with getReplyCount() of 10 the result is
            // 10, and with 3 it stays 4. An empty list gives 0, so the reported count alone
            // decides.
            total += iterator.next().getSubCount() + 1;
        }
        return Math.max(total, threadDetail.getReplyCount());
    }
}
