/*
 * Modifier node linked to two other nodes of the same type through the before and after fields,
 * with a tag and a shared key. replaceChild re-resolves which node in before should receive a
 * TransferEvent. It keeps the current one while the event position lies within it; otherwise it
 * searches the descendants when FeatureFlags.enabled is set. It then moves the event to the newly
 * chosen node, detaches the replaced one and stores the choice in before. onDetach drops both
 * links.
 */
package unnamed;

public final class SiblingLinkedNode extends ModifierNode implements TreeNode, TaggedNode {

    /**
     * Node currently chosen to receive events; it is reassigned at the end of every replaceChild
     * path.
     */
    public SiblingLinkedNode before;
    public SiblingLinkedNode after;
    public long tag;

    /**
     * Clearing both links on detach stops a detached node from forwarding calls to its former
     * neighbours.
     */
    @Override
    public final void onDetach() {
        after = null;
        before = null;
    }

    public final boolean hasTarget() {
        SiblingLinkedNode sibling = this.before;

        if (sibling == null) {
            sibling = this.after;

            if (sibling != null) {
                return sibling.hasTarget();
            }

            return false;
        }
        return sibling.hasTarget();
    }

    public final void detachFromFirst() {
        SiblingLinkedNode sibling = this.after;

        if (sibling == null) {
            sibling = this.before;

            if (sibling != null) {
                sibling.detachFromFirst();
            }

            return;
        }

        sibling.detachFromFirst();
    }

    public final void detachAll() {
        SiblingLinkedNode sibling = this.after;

        if (sibling != null) {
            sibling.detachAll();
        }
        sibling = this.before;

        if (sibling != null) {
            sibling.detachAll();
        }

        // Only before is cleared here. after stays linked after its subtree has been detached.
        before = null;
    }

    public final void replaceChild(TransferEvent child) {
        SiblingLinkedNode existingChild = this.before;
        SiblingLinkedNode newChildSibling;

        // Keeping the current node while the event position lies within it avoids a descendant
        // search on every event.
        if (existingChild != null && CoroutineBuilders.isWithinBounds(existingChild, EventPositions.positionOf(child))) {
            newChildSibling = existingChild;
        } else {
            TreeNode node;

            // With the flag off no search happens, so a position outside the current node leaves
            // no new node and the existing one is dropped.
            if (!FeatureFlags.enabled) {
                node = null;
            } else {
                // Search the descendants for a node that accepts the event
                ObjectHolder objectRef = new ObjectHolder();
                NodeTraversal.traverseDescendants(this, new DragTargetFinder(objectRef, this, child, (byte) 0));
                node = (TreeNode) objectRef.value;
            }

            newChildSibling = (SiblingLinkedNode) node;
        }

        // New node chosen while none was held: it is prepared with detachFromFirst and receives
        // the event, and the after subtree is detached.
        if (newChildSibling != null) {
            if (existingChild == null) {
                newChildSibling.detachFromFirst();
                newChildSibling.replaceChild(child);
                SiblingLinkedNode sibling = after;

                if (sibling != null) {
                    sibling.detachAll();
                }

                before = newChildSibling;
                return;
            }
        } else if (existingChild != null) {
            SiblingLinkedNode existingSibling = this.after;

            if (existingSibling != null) {
                existingSibling.detachFromFirst();
                existingSibling.replaceChild(child);
            }

            existingChild.detachAll();
            before = newChildSibling;
            return;
        }

        // Both nodes are non-null here, or both are null.
        boolean isChildNodeTypeReplaced = !Intrinsics.areEqual(newChildSibling, existingChild);

        // Switching between two different nodes hands the event to the new one first and detaches
        // the old one afterwards.
        if (isChildNodeTypeReplaced) {
            if (newChildSibling != null) {
                newChildSibling.detachFromFirst();
                newChildSibling.replaceChild(child);
            }

            if (existingChild != null) {
                existingChild.detachAll();
            }
        } else if (newChildSibling != null) {
            newChildSibling.replaceChild(child);
        } else {
            // With no node on either side, the event passes on to the after node.
            SiblingLinkedNode sibling = after;

            if (sibling != null) {
                sibling.replaceChild(child);
            }
        }

        before = newChildSibling;
    }

    public final void attachToTarget() {
        SiblingLinkedNode sibling = this.after;

        if (sibling == null) {
            sibling = this.before;

            if (sibling != null) {
                sibling.attachToTarget();
            }
            return;
        }
        sibling.attachToTarget();
    }

    @Override
    public final void setTag(long tagPassedAsArgument) {
        tag = tagPassedAsArgument;
    }

    /**
     * Every instance reports the same key, LinkedTreeRootKey.KEY.
     */
    @Override
    public final Object getKey() {
        return LinkedTreeRootKey.KEY;
    }
}
