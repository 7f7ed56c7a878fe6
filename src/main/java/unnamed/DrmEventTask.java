/*
 * Runnable that holds a DRM event dispatcher and a listener and, when run, passes both to one
 * static EventDispatcher helper. kind 0 selects e, 1 selects a, and any other value selects b.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventTask implements Runnable {
    public final byte kind;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;
    public DrmEventTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, byte b) {
        this.kind = b;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        DrmSessionEventListener eventListener = this.listener;
        DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (b) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e(eventDispatcher, eventListener);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher.a(eventDispatcher, eventListener);
                break;
            default:
                DrmSessionEventListener.EventDispatcher.b(eventDispatcher, eventListener);
                break;
        }
    }
}
