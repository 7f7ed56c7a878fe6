/*
 * An ExtractorsFactory whose createExtractors returns the extractor array for one media3 container
 * format, chosen by the byte given at construction.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {

    /**
     * Values 0 to 13 select a format in the switch order below. Any other value, negative bytes
     * included, falls to the default and yields the WAV extractors.
     */
    public final byte type;

    public MediaExtractorsFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.type) {
            case 0: return Ac3Extractor.a();
            case 1: return Ac4Extractor.a();
            case 2: return AdtsExtractor.a();
            case 3: return AmrExtractor.a();
            // Case 4 calls ExtractorsFactory.a(), the interface's own static method, rather than a
            // method on a format-specific class.
            case 4: return ExtractorsFactory.a();
            case 5: return FlacExtractor.a();
            case 6: return FlvExtractor.a();
            // Cases 7 to 10 call b() or e() on their classes rather than a(). The method name
            // varies per class, so check the class before swapping one case for another.
            case 7: return FragmentedMp4Extractor.b();
            case 8: return MatroskaExtractor.b();
            case 9: return Mp3Extractor.b();
            case 10: return Mp4Extractor.e();
            case 11: return OggExtractor.a();
            case 12: return PsExtractor.a();
            case 13: return TsExtractor.a();
            default: return WavExtractor.a();
        }
    }
}
