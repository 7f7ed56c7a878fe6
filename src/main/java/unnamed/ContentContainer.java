/*
 * Keeps an ordered list of items in contents. addContent$default wraps a vr0 together with this
 * container, an optional icon and a click handler inside a gx, and renderContent calls c on each
 * stored item in turn, passing the same scope.
 */
package unnamed;

public final class ContentContainer {

    public final dq2 contents = new dq2();

    public static void addContent$default(ContentContainer container, vr0 content, gx icon, fr0 onClick, int mask) {
        // Mask bit 8 discards the passed icon and stores null instead.
        gx iconOrNull = (mask & 8) != 0 ? null : icon;
        dq2 contents = container.contents;
        of0 item = new of0(content, container, iconOrNull, onClick);
        contents.add(new gx(-1789283891, true, item));
    }

    public final void renderContent(d20 scope, qs0 composer, int changed) {
        composer.X(-798501095);
        // For example, when composer.f is false for both scope and this, and changed = 0, dirty =
        // 2 | 16 = 18; then dirty & 0x13 equals 18, so false goes to composer.O.
        int dirty = (composer.f(scope) ? 4 : 2) | changed | (composer.f(this) ? 32 : 16);
        int index = 0;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            n1 items = jn.A(this.contents).c;
            int size = items.a();
            for (; index < size; index++) {
                ((wr0) items.get(index)).c(scope, composer, dirty & 0xe);
            }
        } else {
            composer.R();
        }
        x82 scopeUpdateScope = composer.r();
        if (scopeUpdateScope != null) {
            // The tf set on the returned scope captures changed, this and scope, the same
            // arguments this call received.
            scopeUpdateScope.d = new tf((byte) 9, changed, this, scope);
        }
    }
}
