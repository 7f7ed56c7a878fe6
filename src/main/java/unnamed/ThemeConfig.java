/*
 * Holds fixed light and dark color schemes, nine zz2 values, five te2.a values and six seed
 * palettes, and AppTheme builds one color scheme from them on each call. AppTheme first settles
 * dark mode from the night bits of the current Configuration, and a non-null darkTheme overrides
 * that. With paletteIndex 0 on SDK 31 or newer it reads the scheme from the platform: through
 * styled attributes on SDK 34 and up, or through ix.v below that. Every other case derives a
 * scheme from the chosen seed palette by blending its primary color with lerpColor. The chosen
 * scheme, typography, shapes and content then go to gg1.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;

import java.util.List;

import top.syvira.forum.R;

public abstract class ThemeConfig {
    /**
     * Built once by cv.f from packed long colors and two trailing ints. AppTheme uses it as
     * baseScheme in light mode, and the seeded branch copies many of its fields into the new bv,
     * so changing an entry here also changes seeded light themes in those slots.
     */
    public static final bv lightColors = cv.f(-42977006131871744L, -4294967296L, -5948362201235456L,
            -62768520374517760L, 0L, -44372505430851584L, -4294967296L, -6510242707800064L, -63867147239030784L,
            -36782649678757888L, -4294967296L, -43001212567552L, -58246503927382016L, -290275364700160L,
            -63864995460415488L, -290275364700160L, -63864995460415488L, -6789570200862720L, -51433715133317120L, 0L,
            0L, 0L, -37871037341237248L, -14983251110133760L, 0L, 0L, -3397529584533504L, -5375581067673600L, 0L,
            -2266119234650112L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 808976400, 65533);
    /**
     * Dark counterpart, built by cv.c rather than cv.f, with the same two trailing ints. In dark
     * mode the seeded branch copies most of its fields from here.
     */
    public static final bv darkColors = cv.c(-13302995479429120L, -56261520367026176L, -49760000737804288L,
            -5948362201235456L, 0L, -14422448640360448L, -57652613029560320L, -51153301013528576L,
            -6510242707800064L, -4581905471111168L, -51469024059457536L, -44126390919888896L, -43001212567552L,
            -66408200215199744L, -7071058062475264L, -66408200215199744L, -7071058062475264L, -51433715133317120L,
            -14983251110133760L, 0L, 0L, 0L, -30522885168693248L, -51433715133317120L, 0L, 0L, -62734671737257984L,
            -59908883904200704L, 0L, -63864995460415488L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            808976400, 65533);
    public static final l43 shapes;
    public static final bm2 typography;
    /**
     * Filled in the static block from the six entries below; AppTheme reads it as a raw List and
     * casts each element it takes to SeedPalette.
     */
    public static final List seedPalettes;

    static {
        // Three go0 weights are shared by the nine zz2 values below: go0.i goes to the first and
        // the three body ones, go0.k to headline and both titles, and go0.j to the two labels.
        go0 bodyWeight = go0.i;
        go0 titleWeight = go0.k;
        go0 labelWeight = go0.j;
        // Only this one passes c32.p(0) as the fourth argument and 16645977 as the last; the other
        // eight pass 0L and 16646105. In every one the sixth argument is a larger c32.p value than
        // the second.
        zz2 displayStyle = new zz2(0L, c32.p(34), bodyWeight, c32.p(0), 0, c32.p(40), 16645977);
        zz2 headlineStyle = new zz2(0L, c32.p(26), titleWeight, 0L, 0, c32.p(32), 16646105);
        zz2 titleLargeStyle = new zz2(0L, c32.p(20), titleWeight, 0L, 0, c32.p(26), 16646105);
        zz2 titleMediumStyle = new zz2(0L, c32.p(16), titleWeight, 0L, 0, c32.p(22), 16646105);
        zz2 bodyLargeStyle = new zz2(0L, c32.p(16), bodyWeight, 0L, 0, c32.p(24), 16646105);
        zz2 bodyMediumStyle = new zz2(0L, c32.p(14), bodyWeight, 0L, 0, c32.p(20), 16646105);
        zz2 bodySmallStyle = new zz2(0L, c32.p(12), bodyWeight, 0L, 0, c32.p(16), 16646105);
        zz2 labelLargeStyle = new zz2(0L, c32.p(14), labelWeight, 0L, 0, c32.p(20), 16646105);
        zz2 labelSmallStyle = new zz2(0L, c32.p(11), labelWeight, 0L, 0, c32.p(16), 16646105);
        // Arguments are positional: swapping two here swaps the slots they fill in l43. The
        // trailing 8491 is passed as given.
        shapes = new l43(displayStyle, headlineStyle, titleLargeStyle, titleMediumStyle, bodyLargeStyle,
                bodyMediumStyle, bodySmallStyle, labelLargeStyle, labelSmallStyle, 8491);
        // Five te2.a values rising from 6 to 28; AppTheme passes this object to gg1.a together
        // with shapes.
        typography = new bm2(
            te2.a(6.0F),
            te2.a(10.0F),
            te2.a(16.0F),
            te2.a(22.0F),
            te2.a(28.0F)
        );

        // Each entry holds six packed colors, and in each one the sixth equals the second. The
        // first entry repeats values from the fixed schemes: its first three match the first,
        // third and fourth arguments of lightColors, and its last three match the same arguments
        // of darkColors.
        SeedPalette[] palettes = new SeedPalette[] {
                new SeedPalette(-42977006131871744L, -5948362201235456L, -62768520374517760L, -13302995479429120L,
                        -49760000737804288L, -5948362201235456L),
                new SeedPalette(-66034744218877952L, -11571264665681920L, -72027640936005632L, -24268424943239168L,
                        -71140008634875904L, -11571264665681920L),
                new SeedPalette(-58972091407400960L, -20281913608503296L, -72020193462714368L, -31563070413209600L,
                        -69158113156005888L, -20281913608503296L),
                new SeedPalette(-21838499950886912L, -37714107826176L, -60210356248641536L, -77670188580864L,
                        -43560451669229568L, -37714107826176L),
                new SeedPalette(-21631662915846144L, -40862318854144L, -53761711961800704L, -82828444303360L,
                        -30680729511788544L, -40862318854144L),
                new SeedPalette(-71924093569466368L, -21708916492599296L, -72022289406754816L, -35804754344935424L,
                        -71972635289845760L, -21708916492599296L)
        };
        // AppTheme indexes this list by paletteIndex. On SDK 31 and newer, index 0 selects the
        // platform scheme instead, so entry 0 is seeded only below SDK 31 or when it is the
        // fallback.
        seedPalettes = s00.J(palettes);
    }

    /**
     * Resolves dark mode, builds a color scheme for it and hands that scheme, typography, shapes
     * and content to gg1.a. paletteIndex both selects the seed palette and, when it is 0, asks for
     * the platform scheme. All of this runs only when composer.O returns true. In either case a kg
     * holding the arguments is afterwards given to whatever composer.r() returns, if that is
     * non-null.
     */
    public static final void AppTheme(Boolean darkTheme, boolean enabled, int paletteIndex, gx content, qs0 composer, int changed) {
        composer.X(-1479752797);
        // Adds bits to changed and clears none: 4 or 2 depending on composer.f(darkTheme), 0x30
        // always, and 256 or 128 depending on composer.d(paletteIndex).
        int dirty = changed | (composer.f(darkTheme) ? 4 : 2) | 0x30 | (composer.d(paletteIndex) ? 256 : 128);
        // The second argument is false only when dirty holds 1024, 128, 16 and 2 and lacks 1.
        // Example: changed = 1024 with f and d both false gives dirty = 1024|2|0x30|128 = 1202,
        // and 1202 & 0x493 = 1170, so it is false. With changed = 1025 the result is 1171, so it
        // is true.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean isDark;
            // In Android's Configuration, 0x30 is the night-mode mask of uiMode and 32 is its
            // night value, so this reads the system dark setting from the Configuration returned
            // through composer.j(c7.a).
            if ((((Configuration) composer.j(c7.a)).uiMode & 0x30) == 32) {
                isDark = true;
            } else {
                isDark = false;
            }
            // A non-null darkTheme wins over the system setting; null keeps the system setting.
            if (darkTheme != null) {
                isDark = darkTheme;
            }
            Context context = (Context) composer.j(c7.b);
            bv baseScheme;
            // baseScheme follows the resolved mode and is read only by the seeded branch, which
            // copies its remaining slots.
            if (isDark) {
                baseScheme = ThemeConfig.darkColors;
            } else {
                baseScheme = lightColors;
            }
            List palettes = ThemeConfig.seedPalettes;
            // Any paletteIndex outside 0 to size - 1, negatives included, falls back to
            // ru.v0(palettes) instead of throwing. seed is read only in the seeded branch.
            SeedPalette seed = (SeedPalette) (paletteIndex >= 0 && paletteIndex < palettes.size()
                    ? palettes.get(paletteIndex) : ru.v0(palettes));
            int sdk;
            bv colorScheme;
            // Colors are packed with the ARGB value in the upper 32 bits.
            if (paletteIndex == 0 && (sdk = Build.VERSION.SDK_INT) >= 31) {
                // The numbers passed to getColor below are positions in this attribute array, not
                // resource ids, so reordering o72.b would move every color to a different slot.
                int[] mc3Attrs = o72.b;
                if (isDark) {
                    if (sdk >= 34) {
                        Resources.Theme containerTheme = context.getTheme();
                        // getTheme() may return null here; a fresh theme from the Resources stands
                        // in, and either way the colors are read from the mc3_dark_scheme style.
                        TypedArray mc3Colors = (containerTheme == null ? context.getResources().newTheme() : containerTheme)
                                .obtainStyledAttributes(R.style.mc3_dark_scheme, mc3Attrs);
                        try {
                            // Each attribute falls back to 0 when absent. The cast to long
                            // sign-extends, and << 32 discards those high bits while moving the
                            // int into the upper half. For example, 0xFF112233 becomes
                            // 0xFF11223300000000, which matches the packing noted above. The 25th
                            // argument is a literal 0L, and the index order must stay aligned with
                            // both o72.b and cv.c's parameters.
                            colorScheme = cv.c((long) mc3Colors.getColor(21, 0) << 32, (long) mc3Colors.getColor(5, 0) << 32,
                                    (long) mc3Colors.getColor(22, 0) << 32, (long) mc3Colors.getColor(6, 0) << 32,
                                    (long) mc3Colors.getColor(2, 0) << 32, (long) mc3Colors.getColor(25, 0) << 32,
                                    (long) mc3Colors.getColor(9, 0) << 32, (long) mc3Colors.getColor(26, 0) << 32,
                                    (long) mc3Colors.getColor(10, 0) << 32, (long) mc3Colors.getColor(39, 0) << 32,
                                    (long) mc3Colors.getColor(15, 0) << 32, (long) mc3Colors.getColor(40, 0) << 32,
                                    (long) mc3Colors.getColor(16, 0) << 32, (long) mc3Colors.getColor(0, 0) << 32,
                                    (long) mc3Colors.getColor(4, 0) << 32, (long) mc3Colors.getColor(29, 0) << 32,
                                    (long) mc3Colors.getColor(13, 0) << 32, (long) mc3Colors.getColor(38, 0) << 32,
                                    (long) mc3Colors.getColor(14, 0) << 32, (long) mc3Colors.getColor(37, 0) << 32,
                                    (long) mc3Colors.getColor(3, 0) << 32, (long) mc3Colors.getColor(1, 0) << 32,
                                    (long) mc3Colors.getColor(19, 0) << 32, (long) mc3Colors.getColor(20, 0) << 32, 0L,
                                    (long) mc3Colors.getColor(30, 0) << 32, (long) mc3Colors.getColor(31, 0) << 32,
                                    (long) mc3Colors.getColor(32, 0) << 32, (long) mc3Colors.getColor(33, 0) << 32,
                                    (long) mc3Colors.getColor(34, 0) << 32, (long) mc3Colors.getColor(35, 0) << 32,
                                    (long) mc3Colors.getColor(36, 0) << 32, (long) mc3Colors.getColor(23, 0) << 32,
                                    (long) mc3Colors.getColor(24, 0) << 32, (long) mc3Colors.getColor(7, 0) << 32,
                                    (long) mc3Colors.getColor(8, 0) << 32, (long) mc3Colors.getColor(27, 0) << 32,
                                    (long) mc3Colors.getColor(28, 0) << 32, (long) mc3Colors.getColor(11, 0) << 32,
                                    (long) mc3Colors.getColor(12, 0) << 32, (long) mc3Colors.getColor(41, 0) << 32,
                                    (long) mc3Colors.getColor(42, 0) << 32, (long) mc3Colors.getColor(17, 0) << 32,
                                    (long) mc3Colors.getColor(18, 0) << 32, 331350016, 0);
                        } finally {
                            // recycle() in finally releases the TypedArray even when a getColor
                            // call throws; nothing reads it afterwards.
                            mc3Colors.recycle();
                        }
                    } else {
                        // On SDK 31 to 33 the dark scheme comes from the e23 returned by ix.v,
                        // mapped field by field into cv.c. Several fields, such as s, g and x,
                        // fill more than one slot.
                        e23 scheme = ix.v(context);
                        colorScheme = cv.c(scheme.x, scheme.A, scheme.z, scheme.w, scheme.y, scheme.E, scheme.H,
                                scheme.G, scheme.D, scheme.L, scheme.O, scheme.N, scheme.K, scheme.s, scheme.g,
                                scheme.s, scheme.g, scheme.l, scheme.i, scheme.x, scheme.g, scheme.o, scheme.j,
                                scheme.l, scheme.u, scheme.m, scheme.q, scheme.p, scheme.n, scheme.r, scheme.t,
                                scheme.s, scheme.w, scheme.x, scheme.B, scheme.z, scheme.D, scheme.E, scheme.I,
                                scheme.G, scheme.K, scheme.L, scheme.P, scheme.N, 62914560, 0);
                    }
                } else if (sdk >= 34) {
                    // This light SDK 34+ path uses the same index mapping as the dark one, but
                    // reads mc3_light_scheme and builds the scheme with cv.f.
                    Resources.Theme resources = context.getTheme();
                    TypedArray typedArray = (resources == null ? context.getResources().newTheme() : resources)
                            .obtainStyledAttributes(R.style.mc3_light_scheme, mc3Attrs);
                    try {
                        colorScheme = cv.f((long) typedArray.getColor(21, 0) << 32, (long) typedArray.getColor(5, 0) << 32,
                                (long) typedArray.getColor(22, 0) << 32, (long) typedArray.getColor(6, 0) << 32,
                                (long) typedArray.getColor(2, 0) << 32, (long) typedArray.getColor(25, 0) << 32,
                                (long) typedArray.getColor(9, 0) << 32, (long) typedArray.getColor(26, 0) << 32,
                                (long) typedArray.getColor(10, 0) << 32, (long) typedArray.getColor(39, 0) << 32,
                                (long) typedArray.getColor(15, 0) << 32, (long) typedArray.getColor(40, 0) << 32,
                                (long) typedArray.getColor(16, 0) << 32, (long) typedArray.getColor(0, 0) << 32,
                                (long) typedArray.getColor(4, 0) << 32, (long) typedArray.getColor(29, 0) << 32,
                                (long) typedArray.getColor(13, 0) << 32, (long) typedArray.getColor(38, 0) << 32,
                                (long) typedArray.getColor(14, 0) << 32, (long) typedArray.getColor(37, 0) << 32,
                                (long) typedArray.getColor(3, 0) << 32, (long) typedArray.getColor(1, 0) << 32,
                                (long) typedArray.getColor(19, 0) << 32, (long) typedArray.getColor(20, 0) << 32, 0L,
                                (long) typedArray.getColor(30, 0) << 32, (long) typedArray.getColor(31, 0) << 32,
                                (long) typedArray.getColor(32, 0) << 32, (long) typedArray.getColor(33, 0) << 32,
                                (long) typedArray.getColor(34, 0) << 32, (long) typedArray.getColor(35, 0) << 32,
                                (long) typedArray.getColor(36, 0) << 32, (long) typedArray.getColor(23, 0) << 32,
                                (long) typedArray.getColor(24, 0) << 32, (long) typedArray.getColor(7, 0) << 32,
                                (long) typedArray.getColor(8, 0) << 32, (long) typedArray.getColor(27, 0) << 32,
                                (long) typedArray.getColor(28, 0) << 32, (long) typedArray.getColor(11, 0) << 32,
                                (long) typedArray.getColor(12, 0) << 32, (long) typedArray.getColor(41, 0) << 32,
                                (long) typedArray.getColor(42, 0) << 32, (long) typedArray.getColor(17, 0) << 32,
                                (long) typedArray.getColor(18, 0) << 32, 331350016, 0);
                    } finally {
                        typedArray.recycle();
                    }
                } else {
                    // On the light SDK 31 to 33 path, the e23 fields map into cv.f in a different
                    // order from the dark mapping. b, r and others fill more than one slot.
                    e23 scheme = ix.v(context);
                    colorScheme = cv.f(scheme.y, scheme.v, scheme.w, scheme.B, scheme.x, scheme.F, scheme.C,
                            scheme.D, scheme.I, scheme.M, scheme.J, scheme.K, scheme.P, scheme.b, scheme.r,
                            scheme.b, scheme.r, scheme.g, scheme.l, scheme.y, scheme.o, scheme.d, scheme.k,
                            scheme.i, scheme.u, scheme.b, scheme.e, scheme.f, scheme.g, scheme.c, scheme.a,
                            scheme.h, scheme.w, scheme.x, scheme.B, scheme.z, scheme.D, scheme.E, scheme.I,
                            scheme.G, scheme.K, scheme.L, scheme.P, scheme.N, 62914560, 0);
                }
            } else {
                // Seeded branch. tertiaryTarget keeps this value in dark mode; the light branch
                // below overwrites it.
                long tertiaryTarget = -4294967296L;
                long seedOnContainer;
                float tertiaryFraction;
                long onSurface;
                long onPrimary;
                long onSecondary;
                long seedPrimary;
                long surfaceTarget;
                long seedContainer;
                // Dark mode takes the palette's dark trio with a 0.25 tertiary blend, and light
                // mode takes the light trio with 0.18. onSurface, onPrimary and onSecondary are
                // fixed per mode and not derived from the seed.
                if (isDark) {
                    seedPrimary = seed.darkPrimary;
                    seedContainer = seed.darkContainer;
                    seedOnContainer = seed.darkOnContainer;
                    tertiaryFraction = 0.25F;
                    onSurface = -5940738634285056L;
                    onPrimary = -63864995460415488L;
                    onSecondary = -63864995460415488L;
                    surfaceTarget = -66973357781811200L;
                } else {
                    seedPrimary = seed.lightPrimary;
                    seedContainer = seed.lightContainer;
                    seedOnContainer = seed.lightOnContainer;
                    tertiaryFraction = 0.18F;
                    onPrimary = -4294967296L;
                    onSecondary = -4294967296L;
                    onSurface = -64147569948753920L;
                    tertiaryTarget = -72057594037927936L;
                    surfaceTarget = -4294967296L;
                }
                // tertiary moves seedPrimary tertiaryFraction of the way toward tertiaryTarget.
                // With 0.25, a channel of 0.2 heading to 1.0 becomes 0.2 + 0.8 × 0.25 = 0.4.
                long tertiary = lerpColor(seedPrimary, tertiaryFraction, tertiaryTarget);
                float backgroundFraction;
                long tertiaryContainer;
                long onTertiaryContainer;
                // tertiaryContainer and its on-color reuse the same palette container pair that
                // fills the primary and secondary container slots.
                if (isDark) {
                    tertiaryContainer = seed.darkContainer;
                    onTertiaryContainer = seed.darkOnContainer;
                    backgroundFraction = 0.9F;
                } else {
                    tertiaryContainer = seed.lightContainer;
                    onTertiaryContainer = seed.lightOnContainer;
                    backgroundFraction = 0.945F;
                }
                // At fraction f only 1 − f of the seed's distance from surfaceTarget remains. So
                // the light background at 0.945 keeps 5.5% of it, and the dark one at 0.9 keeps
                // 10%.
                long background = lerpColor(seedPrimary, backgroundFraction, surfaceTarget);
                long surface = lerpColor(seedPrimary, isDark ? 0.91F : 0.955F, surfaceTarget);
                // surfaceVariant blends less (0.72 dark, 0.86 light) and so keeps more of the seed
                // than surface does.
                long surfaceVariant = lerpColor(seedPrimary, isDark ? 0.72F : 0.86F, surfaceTarget);
                float lowestFraction;
                long onSurfaceVariant;
                if (isDark) {
                    onSurfaceVariant = -15265825598472192L;
                    lowestFraction = 0.94F;
                } else {
                    onSurfaceVariant = -51717389133283328L;
                    lowestFraction = 0.975F;
                }
                // The five container levels (lowest, low, container, high, highest) use 0.94,
                // 0.86, 0.82, 0.78 and 0.74 in dark mode and 0.975, 0.94, 0.915, 0.88 and 0.85 in
                // light mode. In both modes each level keeps more seed than the one before.
                long surfaceContainerLowest = lerpColor(seedPrimary, lowestFraction, surfaceTarget);
                long surfaceContainerLow = lerpColor(seedPrimary, isDark ? 0.86F : 0.94F, surfaceTarget);
                long surfaceContainer = lerpColor(seedPrimary, isDark ? 0.82F : 0.915F, surfaceTarget);
                long surfaceContainerHigh = lerpColor(seedPrimary, isDark ? 0.78F : 0.88F, surfaceTarget);
                long surfaceContainerHighest = lerpColor(seedPrimary, isDark ? 0.74F : 0.85F, surfaceTarget);
                // outline blends a fixed 0.55 toward a mode-specific constant rather than toward
                // surfaceTarget, so it ends just past halfway from the seed to that constant.
                long outline = lerpColor(seedPrimary, 0.55F, isDark ? -32785710163427328L : -37871037341237248L);
                long outlineVariant = lerpColor(seedPrimary, isDark ? 0.62F : 0.8F, surfaceTarget);
                long inverseSurface;
                long inverseOnSurface;
                // The inverse pair is fixed per mode; one constant serves as inverseOnSurface in
                // dark mode and as inverseSurface in light mode.
                if (isDark) {
                    inverseSurface = -5940738634285056L;
                    inverseOnSurface = -58212294512869376L;
                } else {
                    inverseOnSurface = -3113859879534592L;
                    inverseSurface = -58212294512869376L;
                }
                // Arguments are positional in bv's constructor. The secondary slots repeat
                // seedPrimary, onSecondary and the seed container pair, and the slots read from
                // baseScheme keep that fixed scheme's values for the current mode. Inserting or
                // moving one argument shifts every later slot.
                colorScheme = new bv(seedPrimary, onPrimary, seedContainer, seedOnContainer, baseScheme.e, seedPrimary,
                        onSecondary, seedContainer, seedOnContainer, tertiary, baseScheme.k, tertiaryContainer,
                        onTertiaryContainer, background, onSurface, surface, onSurface, surfaceVariant,
                        onSurfaceVariant, baseScheme.t, inverseSurface, inverseOnSurface, baseScheme.w, baseScheme.x,
                        baseScheme.y, baseScheme.z, outline, outlineVariant, -72057594037927936L, baseScheme.D,
                        baseScheme.E, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                        surfaceContainerLow, surfaceContainerLowest, baseScheme.K, baseScheme.L, baseScheme.M,
                        baseScheme.N, baseScheme.O, baseScheme.P, baseScheme.Q, baseScheme.R, baseScheme.S,
                        baseScheme.T, baseScheme.U, baseScheme.V);
            }
            // The View comes from composer.j(c7.f). When isInEditMode() is true, as in layout
            // preview tools, the h20 step is skipped.
            View view = (View) composer.j(c7.f);
            if (!view.isInEditMode()) {
                composer.W(229564965);
                // The non-short-circuit | makes both composer.h(view) and composer.g(isDark) run
                // on every pass.
                boolean invalid = composer.h(view) | composer.g(isDark);
                Object value = composer.L();
                // A new h20 for this view and isDark is built and stored through composer.f0 when
                // invalid is set or composer.L() returned lz.a. Otherwise the stored value is
                // reused. Either way it then goes to b41.j.
                if (invalid || value == lz.a) {
                    value = new h20(view, isDark, (byte) 2);
                    composer.f0(value);
                }
                b41.j((fr0) value, composer);
                composer.p(false);
            } else {
                // Both branches call composer.W with their own key and then composer.p(false), so
                // the calls stay paired whichever way isInEditMode goes.
                composer.W(229774463);
                composer.p(false);
            }
            // The scheme reaching this call comes from whichever of the five paths above ran; 3504
            // is passed as the last argument.
            gg1.a(colorScheme, ThemeConfig.typography, shapes, content, composer, 3504);
            enabled = true;
        } else {
            composer.R();
        }
        // When composer.r() returns an object, its d is set to a kg holding darkTheme, enabled,
        // paletteIndex, content and the incoming changed, not dirty.
        x82 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new kg(darkTheme, enabled, paletteIndex, content, changed);
        }
    }

    // Blends each RGB channel from one color toward another by the given fraction; the result is opaque.
    public static final long lerpColor(long from, float fraction, long to) {
        // fraction is not clamped: 0 gives the channels of from, 1 gives those of to, and values
        // outside that range extrapolate past either end.
        float red = yu.g(from);
        float blendedRed = (yu.g(to) - yu.g(from)) * fraction + red;
        float green = yu.f(from);
        float blendedGreen = (yu.f(to) - yu.f(from)) * fraction + green;
        float blue = yu.d(from);
        // The third channel is blended inline. Example: channels 0.2, 0.4 and 0.6 blended toward
        // 1.0, 1.0 and 1.0 at fraction 0.5 give 0.6, 0.7 and 0.8.
        return b41.a(blendedRed, blendedGreen, (yu.d(to) - yu.d(from)) * fraction + blue, 1.0F, fv.e);
    }
}
