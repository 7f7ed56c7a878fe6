/*
 * Draws two arcs on a DrawingScope from a progress fraction: one track arc from the top, and one
 * arc covering the rest of the circle, with a gap at each end.
 */
package unnamed;

public final class ArcDrawer implements Invokable {
    public final float baseSweep;
    public final boolean inverted;

    public final float extraSweep;
    public final long delay;
    public final DrawStyle paint;
    public final long trackDuration;

    public final CommentCallback angle;

    public ArcDrawer(CommentCallback angle, int inverted, float baseSweep, float extraSweep, long delay, DrawStyle paint, long trackDuration) {
        this.angle = angle;
        this.inverted = inverted != 0;
        this.baseSweep = baseSweep;
        this.extraSweep = extraSweep;
        this.delay = delay;
        this.paint = paint;
        this.trackDuration = trackDuration;
    }

    @Override
    public final Object invoke(Object arg) {
        DrawingScope scope = (DrawingScope) arg;
        // Fraction to degrees: 0.25 gives 90.
        float angleVal = ((Number) angle.invoke()).floatValue() * 360;
        // Size is packed: width in the high 32 bits, height in the low 32 bits.
        float sweep = inverted && !(Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))
                     ? baseSweep + extraSweep : baseSweep;

        // Turns a length into degrees on a circle whose diameter is the width, which is already in
        // pixels: sweep 10 at density 1 with width 100 px gives 10 / 314.16 * 360, about 11.46.
        sweep = scope.toPx(sweep) / (float) (Float.intBitsToFloat((int) (scope.getSize() >> 32)) * Math.PI) * 360;

        // The gap is min(angleVal, sweep), so it never exceeds the track. With 90 and 11.46 the
        // arc starts at 371.46 and sweeps 247.08.
        Arcs.drawArc(scope, 270 + angleVal + Math.min(angleVal, sweep), 360 - angleVal - Math.min(angleVal, sweep) * 2, delay, paint);

        // Starts at 270, the top of the circle, and sweeps exactly angleVal.
        Arcs.drawArc(scope, 270, angleVal, trackDuration, paint);
        return UnitValue.INSTANCE;
    }
}
