/*
 * Describes a painter modifier that holds a painter, a content scale and a color filter. Its other
 * settings are fixed: size to intrinsics, centered alignment and alpha 1. create builds a new
 * PainterNode with these values. update rewrites an existing node in place, re-measuring only when
 * sizing may have changed and always redrawing. equals, hashCode and toString cover the three held
 * values, with the fixed settings written in as constants.
 */
package unnamed;

final class PainterElement extends ModifierNodeElement {

    public final Painter painter;
    public final ContentScale contentScale;
    public final ColorFilter colorFilter;

    public PainterElement(Painter painter, ContentScale contentScale, ColorFilter colorFilter) {
        this.painter = painter;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
    }

    @Override
    public final boolean equals(Object other) {
        // Only painter, contentScale and colorFilter can differ between instances, since every
        // other setting is the same constant for all of them.
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;
        PainterElement painterElement = (PainterElement) other;
        return Intrinsics.areEqual(painter, painterElement.painter) && Alignments.CENTER.equals(Alignments.CENTER) && this.contentScale.equals(painterElement.contentScale) && Intrinsics.areEqual(colorFilter, painterElement.colorFilter);
    }

    @Override
    public final ModifierNode create() {
        Alignment alignment = Alignments.CENTER;
        PainterNode painterNode = new PainterNode();
        painterNode.painter = painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = alignment;
        painterNode.contentScale = contentScale;
        painterNode.alpha = 1.0f;
        painterNode.colorFilter = colorFilter;
        return painterNode;
    }

    @Override
    public final void update(ModifierNode node) {
        PainterNode painterNode = (PainterNode) node;
        // Must be computed before painter is replaced, because it compares the old painter's
        // intrinsic size with the new one's. A re-measure is needed if the node was not sizing to
        // intrinsics or if that size changed. Otherwise only a redraw is needed.
        boolean shouldInvalidate = !painterNode.sizeToIntrinsics || !SizeUtils.areEqual(painterNode.painter.intrinsicSize(), painter.intrinsicSize());
        painterNode.painter = painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = Alignments.CENTER;
        painterNode.contentScale = contentScale;
        painterNode.alpha = 1.0f;
        painterNode.colorFilter = colorFilter;
        if (shouldInvalidate) {
            NodeUtils.invalidateMeasurement(painterNode);
        }
        DrawUtils.invalidateDraw(painterNode);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1065353216 are the hash codes of true and 1.0f
        int hashCode = (painter.hashCode() * 31 + 1231) * 31;
        // The constant terms stand for the fixed alignment and alpha, so only painter,
        // contentScale and colorFilter vary the result.
        int hashCode2 = ((contentScale.hashCode() + (0 * 31 + 0 + hashCode) * 31) * 31 + 1065353216) * 31;
        return hashCode2 + (colorFilter != null ? colorFilter.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Alignment alignment = Alignments.CENTER;
        return "PainterElement(painter=" + painter + ", sizeToIntrinsics=true, alignment=" + alignment + ", contentScale=" + contentScale + ", alpha=1.0, colorFilter=" + colorFilter + ')';
    }
}
