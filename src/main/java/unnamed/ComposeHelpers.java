/*
 * Static helpers for the app's UI and input code. Functions that take a qs0 composer and a changed
 * bitmask build labels, buttons, an editor, a settings screen and cards. Plain helpers rewrite the
 * editor's text and cursor, and the rest handle geometry, pointer averaging, view-tree lookup,
 * progression math and autofill filling. Each composer function runs in the same order: call X
 * with a fixed key, fold its arguments into a dirty mask, pass that mask to O to choose between
 * emitting content and calling composer.R(), then store a lambda built from the caller's
 * arguments in field d of the scope r returns. RichTextEditor creates the nm1 text state that the
 * wrap helpers and updateTextFieldValue later read and replace.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.syvira.forum.R;
import top.syvira.forum.data.model.ThreadCard;
import top.syvira.forum.data.model.ThreadPreview;

/**
 * Subclasses supply setActiveFlag and setVisibleFlag and may override onDetached; every other
 * member is static and needs no instance.
 */
public abstract class ComposeHelpers {
    /**
     * Null until getSearchIcon first runs; after that it holds the built icon, and later
     * getSearchIcon calls return it without rebuilding.
     */
    public static zy0 searchIcon;

    /**
     * The builder comes from response.b(); its field g is set to an f53 built from the content
     * type and content length of response.m before a() produces the returned pc2.
     */
    public static final pc2 copyWithBodyInfo(pc2 response) {
        // A null response throws NullPointerException here, before any builder is made.
        response.getClass();
        oc2 responseBuilder = response.b();
        tc2 responseBody = response.m;
        responseBuilder.g = new f53(responseBody.contentType(), responseBody.contentLength());
        return responseBuilder.a();
    }

    /**
     * Field order a, b, c, d maps to left, top, right, bottom; toRectF uses the same order and
     * fromRectF writes it back in that order.
     */
    public static final Rect toRect(d31 intRect) {
        return new Rect(intRect.a, intRect.b, intRect.c, intRect.d);
    }

    public static final RectF toRectF(l92 floatRect) {
        return new RectF(floatRect.a, floatRect.b, floatRect.c, floatRect.d);
    }

    public static final l92 fromRectF(RectF rectF) {
        return new l92(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Emits text through ju2.a, with color as the third argument, field c.a of the dg1 read from
     * gg1.a as the second argument, and an li content lambda wrapping text.
     */
    public static final void SectionLabel(final String text, final long color, qs0 composer, final int changed) {
        composer.X(-1363590346);
        // text contributes 4 or 2 and color 32 or 16. When changed already has bit 2 or 4 set,
        // text's bits are taken from changed without probing. For example, with changed 0, f(text)
        // true and e(color) false, dirty is 4 | 16 = 20.
        int dirty = ((changed & 6) == 0 ? (composer.f(text) ? 4 : 2) | changed : changed) | (composer.e(color) ? 32 : 16);
        // 0x13 keeps bits 1, 2 and 16; the second argument is false only when these equal 18, that
        // is, text's bits are 2, color's are 16 and bit 1 is clear. With dirty 20, 20 & 0x13 is
        // 16, so it is true.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty << 3 & 0x380 moves color's 16 or 32 up to 128 or 256 in the callee's mask (32
            // becomes 256), and 0xc00000 is always ORed in.
            ju2.a(null, ((dg1) composer.j(gg1.a)).c.a, color, 0L, 0.0F, 0.0F, null, x40.I(1210643771, new li(text, (byte) 12), composer),
                    composer, dirty << 3 & 0x380 | 0xc00000, 121);
        } else {
            // Reached when O returns false; nothing is emitted in this pass.
            composer.R();
        }
        // When r returns a scope, its d field gets an i03 holding text, the caller's changed (not
        // dirty) and color. When r returns null, no lambda is stored.
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new i03(text, changed, color);
        }
    }

    /**
     * dirty tracks only icon and onClick. icon gets 4 or 2 and is probed even when changed already
     * carries its bits. onClick gets 256 or 128 and is probed only when changed has neither bit.
     * contentDescription reaches only the tf content lambda and the nd2 scope lambda.
     */
    public static final void IconButtonWithLabel(final zy0 icon, final String contentDescription, final fr0 onClick, qs0 composer, final int changed) {
        composer.X(-2095592955);
        int dirty = (composer.f(icon) ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // 0x93 keeps bits 1, 2, 16 and 128. 146 is 128 + 16 + 2, so the second argument is false
        // when icon's bits are 2, onClick's are 128, bit 16 (which only changed can supply) is set
        // and bit 1 is clear.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 6 & 0xe shifts onClick's 128 or 256 down to 2 or 4, its position in the
            // callee's mask; 0x180030 is ORed in as fixed bits.
            rx.c(onClick, yn2.g(lj1.b, 40.0F), false, null, null, x40.I(-132452957, new tf(icon, contentDescription, (byte) 26), composer), composer,
                    dirty >> 6 & 0xe | 0x180030, 60);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new nd2(icon, contentDescription, onClick, changed);
        }
    }

