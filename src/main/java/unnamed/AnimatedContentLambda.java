/*
 * Composable lambda that emits a box layout node, aligned top-start, around the receiver modifier
 * and renders the stored content inside it through ContentRenderer, using the stored delay and
 * transition spec.
 */
package unnamed;

public final class AnimatedContentLambda implements ComposeLambda {
    public final long delayMillis;
    public final TransitionSpec animationSpec;
    public final ContentSlot content;

    public AnimatedContentLambda(long delayMillis, TransitionSpec animationSpec,
        ContentSlot content) {
        this.delayMillis = delayMillis;
        this.animationSpec = animationSpec;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Modifier container = (Modifier) receiver;
        Composer composerInstance = (Composer) composer;
        int changedValue = (Integer) changed;
        // Validate changed flag
        if ((changedValue & 6) == 0) {
            changedValue |= composerInstance.changed(container) ? 4 : 2;
        }
        // Skipping is possible only when (changed & 0x13) equals 18: changed = 18 lets the
        // composer skip, while 20, set after a container change, forces execution.
        if (composerInstance.shouldExecute(changedValue & 1, (changedValue & 0x13) != 18)) {
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(SharedLambdas.topStartAlignment, false);
            final int currentHash = Long.hashCode(composerInstance.compoundKeyHash);
            final CompositionLocalMap compositionLocal = composerInstance.currentLocalMap();
            final Modifier screenLayout = ModifierMaterializer.materialize(composerInstance, container);
            // The node must be started before it is created or reused and closed with end(true)
            // after the content renders; the Updater calls in between apply measure policy,
            // locals, key hash and modifier to that node.
            composerInstance.startReusableNode();
            // Create the layout node or reuse the existing one
            if (composerInstance.inserting) {
                composerInstance.createNode(NodeFactory.layoutNode);
            } else {
                composerInstance.useNode();
            }
            // Apply layout
            Updater.set(SharedLambdas.setMeasurePolicy, composerInstance, measurePolicy);
            Updater.set(SharedLambdas.setLocalMap, composerInstance, compositionLocal);
            Integer keyHash = currentHash;
            Updater.set(SharedLambdas.setKeyHash, composerInstance, keyHash);
            Updater.updateKeyHash(composerInstance);
            Updater.set(SharedLambdas.setModifier, composerInstance, screenLayout);
            ContentRenderer.render(delayMillis, animationSpec, content, composerInstance, 0);
            composerInstance.end(true);
        } else {
            composerInstance.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
