/*
 * Stand-in: the colour-space pieces of the Compose graphics library that ColorSpaceAdapter
 * converts between: an RGB colour space (white point, RGB-to-XYZ matrix and its inverse, transfer
 * curves), the Bradford adaptation, 3x3 matrix helpers (column-major, as ColorSpaceAdapter reads
 * them) and the packed colour long (sRGB as ARGB in the high word, other spaces as half floats
 * with the space's id in the low six bits).
 */
package unnamed

import android.util.Half
import kotlin.math.abs

fun interface TransferCurve {
    fun apply(value: Double): Double
}

class WhitePoint(@JvmField val x: Float, @JvmField val y: Float) {
    fun toXyz() = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}

object UiKit {
    @JvmField val D50 = WhitePoint(0.34567f, 0.35850f)
}

class ChromaticAdaptation(@JvmField val matrix: FloatArray) {
    companion object {
        @JvmField val Bradford = ChromaticAdaptation(
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )
    }
}

class ColorSpaceInfo(
    @JvmField val id: Int,
    @JvmField val whitePoint: WhitePoint,
    @JvmField val transform: FloatArray,
    @JvmField val eotf: TransferCurve,
    @JvmField val oetf: TransferCurve,
) {
    @JvmField val inverseTransform = ColorMath.invert(transform)
}

/** Converts packed colours between two colour spaces. */
abstract class ColorTransform(
    @Suppress("UNUSED_PARAMETER") destination: ColorSpaceInfo,
    @Suppress("UNUSED_PARAMETER") source: ColorSpaceInfo,
    @Suppress("UNUSED_PARAMETER") renderSpace: ColorSpaceInfo,
    @Suppress("UNUSED_PARAMETER") matrix: FloatArray?,
) {
    abstract fun transform(color: Long): Long
}

object ColorMath {
    @JvmStatic fun isSameWhite(a: WhitePoint, b: WhitePoint) = a === b || (abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f)

    @JvmStatic fun multiply(lhs: FloatArray, rhs: FloatArray) = FloatArray(9) { i ->
        val column = i / 3
        val row = i % 3
        lhs[row] * rhs[column * 3] + lhs[3 + row] * rhs[column * 3 + 1] + lhs[6 + row] * rhs[column * 3 + 2]
    }

    @JvmStatic fun invert(m: FloatArray): FloatArray {
        val a = m[0]; val b = m[3]; val c = m[6]
        val d = m[1]; val e = m[4]; val f = m[7]
        val g = m[2]; val h = m[5]; val i = m[8]
        val det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g)
        return floatArrayOf(
            (e * i - f * h) / det, (f * g - d * i) / det, (d * h - e * g) / det,
            (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
            (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det,
        )
    }

    /** The matrix that moves XYZ colours from white sourceXyz to white targetXyz through the cone space of adaptation. */
    @JvmStatic fun adapt(adaptation: FloatArray, sourceXyz: FloatArray, targetXyz: FloatArray): FloatArray {
        val source = apply(adaptation, sourceXyz)
        val target = apply(adaptation, targetXyz)
        val scale = floatArrayOf(target[0] / source[0], 0f, 0f, 0f, target[1] / source[1], 0f, 0f, 0f, target[2] / source[2])
        return multiply(invert(adaptation), multiply(scale, adaptation))
    }

    private fun apply(m: FloatArray, v: FloatArray) = FloatArray(3) { row -> m[row] * v[0] + m[3 + row] * v[1] + m[6 + row] * v[2] }
}

object ColorLong {
    private fun isSrgb(color: Long) = color and 0x3fL == 0L

    private fun half(color: Long, shift: Int) = Half.toFloat((color ushr shift and 0xffffL).toInt().toShort())

    @JvmStatic fun red(color: Long) = if (isSrgb(color)) (color ushr 48 and 0xffL) / 255f else half(color, 48)

    @JvmStatic fun green(color: Long) = if (isSrgb(color)) (color ushr 40 and 0xffL) / 255f else half(color, 32)

    @JvmStatic fun blue(color: Long) = if (isSrgb(color)) (color ushr 32 and 0xffL) / 255f else half(color, 16)

    @JvmStatic fun alpha(color: Long) = if (isSrgb(color)) (color ushr 56 and 0xffL) / 255f else (color ushr 6 and 0x3ffL) / 1023f
}

object GraphicsKit {
    @JvmStatic fun pack(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpaceInfo): Long {
        if (space.id == 0) {
            fun byte(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
            return (byte(alpha) shl 24 or (byte(red) shl 16) or (byte(green) shl 8) or byte(blue)) shl 32
        }
        fun half(v: Float) = Half.toHalf(v).toLong() and 0xffffL
        val a = (alpha.coerceIn(0f, 1f) * 1023f + 0.5f).toLong()
        return half(red) shl 48 or (half(green) shl 32) or (half(blue) shl 16) or (a shl 6) or (space.id.toLong() and 0x3fL)
    }
}
