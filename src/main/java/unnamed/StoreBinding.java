/*
 * Modifier node that keeps a FieldState and records the latest node coordinates in a snapshot
 * value, while input handling is delegated to an InputHandlerNode built around a NodeLambda bound
 * to this node.
 */
package unnamed;

public final class StoreBinding extends DelegatingModifierNode implements LayoutAwareNode, PositionObserverNode {

    public FieldState fieldState;
    public final SnapshotValue coordinates;

    public StoreBinding(FieldState fieldState) {
        this.fieldState = fieldState;
        // Holds null until onStateChanged first runs.
        coordinates = new SnapshotValue(null, SharedLambdas.equalityPolicy);
        NodeLambda handler = new NodeLambda(this, (byte) 3);
        delegate(new InputHandlerNode(null, null, handler));
    }

    @Override
    public final void onStateChanged(NodeCoordinates nodeCoordinates) {
        coordinates.setValue(nodeCoordinates);
    }
}
