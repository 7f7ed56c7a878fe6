/*
 * Builds video playback screens on Media3 ExoPlayer: a compact row player (PlayerScreen), an
 * inline player with tap-to-toggle controls (PlayerOverlay), a full-screen player
 * (SeekablePlayer), a shared control layer (PlayerControls), buttons (ControlButton, Header) and a
 * time formatter. Each of the six UI functions follows one scheme: fold a changed-bit per
 * parameter into an int, pass it to composer.O to decide whether the body runs, keep players and
 * state holders in values read back with composer.L, and end by storing a restart record that
 * holds the same arguments. PlayerOverlay starts SeekablePlayer while its fullscreen holder is
 * true, handing it the current position, mute and speed. SeekablePlayer builds a second ExoPlayer
 * from those values. formatTime turns millisecond counts into the mm:ss labels used by
 * PlayerScreen and PlayerControls.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static functions and no instance state. The icon vectors built below are cached in
 * static fields of other classes (j22, p22, y02, ox, lx), and button contents are cached in rx.
 */
public abstract class VideoPlayerKt {

    /**
     * Compact player row: play/pause button, progress bar with time and three action buttons.
     */
    public static final void PlayerScreen(String url, oj1 modifier, hr0 onBack, qs0 composer, int i, int i2) {
        // Every path after this call reaches composer.r() at the bottom, whether the body runs or
        // is skipped.
        composer.X(-603425442);
        // The url slot takes 4 when composer.f(url) is true and 2 otherwise, and the caller's bits
        // in i are kept. Later, urlFlags == 4 is what forces a new player and new action lambdas.
        int dirty = i | (composer.f(url) ? 4 : 2);
        // 0x30 fills the modifier slot, so modifier is never compared. When the body runs, lj1.b
        // is used and the modifier argument is not applied.
        int dirtyWithModifier = dirty | 0x30;
        // Bit 4 of i2 marks onBack as defaulted. In that case a remembered oo0 replaces it inside
        // the body.
        int onBackDefault = i2 & 4;
        int flags;
        hr0 callback;
        if (onBackDefault != 0) {
            // 0x1b0 sets bits 16, 32, 128 and 256. callbackFlags (flags & 0x380) then reads 384,
            // not 256, so a defaulted callback never forces the action lambdas to be rebuilt.
            flags = dirty | 0x1b0;
            callback = onBack;
        } else {
            callback = onBack;
            // A caller-supplied onBack adds 256 when composer.h(onBack) is true and 128 otherwise.
            // The value 256 is what callbackFlags == 256 tests further down.
            flags = dirtyWithModifier | (composer.h(onBack) ? 256 : 128);
        }
        oj1 usedModifier;
        // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. For example, with i
        // = 0, url giving 2, the forced 48 and onBack giving 128, flags is 178 and 178 & 0x93 =
        // 146, so the second argument is false. With url giving 4 instead, flags is 180 and 180 &
        // 0x93 = 144, so it is true.
        if (composer.O(flags & 1, (flags & 0x93) != 146)) {
            // composer.L() takes no key, so each read is matched to its object by order alone;
            // keep the reads in this order. A value equal to lz.a, or a set change flag, leads to
            // a new object that is handed to composer.f0. Otherwise the returned value is used as
            // is.
            fi empty = lz.a;
            if (onBackDefault != 0) {
                Object cached = composer.L();
                if (cached == empty) {
                    // The default onBack is an oo0 tagged 22, built once and reused on later
                    // passes.
                    cached = new oo0((byte) 22);
                    composer.f0(cached);
                }
                callback = (hr0) cached;
            }
            // The Context read through c7.b feeds both the ExoPlayer builder and the three action
            // lambdas.
            Context context = (Context) composer.j(c7.b);
            Object scopeCached = composer.L();
            if (scopeCached == empty) {
                // scope is built from the composer on the first pass and later captured by the
                // first and third action lambdas.
                scopeCached = b41.v(composer);
                composer.f0(scopeCached);
            }
            t30 scope = (t30) scopeCached;
            Object playingCached = composer.L();
            if (playingCached == empty) {
                // isPlaying starts false. It is given to the listener h and to the play button
                // content p7.
                playingCached = b22.L(Boolean.FALSE);
                composer.f0(playingCached);
            }
            nm1 isPlaying = (nm1) playingCached;
            Object positionCached = composer.L();
            if (positionCached == empty) {
                // position and duration start at 0, which makes progress 0 and both time labels
                // read 00:00 until other values are stored.
                positionCached = new jy1(0.0F);
                composer.f0(positionCached);
            }
            jy1 position = (jy1) positionCached;
            Object durationCached = composer.L();
            if (durationCached == empty) {
                durationCached = new jy1(0.0F);
                composer.f0(durationCached);
            }
            jy1 duration = (jy1) durationCached;
            Object runningCached = composer.L();
            if (runningCached == empty) {
                // actionRunning starts false. Both the first action lh1 and its button content p7
                // receive this same holder.
                runningCached = b22.L(Boolean.FALSE);
                composer.f0(runningCached);
            }
            nm1 actionRunning = (nm1) runningCached;
            int urlFlags = flags & 0xe;
            boolean urlChanged = urlFlags == 4;
            Object playerCached = composer.L();
            // A url whose comparison gave 4, or the first pass, builds a fresh ExoPlayer.
            // Otherwise the stored player is reused across passes.
            if (urlChanged || playerCached == empty) {
                ExoPlayer created = new ExoPlayer.Builder(context).build();
                playerCached = created;
                // wq1.m transforms the url before MediaItem.fromUri. prepare() is called, but
                // setPlayWhenReady is not, and ExoPlayer's default is not to play when ready, so
                // playback does not begin in this block.
                created.setMediaItem(MediaItem.fromUri(wq1.m(url)));
                created.prepare();
                composer.f0(playerCached);
            }
            ExoPlayer player = (ExoPlayer) playerCached;
            // A true composer.h(player) forces a new listener h, so the listener is rebuilt
            // whenever a new player is stored. The same check guards every later lambda that
            // captures player.
            boolean listenerChanged = composer.h(player);
            Object listener = composer.L();
            if (listenerChanged || listener == empty) {
                listener = new h(player, isPlaying, (byte) 25);
                composer.f0(listener);
            }
            b41.d(player, (hr0) listener, composer);
            boolean progressChanged = composer.h(player);
            Object progressEffect = composer.L();
            if (progressChanged || progressEffect == empty) {
                // k is given both the position and duration holders. b41.f receives the player as
                // its last argument, so a new player gets a new effect.
                progressEffect = new k(player, position, duration, null, (byte) 15);
                composer.f0(progressEffect);
            }
            b41.f((vr0) progressEffect, composer, player);
            lj1 base = lj1.b;
            // The row is full width and clipped to a te2.a shape of 14.
            oj1 rounded = b41.q(yn2.c(base, 1.0F), te2.a(14.0F));
            ve0 themeLocal = gg1.a;
            // The background color is field a.G of the dg1 theme value read through gg1.a, drawn
            // with shape c41.A, then padded with 10 and 6 through jn.H.
            oj1 rowModifier = jn.H(q3.q(rounded, ((dg1) composer.j(themeLocal)).a.G, c41.A), 10.0F, 6.0F);
            jm centerVertically = r3.s;
            af2 rowPolicy = ze2.a(c41.b, centerVertically, composer, 48);
            // compositeKey, locals and materialized are computed before the node is emitted so the
            // setter calls below can write them into it.
            int compositeKey = Long.hashCode(composer.U);
            xz1 locals = composer.l();
            oj1 materialized = nx.E(composer, rowModifier);
            // emit the row layout node
            composer.Z();
            boolean inserting = composer.T;
            ot0 factory = f71.Y;
            // Both branches are followed by the same setter calls, so whichever node results gets
            // the measure policy, locals, key and modifier in that order.
            if (inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            xx setMeasurePolicy = r3.H;
            c22.L(setMeasurePolicy, composer, rowPolicy);
            xx setLocals = r3.G;
            c22.L(setLocals, composer, locals);
            xx setCompositeKey = r3.I;
            c22.L(setCompositeKey, composer, compositeKey);
            c22.G(composer);
            xx setModifier = r3.F;
            c22.L(setModifier, composer, materialized);
            boolean toggleChanged = composer.h(player);
            Object toggle = composer.L();
            if (toggleChanged || toggle == empty) {
                toggle = new jh1(player, (byte) 0);
                composer.f0(toggle);
            }
            // The play/pause button is 40 square. Its content p7 reads isPlaying, and toggle jh1
            // is rebuilt only when composer.h(player) is true.
            rx.b((fr0) toggle, yn2.g(base, 40.0F), false, null, null, x40.I(631443448, new p7(isPlaying, (byte) 8), composer), composer, 1572912);
            // An 8-unit spacer separates the button from the progress column.
            p22.a(composer, yn2.k(base, 8.0F));
            // A weight of 1 with fill true gives the progress column the width left over by the
            // button, the spacer and the three action buttons.
            w71 weight = new w71(1.0F, true);
            lv columnPolicy = jv.a(c41.d, r3.u, composer, 0);
            int columnKey = Long.hashCode(composer.U);
            xz1 columnLocals = composer.l();
            oj1 columnModifier = nx.E(composer, weight);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, columnPolicy);
            c22.L(setLocals, composer, columnLocals);
            jv0.p(columnKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, columnModifier);
            // position 30000 with duration 120000 gives 0.25 before c22.k is applied with bounds 0
            // and 1. While duration is 0, its start value, the division is skipped and progress is
            // 0.
            float progress = duration.g() > 0.0F ? c22.k(position.g() / duration.g(), 0.0F, 1.0F) : 0.0F;
            boolean seekChanged = composer.h(player);
            Object seek = composer.L();
            if (seekChanged || seek == empty) {
                // kh1 is given the duration holder itself rather than a value read from it, and it
                // is rebuilt only for a new player.
                seek = new kh1(player, duration, (byte) 0);
                composer.f0(seek);
            }
            wo2.a(progress, (hr0) seek, null, false, null, null, null, composer, 0, 508);
            // The float values are truncated to whole milliseconds; for example, 65999.9 becomes
            // 65999, shown as 01:05.
            String timeText = jv0.j(formatTime((long) position.g()), " / ", formatTime((long) duration.g()));
            zz2 textStyle = ((dg1) composer.j(themeLocal)).b.o;
            fz2.b(timeText, null, ((dg1) composer.j(themeLocal)).a.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            // Closes the progress column. The three action buttons that follow belong to the outer
            // row.
            composer.p(true);
            boolean scopeOrContextChanged = composer.h(scope) | composer.h(context);
            int callbackFlags = flags & 0x380;
            // firstAction is rebuilt when scope or context compare as changed, when the url bits
            // are 4, or when a caller's onBack gave 256. A defaulted onBack leaves 384 here and
            // never triggers a rebuild.
            boolean firstChanged = scopeOrContextChanged | urlFlags == 4 | callbackFlags == 256;
            Object firstAction = composer.L();
            if (firstChanged || firstAction == empty) {
                // lh1 gets scope, actionRunning, context, url and the callback. Its button content
                // p7 reads the same actionRunning holder.
                firstAction = new lh1(scope, actionRunning, context, url, callback, (byte) 0);
                composer.f0(firstAction);
            }
            rx.c((fr0) firstAction, null, false, null, null, x40.I(-1281880352, new p7(actionRunning, (byte) 9), composer), composer, 1572864, 62);
            // secondAction captures no scope, so only context, url and the callback decide whether
            // it is rebuilt.
            boolean secondChanged = composer.h(context) | urlFlags == 4 | callbackFlags == 256;
            Object secondCached = composer.L();
            if (secondChanged || secondCached == empty) {
                secondCached = new ek(context, url, callback, (byte) 11);
                composer.f0(secondCached);
            }
            fr0 secondAction = (fr0) secondCached;
            gx secondContent = rx.b;
            // The second button's content is built once into the static field rx.b and shared by
            // every later call. The third button uses rx.c the same way.
            if (secondContent == null) {
                mx content = new mx((byte) 14);
                secondContent = rx.b = new gx(-670564585, false, content);
            }
            rx.c(secondAction, null, false, null, null, secondContent, composer, 1572864, 62);
            boolean thirdChanged = composer.h(scope) | composer.h(context) | urlFlags == 4 | callbackFlags == 256;
            Object thirdCached = composer.L();
            if (thirdChanged || thirdCached == empty) {
                // mh1 takes the same inputs as lh1 except actionRunning.
                thirdCached = new mh1(scope, context, url, callback, (byte) 0);
                composer.f0(thirdCached);
            }
            fr0 thirdAction = (fr0) thirdCached;
            gx thirdContent = rx.c;
            if (thirdContent == null) {
                mx content = new mx((byte) 15);
                thirdContent = rx.c = new gx(294998232, false, content);
            }
            rx.c(thirdAction, null, false, null, null, thirdContent, composer, 1572864, 62);
            composer.p(true);
            // When the body has run, the restart record receives lj1.b rather than the caller's
            // modifier.
            usedModifier = base;
        } else {
            // On a skipped pass nothing is emitted, and the arguments as received go into the
            // restart record.
            composer.R();
            usedModifier = modifier;
        }
        // composer.r() may return null. Otherwise the yv stored in restart.d holds every argument
        // plus i and i2, so this function can be called again with them.
        x82 restart = composer.r();
        if (restart != null) {
            restart.d = new yv(url, usedModifier, callback, i, i2, (byte) 2);
        }
    }

    /**
     * Draws one button from an icon, a content description and onClick inside a ju2.a surface.
     * Slot bits already set in i skip that parameter's own comparison, and bit 8 of i2 marks
     * enabled as defaulted.
     */
    public static final void ControlButton(zy0 icon, String contentDescription, fr0 onClick, boolean enabled, qs0 composer, int i, int i2) {
        composer.X(1343785200);
        int dirty;
        // (i & 6) == 0 means the caller left the icon slot empty, so it is filled here with 4 when
        // composer.f(icon) is true and 2 otherwise.
        if ((i & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        int enabledDefault = i2 & 8;
        if (enabledDefault != 0) {
            // 0xc00 sets both enabled bits, so a defaulted enabled never forces the body to run by
            // itself.
            dirty |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is that set without bit 0. For example,
        // icon 2 + description 16 + onClick 128 + enabled 1024 = 1170, so the second argument is
        // false. Any 4, 32, 256 or 2048 in a slot breaks the match.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            if (enabledDefault != 0) {
                // Every call in this file with i2 = 8 also passes false, so those buttons get
                // false either way. Rewind and forward pass true with i2 = 0.
                enabled = false;
            }
            // zw1 receives onClick, enabled, icon and contentDescription, so all four reach the
            // content built through x40.I.
            ju2.a(null, te2.a, yu.b(-72057594037927936L, 0.42F), 0L, 0.0F, 0.0F, null,
                    x40.I(1417591755, new zw1(onClick, enabled, icon, contentDescription), composer), composer, 12583296, 121);
        } else {
            composer.R();
        }
        x82 restart = composer.r();
        if (restart != null) {
            // yh1 keeps the six arguments plus i and i2 for a later call.
            restart.d = new yh1(icon, contentDescription, onClick, enabled, i, i2);
        }
    }

    /**
     * Full screen player that resumes at the given position with the given mute state and speed.
     */
    public static final void SeekablePlayer(String url, long startPosition, boolean muted, float speed, fr0 onDismiss, hr0 onAction, qs0 composer, int i) {
        // Every path reaches the composer.r() call at the end.
        composer.X(-177263092);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.f(url) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            // startPosition is compared with composer.e, muted with composer.g and speed with
            // composer.c. Each fills its own two-bit slot with the higher bit when the call
            // returns true.
            dirty |= composer.e(startPosition) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.g(muted) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.c(speed) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.h(onDismiss) ? 16384 : 8192;
        }
        // onAction's slot is 65536/131072. It is compared only when the caller set no bits in
        // 0x30000.
        int flags = (0x30000 & i) == 0 ? dirty | (composer.h(onAction) ? 131072 : 65536) : dirty;
        // 0x12493 keeps bit 0 and the low bit of each of the six slots. 74898 = 2 + 16 + 128 +
        // 1024 + 8192 + 65536, reached when every slot holds its lower value, which makes the
        // second argument false.
        if (composer.O(flags & 1, (flags & 0x12493) != 74898)) {
            Context context = (Context) composer.j(c7.b);
            Object scopeCached = composer.L();
            fi empty = lz.a;
            if (scopeCached == empty) {
                scopeCached = b41.v(composer);
                composer.f0(scopeCached);
            }
            t30 scope = (t30) scopeCached;
            Object playingCached = composer.L();
            if (playingCached == empty) {
                playingCached = b22.L(Boolean.FALSE);
                composer.f0(playingCached);
            }
            nm1 isPlaying = (nm1) playingCached;
            Object bufferingCached = composer.L();
            if (bufferingCached == empty) {
                // isBuffering starts true, unlike isPlaying, which starts false.
                bufferingCached = b22.L(Boolean.TRUE);
                composer.f0(bufferingCached);
            }
            nm1 isBuffering = (nm1) bufferingCached;
            Object positionCached = composer.L();
            if (positionCached == empty) {
                positionCached = new jy1(0.0F);
                composer.f0(positionCached);
            }
            jy1 position = (jy1) positionCached;
            Object durationCached = composer.L();
            if (durationCached == empty) {
                durationCached = new jy1(0.0F);
                composer.f0(durationCached);
            }
            jy1 duration = (jy1) durationCached;
            Object bufferedCached = composer.L();
            if (bufferedCached == empty) {
                // buffered starts at 0 next to position and duration, and all three go to the ii1
                // effect below.
                bufferedCached = new jy1(0.0F);
                composer.f0(bufferedCached);
            }
            jy1 buffered = (jy1) bufferedCached;
            Object mutedCached = composer.L();
            if (mutedCached == empty) {
                // mutedState and speedState take the muted and speed arguments only on the first
                // pass. Later argument values are not copied into them.
                mutedCached = b22.L(muted);
                composer.f0(mutedCached);
            }
            nm1 mutedState = (nm1) mutedCached;
            Object speedCached = composer.L();
            if (speedCached == empty) {
                speedCached = new jy1(speed);
                composer.f0(speedCached);
            }
            jy1 speedState = (jy1) speedCached;
            Object optionsCached = composer.L();
            if (optionsCached == empty) {
                // optionsOpen starts false and is used only by the oh1 content.
                optionsCached = b22.L(Boolean.FALSE);
                composer.f0(optionsCached);
            }
            nm1 optionsOpen = (nm1) optionsCached;
            Object playerCached = composer.L();
            // This player is built only on the first pass; a changed url does not rebuild it. It
            // starts from startPosition, the mute flag and the speed given.
            if (playerCached == empty) {
                ExoPlayer created = new ExoPlayer.Builder(context).build();
                playerCached = created;
                created.setMediaItem(MediaItem.fromUri(wq1.m(url)));
                created.prepare();
                // seekTo is issued after prepare and before setPlayWhenReady(true), so playback
                // begins at startPosition once the media is ready.
                created.seekTo(startPosition);
                // A volume of 0 silences playback and 1 is full volume. The later hi1 effect
                // receives mutedState for changes after this.
                created.setVolume(muted ? 0.0F : 1.0F);
                created.setPlaybackSpeed(speed);
                created.setPlayWhenReady(true);
                composer.f0(playerCached);
            }
            ExoPlayer player = (ExoPlayer) playerCached;
            boolean listenerChanged = composer.h(player);
            Object listener = composer.L();
            if (listenerChanged || listener == empty) {
                // nh1 tagged 0 captures isPlaying and isBuffering. PlayerOverlay uses the same
                // class with tag 1.
                listener = new nh1(player, isPlaying, isBuffering, (byte) 0);
                composer.f0(listener);
            }
            b41.d(player, (hr0) listener, composer);
            // mutedValue is read on each pass and passed to b41.f beside hi1, which also holds
            // mutedState itself.
            Boolean mutedValue = (Boolean) mutedState.getValue();
            boolean muteChanged = composer.h(player);
            Object muteEffect = composer.L();
            if (muteChanged || muteEffect == empty) {
                muteEffect = new hi1(player, mutedState, null, (byte) 0);
                composer.f0(muteEffect);
            }
            b41.f((vr0) muteEffect, composer, mutedValue);
            boolean progressChanged = composer.h(player);
            Object progressEffect = composer.L();
            if (progressChanged || progressEffect == empty) {
                // ii1 tagged 0 takes the player with the position, duration and buffered holders,
                // and is rebuilt only for a new player.
                progressEffect = new ii1(player, position, duration, buffered, null, (byte) 0);
                composer.f0(progressEffect);
            }
            b41.f((vr0) progressEffect, composer, player);
            // oh1 captures the player, scope, context, url, both callbacks and all eight state
            // holders. flags >> 12 & 0xe moves onDismiss's bits 8192/16384 down to 2/4, its slot
            // as c41.f's first argument, and 0x1b0 fills the next two slots.
            c41.f(onDismiss, new v90(3),
                    x40.I(1601675555, new oh1(player, scope, context, url, onAction, onDismiss, isBuffering, isPlaying, position, duration, buffered, mutedState, speedState, optionsOpen), composer),
                    composer, flags >> 12 & 0xe | 0x1b0);
        } else {
            composer.R();
        }
        x82 restart = composer.r();
        if (restart != null) {
            // ph1 keeps all six arguments plus i for a later call.
            restart.d = new ph1(url, startPosition, muted, speed, onDismiss, onAction, i);
        }
    }

    /**
     * Hands title and onBack to sx.h. Only title is compared here; onBack's bits can come only
     * from the caller's i.
     */
    public static final void Header(String title, fr0 onBack, qs0 composer, int i) {
        composer.X(-1722877508);
        int dirty = (composer.f(title) ? 4 : 2) | i;
        // With i = 0, dirty & 0x13 is 2 or 0, never 18, so sx.h runs on every such call. Only a
        // caller supplying 16 for onBack, with title giving 2 and bit 0 clear, skips it. dirty &
        // 0x7e forwards the title and onBack bits.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            sx.h(title, onBack, composer, dirty & 0x7e);
        } else {
            composer.R();
        }
        x82 restart = composer.r();
        if (restart != null) {
            restart.d = new lj(title, onBack, i, (byte) 1);
        }
    }