    /**
     * Only text, onTextChange and onInsertImage are probed; 0x36c00 adds fixed bits for the rest.
     * After a pass that runs the body, the scope lambda gets lj1.b and two fixed strings. The
     * passed modifier, label and placeholder reach pd2 only when the body is skipped. minLines
     * goes only to the od2 content lambda.
     */
    public static final void RichTextEditor(final String text, final hr0 onTextChange, final fr0 onInsertImage, oj1 modifier, String label, String placeholder, int minLines, qs0 composer, final int changed) {
        // Null checks on both callbacks. text is not checked here, but text.length() below throws
        // on null when the field state is first created.
        onTextChange.getClass();
        onInsertImage.getClass();
        composer.X(-1252831382);
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.h(onTextChange) ? 32 : 16) | (composer.h(onInsertImage) ? 256 : 128) | 0x36c00;
        String resolvedLabel;
        String resolvedPlaceholder;
        oj1 resolvedModifier;
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Each remembered value follows one pattern: the value read back is compared with
            // empty, and only on a match is a new object built and passed to f0. So fieldValue,
            // the three flags and pendingTag are created once and then reused.
            Object rememberedValue = composer.L();
            fi empty = lz.a;
            if (rememberedValue == empty) {
                int length = text.length();
                // Both arguments to p22.b are text.length(), for example 5 and 5 for "hello". The
                // wrap helpers below use the same form to place their cursor.
                rememberedValue = b22.L(new ty2(text, 4, p22.b(length, length)));
                composer.f0(rememberedValue);
            }
            nm1 fieldValue = (nm1) rememberedValue;
            Object rememberedValue2 = composer.L();
            if (rememberedValue2 == empty) {
                rememberedValue2 = b22.L(Boolean.FALSE);
                composer.f0(rememberedValue2);
            }
            nm1 menuExpanded = (nm1) rememberedValue2;
            Object rememberedValue3 = composer.L();
            if (rememberedValue3 == empty) {
                rememberedValue3 = b22.L(Boolean.FALSE);
                composer.f0(rememberedValue3);
            }
            nm1 showLinkDialog = (nm1) rememberedValue3;
            Object rememberedValue4 = composer.L();
            if (rememberedValue4 == empty) {
                rememberedValue4 = b22.L(Boolean.FALSE);
                composer.f0(rememberedValue4);
            }
            nm1 showColorDialog = (nm1) rememberedValue4;
            Object rememberedValue5 = composer.L();
            if (rememberedValue5 == empty) {
                rememberedValue5 = b22.L(null);
                composer.f0(rememberedValue5);
            }
            nm1 pendingTag = (nm1) rememberedValue5;
            // textChanged is true only when text's bits in dirty are 4, that is, f(text) reported
            // true and changed carried no text bits. A new sy holding text and fieldValue then
            // replaces the remembered one before b41.f runs, keyed on text.
            boolean textChanged = (dirty & 0xe) == 4;
            Object rememberedValue6 = composer.L();
            if (textChanged || rememberedValue6 == empty) {
                rememberedValue6 = new sy(text, fieldValue, null, (byte) 8);
                composer.f0(rememberedValue6);
            }
            b41.f((vr0) rememberedValue6, composer, text);
            lj1 defaultModifier = lj1.b;
            // The od2 lambda receives every state holder, so values it writes into showLinkDialog,
            // pendingTag, showColorDialog or menuExpanded are what the dialog checks below read.
            s00.d(yn2.c(defaultModifier, 1.0F), null, jn.r(((dg1) composer.j(gg1.a)).a.I, composer), jn.s(0.0F, 0.0F, 0.0F, 62), null,
                    x40.I(812686136, new od2(onTextChange, minLines, onInsertImage, fieldValue, showLinkDialog, showColorDialog, pendingTag, menuExpanded), composer),
                    composer, 196608, 18);
            // Both branches call W with a distinct key and then p(false); each conditional below
            // keeps exactly one such pair on every path, and edits must preserve that.
            if ((Boolean) showLinkDialog.getValue()) {
                composer.W(171464390);
                Object rememberedValue7 = composer.L();
                if (rememberedValue7 == empty) {
                    rememberedValue7 = b22.L("http://");
                    composer.f0(rememberedValue7);
                }
                nm1 linkUrl = (nm1) rememberedValue7;
                Object rememberedValue8 = composer.L();
                if (rememberedValue8 == empty) {
                    rememberedValue8 = b22.L("");
                    composer.f0(rememberedValue8);
                }
                nm1 linkText = (nm1) rememberedValue8;
                Object rememberedValue9 = composer.L();
                if (rememberedValue9 == empty) {
                    rememberedValue9 = new bi1(showLinkDialog, (byte) 12);
                    composer.f0(rememberedValue9);
                }
                fr0 onDismiss = (fr0) rememberedValue9;
                gx confirmButton = x40.I(-373962313, new bg(onTextChange, linkText, linkUrl, fieldValue, showLinkDialog, (byte) 6), composer);
                gx dismissButton = x40.I(-2143433927, new p7(showLinkDialog, (byte) 14), composer);
                // The title lambda is cached in the static field lx.l, so it is built once and
                // shared by every RichTextEditor. The dialog text is a tf over linkUrl and
                // linkText.
                gx titleLambda = lx.l;
                if (titleLambda == null) {
                    vx titleContent = new vx((byte) 5);
                    titleLambda = new gx(382061755, false, titleContent);
                    lx.l = titleLambda;
                }
                c41.a(onDismiss, confirmButton, null, dismissButton, null, titleLambda, x40.I(-502674052, new tf(linkUrl, linkText, (byte) 27), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1772598, 16276);
                composer.p(false);
            } else {
                composer.W(172865528);
                composer.p(false);
            }
            // A non-null pendingTag opens a dialog for that tag; when it is null, only the empty
            // W/p(false) pair runs.
            String tagValue = (String) pendingTag.getValue();
            if (tagValue == null) {
                composer.W(172937323);
                composer.p(false);
            } else {
                composer.W(172937324);
                boolean tagChanged = composer.f(tagValue);
                Object rememberedValue10 = composer.L();
                if (tagChanged || rememberedValue10 == empty) {
                    rememberedValue10 = b22.L("http://");
                    composer.f0(rememberedValue10);
                }
                nm1 tagUrl = (nm1) rememberedValue10;
                Object rememberedValue11 = composer.L();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = new bi1(pendingTag, (byte) 14);
                    composer.f0(rememberedValue11);
                }
                fr0 onDismiss = (fr0) rememberedValue11;
                // The confirm lambda gets tagUrl, tagValue, onTextChange, fieldValue and
                // pendingTag; the title is built from tagValue and the text lambda from tagUrl.
                gx confirmButton = x40.I(-164919200, new bg(tagUrl, tagValue, onTextChange, fieldValue, pendingTag), composer);
                gx dismissButton = x40.I(-2095421026, new p7(pendingTag, (byte) 15), composer);
                gx titleLambda = x40.I(269044444, new li(tagValue, (byte) 10), composer);
                gx textLambda = x40.I(1451277179, new p7(tagUrl, (byte) 16), composer);
                c41.a(onDismiss, confirmButton, null, dismissButton, null, titleLambda, textLambda, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.p(false);
            }
            // The color dialog offers eight fixed hex colors through sf, which also gets
            // onTextChange and fieldValue. Unlike the link and tag dialogs it passes null where
            // they pass a dismiss button, and its title lambda is cached in lx.s.
            if ((Boolean) showColorDialog.getValue()) {
                composer.W(174638387);
                List colors = s00.J(new String[]{"#E53935", "#FB8C00", "#FDD835", "#43A047", "#1E88E5", "#8E24AA",
                        "#6D4C41", "#546E7A"});
                Object rememberedValue12 = composer.L();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = new bi1(showColorDialog, (byte) 11);
                    composer.f0(rememberedValue12);
                }
                fr0 onDismiss = (fr0) rememberedValue12;
                gx confirmButton = x40.I(-308031456, new p7(showColorDialog, (byte) 13), composer);
                gx titleLambda = lx.s;
                if (titleLambda == null) {
                    vx titleContent = new vx((byte) 4);
                    titleLambda = new gx(381624868, false, titleContent);
                    lx.s = titleLambda;
                }
                c41.a(onDismiss, confirmButton, null, null, null, titleLambda, x40.I(554038949, new sf(colors, onTextChange, fieldValue, showColorDialog), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1769526, 16284);
                composer.p(false);
            } else {
                composer.W(175781016);
                composer.p(false);
            }
            // These fixed values are what the pd2 scope lambda receives after a pass that ran the
            // body.
            resolvedLabel = "正文";
            resolvedPlaceholder = "支持文字与图片，可用上方工具栏插入格式";
            resolvedModifier = defaultModifier;
        } else {
            // Skipped pass: the caller's modifier, label and placeholder pass through unchanged.
            composer.R();
            resolvedModifier = modifier;
            resolvedLabel = label;
            resolvedPlaceholder = placeholder;
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new pd2(text, onTextChange, onInsertImage, resolvedModifier, resolvedLabel, resolvedPlaceholder, minLines, changed);
        }
    }

    public static final void wrapSelectionWithTag(nm1 state, hr0 onTextChange, String tag) {
        long selection = ((ty2) state.getValue()).b;
        // substring throws if rz2.f(selection) exceeds rz2.e(selection) or either lies past the
        // text. us2.f0 is given that range and the jv0.j of openTag, selected and closeTag.
        String selected = ((ty2) state.getValue()).a.h.substring(rz2.f(selection), rz2.e(selection));
        String openTag = jv0.j("\n<", tag, ">");
        String closeTag = jv0.j("</", tag, ">\n");
        String newText = us2.f0(((ty2) state.getValue()).a.h, rz2.f(selection), rz2.e(selection), jv0.j(openTag, selected, closeTag)).toString();
        // cursor is start + openTag length + selected length. For example, start 3, a 4-character
        // openTag and selected "cd" give 4 + 3 = 7, then 7 + 2 = 9.
        int start = rz2.f(selection);
        int afterOpenTag = openTag.length() + start;
        int cursor = selected.length() + afterOpenTag;
        updateTextFieldValue(onTextChange, state, new ty2(newText, 4, p22.b(cursor, cursor)));
    }

    /**
     * state is set before onTextChange is called with value.a.h, so code that reads state inside
     * the callback sees the new value. Both wrap helpers end here.
     */
    public static final void updateTextFieldValue(hr0 onTextChange, nm1 state, ty2 value) {
        state.setValue(value);
        onTextChange.invoke(value.a.h);
    }

    public static final void wrapSelectionWithPair(nm1 state, hr0 onTextChange, String prefix, String suffix) {
        long selection = ((ty2) state.getValue()).b;
        // Same range rule as wrapSelectionWithTag: substring throws when the two indices are out
        // of order or beyond the text.
        String selected = ((ty2) state.getValue()).a.h.substring(rz2.f(selection), rz2.e(selection));
        String newText = us2.f0(((ty2) state.getValue()).a.h, rz2.f(selection), rz2.e(selection), jv0.j(prefix, selected, suffix)).toString();
        int length = selected.length();
        // Empty selection: cursor between prefix and suffix; otherwise after the whole wrapped text
        int cursor = length == 0 ? rz2.f(selection) + prefix.length() : rz2.f(selection) + prefix.length() + length + suffix.length();
        // With a 2-character prefix and suffix and start 2, an empty selection puts cursor at 2 +
        // 2 = 4, while selected "hi" gives 2 + 2 + 2 + 2 = 8.
        updateTextFieldValue(onTextChange, state, new ty2(newText, 4, p22.b(cursor, cursor)));
    }

    /**
     * dirty probes only icon, as 32 or 16. title and content reach the body only through pl2, so
     * their bits come from changed alone. The surface uses te2.a(20.0F) as its shape and the
     * theme's a.I color.
     */
    public static final void IconWithTitle(final String title, final zy0 icon, final gx content, qs0 composer, final int changed) {
        composer.X(-192210195);
        int dirty = changed | (composer.f(icon) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            se2 shape = te2.a(20.0F);
            long color = ((dg1) composer.j(gg1.a)).a.I;
            ju2.a(yn2.c(lj1.b, 1.0F), shape, color, 0L, 1.0F, 0.0F, null, x40.I(2016412424, new pl2(content, icon, title), composer), composer,
                    12607494, 104);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new pl2(title, icon, content, changed);
        }
    }

    /**
     * Reads three nf flows and three l53 flows into holders through px.i. The coroutine scope from
     * b41.v is created once and then reused. All of these go to the rl2 content lambda together
     * with context and onNavigate.
     */
    public static final void SettingsScreen(final fr0 onBack, final fr0 onNavigate, qs0 composer, final int changed) {
        onBack.getClass();
        composer.X(973381756);
        int dirty = changed | (composer.h(onBack) ? 4 : 2) | (composer.h(onNavigate) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            nm1 collectState = px.i(nf.d, composer);
            nm1 collectState2 = px.i(nf.f, composer);
            nm1 collectState3 = px.i(nf.h, composer);
            Context context = (Context) composer.j(c7.b);
            Object rememberedValue = composer.L();
            fi empty = lz.a;
            if (rememberedValue == empty) {
                rememberedValue = b41.v(composer);
                composer.f0(rememberedValue);
            }
            t30 coroutineScope = (t30) rememberedValue;
            nm1 collectState4 = px.i(l53.e, composer);
            ur2 collectState5 = px.i(l53.c, composer);
            nm1 collectState6 = px.i(l53.g, composer);
            Object rememberedValue2 = composer.L();
            if (rememberedValue2 == empty) {
                rememberedValue2 = b22.L(Boolean.FALSE);
                composer.f0(rememberedValue2);
            }
            // entered starts false and is given to the oj effect, keyed on the constant x43.a.
            // enterProgress is built by qc.b with target 1.0 while entered is true and 0.0
            // otherwise, and rl2 receives it.
            nm1 entered = (nm1) rememberedValue2;
            Object rememberedValue3 = composer.L();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new oj(entered, null, (byte) 12);
                composer.f0(rememberedValue3);
            }
            b41.f((vr0) rememberedValue3, composer, x43.a);
            pc enterProgress = qc.b(((Boolean) entered.getValue()).booleanValue() ? 1.0F : 0.0F, q3.O(420, 6, null), "settingsEnter",
                    composer, 3120, 20);
            String message = (String) collectState6.getValue();
            // The second effect object is rebuilt when f(collectState6) reports a change, and
            // b41.f is keyed on the current message string.
            boolean messageStateChanged = composer.f(collectState6);
            Object rememberedValue4 = composer.L();
            if (messageStateChanged || rememberedValue4 == empty) {
                rememberedValue4 = new oj(collectState6, null, (byte) 13);
                composer.f0(rememberedValue4);
            }
            b41.f((vr0) rememberedValue4, composer, message);
            // A non-null n53 from collectState5 goes to b22.k with a z62 callback that is created
            // once. A null value emits only the empty W/p(false) pair.
            n53 errorInfo = (n53) collectState5.getValue();
            if (errorInfo == null) {
                composer.W(-1602246259);
                composer.p(false);
            } else {
                composer.W(-1602246258);
                Object rememberedValue5 = composer.L();
                if (rememberedValue5 == empty) {
                    rememberedValue5 = new z62((byte) 11);
                    composer.f0(rememberedValue5);
                }
                b22.k(errorInfo, (fr0) rememberedValue5, composer, 48);
                composer.p(false);
            }
            // b22.d gets cj over onBack and the rl2 content lambda. dirty is not forwarded; the
            // fixed mask 805306416 is passed instead.
            b22.d(null, x40.I(-814443720, new cj(onBack, (byte) 19), composer), null, null, null, 0, 0L, 0L, null,
                    x40.I(1610203917, new rl2(enterProgress, coroutineScope, context, collectState4, collectState, collectState2, onNavigate, collectState3), composer),
                    composer, 805306416, 509);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new sl2((byte) 0, changed, onBack, onNavigate);
        }
    }

    /**
     * Builds a node in a fixed order: Z, then k(f71.Y) when T is set or i0 otherwise, then c22.L
     * calls storing measurePolicy, localMap, keyHash and materializedModifier under r3.H, r3.G,
     * r3.I and r3.F. The children come next and p(true) closes the sequence.
     */
    public static final void SectionCard(final gx icon, final String label, final fr0 onClick, qs0 composer, final int changed) {
        composer.X(1488829875);
        // label gets 32 or 16 and onClick 256 or 128; icon has no probe, so its bits come only
        // from changed.
        int dirty = changed | (composer.f(label) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            jm verticalAlignment = r3.s;
            se2 shape = te2.a(8.0F);
            lj1 modifierCompanion = lj1.b;
            // The row modifier nests te2.a(8.0F) via b41.q, then onClick via b43.z, then the
            // values 4.0F and 3.0F via jn.H.
            oj1 rowModifier = jn.H(b43.z(b41.q(modifierCompanion, shape), false, null, onClick, 15), 4.0F, 3.0F);
            af2 measurePolicy = ze2.a(c41.b, verticalAlignment, composer, 48);
            // Long.hashCode folds the 64-bit composer.U into an int as (int)(U ^ (U >>> 32)).
            int compositeKeyHash = Long.hashCode(composer.U);
            xz1 localMap = composer.l();
            oj1 materializedModifier = nx.E(composer, rowModifier);
            ez.c.getClass();
            composer.Z();
            if (composer.T) {
                composer.k(f71.Y);
            } else {
                composer.i0();
            }
            c22.L(r3.H, composer, measurePolicy);
            c22.L(r3.G, composer, localMap);
            Integer keyHash = compositeKeyHash;
            c22.L(r3.I, composer, keyHash);
            c22.G(composer);
            c22.L(r3.F, composer, materializedModifier);
            // Children in order: icon with mask 6, a p22.a call with yn2.k(modifierCompanion,
            // 4.0F), then the label with the theme's b.o style and a.s color. dirty >> 3 & 0xe
            // moves label's 16 or 32 to 2 or 4.
            icon.g(composer, 6);
            p22.a(composer, yn2.k(modifierCompanion, 4.0F));
            ve0 themeLocal = gg1.a;
            zz2 textStyle = ((dg1) composer.j(themeLocal)).b.o;
            fz2.b(label, null, ((dg1) composer.j(themeLocal)).a.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty >> 3 & 0xe, 0,
                    131066);
            composer.p(true);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            scope.d = new fb(icon, label, onClick, changed, (byte) 25);
        }
    }

    /**
     * Parameters flagged in defaults are replaced before use: 2 gives lj1.b for modifier, 0x20
     * gives false for compact, and 0x40 gives a remembered jx2 for onUserClick. Flag 8 sets 0xc00
     * for a slot that is otherwise probed with the literal false, which is also what f03 receives.
     */
    public static final void ThreadPreviewCard(final ThreadCard threadCard, oj1 modifier, final ThreadPreview threadPreview, boolean highlighted, boolean compact, hr0 onUserClick, final fr0 onClick,
            final fr0 onLikeClick, final fr0 onMoreClick, qs0 composer, final int changed, final int defaults) {
        onClick.getClass();
        composer.X(-2095571334);
        int dirty;
        if ((changed & 6) == 0) {
            // For threadCard, changed bit 8 selects h over f as the probe (bit 0x200 does the same
            // for threadPreview); either way the result maps to 4/2 or 256/128.
            dirty = (((changed & 8) == 0 ? composer.f(threadCard) : composer.h(threadCard)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        oj1 resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(threadPreview) : composer.h(threadPreview)) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(highlighted) ? 16384 : 8192;
        }
        int compactDefault = defaults & 0x20;
        if (compactDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(compact) ? 131072 : 65536;
        }
        int userClickDefault = defaults & 0x40;
        if (userClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onUserClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onLikeClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onMoreClick) ? 536870912 : 268435456;
        }
        // 0x12492493 keeps bit 1 and the low bit of each parameter's pair. 306783378 is
        // 0x12492492, so the body is skipped only when every slot shows its low bit (2, 16, 128
        // and so on up to 0x10000000) and bit 1 is clear. A defaulted slot such as 0x30 includes
        // its low bit.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            if (modifierDefault != 0) {
                resolvedModifier = lj1.b;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            if (userClickDefault != 0) {
                Object rememberedValue = composer.L();
                if (rememberedValue == lz.a) {
                    rememberedValue = new jx2((byte) 16);
                    composer.f0(rememberedValue);
                }
                onUserClick = (hr0) rememberedValue;
            }
            nm1 threadState = px.i(pb2.c, composer);
            // contains is true when the tid is in the pb2.e set; it unlocks hidden previews below
            // and is also passed to f03.
            boolean contains = ((Set) px.i(pb2.e, composer).getValue()).contains(threadCard.getTid());
            // Hidden content stays locked until the thread has been unlocked
            boolean locked = threadPreview != null && threadPreview.getHidden() && !contains;
            // Summary order: a locked preview shows the fixed notice. Otherwise the preview's
            // summary is used unless it is null or us2.Z reports true for it; then the card's
            // summary; then "".
            String summary = null;
            if (locked) {
                summary = "该帖正文需回复后查看，回复任意内容即可解锁";
            } else {
                if (threadPreview != null) {
                    summary = threadPreview.getSummary();
                    if (summary != null && us2.Z(summary)) {
                        summary = null;
                    }
                }
                if (summary == null) {
                    summary = threadCard.getSummary();
                    if (summary == null) {
                        summary = "";
                    }
                }
            }
            // images is tg0.g when locked, when there is no preview, or when the preview's list is
            // null, so f03 never receives a null list.
            tg0 emptyList = tg0.g;
            List images;
            if (!locked) {
                images = threadPreview != null ? threadPreview.getImages() : null;
                if (images == null) {
                    images = emptyList;
                }
            } else {
                images = emptyList;
            }
            // Views and likes come together from the preview when it exists, otherwise from the
            // card; the two sources are never mixed.
            int views;
            int likes;
            if (threadPreview != null) {
                views = threadPreview.getViews();
                likes = threadPreview.getLikes();
            } else {
                views = threadCard.getViews();
                likes = threadCard.getLikes();
            }
            // likeCount adds the cs.b delta stored for this tid: likes 10 with delta 1 gives 11,
            // and with no entry gives 10. liked comes from the cs.a set, and likeScale targets
            // 1.25 when liked and 1.0 otherwise.
            ur2 likedState = px.i(cs.a, composer);
            ur2 likeDeltaState = px.i(cs.b, composer);
            boolean liked = ((Set) likedState.getValue()).contains(threadCard.getTid());
            Integer likeDelta = (Integer) ((Map) likeDeltaState.getValue()).get(threadCard.getTid());
            int likeCount = likes + (likeDelta != null ? likeDelta.intValue() : 0);
            pc likeScale = qc.b(liked ? 1.25F : 1.0F, q3.G(0.5F, 200.0F, null, 4), "likeScale", composer, 3120, 20);
            // dirty >> 21 & 0xe moves onClick's 0x400000 or 0x800000 to 2 or 4 for q3.l. f03 gets
            // the resolved values, the literal false and the like state.
            q3.l(onClick, yn2.c(resolvedModifier, 1.0F), null,
                    x40.I(-2115086053,
                    new f03(threadCard, summary, images, threadPreview, contains, threadState, compact, onUserClick, views, onClick, likeCount, onLikeClick, false, onMoreClick,
                    highlighted, liked, likeScale), composer), composer, dirty >> 21 & 0xe | 0xc00);
        } else {
            composer.R();
        }
        x82 scope = composer.r();
        if (scope != null) {
            // The scope lambda gets resolvedModifier and the possibly replaced compact and
            // onUserClick, with the caller's changed and defaults.
            scope.d = new g03(threadCard, resolvedModifier, threadPreview, highlighted, compact, onUserClick, onClick, onLikeClick, onMoreClick, changed, defaults);
        }
    }

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits
    public static final long packFloats(float x, float y) {
        // The & 0xffffffffL stops y's bits from sign-extending. For y = -1.0F the raw bits are
        // negative, and without the mask the widened value would set every high bit and erase x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Reads x from the high word and y from the low word, the layout packFloats writes. A (0, 0)
     * offset returns 0. Otherwise the result is -atan2(x, y) in degrees, with x as the first
     * argument: (0, 1) gives -0.0, (1, 0) gives -90 and (0, -1) gives -180.
     */
    public static final float offsetToDegrees(long offset) {
        int xBits = (int) (offset >> 32);
        if (Float.intBitsToFloat(xBits) == 0.0F && Float.intBitsToFloat((int) (offset & 0xffffffffL)) == 0.0F) {
            return 0.0F;
        }
        return -(float) Math.atan2(Float.intBitsToFloat(xBits), Float.intBitsToFloat((int) (offset & 0xffffffffL))) * 180.0F
                / 3.1415927F;
    }

    /**
     * A non-null transform always wins, and its result is cast to CharSequence. Otherwise a
     * Character is appended as one char, any other non-CharSequence through toString(), and a
     * CharSequence or null directly; StringBuilder appends "null" for a null CharSequence.
     */
    public static void appendElement(StringBuilder sb, Object element, hr0 transform) throws IOException {
        if (transform != null) {
            ((Appendable) sb).append((CharSequence) transform.invoke(element));
            return;
        }
        if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                ((Appendable) sb).append(((Character) element).charValue());
                return;
            } else {
                ((Appendable) sb).append((CharSequence) element.toString());
                return;
            }
        }
        ((Appendable) sb).append((CharSequence) element);
    }

    /**
     * Only changes with both d and h true count, and current picks field c over g. The positions
     * are summed with xt1.f, and the sum and count go to xt1.b.
     */
    public static final long averagePosition(i22 event, boolean current) {
        List changes = event.a;
        int size = changes.size();
        long sum = 0L;
        int count = 0;
        for (int index = 0; index < size; index++) {
            s22 change = (s22) changes.get(index);
            if (change.d && change.h) {
                sum = xt1.f(sum, current ? change.c : change.g);
                count++;
            }
        }
        // With no qualifying change the constant is returned, and xt1.b is never reached with a
        // count of 0; averageDistance tests for this value with xt1.c.
        if (count == 0) {
            // unspecified offset (NaN, NaN)
            return 9205357640488583168L;
        }
        return xt1.b(sum, count);
    }

    /**
     * The same filter runs over the same list as in averagePosition, so once the average is not
     * the sentinel, at least one change qualifies and count is never 0 at the division. The result
     * is the mean of xt1.d(xt1.e(position, average)): distances 2 and 4 give 3.
     */
    public static final float averageDistance(i22 event, boolean current) {
        long average = averagePosition(event, current);
        boolean unspecified = xt1.c(average, 9205357640488583168L);
        float total = 0.0F;
        if (unspecified) {
            return 0.0F;
        }
        List changes = event.a;
        int size = changes.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            s22 change = (s22) changes.get(index);
            if (change.d && change.h) {
                total = xt1.d(xt1.e(current ? change.c : change.g, average)) + total;
                count++;
            }
        }
        return total / count;
    }

    /**
     * A node whose g.t is false yields l92.e. With ownBounds, the result is B1() of ox.C(node, 8).
     * Otherwise lx.A of that coordinator is asked through X, and clipBounds is used only on that
     * path.
     */
    public static final l92 getNodeBounds(nj1 node, boolean ownBounds, boolean clipBounds) {
        if (!node.g.t) {
            return l92.e;
        }
        if (!ownBounds) {
            dr1 coordinator = ox.C(node, 8);
            return lx.A(coordinator).X(coordinator, clipBounds);
        }
        return ox.C(node, 8).B1();
    }

    /**
     * Returns the last value reachable from start in steps of step without passing end. If start
     * is already at or past end, end is returned unchanged. For example, (0, 10, 3) gives 9, (1,
     * 10, 3) gives 10 and (10, 0, -3) gives 1.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Java's % keeps the dividend's sign, so each remainder is moved into [0, step) with
            // one addition; -1 % 3 is -1 and becomes 2. For (0, 10, 3): endMod 1, startMod 0,
            // difference 1, result 10 - 1 = 9.
            int endMod = end % step;
            if (endMod < 0) {
                endMod += step;
            }
            int startMod = start % step;
            if (startMod < 0) {
                startMod += step;
            }
            int difference = (endMod - startMod) % step;
            if (difference < 0) {
                difference += step;
            }
            return end - difference;
        }
        if (step < 0) {
            if (start <= end) {
                return end;
            }
            // Mirror case for a negative step, using -step, with the gap added to end. For (10, 0,
            // -3): startMod 1, endMod 0, difference 1, result 0 + 1 = 1.
            int negatedStep = -step;
            int startMod = start % negatedStep;
            if (startMod < 0) {
                startMod += negatedStep;
            }
            int endMod = end % negatedStep;
            if (endMod < 0) {
                endMod += negatedStep;
            }
            int difference = (startMod - endMod) % negatedStep;
            if (difference < 0) {
                difference += negatedStep;
            }
            return end + difference;
        }
        // A zero step goes to gi0.l with a message; if that call returns, the result is 0.
        gi0.l("Step is zero.");
        return 0;
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onDetached() {
    }

    public abstract void setActiveFlag(boolean z);

    public abstract void setVisibleFlag(boolean z);

    public static zy0 getSearchIcon() {
        zy0 cached = searchIcon;
        if (cached != null) {
            return cached;
        }
        // Built only on the first call: a yy0 named "Filled.Search" with 24.0F for its four sizes,
        // one oq2 fill, and an x83 command list in two runs, each ended by k(). The list's h field
        // goes to yy0.a, and the built zy0 is stored in searchIcon before it is returned.
        yy0 builder = new yy0("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        oq2 fill = new oq2(-72057594037927936L);
        x83 path = new x83((byte) 28);
        path.w(15.5F, 14.0F);
        path.s(-0.79F);
        path.v(-0.28F, -0.27F);
        path.m(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
        path.m(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
        path.z(3.0F, 5.91F, 3.0F, 9.5F);
        path.z(5.91F, 16.0F, 9.5F, 16.0F);
        path.n(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
        path.v(0.27F, 0.28F);
        path.I(0.79F);
        path.v(5.0F, 4.99F);
        path.u(20.49F, 19.0F);
        path.v(-4.99F, -5.0F);
        path.k();
        path.w(9.5F, 14.0F);
        path.m(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
        path.z(7.01F, 5.0F, 9.5F, 5.0F);
        path.z(14.0F, 7.01F, 14.0F, 9.5F);
        path.z(11.99F, 14.0F, 9.5F, 14.0F);
        path.k();
        yy0.a(builder, (ArrayList) path.h, 0, fill);
        zy0 build = builder.b();
        searchIcon = build;
        return build;
    }

    public static final void invalidateLayout(dk2 owner) {
        ox.E(owner).G();
    }

    public static final boolean matchesKeyCode(int keyCode, KeyEvent keyEvent) {
        // Only the high 32 bits of sx.y(keyEvent) are compared; a value of (66L << 32) | 5 matches
        // keyCode 66 whatever the low half holds.
        return (int) (sx.y(keyEvent) >> 32) == keyCode;
    }

    /**
     * A null list throws NullPointerException from isEmpty.
     */
    public static final boolean isNotEmptyList(ArrayList arrayList) {
        return !arrayList.isEmpty();
    }

    public static final void throwMissingSavedState(String key) {
        // Always throws: a null key gives NullPointerException here, and any other key gives
        // IllegalArgumentException with the key in its message.
        key.getClass();
        throw new IllegalArgumentException(jv0.j("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    public static final Object popLast(ArrayList arrayList) {
        // An empty list gives index -1, and ArrayList.remove throws IndexOutOfBoundsException.
        return arrayList.remove(arrayList.size() - 1);
    }

    /**
     * Two passes over property maps. The first reads node.x()'s own properties into locals and
     * sets description, focus, click and long-click on structure at once. The second reads a
     * config that, when i is set and j is not, also merges descendant configs, and looks only for
     * jk2.j and the jk2.D text list. The locals then decide id, autofill type, value, hints,
     * bounds, checked state, sensitivity, visibility, text and class name.
     */
    public static final void populateAutofillStructure(ViewStructure structure, f71 node, AutofillId autofillId, String packageName, m92 boundsInfo) {
        lk2 contentDescriptionKey = jk2.a;
        lk2 firstActionKey = zj2.a;
        ak2 config = node.x();
        // sensitiveData starts true, and only a jk2.o value can turn it off; every other local
        // stays null or false unless its property is present.
        boolean sensitiveData = true;
        i7 contentDataType = null;
        boolean hasSetText = false;
        d23 toggleState = null;
        ie editableText = null;
        e8 contentValue = null;
        a20 contentType = null;
        Boolean selected = null;
        me2 role = null;
        boolean isPassword = false;
        Integer maxTextLength = null;
        Object sensitiveDataValue = null;
        if (config != null) {
            hm1 properties = config.g;
            Object[] keys = properties.b;
            Object[] values = properties.c;
            long[] metadata = properties.a;
            // lastGroup is the index of the last metadata word scanned; a metadata array of length
            // 1 or less makes it negative and skips the scan.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walk the occupied slots of the property map, eight slots per metadata word
                while (true) {
                    long slots = metadata[group];
                    // A word is skipped only when each of its eight bytes has its top bit set and
                    // its lowest bit clear; otherwise every byte is tested below.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // slotCount is 8 for words before lastGroup and 7 for lastGroup itself.
                        // With lastGroup 1, group 0 gives ~(-1) >>> 31 = 0 and group 1 gives ~0
                        // >>> 31 = 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A byte below 128 (top bit clear) marks a filled slot whose key and
                            // value are at index group * 8 + slot; slots >>= 8 then brings the
                            // next byte down.
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                lk2 property = (lk2) key;
                                // Each entry is matched through an else-if chain, so at most one
                                // branch runs per entry. jk2.O, zj2.b, zj2.c, zj2.w and zj2.k act
                                // on presence alone and ignore the value.
                                if (c41.j(property, jk2.s)) {
                                    value.getClass();
                                    contentDataType = (i7) value;
                                } else if (c41.j(property, jk2.a)) {
                                    value.getClass();
                                    // Only what ru.w0 returns from the description list is used; a
                                    // null result sets no description.
                                    String description = (String) ru.w0((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (c41.j(property, jk2.r)) {
                                    value.getClass();
                                    contentType = (a20) value;
                                } else if (c41.j(property, jk2.t)) {
                                    value.getClass();
                                    contentValue = (e8) value;
                                } else if (c41.j(property, jk2.H)) {
                                    value.getClass();
                                    editableText = (ie) value;
                                } else if (c41.j(property, jk2.l)) {
                                    value.getClass();
                                    structure.setFocused((Boolean) value);
                                } else if (c41.j(property, jk2.T)) {
                                    value.getClass();
                                    maxTextLength = (Integer) value;
                                } else if (c41.j(property, jk2.O)) {
                                    isPassword = true;
                                } else if (c41.j(property, jk2.o)) {
                                    value.getClass();
                                    sensitiveData = (Boolean) value;
                                } else if (c41.j(property, jk2.A)) {
                                    value.getClass();
                                    role = (me2) value;
                                } else if (c41.j(property, jk2.L)) {
                                    value.getClass();
                                    selected = (Boolean) value;
                                } else if (c41.j(property, jk2.M)) {
                                    value.getClass();
                                    toggleState = (d23) value;
                                } else if (c41.j(property, zj2.b)) {
                                    structure.setClickable(true);
                                } else if (c41.j(property, zj2.c)) {
                                    structure.setLongClickable(true);
                                } else if (c41.j(property, zj2.w)) {
                                    structure.setFocusable(true);
                                } else if (c41.j(property, zj2.k)) {
                                    hasSetText = true;
                                }
                                // This check sits outside the chain, so on API 34 and above every
                                // entry is also compared with b43.o.
                                if (Build.VERSION.SDK_INT >= 34 && c41.j(property, b43.o)) {
                                    sensitiveDataValue = value;
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // node.x() is read again as the starting config for the second pass.
        ak2 mergedConfig = node.x();
        // When i is true and j is false, a new ak2 copies both flags and every property. pending,
        // seeded with node.n(), is then drained from index b - 1. Each child whose config has i
        // false is merged in with d, and that child's n() is added only when its j is false.
        if (mergedConfig != null && mergedConfig.i && !mergedConfig.j) {
            ak2 collapsedConfig = new ak2();
            collapsedConfig.i = mergedConfig.i;
            collapsedConfig.j = mergedConfig.j;
            collapsedConfig.g.j(mergedConfig.g);
            am1 pending = new am1(((pm1) ((yl1) node.n()).h).i);
            pending.c(node.n());
            while (pending.j()) {
                f71 child = (f71) pending.l(pending.b - 1);
                ak2 childConfig = child.x();
                // A child with no config, or with i set, adds nothing, and its children are not
                // visited.
                if (childConfig != null && !childConfig.i) {
                    collapsedConfig.d(childConfig);
                    if (!childConfig.j) {
                        pending.c(child.n());
                    }
                }
            }
            mergedConfig = collapsedConfig;
        }
        List textList = null;
        if (mergedConfig != null) {
            hm1 properties = mergedConfig.g;
            Object[] keys = properties.b;
            Object[] values = properties.c;
            long[] metadata = properties.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                lk2 property = (lk2) key;
                                // jk2.j turns enabled off; jk2.D supplies the text list that is
                                // joined further down.
                                if (c41.j(property, jk2.j)) {
                                    structure.setEnabled(false);
                                } else if (c41.j(property, jk2.D)) {
                                    value.getClass();
                                    textList = (List) value;
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // virtualId is node.h unless node.v() is null; in that case -1 goes to both setAutofillId
        // and setId.
        Integer semanticsId = node.h;
        if (node.v() == null) {
            semanticsId = null;
        }
        int virtualId;
        if (semanticsId != null) {
            virtualId = semanticsId;
        } else {
            virtualId = -1;
        }
        structure.setAutofillId(autofillId, virtualId);
        structure.setId(virtualId, packageName, null, null);
        Integer autofillType;
        // Precedence: contentDataType's a first, then 1 (View.AUTOFILL_TYPE_TEXT) when text can be
        // set, then 2 (View.AUTOFILL_TYPE_TOGGLE) for a toggle. With none of these, no type is
        // set.
        if (contentDataType != null) {
            autofillType = (int) contentDataType.a;
        } else if (hasSetText) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(b41.Q(editableText.h)));
        }
        // This call comes after the editable-text value, so when both are present, contentValue's
        // AutofillValue is set last.
        if (contentValue != null) {
            structure.setAutofillValue(contentValue.a);
        }
        if (contentType != null) {
            String[] hints = lx.G(contentType);
            if (hints != null) {
                structure.setAutofillHints(hints);
            }
        }
        int nodeId = node.h;
        f71 boundsNode = (f71) boundsInfo.a.b(nodeId);
        // An entry whose m is -4 is skipped. Each slot spans two longs, holding left/top and then
        // right/bottom as high and low 32 bits. For example, (10, 20) and (110, 70) give width 100
        // and height 50, with scroll 0.
        if (boundsNode != null && boundsNode.m != -4) {
            m8 boundsStore = boundsInfo.c;
            int slotIndex = boundsInfo.d(boundsNode);
            long[] packedBounds = (long[]) boundsStore.c;
            long topLeft = packedBounds[slotIndex];
            long bottomRight = packedBounds[slotIndex + 1];
            int left = (int) (topLeft >> 32);
            int top = (int) topLeft;
            structure.setDimens(left, top, 0, 0, (int) (bottomRight >> 32) - left, (int) bottomRight - top);
        }
        if (selected != null) {
            structure.setSelected(selected);
        }
        // A toggle state makes the node checkable and checked only for d23.On. Failing that, a
        // selected value does the same unless role.a is 4, in which case setSelected above is its
        // only effect.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == d23.On);
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        a20.a.getClass();
        // The first hint from z10.b marks a password field when contentType's hints contain it,
        // and jk2.O marks one too. Data is flagged sensitive when either holds or sensitiveData is
        // true.
        String[] passwordHints = lx.G(z10.b);
        passwordHints.getClass();
        if (passwordHints.length != 0) {
            String passwordHint = passwordHints[0];
            String[] typeHints;
            boolean hintIsPassword = contentType != null && (typeHints = lx.G(contentType)) != null && gh.U(typeHints, passwordHint);
            boolean password = isPassword || hintIsPassword;
            structure.setDataIsSensitive(password || sensitiveData);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE is chosen when node.L.d.n1()
            // is true.
            structure.setVisibility(!node.L.d.n1() ? 0 : 4);
            if (textList != null) {
                int size = textList.size();
                String text = "";
                // Each part is followed by "\n", so parts "a" and "b" give "a\nb\n". An empty list
                // gives "" but still sets the TextView class name.
                for (int index = 0; index < size; index++) {
                    String part = ((ie) textList.get(index)).h;
                    text = text + part + "\n";
                }
                structure.setText(text);
                structure.setClassName("android.widget.TextView");
            }
            // A role class name applies only when n() is empty and replaces the TextView name.
            // Settable text then sets EditText last, so that name wins.
            if (((yl1) node.n()).isEmpty() && role != null) {
                String className = b22.U(role.a);
                if (className != null) {
                    structure.setClassName(className);
                }
            }
            if (hasSetText) {
                structure.setClassName("android.widget.EditText");
                // ViewStructure.setMaxTextLength exists only from API 28.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength.intValue());
                }
                if (password) {
                    // 129 is InputType.TYPE_CLASS_TEXT (1) combined with
                    // TYPE_TEXT_VARIATION_PASSWORD (128).
                    structure.setInputType(129);
                }
            }
            // On API 35 and above, a value seen for b43.o in the first pass leads to a call to
            // lo1.b(), which is given no arguments.
            if (Build.VERSION.SDK_INT >= 35 && sensitiveDataValue != null) {
                lo1.b();
            }
            return;
        }
        // Reached only when passwordHints is empty; every step from setDataIsSensitive on is then
        // skipped, and the message goes to gi0.i.
        gi0.i("Array is empty.");
    }
}
