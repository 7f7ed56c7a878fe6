/*
 * Holds the standard Base64 alphabet as UTF-8 bytes. Index i gives the character for the 6-bit
 * value i: 0 is 'A', 62 is '+', 63 is '/'.
 */
package unnamed;

public abstract class Base64 {
    public static final byte[] alphabetBytes;

    static {
        alphabetBytes = ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // The URL-safe alphabet is built but not kept.
        ByteSequence.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
