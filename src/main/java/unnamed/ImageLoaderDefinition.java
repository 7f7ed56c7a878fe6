/*
 * Value object holding the coroutine contexts for interceptors, fetchers and decoders plus the
 * size resolver, scale and precision, with equality, hash and text forms. The file system, the
 * three cache policies and the three image factories are not stored. hashCode folds the policies
 * in as zero and adds ImageDefaults.emptyFactory three times, and toString prints null or
 * emptyFactory for those slots.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderDefinition {
    public final CoroutineContext interceptorContext;
    public final CoroutineContext fetcherContext;
    public final CoroutineContext decoderContext;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final Precision precision;

    public ImageLoaderDefinition(CoroutineContext interceptorContext, CoroutineContext fetcherContext, CoroutineContext decoderContext,
                                 SizeResolver sizeResolver, Scale scale, Precision precision) {
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageLoaderDefinition) {
                ImageLoaderDefinition other = (ImageLoaderDefinition) obj;

                // Contexts and the size resolver are compared with the null-safe areEqual, while
                // scale and precision are compared by reference with ==.
                return Intrinsics.areEqual(interceptorContext, other.interceptorContext) &&
                        Intrinsics.areEqual(fetcherContext, other.fetcherContext) &&
                        Intrinsics.areEqual(decoderContext, other.decoderContext) &&
                        Intrinsics.areEqual(sizeResolver, other.sizeResolver) &&
                        scale == other.scale &&
                        precision == other.precision;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = (interceptorContext == null ? 0 : interceptorContext.hashCode()) * 31;
        result = (result + (fetcherContext == null ? 0 : fetcherContext.hashCode())) * 31;
        // The three null policies hash to 0, hence the folded multiplier
        result = (result + (decoderContext == null ? 0 : decoderContext.hashCode())) * 923521;

        ImageFactory emptyFactory = ImageDefaults.emptyFactory;
        // The same constant is added for each of three factory slots; equals never looks at it,
        // which agrees because every instance uses the same constant.
        result = (emptyFactory.hashCode() + result) * 31;
        result = (emptyFactory.hashCode() + result) * 31;
        result = (emptyFactory.hashCode() + result) * 31;
        result = (result + (sizeResolver == null ? 0 : sizeResolver.hashCode())) * 31;
        result = (result + (scale == null ? 0 : scale.hashCode())) * 31;

        // Any null field adds 0 to the hash.
        return result + (precision == null ? 0 : precision.hashCode());
    }

    @Override
    public final String toString() {
        ImageFactory emptyFactory = ImageDefaults.emptyFactory;
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + interceptorContext + ", fetcherCoroutineContext=" + fetcherContext
                + ", decoderCoroutineContext=" + decoderContext
                + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + emptyFactory
                + ", errorFactory=" + emptyFactory + ", fallbackFactory=" + emptyFactory + ", sizeResolver=" + sizeResolver + ", scale=" + scale
                + ", precision=" + precision + ")";
    }
}