    /**
     * Draws controls over a full-size scrim: a bar at topEnd (speed menu, mute, download,
     * external, rotate, fullscreen, close), a centered rewind/play/forward row, and a bottom strip
     * with a buffered track, labels and seek bar. A null callback removes its button, and bits
     * 0x10000 and 0x20000 of i3 default onClose and onRotate to null.
     */
    public static final void PlayerControls(boolean playing, float position, float duration, float buffered, boolean muted, float speed, boolean downloading, fr0 onPlayPause, hr0 onSeek,
            fr0 onRewind, fr0 onForward, fr0 onToggleMute, hr0 onSpeedChange, fr0 onDownload, fr0 onOpenExternal, fr0 onFullscreen, fr0 onClose, fr0 onRotate, qs0 composer, int i, int i2,
            int i3) {
        composer.X(2128590591);
        // The first int packs ten slots of three bits each: playing, position, duration, buffered,
        // muted, speed, downloading, onPlayPause, onSeek and onRewind. The caller's i is ORed in
        // but never checked to skip a comparison.
        int dirty = i | (composer.g(playing) ? 4 : 2) | (composer.c(position) ? 32 : 16) | (composer.c(duration) ? 256 : 128);
        int dirty2 = dirty | (composer.c(buffered) ? 2048 : 1024);
        int dirty3 = dirty2 | (composer.g(muted) ? 16384 : 8192) | (composer.c(speed) ? 131072 : 65536);
        boolean downloadingChanged = composer.g(downloading);
        int dirty4 = dirty3 | (downloadingChanged ? 1048576 : 524288);
        boolean playPauseChanged = composer.h(onPlayPause);
        int flags = dirty4 | (playPauseChanged ? 8388608 : 4194304) | (composer.h(onSeek) ? 67108864 : 33554432) | (composer.h(onRewind) ? 536870912 : 268435456);
        // The second int continues with onForward, onToggleMute, onSpeedChange, onDownload,
        // onOpenExternal, onClose and onRotate. Only onToggleMute skips its comparison when the
        // caller preset bits in i2 & 0x30.
        int secondFlags = i2 | (composer.h(onForward) ? 4 : 2);
        int secondFlags2 = ((i2 & 0x30) == 0 ? secondFlags | (composer.h(onToggleMute) ? 32 : 16) : secondFlags) | (composer.h(onSpeedChange) ? 256 : 128)
                | (composer.h(onDownload) ? 2048 : 1024) | (composer.h(onOpenExternal) ? 16384 : 8192);
        int closeDefault = i3 & 0x10000;
        int secondFlags3;
        fr0 close;
        if (closeDefault != 0) {
            // 0x180000 sets both close bits, so a defaulted onClose does not force the body to
            // run.
            secondFlags3 = secondFlags2 | 0x180000;
            close = onClose;
        } else {
            close = onClose;
            secondFlags3 = secondFlags2 | (composer.h(onClose) ? 1048576 : 524288);
        }
        int rotateDefault = i3 & 0x20000;
        int secondDirty;
        if (rotateDefault != 0) {
            // 0xc00000 sets both rotate bits for a defaulted onRotate.
            secondDirty = secondFlags3 | 0xc00000;
        } else {
            secondDirty = secondFlags3 | (composer.h(onRotate) ? 8388608 : 4194304);
        }
        fr0 rotate;
        // The body runs when bit 0 is set or any tested slot lacks its low bit. 306783378 is
        // 0x12492492 and 4793490 is 0x492492, the low bits of the slots each mask keeps.
        if (composer.O(flags & 1, (flags & 0x12492493) != 306783378 || (secondDirty & 0x492493) != 4793490)) {
            rotate = null;
            // Defaulted onClose and onRotate become null here, which removes their buttons further
            // down.
            close = closeDefault != 0 ? null : close;
            if (rotateDefault == 0) {
                rotate = onRotate;
            }
            Object menuCached = composer.L();
            fi empty = lz.a;
            if (menuCached == empty) {
                menuCached = b22.L(Boolean.FALSE);
                composer.f0(menuCached);
            }
            nm1 speedMenuOpen = (nm1) menuCached;
            // Six fixed speeds from 0.5 to 2.0, handed to yb0 together with onSpeedChange and
            // speedMenuOpen.
            List speeds = s00.J(new Float[]{0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F});
            mk0 fillMax = yn2.c;
            long scrim = yu.b(-72057594037927936L, 0.32F);
            gw0 rectangle = c41.A;
            oj1 backgroundModifier = q3.q(fillMax, scrim, rectangle);
            km topStart = r3.i;
            // The outer box aligns children at topStart. The top bar, center row and bottom strip
            // each set their own position through boxScope.a.
            ng1 boxPolicy = rn.c(topStart, false);
            int compositeKey = Long.hashCode(composer.U);
            xz1 locals = composer.l();
            oj1 materialized = nx.E(composer, backgroundModifier);
            // emit the outer box layout node
            composer.Z();
            boolean inserting = composer.T;
            ot0 factory = f71.Y;
            if (inserting) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            xx setMeasurePolicy = r3.H;
            c22.L(setMeasurePolicy, composer, boxPolicy);
            xx setLocals = r3.G;
            c22.L(setLocals, composer, locals);
            xx setCompositeKey = r3.I;
            c22.L(setCompositeKey, composer, compositeKey);
            c22.G(composer);
            xx setModifier = r3.F;
            c22.L(setModifier, composer, materialized);
            km topEnd = r3.k;
            vn boxScope = vn.a;
            lj1 base = lj1.b;
            // The top bar is placed at topEnd through boxScope.a, with 6 padding and 4-unit
            // spacing between items.
            oj1 topBarModifier = jn.G(boxScope.a(base, topEnd), 6.0F);
            vg topSpacing = new vg(4.0F, new gi0((byte) 1));
            jm centerVertically = r3.s;
            af2 topBarPolicy = ze2.a(topSpacing, centerVertically, composer, 54);
            int topBarKey = Long.hashCode(composer.U);
            xz1 topBarLocals = composer.l();
            oj1 topBarMaterialized = nx.E(composer, topBarModifier);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, topBarPolicy);
            c22.L(setLocals, composer, topBarLocals);
            jv0.p(topBarKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, topBarMaterialized);
            // The speed box wraps the speed button and its menu so the menu is laid out from the
            // same parent as the button.
            ng1 speedBoxPolicy = rn.c(topStart, false);
            int speedBoxKey = Long.hashCode(composer.U);
            xz1 speedBoxLocals = composer.l();
            oj1 speedBoxModifier = nx.E(composer, base);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, speedBoxPolicy);
            c22.L(setLocals, composer, speedBoxLocals);
            jv0.p(speedBoxKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, speedBoxModifier);
            // openMenu and closeMenu are eb values over the same speedMenuOpen holder, with tags
            // 27 and 28. Each is built once, since the holder never changes.
            Object openMenu = composer.L();
            if (openMenu == empty) {
                openMenu = new eb(speedMenuOpen, (byte) 27);
                composer.f0(openMenu);
            }
            // The speed button's content rh1 is built from the speed argument itself, not from a
            // local copy.
            b43.q((fr0) openMenu, null, false, null, null, null, x40.I(1024825836, new rh1(speed), composer), composer, 805306374, 510);
            // menuOpen is read from speedMenuOpen on each pass and becomes b7.e's first argument.
            boolean menuOpen = (Boolean) speedMenuOpen.getValue();
            Object closeMenu = composer.L();
            if (closeMenu == empty) {
                closeMenu = new eb(speedMenuOpen, (byte) 28);
                composer.f0(closeMenu);
            }
            b7.e(menuOpen, (fr0) closeMenu, null, null, null, null, 0L, 0.0F,
                    x40.I(1651265620, new yb0(speeds, onSpeedChange, speedMenuOpen, (byte) 6), composer), composer, 48, 2044);
            composer.p(true);
            zy0 volumeIcon;
            // muted picks the VolumeOff vector when true and VolumeUp when false. Each is built on
            // first use and kept in a static field (j22.b or p22.b) for later calls.
            if (muted) {
                volumeIcon = j22.b;
                if (volumeIcon == null) {
                    yy0 builder = new yy0("Filled.VolumeOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = jv0.e(16.5F, 12.0F);
                    path.n(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                    path.I(2.21F);
                    path.v(2.45F, 2.45F);
                    path.n(0.03F, -0.2F, 0.05F, -0.41F, 0.05F, -0.63F);
                    path.k();
                    path.w(19.0F, 12.0F);
                    path.n(0.0F, 0.94F, -0.2F, 1.82F, -0.54F, 2.64F);
                    path.v(1.51F, 1.51F);
                    path.m(20.63F, 14.91F, 21.0F, 13.5F, 21.0F, 12.0F);
                    path.n(0.0F, -4.28F, -2.99F, -7.86F, -7.0F, -8.77F);
                    path.I(2.06F);
                    path.n(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                    path.k();
                    path.w(4.27F, 3.0F);
                    path.u(3.0F, 4.27F);
                    path.u(7.73F, 9.0F);
                    path.u(3.0F, 9.0F);
                    path.I(6.0F);
                    path.s(4.0F);
                    path.v(5.0F, 5.0F);
                    path.I(-6.73F);
                    path.v(4.25F, 4.25F);
                    path.n(-0.67F, 0.52F, -1.42F, 0.93F, -2.25F, 1.18F);
                    path.I(2.06F);
                    path.n(1.38F, -0.31F, 2.63F, -0.95F, 3.69F, -1.81F);
                    path.u(19.73F, 21.0F);
                    path.u(21.0F, 19.73F);
                    path.v(-9.0F, -9.0F);
                    path.u(4.27F, 3.0F);
                    path.k();
                    path.w(12.0F, 4.0F);
                    path.u(9.91F, 6.09F);
                    path.u(12.0F, 8.18F);
                    path.u(12.0F, 4.0F);
                    path.k();
                    yy0.a(builder, (ArrayList) path.h, 0, fill);
                    volumeIcon = builder.b();
                    j22.b = volumeIcon;
                }
            } else {
                volumeIcon = p22.b;
                if (volumeIcon == null) {
                    yy0 builder = new yy0("Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = new x83((byte) 28);
                    path.w(3.0F, 9.0F);
                    path.I(6.0F);
                    path.s(4.0F);
                    path.v(5.0F, 5.0F);
                    path.u(12.0F, 4.0F);
                    path.u(7.0F, 9.0F);
                    path.u(3.0F, 9.0F);
                    path.k();
                    path.w(16.5F, 12.0F);
                    path.n(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                    path.I(8.05F);
                    path.n(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                    path.k();
                    path.w(14.0F, 3.23F);
                    path.I(2.06F);
                    path.n(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                    path.A(-2.11F, 5.85F, -5.0F, 6.71F);
                    path.I(2.06F);
                    path.n(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                    path.A(-2.99F, -7.86F, -7.0F, -8.77F);
                    path.k();
                    yy0.a(builder, (ArrayList) path.h, 0, fill);
                    volumeIcon = builder.b();
                    p22.b = volumeIcon;
                }
            }
            // Both volume icons share one content description. secondDirty << 3 & 0x380 moves
            // onToggleMute's bits 16/32 into 128/256, ControlButton's onClick slot. 0x30 fills the
            // description slot, and i2 = 8 defaults enabled.
            ControlButton(volumeIcon, "静音", onToggleMute, false, composer, secondDirty << 3 & 0x380 | 0x30, 8);
            // When onDownload is null the download area emits nothing. While downloading, a
            // 34-unit rx.b with a no-op ot0 click and fixed content rx.a stands in for the button.
            // Otherwise a regular ControlButton is drawn.
            if (onDownload != null) {
                // Each branch here passes its own constant to composer.W and is balanced by a
                // composer.p(false), including the branches that draw nothing.
                composer.W(1533457349);
                if (downloading) {
                    composer.W(1533487481);
                    Object noopCached = composer.L();
                    if (noopCached == empty) {
                        noopCached = new ot0((byte) 18);
                        composer.f0(noopCached);
                    }
                    fr0 noopClick = (fr0) noopCached;
                    oj1 loadingSize = yn2.g(base, 34.0F);
                    gx loadingContent = rx.a;
                    if (loadingContent == null) {
                        mx content = new mx((byte) 16);
                        loadingContent = rx.a = new gx(202219925, false, content);
                    }
                    // 1572918 includes 6 in the first slot, so noopClick is not compared by rx.b.
                    rx.b(noopClick, loadingSize, false, null, null, loadingContent, composer, 1572918);
                    composer.p(false);
                } else {
                    composer.W(1533711580);
                    // onDownload's bits 1024/2048 shift right by 3 into 128/256.
                    ControlButton(ux.q(), "下载", onDownload, false, composer, secondDirty >> 3 & 0x380 | 0x30, 8);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.W(1533814841);
                composer.p(false);
            }
            if (onOpenExternal != null) {
                composer.W(-1058899519);
                // onOpenExternal's bits 8192/16384 shift right by 6 into 128/256.
                ControlButton(nx.y(), "外部打开", onOpenExternal, false, composer, secondDirty >> 6 & 0x380 | 0x30, 8);
            } else {
                composer.W(1533907097);
            }
            composer.p(false);
            // rotate is null when onRotate was defaulted through i3, so this button appears only
            // for a handler the caller supplied.
            if (rotate != null) {
                composer.W(-1058896606);
                zy0 rotateIcon = y02.c;
                if (rotateIcon == null) {
                    yy0 builder = new yy0("Filled.RotateRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = new x83((byte) 28);
                    path.w(15.55F, 5.55F);
                    path.u(11.0F, 1.0F);
                    path.I(3.07F);
                    path.m(7.06F, 4.56F, 4.0F, 7.92F, 4.0F, 12.0F);
                    path.A(3.05F, 7.44F, 7.0F, 7.93F);
                    path.I(-2.02F);
                    path.n(-2.84F, -0.48F, -5.0F, -2.94F, -5.0F, -5.91F);
                    path.A(2.16F, -5.43F, 5.0F, -5.91F);
                    path.u(11.0F, 10.0F);
                    path.v(4.55F, -4.45F);
                    path.k();
                    path.w(19.93F, 11.0F);
                    path.n(-0.17F, -1.39F, -0.72F, -2.73F, -1.62F, -3.89F);
                    path.v(-1.42F, 1.42F);
                    path.n(0.54F, 0.75F, 0.88F, 1.6F, 1.02F, 2.47F);
                    path.s(2.02F);
                    path.k();
                    path.w(13.0F, 17.9F);
                    path.I(2.02F);
                    path.n(1.39F, -0.17F, 2.74F, -0.71F, 3.9F, -1.61F);
                    path.v(-1.44F, -1.44F);
                    path.n(-0.75F, 0.54F, -1.59F, 0.89F, -2.46F, 1.03F);
                    path.k();
                    path.w(16.89F, 15.48F);
                    path.v(1.42F, 1.41F);
                    path.n(0.9F, -1.16F, 1.45F, -2.5F, 1.62F, -3.89F);
                    path.s(-2.02F);
                    path.n(-0.14F, 0.87F, -0.48F, 1.72F, -1.02F, 2.48F);
                    path.k();
                    yy0.a(builder, (ArrayList) path.h, 0, fill);
                    rotateIcon = builder.b();
                    y02.c = rotateIcon;
                }
                // onRotate's bits 4194304/8388608 shift right by 15 into 128/256.
                ControlButton(rotateIcon, "横竖屏切换", rotate, false, composer, secondDirty >> 15 & 0x380 | 0x30, 8);
            } else {
                composer.W(1533998361);
            }
            composer.p(false);
            if (onFullscreen != null) {
                composer.W(-1058893534);
                zy0 fullscreenIcon = ox.l;
                if (fullscreenIcon == null) {
                    yy0 builder = new yy0("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    oq2 fill = new oq2(-72057594037927936L);
                    x83 path = new x83((byte) 28);
                    path.w(7.0F, 14.0F);
                    path.u(5.0F, 14.0F);
                    path.I(5.0F);
                    path.s(5.0F);
                    path.I(-2.0F);
                    path.u(7.0F, 17.0F);
                    path.I(-3.0F);
                    path.k();
                    path.w(5.0F, 10.0F);
                    path.s(2.0F);
                    path.u(7.0F, 7.0F);
                    path.s(3.0F);
                    path.u(10.0F, 5.0F);
                    path.u(5.0F, 5.0F);
                    path.I(5.0F);
                    path.k();
                    path.w(17.0F, 17.0F);
                    path.s(-3.0F);
                    path.I(2.0F);
                    path.s(5.0F);
                    path.I(-5.0F);
                    path.s(-2.0F);
                    path.I(3.0F);
                    path.k();
                    path.w(14.0F, 5.0F);
                    path.I(2.0F);
                    path.s(3.0F);
                    path.I(3.0F);
                    path.s(2.0F);
                    path.u(19.0F, 5.0F);
                    path.s(-5.0F);
                    path.k();
                    yy0.a(builder, (ArrayList) path.h, 0, fill);
                    fullscreenIcon = builder.b();
                    ox.l = fullscreenIcon;
                }
                // 432 fills both the description and onClick slots, since onFullscreen was not
                // compared above.
                ControlButton(fullscreenIcon, "全屏", onFullscreen, false, composer, 432, 8);
            } else {
                composer.W(1534093593);
            }
            composer.p(false);
            if (close != null) {
                composer.W(-1058890632);
                // onClose's bits 524288/1048576 shift right by 12 into 128/256.
                ControlButton(hg1.v(), "关闭", close, false, composer, secondDirty >> 12 & 0x380 | 0x30, 8);
            } else {
                composer.W(1534173945);
            }
            composer.p(false);
            // Closes the top bar. The speed box was closed earlier.
            composer.p(true);
            // The center row sits at r3.m with 18-unit spacing and holds rewind, play/pause and
            // forward in that order.
            oj1 centerModifier = boxScope.a(base, r3.m);
            af2 centerPolicy = ze2.a(new vg(18.0F, new gi0((byte) 1)), centerVertically, composer, 54);
            int centerKey = Long.hashCode(composer.U);
            xz1 centerLocals = composer.l();
            oj1 centerMaterialized = nx.E(composer, centerModifier);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, centerPolicy);
            c22.L(setLocals, composer, centerLocals);
            jv0.p(centerKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, centerMaterialized);
            // The Replay10 vector is assembled from three fills (the arrow and two digit glyphs)
            // on first use and kept in j22.a.
            zy0 replayIcon = j22.a;
            if (replayIcon == null) {
                yy0 builder = new yy0("Filled.Replay10", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = new x83((byte) 28);
                path.w(11.99F, 5.0F);
                path.H(1.0F);
                path.v(-5.0F, 5.0F);
                path.v(5.0F, 5.0F);
                path.H(7.0F);
                path.n(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                path.A(-2.69F, 6.0F, -6.0F, 6.0F);
                path.A(-6.0F, -2.69F, -6.0F, -6.0F);
                path.s(-2.0F);
                path.n(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                path.A(8.0F, -3.58F, 8.0F, -8.0F);
                path.z(16.41F, 5.0F, 11.99F, 5.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                oq2 digitOneFill = new oq2(-72057594037927936L);
                x83 digitOne = new x83((byte) 28);
                digitOne.w(10.89F, 16.0F);
                digitOne.s(-0.85F);
                digitOne.I(-3.26F);
                digitOne.v(-1.01F, 0.31F);
                digitOne.I(-0.69F);
                digitOne.v(1.77F, -0.63F);
                digitOne.s(0.09F);
                digitOne.H(16.0F);
                digitOne.k();
                yy0.a(builder, (ArrayList) digitOne.h, 0, digitOneFill);
                oq2 digitZeroFill = new oq2(-72057594037927936L);
                x83 digitZero = jv0.e(15.17F, 14.24F);
                digitZero.n(0.0F, 0.32F, -0.03F, 0.6F, -0.1F, 0.82F);
                digitZero.A(-0.17F, 0.42F, -0.29F, 0.57F);
                digitZero.A(-0.28F, 0.26F, -0.45F, 0.33F);
                digitZero.A(-0.37F, 0.1F, -0.59F, 0.1F);
                digitZero.A(-0.41F, -0.03F, -0.59F, -0.1F);
                digitZero.A(-0.33F, -0.18F, -0.46F, -0.33F);
                digitZero.A(-0.23F, -0.34F, -0.3F, -0.57F);
                digitZero.A(-0.11F, -0.5F, -0.11F, -0.82F);
                digitZero.H(13.5F);
                digitZero.n(0.0F, -0.32F, 0.03F, -0.6F, 0.1F, -0.82F);
                digitZero.A(0.17F, -0.42F, 0.29F, -0.57F);
                digitZero.A(0.28F, -0.26F, 0.45F, -0.33F);
                digitZero.A(0.37F, -0.1F, 0.59F, -0.1F);
                digitZero.A(0.41F, 0.03F, 0.59F, 0.1F);
                digitZero.n(0.18F, 0.07F, 0.33F, 0.18F, 0.46F, 0.33F);
                digitZero.A(0.23F, 0.34F, 0.3F, 0.57F);
                digitZero.A(0.11F, 0.5F, 0.11F, 0.82F);
                digitZero.H(14.24F);
                digitZero.k();
                digitZero.w(14.32F, 13.38F);
                digitZero.n(0.0F, -0.19F, -0.01F, -0.35F, -0.04F, -0.48F);
                digitZero.A(-0.07F, -0.23F, -0.12F, -0.31F);
                digitZero.A(-0.11F, -0.14F, -0.19F, -0.17F);
                digitZero.A(-0.16F, -0.05F, -0.25F, -0.05F);
                digitZero.A(-0.18F, 0.02F, -0.25F, 0.05F);
                digitZero.A(-0.14F, 0.09F, -0.19F, 0.17F);
                digitZero.A(-0.09F, 0.18F, -0.12F, 0.31F);
                digitZero.A(-0.04F, 0.29F, -0.04F, 0.48F);
                digitZero.I(0.97F);
                digitZero.n(0.0F, 0.19F, 0.01F, 0.35F, 0.04F, 0.48F);
                digitZero.A(0.07F, 0.24F, 0.12F, 0.32F);
                digitZero.A(0.11F, 0.14F, 0.19F, 0.17F);
                digitZero.A(0.16F, 0.05F, 0.25F, 0.05F);
                digitZero.A(0.18F, -0.02F, 0.25F, -0.05F);
                digitZero.A(0.14F, -0.09F, 0.19F, -0.17F);
                digitZero.A(0.09F, -0.19F, 0.11F, -0.32F);
                digitZero.A(0.04F, -0.29F, 0.04F, -0.48F);
                digitZero.H(13.38F);
                digitZero.k();
                yy0.a(builder, (ArrayList) digitZero.h, 0, digitZeroFill);
                replayIcon = builder.b();
                j22.a = replayIcon;
            }
            // highFlags shifts the top slots of flags down: onRewind's 2^28/2^29 become 128/256,
            // onPlayPause's 2^22/2^23 become 2/4, and onSeek's 2^25/2^26 become 16/32. Each is
            // then masked to the callee slot it needs.
            int highFlags = flags >> 21;
            // 0xc30 fills the description and enabled slots, so only the icon and onRewind are
            // compared by ControlButton.
            ControlButton(replayIcon, "后退10秒", onRewind, true, composer, highFlags & 0x380 | 0xc30, 0);
            // The play/pause button is 52 square, and sh1 receives playing, so its content follows
            // the caller's value.
            rx.b(onPlayPause, yn2.g(base, 52.0F), false, null, null, x40.I(1786606998, new sh1((byte) 0, playing), composer), composer,
                    highFlags & 0xe | 0x180030);
            // The Forward10 vector, like Replay10, is built once from three fills and kept in
            // lx.u. Its digit one is assembled as a plain node list rather than through x83.
            zy0 forwardIcon = lx.u;
            if (forwardIcon == null) {
                yy0 builder = new yy0("Filled.Forward10", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                oq2 fill = new oq2(-72057594037927936L);
                x83 path = jv0.e(18.0F, 13.0F);
                path.n(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
                path.A(-6.0F, -2.69F, -6.0F, -6.0F);
                path.A(2.69F, -6.0F, 6.0F, -6.0F);
                path.I(4.0F);
                path.v(5.0F, -5.0F);
                path.v(-5.0F, -5.0F);
                path.I(4.0F);
                path.n(-4.42F, 0.0F, -8.0F, 3.58F, -8.0F, 8.0F);
                path.n(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                path.A(8.0F, -3.58F, 8.0F, -8.0F);
                path.r(18.0F);
                path.k();
                yy0.a(builder, (ArrayList) path.h, 0, fill);
                oq2 digitOneFill = new oq2(-72057594037927936L);
                ArrayList digitOne = new ArrayList<>(32);
                digitOne.add(new az1(10.86F, 15.94F));
                digitOne.add(new hz1(0.0F, -4.27F));
                digitOne.add(new hz1(-0.09F, 0.0F));
                digitOne.add(new hz1(-1.77F, 0.63F));
                digitOne.add(new hz1(0.0F, 0.69F));
                digitOne.add(new hz1(1.01F, -0.31F));
                digitOne.add(new hz1(0.0F, 3.26F));
                digitOne.add(wy1.c);
                yy0.a(builder, digitOne, 0, digitOneFill);
                oq2 digitZeroFill = new oq2(-72057594037927936L);
                x83 digitZero = new x83((byte) 28);
                digitZero.w(12.25F, 13.44F);
                digitZero.I(0.74F);
                digitZero.n(0.0F, 1.9F, 1.31F, 1.82F, 1.44F, 1.82F);
                digitZero.n(0.14F, 0.0F, 1.44F, 0.09F, 1.44F, -1.82F);
                digitZero.I(-0.74F);
                digitZero.n(0.0F, -1.9F, -1.31F, -1.82F, -1.44F, -1.82F);
                digitZero.m(13.55F, 11.62F, 12.25F, 11.53F, 12.25F, 13.44F);
                digitZero.k();
                digitZero.w(14.29F, 13.32F);
                digitZero.I(0.97F);
                digitZero.n(0.0F, 0.77F, -0.21F, 1.03F, -0.59F, 1.03F);
                digitZero.n(-0.38F, 0.0F, -0.6F, -0.26F, -0.6F, -1.03F);
                digitZero.I(-0.97F);
                digitZero.n(0.0F, -0.75F, 0.22F, -1.01F, 0.59F, -1.01F);
                digitZero.m(14.07F, 12.3F, 14.29F, 12.57F, 14.29F, 13.32F);
                digitZero.k();
                yy0.a(builder, (ArrayList) digitZero.h, 0, digitZeroFill);
                forwardIcon = builder.b();
                lx.u = forwardIcon;
            }
            // onForward's bits 2/4 shift left by 6 into 128/256.
            ControlButton(forwardIcon, "前进10秒", onForward, true, composer, secondDirty << 6 & 0x380 | 0xc30, 0);
            composer.p(true);
            // The bottom strip is aligned at r3.p, full width, with a c41.A background and 10/6
            // padding. It stacks the buffered track above the time row.
            oj1 bottomModifier = jn.H(q3.q(yn2.c(boxScope.a(base, r3.p), 1.0F), yu.b(-72057594037927936L, 0.38F), rectangle), 10.0F, 6.0F);
            lv bottomPolicy = jv.a(c41.d, r3.u, composer, 0);
            int bottomKey = Long.hashCode(composer.U);
            xz1 bottomLocals = composer.l();
            oj1 bottomMaterialized = nx.E(composer, bottomModifier);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, bottomPolicy);
            c22.L(setLocals, composer, bottomLocals);
            jv0.p(bottomKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, bottomMaterialized);
            // buffered-amount track
            oj1 trackModifier = q3.q(b41.q(yn2.d(yn2.c(base, 1.0F), 3.0F), te2.a(2.0F)), yu.b(-4294967296L, 0.25F), rectangle);
            // The track is a full-width box 3 high with a 2 te2.a shape. Its child width is the
            // buffered fraction.
            ng1 trackPolicy = rn.c(topStart, false);
            int trackKey = Long.hashCode(composer.U);
            xz1 trackLocals = composer.l();
            oj1 trackMaterialized = nx.E(composer, trackModifier);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, trackPolicy);
            c22.L(setLocals, composer, trackLocals);
            jv0.p(trackKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, trackMaterialized);
            // The width fraction is buffered / duration passed through c22.k with 0 and 1; for
            // example, 45000 of 90000 gives 0.5. It is 0 while duration is 0, so there is no
            // division by zero.
            rn.a(q3.q(yn2.c(base, duration > 0.0F ? c22.k(buffered / duration, 0.0F, 1.0F) : 0.0F).d(fillMax), yu.b(-4294967296L, 0.45F), rectangle), composer,
                    0);
            // Closes the track box.
            composer.p(true);
            // The time row holds the position label, the seek bar and the duration label in that
            // order.
            af2 timeRowPolicy = ze2.a(c41.b, centerVertically, composer, 48);
            int timeRowKey = Long.hashCode(composer.U);
            xz1 timeRowLocals = composer.l();
            oj1 timeRowModifier = nx.E(composer, base);
            composer.Z();
            if (composer.T) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            c22.L(setMeasurePolicy, composer, timeRowPolicy);
            c22.L(setLocals, composer, timeRowLocals);
            jv0.p(timeRowKey, composer, setCompositeKey, composer);
            c22.L(setModifier, composer, timeRowModifier);
            // position and duration arrive as floats and are truncated to long milliseconds for
            // formatTime.
            String positionText = formatTime((long) position);
            ve0 themeLocal = gg1.a;
            fz2.b(positionText, null, -4294967296L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((dg1) composer.j(themeLocal)).b.o, composer, 384, 0,
                    131066);
            // The seek bar takes the row width left between the two labels through a weight of 1,
            // with jn.I padding of 8. highFlags & 0x70 carries onSeek's bits into its slot.
            wo2.a(duration > 0.0F ? c22.k(position / duration, 0.0F, 1.0F) : 0.0F, onSeek, jn.I(new w71(1.0F, true), 8.0F, 0.0F, 2), false,
                    null, null, null, composer, highFlags & 0x70, 504);
            fz2.b(formatTime((long) duration), null, -4294967296L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((dg1) composer.j(themeLocal)).b.o, composer,
                    384, 0, 131066);
            // Closes, in order, the time row, the bottom column and the outer box.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
            // On a skipped pass, rotate keeps onRotate and close keeps onClose, so the restart
            // record gets the arguments as received.
            rotate = onRotate;
        }
        x82 restart = composer.r();
        if (restart != null) {
            restart.d = new th1(playing, position, duration, buffered, muted, speed, downloading, onPlayPause, onSeek, onRewind, onForward, onToggleMute, onSpeedChange,
                    onDownload, onOpenExternal, onFullscreen, close, rotate, i, i2, i3);
        }
    }

    /**
     * Inline video player; tapping toggles the controls overlay, which can open the full screen player.
     */
    public static final void PlayerOverlay(String url, oj1 modifier, boolean autoPlay, boolean compact, hr0 onAction, qs0 composer, int i, int i2) {
        // Every path reaches the composer.r() call at the end.
        composer.X(-719258921);
        // url fills 2/4 unless the caller preset its bits, and 0x30 always fills the modifier
        // slot.
        int dirty = ((i & 6) == 0 ? (composer.f(url) ? 4 : 2) | i : i) | 0x30;
        if ((i & 0x180) == 0) {
            dirty |= composer.g(autoPlay) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            // The 0xc00 slot is filled by comparing the constant false.
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        // Bit 0x10 of i2 defaults compact, which is set to false below. Bit 0x20 defaults
        // onAction, which is replaced by a remembered oo0.
        int compactDefault = i2 & 0x10;
        if (compactDefault != 0) {
            dirty |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            dirty |= composer.g(compact) ? 16384 : 8192;
        }
        int actionDefault = i2 & 0x20;
        hr0 callback;
        if (actionDefault != 0) {
            dirty |= 0x30000;
            callback = onAction;
        } else if ((0x30000 & i) == 0) {
            callback = onAction;
            dirty |= composer.h(onAction) ? 131072 : 65536;
        } else {
            callback = onAction;
        }
        oj1 usedModifier;
        hr0 usedCallback;
        // 74898 is the sum of the low bits of the six slots (2, 16, 128, 1024, 8192, 65536). The
        // body is skipped only when all six hold their lower value and bit 0 is clear.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (compactDefault != 0) {
                compact = false;
            }
            fi empty = lz.a;
            if (actionDefault != 0) {
                Object cached = composer.L();
                if (cached == empty) {
                    cached = new oo0((byte) 21);
                    composer.f0(cached);
                }
                callback = (hr0) cached;
            }
            Context context = (Context) composer.j(c7.b);
            Object scopeCached = composer.L();
            if (scopeCached == empty) {
                scopeCached = b41.v(composer);
                composer.f0(scopeCached);
            }
            t30 scope = (t30) scopeCached;
            int urlFlags = dirty & 0xe;
            boolean urlChanged = urlFlags == 4;
            Object mutedCached = composer.L();
            // A url whose comparison gave 4 resets muted to false and speed to 1.0 and builds a
            // new player. The playing, buffering, position, duration, buffered, controls,
            // fullscreen and downloading holders are kept.
            if (urlChanged || mutedCached == empty) {
                mutedCached = b22.L(false);
                composer.f0(mutedCached);
            }
            nm1 muted = (nm1) mutedCached;
            Object playingCached = composer.L();
            if (playingCached == empty) {
                playingCached = b22.L(Boolean.FALSE);
                composer.f0(playingCached);
            }
            nm1 isPlaying = (nm1) playingCached;
            Object bufferingCached = composer.L();
            if (bufferingCached == empty) {
                bufferingCached = b22.L(Boolean.TRUE);
                composer.f0(bufferingCached);
            }
            nm1 isBuffering = (nm1) bufferingCached;
            Object positionCached = composer.L();
            if (positionCached == empty) {
                positionCached = new jy1(0.0F);
                composer.f0(positionCached);
            }
            jy1 position = (jy1) positionCached;
            Object durationCached = composer.L();
            if (durationCached == empty) {
                durationCached = new jy1(0.0F);
                composer.f0(durationCached);
            }
            jy1 duration = (jy1) durationCached;
            Object bufferedCached = composer.L();
            if (bufferedCached == empty) {
                bufferedCached = new jy1(0.0F);
                composer.f0(bufferedCached);
            }
            jy1 buffered = (jy1) bufferedCached;
            boolean speedReset = urlFlags == 4;
            Object speedCached = composer.L();
            if (speedReset || speedCached == empty) {
                speedCached = new jy1(1.0F);
                composer.f0(speedCached);
            }
            jy1 speed = (jy1) speedCached;
            Object visibleCached = composer.L();
            if (visibleCached == empty) {
                // The controls start visible.
                visibleCached = b22.L(Boolean.TRUE);
                composer.f0(visibleCached);
            }
            nm1 controlsVisible = (nm1) visibleCached;
            Object fullscreenCached = composer.L();
            if (fullscreenCached == empty) {
                fullscreenCached = b22.L(Boolean.FALSE);
                composer.f0(fullscreenCached);
            }
            nm1 fullscreen = (nm1) fullscreenCached;
            Object downloadingCached = composer.L();
            if (downloadingCached == empty) {
                downloadingCached = b22.L(Boolean.FALSE);
                composer.f0(downloadingCached);
            }
            nm1 downloading = (nm1) downloadingCached;
            // playerReset repeats the url test, so the player is rebuilt on exactly the same
            // passes that reset muted and speed.
            boolean playerReset = urlFlags == 4;
            Object playerCached = composer.L();
            if (playerReset || playerCached == empty) {
                ExoPlayer created = new ExoPlayer.Builder(context).build();
                playerCached = created;
                created.setMediaItem(MediaItem.fromUri(wq1.m(url)));
                created.prepare();
                // The player starts at volume 1.0. The hi1 effect below receives this player
                // together with the muted holder.
                created.setVolume(1.0F);
                composer.f0(playerCached);
            }
            ExoPlayer player = (ExoPlayer) playerCached;
            boolean listenerChanged = composer.h(player);
            Object listener = composer.L();
            if (listenerChanged || listener == empty) {
                listener = new nh1(player, isPlaying, isBuffering, (byte) 1);
                composer.f0(listener);
            }
            b41.d(player, (hr0) listener, composer);
            Boolean playKey = autoPlay;
            // (dirty & 0x380) == 256 holds only when composer.g(autoPlay) returned true, so a
            // changed autoPlay or a new player rebuilds ag.
            boolean playChanged = (dirty & 0x380) == 256 | composer.h(player);
            Object playEffect = composer.L();
            if (playChanged || playEffect == empty) {
                playEffect = new ag(autoPlay, player, null);
                composer.f0(playEffect);
            }
            // The boxed autoPlay is the value passed to b41.f beside ag.
            b41.f((vr0) playEffect, composer, playKey);
            Boolean mutedValue = (Boolean) muted.getValue();
            // The muted holder object itself is compared as well, since a new url replaces it.
            boolean muteChanged = composer.h(player) | composer.f(muted);
            Object muteEffect = composer.L();
            if (muteChanged || muteEffect == empty) {
                muteEffect = new hi1(player, muted, null, (byte) 1);
                composer.f0(muteEffect);
            }
            b41.f((vr0) muteEffect, composer, mutedValue);
            Float speedValue = speed.g();
            // The speed holder is compared for the same reason, since a new url replaces it with
            // one set to 1.0.
            boolean speedChanged = composer.h(player) | composer.f(speed);
            Object speedEffect = composer.L();
            if (speedChanged || speedEffect == empty) {
                speedEffect = new sy(player, speed, null, (byte) 4);
                composer.f0(speedEffect);
            }
            b41.f((vr0) speedEffect, composer, speedValue);
            boolean progressChanged = composer.h(player);
            Object progressEffect = composer.L();
            if (progressChanged || progressEffect == empty) {
                // ii1 tagged 1 takes this player with its position, duration and buffered holders.
                progressEffect = new ii1(player, position, duration, buffered, null, (byte) 1);
                composer.f0(progressEffect);
            }
            b41.f((vr0) progressEffect, composer, player);
            Boolean playingValue = (Boolean) isPlaying.getValue();
            Boolean visibleValue = (Boolean) controlsVisible.getValue();
            Object hideEffect = composer.L();
            if (hideEffect == empty) {
                hideEffect = new i(isPlaying, controlsVisible, null, (byte) 19);
                composer.f0(hideEffect);
            }
            // The hide effect i is built once and passed to b41.g with the current isPlaying and
            // controlsVisible values.
            b41.g(playingValue, visibleValue, (vr0) hideEffect, composer);
            lj1 base = lj1.b;
            // The frame is full width, with 1.6 passed to hg1.h when compact and 1.7777778 (16/9)
            // otherwise. It is clipped to a te2.a shape of 14 and drawn with shape c41.A.
            oj1 frame = q3.q(b41.q(hg1.h(yn2.c(base, 1.0F), compact ? 1.6F : 1.7777778F), te2.a(14.0F)), -72057594037927936L,
                    c41.A);
            Object sourceCached = composer.L();
            // The interaction source comes from jv0.d when the read equals lz.a. This line makes
            // no composer.f0 call of its own.
            ql1 interactionSource = (ql1) (sourceCached == empty ? jv0.d(composer) : sourceCached);
            Object toggleCached = composer.L();
            if (toggleCached == empty) {
                toggleCached = new eb(controlsVisible, (byte) 25);
                composer.f0(toggleCached);
            }
            // Clicking anywhere in the frame runs toggleCached, an eb over controlsVisible with
            // tag 25.
            oj1 clickable = b43.y(frame, interactionSource, null, false, null, (fr0) toggleCached, 28);
            ng1 boxPolicy = rn.c(r3.i, false);
            int compositeKey = Long.hashCode(composer.U);
            xz1 locals = composer.l();
            oj1 materialized = nx.E(composer, clickable);
            // emit the player box layout node
            composer.Z();
            if (composer.T) {
                composer.k(f71.Y);
            } else {
                composer.i0();
            }
            c22.L(r3.H, composer, boxPolicy);
            c22.L(r3.G, composer, locals);
            c22.L(r3.I, composer, compositeKey);
            c22.G(composer);
            c22.L(r3.F, composer, materialized);
            boolean viewFactoryChanged = composer.h(player);
            Object viewFactory = composer.L();
            if (viewFactoryChanged || viewFactory == empty) {
                // uh1 tags 1 and 2 give the factory and update callbacks passed to c41.c. Both are
                // rebuilt for a new player, so the view gets the current instance.
                viewFactory = new uh1(player, (byte) 1);
                composer.f0(viewFactory);
            }
            hr0 factory = (hr0) viewFactory;
            mk0 fillMax = yn2.c;
            boolean viewUpdateChanged = composer.h(player);
            Object viewUpdate = composer.L();
            if (viewUpdateChanged || viewUpdate == empty) {
                viewUpdate = new uh1(player, (byte) 2);
                composer.f0(viewUpdate);
            }
            c41.c(factory, fillMax, (hr0) viewUpdate, composer, 48, 0);
            // A 32-unit g62.a at the center is shown while isBuffering is true. The else branch
            // emits nothing but still passes its own key to composer.W.
            if ((Boolean) isBuffering.getValue()) {
                composer.W(-1749341805);
                km center = r3.m;
                g62.a(yn2.g(vn.a.a(base, center), 32.0F), -4294967296L, 3.0F, 0, 0.0F, composer, 432, 56);
                composer.p(false);
            } else {
                composer.W(-1749139995);
                composer.p(false);
            }
            boolean visible = (Boolean) controlsVisible.getValue();
            // enter and exit come from oh0.a and oh0.b with their default arguments. q3.b shows
            // the ai1 content over the full frame according to visible.
            uh0 enter = oh0.a(null, 0.0F, 3);
            hj0 exit = oh0.b(null, 0.0F, 3);
            // ai1 receives the player, the callback, scope, url, context and nine holders: muted,
            // speed, isPlaying, position, duration, buffered, downloading, controlsVisible and
            // fullscreen.
            ai1 controls = new ai1(player, muted, speed, callback, scope, url, context, isPlaying, position, duration, buffered, downloading, controlsVisible,
                    fullscreen);
            q3.b(visible, fillMax, enter, exit, null, x40.I(-949869771, controls, composer), composer, 200112, 16);
            // Closes the player box. The full-screen player below is emitted outside it.
            composer.p(true);
            if ((Boolean) fullscreen.getValue()) {
                composer.W(155471597);
                // The position is read at this moment (for example 42000 ms) and becomes
                // startPosition. SeekablePlayer builds its player only on its first pass, so later
                // values here do not move it.
                long currentPosition = player.getCurrentPosition();
                boolean mutedNow = (Boolean) muted.getValue();
                float speedNow = speed.g();
                Object dismissCached = composer.L();
                if (dismissCached == empty) {
                    dismissCached = new bi1(fullscreen, (byte) 0);
                    composer.f0(dismissCached);
                }
                // url's bits carry through, 0x6000 fills the onDismiss slot for the remembered
                // bi1, and dirty & 0x70000 passes onAction's bits. startPosition, muted and speed
                // are left for SeekablePlayer to compare.
                SeekablePlayer(url, currentPosition, mutedNow, speedNow, (fr0) dismissCached, callback, composer, urlFlags | 0x6000 | dirty & 0x70000);
                composer.p(false);
            } else {
                composer.W(155715691);
                composer.p(false);
            }
            // With the body run, the restart record receives lj1.b and the callback in use, which
            // may be the default oo0.
            usedModifier = base;
            usedCallback = callback;
        } else {
            composer.R();
            usedModifier = modifier;
            usedCallback = callback;
        }
        x82 restart = composer.r();
        if (restart != null) {
            restart.d = new ci1(url, usedModifier, autoPlay, compact, usedCallback, i, i2);
        }
    }

    /**
     * Formats a millisecond count as zero-padded minutes:seconds. Minutes are not wrapped into
     * hours.
     */
    public static final String formatTime(long millis) {
        // Zero and negative input both return 00:00 without formatting.
        if (millis <= 0L) {
            return "00:00";
        }
        Object[] parts = new Object[2];
        // Integer division drops leftover milliseconds: 125999 gives 125 seconds, that is 2
        // minutes and 5 seconds, so 02:05. 3725000 gives 62:05, since minutes are not capped at
        // 59.
        long totalSeconds = millis / 1000L;
        parts[0] = totalSeconds / 60L;
        parts[1] = totalSeconds % 60L;
        // Arrays.copyOf yields a two-element array used as the varargs. %02d pads to at least two
        // digits, so 5 prints as 05 while 123 stays 123. String.format uses the default locale.
        return String.format("%02d:%02d", Arrays.copyOf(parts, 2));
    }
}
