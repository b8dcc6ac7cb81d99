/*
 * Compresses strings to bytes and back in two formats: a zip archive holding one entry, and raw
 * Deflater/Inflater data with an optional zlib wrapper. Every string-to-byte conversion in both
 * directions uses the charset field, so a round trip only works if both ends use the same charset.
 * Most failures are printed and returned as null rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public static final String charset;

    static {
        charset = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static byte[] zipString(String str) {
        // Null and empty strings both give null rather than an empty archive.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ZipOutputStream zipOutputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(outputStream);
            // There is a single fixed-name entry; unzipString reads only the first entry, so the
            // two stay compatible.
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zipOutputStream.putNextEntry(zipEntry);
            zipOutputStream.write(str.getBytes(charset));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipOutputStream != null) {
                try {
                    // Closing writes the zip central directory, so the array is complete only
                    // after this. ByteArrayOutputStream stays readable after close.
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // If close failed, the bytes may lack the trailing directory but are still returned.
        return outputStream.toByteArray();
    }

    public static String unzipString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String unzippedString = null;
        ByteArrayOutputStream outputStream = null;
        ByteArrayInputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            inputStream = new ByteArrayInputStream(bytes);
            zipInputStream = new ZipInputStream(inputStream);
            // Only the first entry is read. Bytes that don't start with an entry header give no
            // entry, read then returns -1 at once, and the result is an empty string rather than
            // null.
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies in 1024-byte chunks until the entry ends.
            while ((count = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            // On IOException this line is skipped, so the method returns null.
            unzippedString = outputStream.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return unzippedString;
    }

    public static String inflateString(byte[] bytes, int byteCount, boolean nowrap) {
        String str = "";
        if (bytes == null) {
            return null;
        }
        try {
            // With nowrap true, the input must be raw deflate data with no zlib header or
            // checksum, so the flag must match the one given to deflateString.
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(bytes);
            // fixed-size output buffer; byteCount is not used
            byte[] outputBytes = new byte[2955];
            // There is only one inflate call, so output beyond the buffer is never read and the
            // string is cut there. A DataFormatException on bad input goes to the catch below and
            // gives null.
            int realLength = inflater.inflate(outputBytes);
            inflater.end();
            // Trims to the bytes actually written, e.g. 40 of the 2955.
            outputBytes = Arrays.copyOf(outputBytes, realLength);
            str = new String(outputBytes, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return str;
    }

    public static byte[] deflateString(String str, int level, boolean nowrap) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // getBytes(String) throws UnsupportedEncodingException, which is an IOException, and
            // that is the exception the catch below handles.
            int utf8StrLength = str.getBytes(charset).length;
            Double utf8StrLengthPlus = Math.ceil(utf8StrLength * 0.25f);
            // Leaves room for data that doesn't compress: a 100-byte string gets a buffer of 100 +
            // 10 + 25 = 135 bytes.
            byte[] outputBytes = new byte[utf8StrLength + 10 + utf8StrLengthPlus.intValue()];
            Deflater deflater = new Deflater(level, nowrap);
            deflater.setInput(str.getBytes(charset));
            deflater.finish();
            // Calling finish() before the single deflate call lets it write the whole stream,
            // including the trailer, in one pass. Any output beyond the buffer would be dropped.
            int realLength = deflater.deflate(outputBytes);
            deflater.end();
            // Copies out just the written bytes, so the returned array holds only the compressed
            // stream.
            outputBytes = Arrays.copyOf(outputBytes, realLength);
            return outputBytes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
