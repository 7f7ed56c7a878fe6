/*
 * Adapts one of two scope objects to DensityAwareScope. With kind 0 the scope is a
 * LayoutNodeDensity and each getter forwards to it. With any other kind it is an
 * AndroidComposeView, read through its density and root node. For kind 0, modifyFloat resolves a
 * value for a LineMarker by walking up the node's parents and converting a found value into this
 * node's coordinates, and every other kind returns the input unchanged.
 */
package unnamed;

public final class DensityScopeWrapper extends DensityAwareScope {
    /**
     * Must match the runtime type of scope, or every getter throws ClassCastException on its cast.
     */
    public final byte kind;
    public final Object scope; // Scope is associated with each individual kind

    public DensityScopeWrapper(Object obj, byte b) {
        this.kind = b;
        this.scope = obj;
        super();
    }

    @Override
    public final float getFontScale() {
        float fontScale;
        byte kind = this.kind;
        Object scope = this.scope;
        switch (kind) {
            case 0:
                fontScale = ((LayoutNodeDensity) scope).getFontScale();
                return fontScale;
            default:
                fontScale =  ((AndroidComposeView) scope).getDensity().getFontScale();
                return fontScale;
        }
    }

    @Override
    public final float getDensity() {
        float density;
        byte kind = this.kind;
        Object scope = this.scope;
        switch (kind) {
            case 0:
                density = ((LayoutNodeDensity) scope).getDensity();
                return density;
            default:
                density =  ((AndroidComposeView) scope).getDensity().getDensity();
                return density;
        }
    }

    @Override
    public final float modifyFloat(LineMarker marker, float f) {
        switch (this.kind) {
            case 0: {
                SuspendFunction2 calculator = marker.calculator;
                // A marker with its own calculator gets the calculator's result for (this, f), and
                // no tree walk happens.
                if (calculator != null) {
                    return ((Number) calculator.invoke(this, Float.valueOf(f))).floatValue();
                }
                LayoutNodeDensity layoutNodeDensity = (LayoutNodeDensity) this.scope;
                // A detached node gets f back unchanged.
                if (layoutNodeDensity.detached) {
                    return f;
                }
                // Walk up the parents until one of them provides a value for the marker
                ObjectHolder current = new ObjectHolder();
                current.value = layoutNodeDensity;
                while (true) {
                    // The marker is looked up in the node's parallel key and value arrays. A
                    // missing table, a missing key or a stored NaN all count as no value.
                    ValueTable table = ((LayoutNodeDensity) current.value).values;
                    float f2 = Float.NaN;
                    int index;
                    float f3 = (table == null || (index = ArrayUtils.indexOf((LineMarker[]) table.keys, marker)) < 0)
                            ? Float.NaN
                            : ((float[]) table.values)[index];
                    if (!Float.isNaN(f3)) {
                        ((LayoutNodeDensity) current.value).markUsed(layoutNodeDensity.getLayoutNode(), marker);
                        return marker.convert(f3, ((LayoutNodeDensity) current.value).getCoordinates(), layoutNodeDensity.getCoordinates());
                    }
                    LayoutNodeDensity layoutNodeDensity2 = (LayoutNodeDensity) current.value;
                    SuspendFunction2 provider = layoutNodeDensity2.provider;
                    // A node with a provider whose filter accepts the marker computes the value on
                    // demand before the walk moves up.
                    if (provider != null) {
                        Function1 filter = layoutNodeDensity2.filter;
                        if (filter != null && ((Boolean) filter.invoke(marker)).booleanValue()) {
                            LayoutNodeDensity layoutNodeDensity3 = (LayoutNodeDensity) current.value;
                            KeyedMap observers = layoutNodeDensity3.observers;
                            // Observers are created lazily, one LineObserver per marker, and
                            // reused; its key is refreshed to the node's current snapshot key on
                            // each lookup.
                            if (observers == null) {
                                long[] emptyMetadata = MapConstants.EMPTY;
                                observers = new KeyedMap();
                                layoutNodeDensity3.observers = observers;
                            }
                            Object existing = observers.get(marker);
                            if (existing == null) {
                                existing = new LineObserver(layoutNodeDensity3.getSnapshotKey(), layoutNodeDensity3, marker);
                                observers.set(marker, existing);
                            }
                            LineObserver lineObserver = (LineObserver) existing;
                            lineObserver.key = layoutNodeDensity3.getSnapshotKey();
                            // Reads made by the provider task are recorded against the
                            // LineObserver with LayoutNodeDensity.ON_CHANGED. Without an owner or
                            // a snapshot observer the task is not run.
                            AndroidComposeView androidComposeView = layoutNodeDensity.getLayoutNode().owner;
                            if (androidComposeView != null) {
                                px1 snapshotObserver = androidComposeView.getSnapshotObserver();
                                if (snapshotObserver != null) {
                                    TaskLambda task = new TaskLambda(provider, current, marker, (byte) 10);
                                    snapshotObserver.observer.observeReads(lineObserver, LayoutNodeDensity.ON_CHANGED, task);
                                }
                            }
                            ((LayoutNodeDensity) current.value).markUsed(layoutNodeDensity.getLayoutNode(), marker);
                            // The table is read again after the task, and only a non-NaN entry is
                            // returned.
                            ValueTable table2 = ((LayoutNodeDensity) current.value).values;
                            if (table2 != null) {
                                int index2 = ArrayUtils.indexOf((LineMarker[]) table2.keys, marker);
                                if (index2 >= 0) {
                                    f2 = ((float[]) table2.values)[index2];
                                }
                            }
                            if (!Float.isNaN(f2)) {
                                return marker.convert(f2, ((LayoutNodeDensity) current.value).getCoordinates(), layoutNodeDensity.getCoordinates());
                            }
                        }
                    }
                    LayoutNodeDensity parent = ((LayoutNodeDensity) current.value).getParent();
                    // At the root with no value found, the root records the use and the input f is
                    // returned.
                    if (parent == null) {
                        ((LayoutNodeDensity) current.value).markUsed(layoutNodeDensity.getLayoutNode(), marker);
                        return f;
                    }
                    current.value = parent;
                }
            }
            default:
                return f;
        }
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        byte b = this.kind;
        Object obj = this.scope;
        switch (b) {
            case 0:
                LayoutDirection layoutDirection = ((LayoutNodeDensity) obj).getLayoutDirection();
                return layoutDirection;
            default:
                LayoutDirection layoutDirection2 = ((AndroidComposeView) obj).getLayoutDirection_2();
                return layoutDirection2;
        }
    }

    @Override
    public final int getMeasuredWidth() {
        byte b = this.kind;
        Object obj = this.scope;
        switch (b) {
            case 0:
                int width = ((LayoutNodeDensity) obj).getMeasuredWidth();
                return width;
            default:
                // For a view scope the measured width is the root layout node's width from its
                // measure pass.
                int rootWidth = ((AndroidComposeView) obj).getRoot().layoutDelegate.measurePassDelegate.width;
                return rootWidth;
        }
    }
}
