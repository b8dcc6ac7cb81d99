/*
 * Locates the APK Signing Block by walking backwards from the ZIP end-of-central-directory record.
 * It then scans the block's length-prefixed ID-value pairs for CHANNEL_BLOCK_ID. The matching
 * value is parsed as a JSON object into a string map, and read() keeps only the "channel" entry.
 * Every failure (I/O, malformed structure, bad JSON, runtime error) yields null instead of
 * throwing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the channel block of an APK Signing Block (v2 signature scheme): the ID-value pair
 * {@link #CHANNEL_BLOCK_ID} holds a JSON object with the "channel" and any extra entries.
 */
public final class ApkFileReader {
    static final int CHANNEL_BLOCK_ID = 0x71777777;
    static final String CHANNEL_KEY = "channel";
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * Size of the fixed part of the ZIP end-of-central-directory record, which has no comment
     * bytes.
     */
    private static final int EOCD_MIN_SIZE = 22;

    private ApkFileReader() {
    }

    /** The channel of the APK, or null if it has no channel block. */
    public static ApkFile read(File apk) {
        Map<String, String> entries = readEntries(apk);
        if (entries == null) {
            return null;
        }
        // The map exists but may lack the key, in which case the ApkFile holds a null channel.
        return new ApkFile(entries.get(CHANNEL_KEY));
    }

    /** All entries of the channel block, or null if there is none. */
    public static Map<String, String> readEntries(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ByteBuffer block = findChannelBlock(file);
            if (block == null) {
                return null;
            }
            JSONObject json = new JSONObject(new String(block.array(), block.arrayOffset() + block.position(), block.remaining(), StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns non-string JSON values, such as numbers, into their text form.
                map.put(key, json.optString(key));
            }
            return map;
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }

    private static ByteBuffer findChannelBlock(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return null;
        }
        // End of central directory: no zip comment expected, else scan back up to 64 KiB for its signature.
        long eocd = -1;
        for (long pos = length - EOCD_MIN_SIZE; pos >= Math.max(0, length - EOCD_MIN_SIZE - 0xffff); pos--) {
            file.seek(pos);
            // readInt reads big-endian, while ZIP fields are little-endian, hence the byte
            // reversal before comparing with the EOCD signature.
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        // Offset 16 of the EOCD record holds the central directory's start offset; it is read
        // unsigned so that large offsets stay positive.
        file.seek(eocd + 16);
        long centralDir = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
        // The smallest possible block is an 8-byte leading size plus the 24-byte footer, so an
        // offset below 32 cannot have one before it.
        if (centralDir < 32) {
            return null;
        }
        // The 24 bytes just before the central directory are the block's trailing size (8 bytes)
        // followed by the two 8-byte magic halves.
        ByteBuffer footer = read(file, centralDir - 24, 24);
        if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The size field counts everything after the leading 8-byte size. Example: centralDir
        // 10000 and blockSize 500 give blockStart 9492.
        long blockStart = centralDir - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // The pairs lie between the leading size and the 24-byte footer, hence offset +8 and
        // length blockSize - 24.
        ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            // A pair's length covers its 4-byte id plus the value, so the value is 4 bytes
            // shorter.
            int valueLength = (int) pairLength - 4;
            if (pairLength < 4 || valueLength > pairs.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                // Wraps the same backing array without copying; slice() makes the value start at
                // position 0.
                ByteBuffer value = ByteBuffer.wrap(pairs.array(), pairs.arrayOffset() + pairs.position(), valueLength);
                return value.slice();
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }

    /**
     * Little-endian order makes getLong/getInt match the APK's on-disk fields.
     */
    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
