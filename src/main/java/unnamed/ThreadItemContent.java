/*
 * Renders one forum thread as a card. It emits a column holding a header row (avatar, author and
 * time, tags), the title, an optional summary, up to three image tiles, the preview's video and
 * audio players, an attachment line, and a stats row (view, like and reply buttons, an optional
 * forum chip, a share icon). All data and callbacks come from final fields set once in the
 * constructor, and g reads them on each call. Every nested element follows the same open sequence
 * and is closed later, so the order of calls in g must be kept as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import top.syvira.forum.data.model.ThreadCard;
import top.syvira.forum.data.model.ThreadPreview;

public final class ThreadItemContent implements vr0 {
    public final ThreadCard thread;
    public final String summary;
    /**
     * Iterated as String URLs. An empty list hides the image row, and a size of 1 or 2 decides how
     * wide the padding spacer is.
     */
    public final List images;
    /**
     * May be null. Each media section checks it before reading videos, audios or attachment names.
     */
    public final ThreadPreview preview;
    /**
     * getValue() is cast to a Set and searched for the thread's tid, which decides whether the
     * reply-gated tag appears.
     */
    public final nm1 repliedTids;
    public final boolean unlocked;
    public final boolean autoPlay;
    public final hr0 onMediaClick;
    public final boolean votable;
    public final boolean starred;
    public final pc controller;
    public final fr0 onLikeClick;
    public final fr0 onCommentClick;
    public final fr0 onShareClick;
    /**
     * viewCount and likeCount are shown as their plain String.valueOf text.
     */
    public final int viewCount;
    public final int likeCount;
    public final boolean showForum;

    /**
     * The parameter order differs from the field order; for example, unlocked comes before
     * repliedTids and onCommentClick before onLikeClick. Several neighbours share a type (five
     * booleans, three fr0 callbacks, two ints), so swapped arguments still compile and must be
     * checked by hand.
     */
    public ThreadItemContent(
        ThreadCard threadCard,
        String contentSummary,
        List imageUrls,
        ThreadPreview preview,
        boolean unlocked,
        nm1 repliedTids,
        boolean autoPlay,
        hr0 onMediaClick,
        int viewCount,
        fr0 onCommentClick,
        int likeCount,
        fr0 onLikeClick,
        boolean showForum,
        fr0 onShareClick,
        boolean starred,
        boolean votable,
        pc controller
    ) {
        this.thread = threadCard;
        this.summary = contentSummary;
        this.images = imageUrls;
        this.preview = preview;
        this.unlocked = unlocked;
        this.repliedTids = repliedTids;
        this.autoPlay = autoPlay;
        this.onMediaClick = onMediaClick;
        this.viewCount = viewCount;
        this.onCommentClick = onCommentClick;
        this.likeCount = likeCount;
        this.onLikeClick = onLikeClick;
        this.showForum = showForum;
        this.onShareClick = onShareClick;
        this.starred = starred;
        this.votable = votable;
        this.controller = controller;
    }

    @Override
    public final Object g(Object composerObject, Object changedObject) {
        xx setModifier = r3.F;
        xx setCompositeKeyHash = r3.I;
        xx setLocalMap = r3.G;
        xx setMeasurePolicy = r3.H;
        qs0 composer = (qs0) composerObject;
        int changed = (Integer) changedObject;
        sg rowAlignment = c41.b;
        jm rowArrangement = r3.s;
        // The card is emitted only when composer.O, given the lowest bit of changed and whether
        // its low two bits differ from 2, returns true; otherwise composer.R() runs instead. For
        // example, changed = 2 passes false as the second argument, while changed = 0 or 3 passes
        // true.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            oj1 cardModifier = jn.G(b7.h(q3.G(0.0F, 400.0F, null, 5)), 14.0F);
            tg columnAlignment = c41.d;
            im columnArrangement = r3.u;
            lv columnPolicy = jv.a(columnAlignment, columnArrangement, composer, 0);
            // Every element in g opens the same way. It takes a key hash from composer.U, then
            // composer.l() and a modifier via nx.E, then composer.Z(). It calls
            // composer.k(nodeFactory) when composer.T is set and composer.i0() otherwise, then
            // writes policy, local map, key hash and modifier. Each composer.Z() is matched by a
            // later composer.p(true), which gives the nesting column, header row, author column,
            // and so on.
            int keyHash = Long.hashCode(composer.U);
            xz1 localMap = composer.l();
            oj1 columnModifier = nx.E(composer, cardModifier);
            composer.Z();
            boolean inserting = composer.T;
            ot0 nodeFactory = f71.Y;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, columnPolicy);
            c22.L(setLocalMap, composer, localMap);
            jv0.p(keyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, columnModifier);

            // header row: avatar, author and time, tags
            af2 headerPolicy = ze2.a(rowAlignment, rowArrangement, composer, 48);
            int headerKeyHash = Long.hashCode(composer.U);
            xz1 headerLocalMap = composer.l();
            lj1 base = lj1.b;
            oj1 headerModifier = nx.E(composer, base);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, headerPolicy);
            c22.L(setLocalMap, composer, headerLocalMap);
            jv0.p(headerKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, headerModifier);
            ThreadCard thread = this.thread;
            // The avatar is drawn at size 36, followed by a fixed spacer 10 wide before the author
            // column.
            q3.d(thread.getAvatar(), 36.0F, null, composer, 48, 4);
            p22.a(composer, yn2.k(base, 10.0F));
            cf2 rowScope = cf2.a;
            // The author column gets weight 1 through rowScope, so it takes the width the avatar
            // and tags leave.
            oj1 authorWeight = rowScope.a(base, 1.0F);
            lv authorPolicy = jv.a(columnAlignment, columnArrangement, composer, 0);
            int authorKeyHash = Long.hashCode(composer.U);
            xz1 authorLocalMap = composer.l();
            oj1 authorModifier = nx.E(composer, authorWeight);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, authorPolicy);
            c22.L(setLocalMap, composer, authorLocalMap);
            jv0.p(authorKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, authorModifier);
            String author = thread.getAuthor();
            // When us2.Z(author) is true, a fixed fallback label replaces the author; the time
            // text below gets the same treatment.
            String authorText = us2.Z(author) ? "\u533f\u540d\u7528\u6237" : author;
            zz2 authorStyle = ux.w(composer).i;
            go0 fontWeight = go0.k;
            fz2.b(authorText, null, 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, authorStyle, composer, 1572864, 24960, 110526);
            String timeText = thread.getTimeText();
            String timeLabel = us2.Z(timeText) ? "\u521a\u521a" : timeText;
            zz2 timeStyle = ux.w(composer).o;
            fz2.b(timeLabel, null, ux.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 131066);
            // This closes the author column, so the tags that follow sit directly in the header
            // row.
            composer.p(true);
            // isTop is checked first, so a thread that is both top and digest shows only the top
            // tag. Each branch pairs composer.W, with its own constant key, with
            // composer.p(false), so the keys must stay distinct per branch.
            if (thread.isTop()) {
                composer.W(-818310502);
                ThreadCardWidgets.TagLabel("\u7f6e\u9876", ux.o(composer).l, composer, 6);
                composer.p(false);
            } else if (thread.getDigest()) {
                composer.W(-818173575);
                ThreadCardWidgets.TagLabel("\u7cbe\u534e", ux.o(composer).h, composer, 6);
                composer.p(false);
            } else {
                composer.W(-818062099);
                composer.p(false);
            }
            // reply-gated label, shown when replies are hidden or the thread was already replied to
            if (!thread.getHideReply() && !((Set) this.repliedTids.getValue()).contains(thread.getTid())) {
                composer.W(-817923219);
                composer.p(false);
                composer.W(-817494675);
                composer.p(false);
            } else {
                composer.W(1081993169);
                p22.a(composer, yn2.k(base, 6.0F));
                composer.p(false);
                composer.W(-817879075);
                long replyColor;
                String replyLabel;
                // unlocked picks both the colour and the text: theme colour c with one fixed
                // label, or theme colour y with another.
                if (this.unlocked) {
                    composer.W(-817730709);
                    replyColor = ux.o(composer).c;
                    composer.p(false);
                    replyLabel = "\u5df2\u56de\u590d \u00b7 \u5df2\u89e3\u9501";
                } else {
                    composer.W(-817627603);
                    replyColor = ux.o(composer).y;
                    composer.p(false);
                    replyLabel = "\u56de\u590d\u53ef\u89c1";
                }
                ThreadCardWidgets.TagLabel(replyLabel, replyColor, composer, 0);
                composer.p(false);
            }
            // The locked tag is independent of the top, digest and reply tags, so up to three tags
            // can appear after the author column.
            if (thread.getLocked()) {
                composer.W(-817455925);
                p22.a(composer, yn2.k(base, 6.0F));
                ThreadCardWidgets.TagLabel("\u5df2\u9501\u5b9a", ux.o(composer).r, composer, 6);
                composer.p(false);
            } else {
                composer.W(-817300243);
                composer.p(false);
            }
            // This closes the header row; the title and later sections go straight into the outer
            // column.
            composer.p(true);
            p22.a(composer, yn2.d(base, 10.0F));
            // The title shares fontWeight with the author and passes 3 where the author call
            // passes 1 in the same argument slot.
            fz2.b(thread.getTitle(), null, 0L, 0L, fontWeight, 0L, null, 0L, 2, false, 3, 0, ux.w(composer).h, composer, 1572864, 24960, 110526);
            String summary = this.summary;
            // The summary and its spacer 6 high are emitted only when us2.Z(summary) is false.
            if (!us2.Z(summary)) {
                composer.W(1629292518);
                p22.a(composer, yn2.d(base, 6.0F));
                zz2 summaryStyle = ux.w(composer).k;
                fz2.b(summary, null, ux.o(composer).s, 0L, null, 0L, null, 0L, 2, false, 12, 0, summaryStyle, composer, 0, 24960, 110586);
                composer.p(false);
            } else {
                composer.W(1629641361);
                composer.p(false);
            }
            List images = this.images;
            // An empty list skips the whole image row, including its spacer 8 high.
            if (!images.isEmpty()) {
                composer.W(1629715575);
                p22.a(composer, yn2.d(base, 8.0F));
                // The image row places its children 8 apart.
                af2 imageRowPolicy = ze2.a(new vg(8.0F, new gi0((byte) 1)), r3.r, composer, 6);
                int imageRowKeyHash = Long.hashCode(composer.U);
                xz1 imageRowLocalMap = composer.l();
                oj1 imageRowModifier = nx.E(composer, base);
                composer.Z();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                c22.L(setMeasurePolicy, composer, imageRowPolicy);
                c22.L(setLocalMap, composer, imageRowLocalMap);
                jv0.p(imageRowKeyHash, composer, setCompositeKeyHash, composer);
                c22.L(setModifier, composer, imageRowModifier);
                composer.W(713929095);
                // The tiles are taken from ru.J0(images, 3). Each tile has weight 1, height 96, a
                // 12-radius shape from te2.a and a theme background, and holds one image with a
                // fixed content description.
                for (String imageUrl : (List<String>) ru.J0(images, 3)) {
                    oj1 imageBox = q3.q(b41.q(yn2.d(rowScope.a(base, 1.0F), 96.0F), te2.a(12.0F)), ((dg1) composer.j(gg1.a)).a.r, c41.A);
                    ng1 boxPolicy = rn.c(r3.i, false);
                    int boxKeyHash = Long.hashCode(composer.U);
                    xz1 boxLocalMap = composer.l();
                    oj1 boxModifier = nx.E(composer, imageBox);
                    composer.Z();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    c22.L(setMeasurePolicy, composer, boxPolicy);
                    c22.L(setLocalMap, composer, boxLocalMap);
                    jv0.p(boxKeyHash, composer, setCompositeKeyHash, composer);
                    c22.L(setModifier, composer, boxModifier);
                    j22.a(imageUrl, "\u5e16\u5b50\u56fe\u7247", yn2.d(yn2.c(base, 1.0F), 96.0F), w10.a, composer, 1573296);
                    composer.p(true);
                }
                composer.p(false);
                // fill the remaining slots so one or two images keep the width of three
                if (images.size() == 1) {
                    composer.W(657717744);
                    p22.a(composer, rowScope.a(base, 2.0F));
                    composer.p(false);
                } else if (images.size() == 2) {
                    composer.W(657819920);
                    p22.a(composer, rowScope.a(base, 1.0F));
                    composer.p(false);
                } else {
                    composer.W(657891995);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(1630816881);
                composer.p(false);
            }
            ThreadPreview preview = this.preview;
            List<String> videos;
            String videoUrl;
            // videoUrl is whatever ru.w0 returns for the videos list. A null preview, a null list
            // or a null result each skip both the player and its spacer.
            if (preview != null && (videos = preview.getVideos()) != null) {
                videoUrl = (String) ru.w0(videos);
            } else {
                videoUrl = null;
            }
            hr0 onMediaClick = this.onMediaClick;
            if (videoUrl == null) {
                composer.W(1630872277);
                composer.p(false);
            } else {
                composer.W(1630872278);
                p22.a(composer, yn2.d(base, 8.0F));
                // autoPlay and onMediaClick pass straight through, and the same onMediaClick is
                // also given to the audio player below.
                MediaPlayers.VideoPlayer(videoUrl, null, autoPlay, true, onMediaClick, composer, 27648, 2);
                composer.p(false);
            }
            List<String> audios;
            String audioUrl;
            if (preview != null && (audios = preview.getAudios()) != null) {
                audioUrl = (String) ru.w0(audios);
            } else {
                audioUrl = null;
            }
            if (audioUrl == null) {
                composer.W(1631223786);
                composer.p(false);
            } else {
                composer.W(1631223787);
                p22.a(composer, yn2.d(base, 8.0F));
                MediaPlayers.AudioPlayer(audioUrl, null, onMediaClick, composer, 0, 2);
                composer.p(false);
            }
            Collection attachmentNames;
            if (preview != null) {
                attachmentNames = preview.getAttachmentNames();
            } else {
                attachmentNames = null;
            }
            // attachmentNames is only ever set from preview, so a non-null value implies preview
            // is non-null. The second getAttachmentNames() call below relies on this.
            if (attachmentNames != null && !attachmentNames.isEmpty()) {
                composer.W(1631437718);
                p22.a(composer, yn2.d(base, 8.0F));
                af2 attachmentPolicy = ze2.a(rowAlignment, rowArrangement, composer, 48);
                int attachmentKeyHash = Long.hashCode(composer.U);
                xz1 attachmentLocalMap = composer.l();
                oj1 attachmentModifier = nx.E(composer, base);
                composer.Z();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                c22.L(setMeasurePolicy, composer, attachmentPolicy);
                c22.L(setLocalMap, composer, attachmentLocalMap);
                jv0.p(attachmentKeyHash, composer, setCompositeKeyHash, composer);
                c22.L(setModifier, composer, attachmentModifier);
                zy0 musicNote = qx.F;
                // The icon path is built once, stored in the static qx.F and reused on every later
                // call, so edits to the path only show when qx.F is still null.
                if (musicNote == null) {
                    yy0 builder = new yy0("Outlined.MusicNote", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = new x83((byte) 28);
                    path.w(12.0F, 3.0F);
                    path.v(0.01F, 10.55F);
                    path.n(-0.59F, -0.34F, -1.27F, -0.55F, -2.0F, -0.55F);
                    path.m(7.79F, 13.0F, 6.0F, 14.79F, 6.0F, 17.0F);
                    path.A(1.79F, 4.0F, 4.01F, 4.0F);
                    path.z(14.0F, 19.21F, 14.0F, 17.0F);
                    path.u(14.0F, 7.0F);
                    path.s(4.0F);
                    path.u(18.0F, 3.0F);
                    path.s(-6.0F);
                    path.k();
                    path.w(10.01F, 19.0F);
                    path.n(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.A(0.9F, -2.0F, 2.0F, -2.0F);
                    path.A(2.0F, 0.9F, 2.0F, 2.0F);
                    path.A(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.k();
                    yy0.a(builder, (ArrayList) path.h, 0, fill);
                    musicNote = builder.b();
                    qx.F = musicNote;
                }
                oj1 iconModifier = yn2.g(base, 15.0F);
                ve0 localColors = gg1.a;
                hy0.a(musicNote, null, iconModifier, ((dg1) composer.j(localColors)).a.a, composer, 432, 0);
                p22.a(composer, yn2.k(base, 4.0F));
                // ru.B0 joins the names with a fixed separator, and the result is prefixed with a
                // fixed label.
                String attachmentText = "\u9644\u4ef6\uff1a".concat(ru.B0(preview.getAttachmentNames(), "\u3001", null, null, null, 62));
                zz2 attachmentStyle = ((dg1) composer.j(localColors)).b.o;
                fz2.b(attachmentText, null, ((dg1) composer.j(localColors)).a.a, 0L, null, 0L, null, 0L, 2, false, 1, 0, attachmentStyle, composer, 0, 24960, 110586);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(1632232465);
                composer.p(false);
            }
            // The stats row follows a spacer 10 high and uses the same alignment and arrangement
            // as the header row.
            p22.a(composer, yn2.d(base, 10.0F));
            af2 statsPolicy = ze2.a(rowAlignment, rowArrangement, composer, 48);
            int statsKeyHash = Long.hashCode(composer.U);
            xz1 statsLocalMap = composer.l();
            oj1 statsModifier = nx.E(composer, base);
            composer.Z();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, statsPolicy);
            c22.L(setLocalMap, composer, statsLocalMap);
            jv0.p(statsKeyHash, composer, setCompositeKeyHash, composer);
            c22.L(setModifier, composer, statsModifier);
            // The view and reply icons are cached lazily in px.j and px.k, the same way as the
            // music note.
            gx viewIcon = px.j;
            if (viewIcon == null) {
                vx viewIconContent = new vx((byte) 25);
                viewIcon = px.j = new gx(1788122937, false, viewIconContent);
            }
            String viewText = String.valueOf(this.viewCount);
            fr0 onCommentClick = this.onCommentClick;
            // The view button's click goes to onCommentClick, the same callback the reply button
            // uses.
            ThreadCardWidgets.StatButton(viewIcon, viewText, onCommentClick, composer, 6);
            p22.a(composer, yn2.k(base, 12.0F));
            // The like icon's content depends on starred, votable and controller; likeCount is
            // shown beside it.
            gx likeIcon = x40.I(-1267068560, new LikeIconContent(this.starred, votable, controller), composer);
            String likeText = String.valueOf(likeCount);
            fr0 onLikeClick = this.onLikeClick;
            // likeChanged combines composer.f for both callbacks. When it is set, or composer.L()
            // yields the sentinel lz.a, a new rn1 is built and passed to composer.f0; otherwise
            // the object from composer.L() is reused.
            boolean likeChanged = composer.f(onLikeClick) | composer.f(onCommentClick);
            Object likeClick = composer.L();
            fi empty = lz.a;
            if (likeChanged || likeClick == empty) {
                likeClick = new rn1(onLikeClick, onCommentClick, (byte) 14);
                composer.f0(likeClick);
            }
            ThreadCardWidgets.StatButton(likeIcon, likeText, (fr0) likeClick, composer, 6);
            p22.a(composer, yn2.k(base, 12.0F));
            gx replyIcon = px.k;
            if (replyIcon == null) {
                vx replyIconContent = new vx((byte) 24);
                replyIcon = px.k = new gx(-1498331279, false, replyIconContent);
            }
            ThreadCardWidgets.StatButton(replyIcon, String.valueOf(thread.getReplyCount()), onCommentClick, composer, 6);
            // A spacer built from w71(1.0F, true) sits between the reply button and the chip or
            // share icon.
            p22.a(composer, new w71(1.0F, true));
            String forumName;
            // The chip appears only when showForum is true, the forum name is non-null and us2.Z
            // gives false. Its click object z62 does not take the thread; its label content is
            // built from the thread through ct2.
            if (this.showForum && (forumName = thread.getForumName()) != null && !us2.Z(forumName)) {
                composer.W(912915093);
                se2 chipShape = te2.a(8.0F);
                long chipColor = ((dg1) composer.j(gg1.a)).a.G;
                oj1 chipModifier = jn.J(base, 0.0F, 0.0F, 8.0F, 11);
                boolean chipChanged = composer.f(null);
                Object chipClick = composer.L();
                if (chipChanged || chipClick == empty) {
                    chipClick = new z62((byte) 26);
                    composer.f0(chipClick);
                }
                ju2.b((fr0) chipClick, chipModifier, false, chipShape, chipColor, 0L, 0.0F, null, null, x40.I(-782740398, new ct2(thread, (byte) 4), composer),
                        composer, 48, 992);
                composer.p(false);
            } else {
                composer.W(913548950);
                composer.p(false);
            }
            zy0 shareIcon = b22.E();
            long shareTint = ((dg1) composer.j(gg1.a)).a.s;
            oj1 shareModifier = yn2.g(base, 20.0F);
            ql1 indication = new ql1();
            fr0 onShareClick = this.onShareClick;
            boolean shareChanged = composer.f(onShareClick);
            Object shareClick = composer.L();
            // This uses the same reuse rule as the like click, keyed only on onShareClick.
            if (shareChanged || shareClick == empty) {
                shareClick = new kj(onShareClick, (byte) 7);
                composer.f0(shareClick);
            }
            // The share icon is drawn at size 20, tinted with theme colour s, with a fixed content
            // description and the click handler attached through b43.y.
            hy0.a(shareIcon, "\u5206\u4eab", b43.y(shareModifier, indication, null, false, null, (fr0) shareClick, 28), shareTint, composer, 48, 0);
            // These two calls close the stats row and then the outer column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        // x43.a is returned on both paths, whether or not the card was emitted.
        return x43.a;
    }
}
