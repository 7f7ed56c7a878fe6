/*
 * Composable content that fills the available space with a centred box and draws one rounded
 * surface inside it. The surface holds a ContentBodyLambda built from the stored callbacks,
 * colors, typography, flag, shape and modifier. It spans 96% of the width, is capped at 90% of the
 * stored height and takes its color from the theme's color scheme. ContentEffects is rendered
 * after the surface in the same box.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {

    public final float height;
    public final ValueState typography;
    public final Function0 onCancel;
    public final ColorPalette colors;
    public final boolean enabled;
    public final Function0 trackContent;
    public final Function1 shape;
    public final LayoutSpec modifier;

    public ContentLambda(float height, Function0 onCancel, ColorPalette colors, ValueState typography, boolean enabled,
                         Function0 trackContent, Function1 shape, LayoutSpec modifier) {
        this.height = height;

        this.onCancel = onCancel;
        this.colors = colors;
        this.typography = typography;
        this.enabled = enabled;
        this.trackContent = trackContent;
        this.shape = shape;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object receiver, Object changedFlags) {
        Composer composer = (Composer) receiver;
        int changed = (Integer) changedFlags;

        // Runs unless (changed & 3) equals 2: changed = 2 lets the composer skip, while 0 or 3
        // forces the body to run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier fillModifier = SizeModifiers.fillMaxSize;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(SharedLambdas.centerAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fillModifier);
            // Emission order matters: start the reusable node, create it on insertion or reuse it
            // otherwise, apply the updaters, emit the children, and only then call end(true).
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(NodeFactory.layoutNode);
            } else {
                composer.useNode();
            }


            Updater.set(SharedLambdas.setMeasurePolicy, composer, measurePolicy);
            Updater.set(SharedLambdas.setLocalMap, composer, localMap);
            Updater.set(SharedLambdas.setKeyHash, composer, (Integer) keyHash);
            Updater.updateKeyHash(composer);
            Updater.set(SharedLambdas.setModifier, composer, materialized);
            RoundedShape roundedShape = RoundedShapes.create(28.0f);
            // Read from the theme composition local each time the body runs.
            long containerColor = ((ThemeValues) composer.consume(ThemeLocals.colorScheme)).colors.containerColor;

            // The height range is 0 to height * 0.9, so height 600 gives a maximum of 540. The
            // body lambda goes through ComposableLambdas.remember under a fixed key, and the other
            // numeric arguments are passed as given.
            SurfaceComposable.surface(
                    SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 0.96f), 0.0f, height * 0.9f + 0.0f, 1),
                    roundedShape, containerColor, 0L, 3.0f, 0.0f, null,
                    ComposableLambdas.remember(2146587965, new ContentBodyLambda(onCancel, colors, typography, enabled, trackContent, shape, modifier), composer),
                    composer,
                    12607488,
                    104
            );
            ContentEffects.render(0, composer);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
