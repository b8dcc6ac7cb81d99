/*
 * Pulls the text that follows a decoded start marker, ending at a decoded end marker, else at the
 * last occurrence of a fallback marker, else at the end of the string; returns null when the start
 * marker is absent.
 */
package unnamed;

public class TextExtractor {
    
    public static String substringBetweenMarkers(String raw) {
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        int start = raw.indexOf(prefix);
        if (start != -1) {
            String suffix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            int end = raw.indexOf(suffix);
            if (end != -1) {
                // the extracted text begins 6 characters past the prefix position
                if ((start + 6) < end) {
                    return raw.substring(start + 6, end);
                }
                // Reached when the end marker lies too close, e.g. start 10 and end 14 gives 16 <
                // 14 false, so the last fallback marker is tried instead.
                String fallbackMarker = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                int fallbackEnd = raw.lastIndexOf(fallbackMarker);
                if (fallbackEnd != -1 && (start + 6) < fallbackEnd) {
                    return raw.substring(start + 6, fallbackEnd);
                }
            }
            // With no usable end marker, everything from start + 6 onward is returned; a raw
            // shorter than that throws from substring.
            return raw.substring(start + 6);
        }
        return null;
    }
}
