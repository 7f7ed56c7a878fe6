/*
 * Layout modifier node that holds a zIndex value. measure measures the wrapped content with the
 * incoming constraints unchanged, reports the placeable's own width and height, and hands
 * placement to a PlacementLambda built from the placeable and this node.
 */
package unnamed;

public final class ZIndexModifier extends ModifierNode implements ZIndexProvider {

    public float zIndex;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {

        final Placeable placeable = measurable.measure(constraints);

        final int width = placeable.width;
        final int height = placeable.height;

        final PlacementLambda lambda =
                new PlacementLambda(
                        placeable,
                        this,
                        (byte) 0);

        // The reported size equals the child's size, so this node adds nothing to layout size.
        return scope.layout(width, height, EmptyParams.EMPTY, lambda);
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + zIndex + ")";
    }
}
