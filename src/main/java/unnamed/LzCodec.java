/*
 * Compresses byte arrays into an LZ77-style format and expands them back. For non-empty input,
 * compress writes a 9-byte header, then groups of up to 31 tokens, each group led by a 32-bit
 * control word whose bits mark each token as a literal byte (0) or a back-reference (1);
 * decompress walks the same control words to rebuild the data. Level 1 references name a
 * hash-table slot, so decompress has to rebuild the position table from its own output in step
 * with compress. Level 3 references carry an explicit distance and length. Input that compresses
 * poorly may be stored raw behind the header instead.
 */
package unnamed;

public class LzCodec {
   /**
    * Size of a control word and of each length field in the wide header.
    */
   private static final int WIDE_FIELD_BYTES = 4;

   /**
    * The flag byte plus two 4-byte little-endian lengths; writeHeader always sets the wide bit, so
    * compress produces only this form.
    */
   private static final int WIDE_HEADER_LENGTH = 9;

   /**
    * Used as index 0, the flag byte, and as the plain number 0.
    */
   public static final int FORMAT_RAW = 0;

   public static final int MODE_STORED = 0;

   /**
    * Hashes are masked with HASH_TABLE_SIZE - 1, so this must stay a power of two.
    */
   private static final int HASH_TABLE_SIZE = 4096;

   /**
    * Ring slots are picked with count & (MAX_CHAIN_LENGTH - 1), so this must stay a power of two.
    */
   private static final int MAX_CHAIN_LENGTH = 16;

   public static final int SEARCH_DEPTH = 5;

   /**
    * Used throughout as the plain number 1: a one-byte step, a one-bit shift, the bit-0 test, and
    * the compressed bit in the flag byte.
    */
   private static final int SHORT_HASH_BYTES = 1;

   private static final int LONG_HASH_BYTES = 4;

   /**
    * Level 1, which uses hash-slot references; the only other accepted level is 3. Also used as
    * the number 1, as in the spent-flags test.
    */
   public static final int MODE_FAST = 1;

   /**
    * TRAILER_BYTES + LONG_HASH_BYTES + SHORT_HASH_BYTES = 11. No match starts in the last 11
    * bytes, which leaves room for look-ahead reads, and both sides finish with plain literals.
    */
   private static final int TRAILER_BYTES = 6;

   public static final int FLAG_CLEAR = 0;

   /**
    * Used as the plain number 2: the wide-header bit in the flag byte, the shift that extracts the
    * level, and the size of two-byte tokens.
    */
   private static final int SIZE_FIELD_OFFSET = 2;

   /**
    * Returns 9 when bit 1 (value 2) of the flag byte is set. Otherwise it returns 3, the short
    * form with one-byte lengths at offsets 1 and 2. Needs at least one byte of data.
    */
   public static int headerLength(final byte[] data) {
      final boolean wide = (data[FORMAT_RAW] & SIZE_FIELD_OFFSET) == SIZE_FIELD_OFFSET;
      if (wide) {
         return WIDE_HEADER_LENGTH;
      }
      return 3;
   }

   /**
    * Validates the header, then either copies a stored payload or decodes control-word groups
    * until it reaches the literal tail. Throws RuntimeException for an unknown level, or for a
    * header or reference that points outside the buffers.
    */
   public static byte[] decompress(final byte[] data) {
      final int originalLength = (int) readOriginalLength(data);
      int inputPos = headerLength(data);
      if (originalLength < 0 || data.length < inputPos
            || readCompressedLength(data) > data.length) {
         throw new RuntimeException("Corrupt compressed data header");
      }
      final byte[] result = new byte[originalLength];
      // Level-1 position table, filled from the output so that a slot named in a token resolves to
      // an earlier position with the same hash.
      final int[] hashTable = new int[HASH_TABLE_SIZE];
      final byte[] hashUsed = new byte[HASH_TABLE_SIZE];
      // Same limit as matchLimit in compress: beyond it the encoder writes only literals. For an
      // 11-byte input it is 0.
      final int literalLimit = originalLength - TRAILER_BYTES - LONG_HASH_BYTES - SHORT_HASH_BYTES;
      int outputPos = FLAG_CLEAR;
      // Last output position entered into hashTable; -1 means none yet.
      int lastHashed = -1;
      // Holds the next input bytes, little-endian: 3 for level 1 and 4 for level 3, so a token can
      // be classified without rereading data.
      int controlWord = FLAG_CLEAR;
      // Bits 2-3 of the flag byte hold the mode written by writeHeader.
      final int level = (data[FORMAT_RAW] >>> SIZE_FIELD_OFFSET & 0x3);
      if (level != MODE_FAST && level != 3) {
         throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Bit 0 set means tokens follow; clear means the payload is a raw copy of originalLength
      // bytes.
      final boolean compressed = (data[FORMAT_RAW] & SHORT_HASH_BYTES) == SHORT_HASH_BYTES;
      if (!compressed) {
         if (originalLength > data.length - inputPos) {
            throw new RuntimeException("Corrupt compressed data header");
         }
         final byte[] stored = new byte[originalLength];
         System.arraycopy(data, headerLength(data), stored, FORMAT_RAW, originalLength);
         return stored;
      }
      // Starting at 1 forces a control word to be read before the first token.
      long flags = MODE_FAST;
      while (true) {
         // A flag word of 1 means all 32 flag bits are used up
         if (flags == MODE_FAST) {
            flags = readLittleEndian(data, inputPos, WIDE_FIELD_BYTES);
            inputPos += WIDE_FIELD_BYTES;
            // The look-ahead is loaded only while tokens can still appear; past literalLimit only
            // the literal tail remains.
            if (outputPos <= literalLimit) {
               long fetched = FLAG_CLEAR;
               if (level == MODE_FAST) {
                  fetched = readLittleEndian(data, inputPos,
                        WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
               } else {
                  fetched = readLittleEndian(data, inputPos,
                        WIDE_FIELD_BYTES);
               }
               controlWord = (int) fetched;
            }
         }
         int matchPos = FLAG_CLEAR;
         int distance = FLAG_CLEAR;
         int runLength = FLAG_CLEAR;
         // Bit 0 set means the next token is a back-reference. Both branches consume the bit by
         // shifting right.
         if ((flags & SHORT_HASH_BYTES) == SHORT_HASH_BYTES) {
            flags >>>= SHORT_HASH_BYTES;
            if (level == MODE_FAST) {
               // Level 1 matches refer to a position remembered by hash
               matchPos = hashTable[controlWord >>> WIDE_FIELD_BYTES
                     & HASH_TABLE_SIZE - SHORT_HASH_BYTES];
               // Bits 4-15 are the slot. A low nibble of 1..15 is length minus 2 in a 2-byte token
               // (lengths 3..17); a nibble of 0 means a 3-byte token whose third byte holds the
               // whole length.
               runLength = controlWord & 0xf;
               if (runLength != FLAG_CLEAR) {
                  runLength += SIZE_FIELD_OFFSET;
                  inputPos += SIZE_FIELD_OFFSET;
               } else {
                  runLength = data[inputPos
                        + SIZE_FIELD_OFFSET] & 0xFF;
                  inputPos += WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
               }
            } else {
               // Level 3 tokens are told apart by their low bits. 00 is one byte with a 6-bit
               // distance and length 3. 01 is two bytes with a 14-bit distance and length 3. 10 is
               // two bytes with a 10-bit distance and a 4-bit length field (3..18). 11 is three
               // bytes with a 17-bit distance and a 5-bit length field, unless the low 7 bits are
               // exactly 3, which marks a 4-byte token with an 8-bit length.
               if ((controlWord & 3) == FLAG_CLEAR) {
                  distance = (controlWord & 0xFF) >>> SIZE_FIELD_OFFSET;
                  runLength = WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                  inputPos += SHORT_HASH_BYTES;
               } else {
                  if ((controlWord & SIZE_FIELD_OFFSET) != FLAG_CLEAR) {
                     if ((controlWord & SHORT_HASH_BYTES) == FLAG_CLEAR) {

                        distance = (controlWord & 0xFFFF) >>> 6;
                        runLength = (controlWord >>> SIZE_FIELD_OFFSET & 0xf)
                              + WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                        inputPos += SIZE_FIELD_OFFSET;
                     } else {
                        // compress stores length - 2 (at least 1) in bits 2-6 of a 3-byte token,
                        // so low 7 bits of exactly 3 can only come from the 4-byte form.
                        if ((controlWord & 0x7f) != WIDE_FIELD_BYTES - SHORT_HASH_BYTES) {

                           distance = controlWord >>> 7 & 0x1ffff;
                           runLength = (controlWord >>> SIZE_FIELD_OFFSET & 0x1f)
                                 + SIZE_FIELD_OFFSET;
                           inputPos += WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                        } else {

                           distance = controlWord >>> 15;
                           runLength = (controlWord >>> 7 & 0xFF)
                                 + WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                           inputPos += WIDE_FIELD_BYTES;
                        }
                     }
                  } else {
                     distance = (controlWord & 0xFFFF) >>> SIZE_FIELD_OFFSET;
                     runLength = WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                     inputPos += SIZE_FIELD_OFFSET;
                  }
               }
               // Level 3 distances count back from the current output position.
               matchPos = outputPos - distance;

            }
            // The source of the copy must lie in output already produced, and the run must fit in
            // result.
            if (matchPos < 0 || matchPos >= outputPos
                  || runLength > originalLength - outputPos) {
               throw new RuntimeException("Corrupt compressed data");
            }
            // The first three bytes are copied unrolled, then the rest one at a time going
            // forward. A distance shorter than the length therefore repeats bytes: distance 1 with
            // length 5 writes one byte five times.
            result[outputPos + FORMAT_RAW] = result[matchPos
                  + FORMAT_RAW];
            result[outputPos + SHORT_HASH_BYTES] = result[matchPos
                  + SHORT_HASH_BYTES];
            result[outputPos + SIZE_FIELD_OFFSET] = result[matchPos
                  + SIZE_FIELD_OFFSET];
            for (int i = WIDE_FIELD_BYTES
                  - SHORT_HASH_BYTES; i < runLength; i++) {
               result[outputPos + i] = result[matchPos + i];
            }
            outputPos += runLength;
            // Enters each position from just after lastHashed up to the match start, rolling the
            // 3-byte value one byte at a time. Positions inside the match are skipped, since
            // compress enters only the start of a level-1 match.
            if (level == MODE_FAST) {
               int rolling = (int) readLittleEndian(result, lastHashed + SHORT_HASH_BYTES,
                     WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
               while (lastHashed < outputPos - runLength) {
                  lastHashed += SHORT_HASH_BYTES;
                  final int hash = (rolling >>> 12 ^ rolling)
                        & HASH_TABLE_SIZE - SHORT_HASH_BYTES;
                  hashTable[hash] = lastHashed;
                  hashUsed[hash] = SHORT_HASH_BYTES;
                  rolling = rolling >>> 8 & 0xFFFF
                        | (result[lastHashed + 3] & 0xFF) << 16;
               }

               // Reload the look-ahead at the new input position and mark the whole match as
               // already hashed.
               controlWord = (int) readLittleEndian(data, inputPos,
                     WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
               lastHashed = outputPos - SHORT_HASH_BYTES;
            } else {
               long nextControl = readLittleEndian(data, inputPos,
                     WIDE_FIELD_BYTES);
               controlWord = (int) nextControl;
               lastHashed = outputPos - SHORT_HASH_BYTES;
            }
         } else {
            if (outputPos <= literalLimit) {

               result[outputPos] = data[inputPos];
               outputPos += SHORT_HASH_BYTES;
               inputPos += SHORT_HASH_BYTES;
               flags >>>= SHORT_HASH_BYTES;
               if (level == MODE_FAST) {
                  // Enters each position whose three bytes are now in the output, that is, up to
                  // outputPos - 3.
                  while (lastHashed < outputPos - 3) {
                     lastHashed += SHORT_HASH_BYTES;
                     final long hashInput = readLittleEndian(result, lastHashed,
                           WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
                     final int hash = (int) (hashInput
                           ^ hashInput >>> 12) & HASH_TABLE_SIZE
                           - SHORT_HASH_BYTES;
                     hashTable[hash] = lastHashed;
                     hashUsed[hash] = SHORT_HASH_BYTES;
                  }

                  // Slides the look-ahead one byte: the consumed byte drops out and the byte two
                  // places past inputPos is appended.
                  controlWord = 0xFFFF & controlWord >> 8 | (data[inputPos
                        + SIZE_FIELD_OFFSET] & 0xFF) << 0x10;
               } else {
                  // Same slide for level 3, refilling the top two bytes so that four look-ahead
                  // bytes stay available.
                  controlWord = 0xFFFF & controlWord >> 8
                        | (data[inputPos
                              + SIZE_FIELD_OFFSET] & 0xFF) << 0x10
                        | (data[inputPos + WIDE_FIELD_BYTES
                              - SHORT_HASH_BYTES] & 0xFF) << 24;
               }
            } else {
               // The tail of the data is stored as plain literals
               while (outputPos <= originalLength - 1) {
                  // A spent control word is skipped without being read, because tail tokens are
                  // all literals. 0x80000000 shifts down to 1 after 31 bytes, which triggers the
                  // next skip.
                  if (flags == MODE_FAST) {
                     inputPos += WIDE_FIELD_BYTES;
                     flags = 2147483648L;
                  }
                  result[outputPos] = data[inputPos];
                  outputPos += SHORT_HASH_BYTES;
                  inputPos += SHORT_HASH_BYTES;
                  flags >>>= SHORT_HASH_BYTES;
               }
               return result;
            }
         }
      }
   }

   /**
    * Total-size field: 4 bytes at offset 1 in the wide header, 1 byte at offset 1 in the short
    * one. compress stores the full output length here, header included.
    */
   public static long readCompressedLength(final byte[] data) {
      final boolean wide = headerLength(data) == 9;
      if (wide) {
         return readLittleEndian(data, SHORT_HASH_BYTES, WIDE_FIELD_BYTES);
      } else {
         return readLittleEndian(data, SHORT_HASH_BYTES, SHORT_HASH_BYTES);
      }
   }

   /**
    * Writes the low numBytes bytes of value, least significant first: 0x0A0B0C with numBytes 3
    * becomes 0C 0B 0A. Higher bytes of value are dropped.
    */
   public static void writeLittleEndian(final byte[] dest, int offset,
                                        final long value, final int numBytes) {
      for (int i = FORMAT_RAW; i < numBytes; i++) {
         dest[offset + i] = (byte) (value >>> i * 8);
      }

   }

   /**
    * Inverse of writeLittleEndian. Each byte is masked to 0..255 so its sign does not spread;
    * offset + numBytes must lie inside data.
    */
   public static long readLittleEndian(final byte[] data, int offset, final int numBytes) {
      long result = FLAG_CLEAR;
      for (int i = FORMAT_RAW; i < numBytes; i++) {
         result |= ((long) data[offset + i] & 0xFF) << i * 8;
      }

      return result;
   }

   // Header: flag byte, total length at offset 1, original length at offset 5
   private static void writeHeader(final byte[] dest, final int mode, final boolean compressed,
                                   final int originalLen, final int compressedLen) {
      // Flag byte: bit 1 for the wide header, bit 0 when compressed, bits 2-3 the mode, and bit 6
      // set. Compressed level 3 gives 2 | 1 | 12 | 64 = 79.
      dest[FORMAT_RAW] = (byte) (byte) (SIZE_FIELD_OFFSET | (compressed ? SHORT_HASH_BYTES
            : FORMAT_RAW));
      dest[FORMAT_RAW] = (byte) (byte) (mode << SIZE_FIELD_OFFSET | dest[FORMAT_RAW]);
      dest[FORMAT_RAW] |= 0x40;
      dest[FORMAT_RAW] |= FLAG_CLEAR;
      writeLittleEndian(dest, SHORT_HASH_BYTES, compressedLen, WIDE_FIELD_BYTES);
      writeLittleEndian(dest, 5, originalLen, WIDE_FIELD_BYTES);
   }

   /**
    * Checks the mode first, so a mode other than 1 or 3 throws even for empty input. Empty input
    * then yields an empty array with no header. Otherwise the result is either the token stream or
    * a raw copy when the fallback fires.
    */
   public static byte[] compress(final byte[] source, final int mode) {
      // Work buffer with 400 bytes of headroom over the input size; it is trimmed to the used
      // length at the end.
      byte[] output = new byte[source.length + 400];
      // Level 1 only: the exact 3-byte value last hashed into each slot, so a candidate can be
      // confirmed without reading source.
      final int[] compressedBuffer = new int[HASH_TABLE_SIZE];
      // Level 1 sets a slot to 1 once it is written. Level 3 counts the entries pushed into each
      // chain.
      final byte[] hashCounts = new byte[HASH_TABLE_SIZE];
      final int matchLimit = source.length - TRAILER_BYTES - LONG_HASH_BYTES - SHORT_HASH_BYTES;
      // One position per slot for level 1, or a ring of 16 per slot for level 3.
      int[][] compressedBuffer2 = null;
      if (mode != MODE_FAST && mode != 3) {
         throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      if (mode == MODE_FAST) {
         compressedBuffer2 = new int[HASH_TABLE_SIZE][SHORT_HASH_BYTES];
      } else {
         compressedBuffer2 = new int[HASH_TABLE_SIZE][MAX_CHAIN_LENGTH];
      }
      if (source.length == FORMAT_RAW) {
         return new byte[FORMAT_RAW];
      }
      // Tokens start after the 9-byte header and the 4 bytes reserved for the first control word.
      int compressedBufferPos = WIDE_HEADER_LENGTH + WIDE_FIELD_BYTES;
      int sourcePos = FORMAT_RAW;
      // Sentinel in bit 31. Each token shifts it right one place and a back-reference also sets
      // bit 31, so after 31 tokens the sentinel reaches bit 0 and the word is full.
      long flagBits = 2147483648L;
      int flagByteIndex = WIDE_HEADER_LENGTH;
      int currentBytes = 0;
      int literalRun = FORMAT_RAW;
      // Input shorter than 11 bytes skips the main loop, and all of it is emitted by the literal
      // tail loop.
      if (matchLimit >= FORMAT_RAW) {
         currentBytes = (int) readLittleEndian(source, FORMAT_RAW,
               LONG_HASH_BYTES - SHORT_HASH_BYTES);
      }
      while (sourcePos <= matchLimit) {
         // When a control word fills, first decide on the fallback, then flush the word.
         if ((flagBits & SHORT_HASH_BYTES) == SHORT_HASH_BYTES) {
            // Fall back to storing the input when compression does not pay off
            if (sourcePos > source.length / 4 * 3
                  && compressedBufferPos > sourcePos - (sourcePos >> 5)) {
               // Fires past three quarters of the input when output exceeds sourcePos minus 1/32
               // of it. At sourcePos 800 of 1000 bytes, that is more than 775 bytes written. The
               // stored header records length + 9 as the total size.
               writeHeader(output = new byte[source.length + WIDE_HEADER_LENGTH], mode,
                     false, source.length, source.length + WIDE_HEADER_LENGTH);
               System.arraycopy(source, FORMAT_RAW, output,
                     WIDE_HEADER_LENGTH, source.length);
               return output;
            }
            // The flushed word has the earliest token in bit 0 and a sentinel in bit 31;
            // decompress shifts the sentinel down to the value 1 after 31 tokens.
            writeLittleEndian(output, flagByteIndex, flagBits >>> SHORT_HASH_BYTES
                  | 0x80000000L, WIDE_FIELD_BYTES);
            flagBits = 2147483648L;
            // Reserve 4 bytes at the current output position for the next control word.
            flagByteIndex = compressedBufferPos;
            compressedBufferPos += 4;
         }
         if (mode == MODE_FAST) {
            // A zero difference with the cached 3-byte value proves a real 3-byte match at the
            // candidate.
            final int hash = (currentBytes >>> 12 ^ currentBytes)
                  & HASH_TABLE_SIZE - SHORT_HASH_BYTES;
            final int candidate = (compressedBuffer2[hash][FORMAT_RAW]);
            final int difference = compressedBuffer[hash]
                  ^ currentBytes;
            compressedBuffer[hash] = currentBytes;
            compressedBuffer2[hash][FORMAT_RAW] = sourcePos;
            // A candidate must be at least 3 bytes back, except inside a run. Distance 1 is
            // accepted when at least 3 literals precede it and the bytes from sourcePos - 3 to
            // sourcePos + 2 are all equal.
            final boolean usable = sourcePos
                  - candidate > SIZE_FIELD_OFFSET
                  || (sourcePos == candidate + SHORT_HASH_BYTES
                  && literalRun >= 3
                  && sourcePos > 3
                  && source[sourcePos] == source[sourcePos
                  - 3]
                  && source[sourcePos] == source[sourcePos
                  - SIZE_FIELD_OFFSET]
                  && source[sourcePos] == source[sourcePos
                  - SHORT_HASH_BYTES]
                  && source[sourcePos] == source[sourcePos
                  + SHORT_HASH_BYTES]
                  && source[sourcePos] == source[sourcePos
                  + SIZE_FIELD_OFFSET]);
            // Any failed test emits a literal. The slot still records this position, and the
            // rolling value drops its low byte and takes the byte two past the new sourcePos.
            if (difference != FORMAT_RAW || hashCounts[hash] == FORMAT_RAW || !usable) {
               ++literalRun;
               hashCounts[hash] = SHORT_HASH_BYTES;
               output[compressedBufferPos] = source[sourcePos++];
               ++compressedBufferPos;
               currentBytes = currentBytes >>> 8 & 0xFFFF | (source[sourcePos
                     + SIZE_FIELD_OFFSET] & 0xFF) << 16;
               flagBits >>>= SHORT_HASH_BYTES;
               continue;
            }
            flagBits = flagBits >>> SHORT_HASH_BYTES
                  | 0x80000000L;
            // Length-3 token: slot in bits 4-15 and length - 2 = 1 in the low nibble, as
            // decompress expects.
            final int shortToken = hash << 4 | 1;
            final byte nextByte = source[candidate + 3];
            int srcPos1 = sourcePos + 3;
            if (nextByte != source[srcPos1]) {
               output[compressedBufferPos + FORMAT_RAW] = (byte) (byte) (shortToken >>> 0);
               output[compressedBufferPos + SHORT_HASH_BYTES] = (byte) (byte) (shortToken >>> 8);
               compressedBufferPos += SIZE_FIELD_OFFSET;
            } else {
               // The match, already 4 bytes long here, may grow to at most 255 bytes and must stop
               // 4 bytes before the end of the input.
               final int strLength = source.length - 4 - sourcePos > 255 ? 255 : source.length - 4 - sourcePos;
               srcPos1 = sourcePos + WIDE_FIELD_BYTES;
               if (source[candidate + srcPos1 - sourcePos] == source[srcPos1]) {
                  srcPos1 += SHORT_HASH_BYTES;
                  if (source[candidate + srcPos1 - sourcePos] == source[srcPos1]) {
                     srcPos1 += SHORT_HASH_BYTES;
                     while (source[candidate + srcPos1 - sourcePos] == source[srcPos1]
                           && srcPos1 - sourcePos < strLength) {
                        srcPos1 += SHORT_HASH_BYTES;
                     }
                  }
               }
               final int matchLength = srcPos1 - sourcePos;
               // Lengths 4..17 fit the nibble as length - 2 (2..15). Longer matches use a 3-byte
               // token with a zero nibble and the length in the third byte: length 40 writes hash
               // << 4, then a byte of 40.
               if (matchLength < 18) {
                  final int longToken = hash << 4
                        | matchLength - SIZE_FIELD_OFFSET;
                  output[compressedBufferPos + FORMAT_RAW] = (byte) (byte) (longToken >>> 0);
                  output[compressedBufferPos + SHORT_HASH_BYTES] = (byte) (byte) (longToken >>> 8);
                  compressedBufferPos += SIZE_FIELD_OFFSET;
               } else {
                  writeLittleEndian(output, compressedBufferPos, matchLength << 16
                        | hash << 4, WIDE_FIELD_BYTES
                        - SHORT_HASH_BYTES);
                  compressedBufferPos += WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
               }
            }
            // Reload the 3-byte value after the match. Positions inside the match are not entered
            // in the table.
            currentBytes = (int) readLittleEndian(source, srcPos1,
                  WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
            sourcePos = srcPos1;
            literalRun = FORMAT_RAW;
         } else {
            // Level 3 rereads the 3 bytes at each position and searches up to 16 earlier positions
            // with the same hash.
            currentBytes = (int) readLittleEndian(source, sourcePos,
                  WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
            final int maxLength = source.length - 4 - sourcePos > 255 ? 255 : source.length - 4 - sourcePos;
            final int hash = (currentBytes >>> 12 ^ currentBytes)
                  & HASH_TABLE_SIZE - SHORT_HASH_BYTES;
            int chainCount = hashCounts[hash];
            int bestPos = FORMAT_RAW;
            int bestLength = FORMAT_RAW;
            // A negative count means the chain has wrapped and is full
            for (int k = FORMAT_RAW; k < MAX_CHAIN_LENGTH && (chainCount > k || chainCount < 0); ++k) {
               final int checkPos = (compressedBuffer2[hash]
                     [k]);
               // A candidate must repeat the first 3 bytes and lie at least 3 bytes back; it is
               // then extended up to maxLength. The longest candidate wins, and a tie goes to the
               // nearer, later position.
               if ((byte) currentBytes == source[checkPos]
                     && (byte) (currentBytes >>> 8) == source[checkPos
                     + SHORT_HASH_BYTES]
                     && (byte) (currentBytes >>> 16) == source[checkPos
                     + SIZE_FIELD_OFFSET]
                     && checkPos < sourcePos - SIZE_FIELD_OFFSET) {
                  int length = WIDE_FIELD_BYTES - SHORT_HASH_BYTES;
                  while (source[checkPos + length] == source[sourcePos
                        + length] && length < maxLength) {
                     ++length;
                  }
                  if (length > bestLength || length == bestLength
                        && checkPos > bestPos) {
                     bestLength = length;
                     bestPos = checkPos;
                  }
               }
            }
            // Push this position into the ring, overwriting the oldest entry once 16 are stored.
            compressedBuffer2[hash][chainCount
                  & MAX_CHAIN_LENGTH - SHORT_HASH_BYTES] = sourcePos;
            hashCounts[hash] = (byte) ++chainCount;
            // Distances must stay below 131071 to fit the 17-bit fields of the longest token
            // forms.
            final boolean matchFound = bestLength >= 3
                  && sourcePos - bestPos < 131071;
            if (matchFound) {
               final int offset = sourcePos - bestPos;
               // Positions inside a level-3 match are chained as well, so later searches can find
               // matches that start inside it.
               for (int j = SHORT_HASH_BYTES; j < bestLength; ++j) {
                  final int i = sourcePos + j;
                  final long hashInput = readLittleEndian(source, i,
                        WIDE_FIELD_BYTES - SHORT_HASH_BYTES);
                  final int nextHash = (int) (hashInput >>> 12
                        ^ hashInput)
                        & HASH_TABLE_SIZE - SHORT_HASH_BYTES;
                  final int slot = hashCounts[nextHash]++;
                  compressedBuffer2[nextHash][slot & MAX_CHAIN_LENGTH
                        - SHORT_HASH_BYTES] = i;
               }

               sourcePos += bestLength;
               flagBits = flagBits >>> SHORT_HASH_BYTES
                     | 0x80000000L;
               // Picks the token by length and distance, mirroring decompress. Length 3 within 63
               // bytes takes 1 byte; length 3 within 16383 takes 2. Length up to 18 within 1023
               // takes 2. Otherwise length up to 33 takes 3 bytes, and longer lengths take 4.
               if (bestLength == 3 && offset <= 63) {
                  writeLittleEndian(output, compressedBufferPos, offset << SIZE_FIELD_OFFSET,
                        SHORT_HASH_BYTES);
                  ++compressedBufferPos;
               } else {
                  if (bestLength == 3 && offset <= 16383) {
                     writeLittleEndian(output, compressedBufferPos, offset << SIZE_FIELD_OFFSET
                           | SHORT_HASH_BYTES, SIZE_FIELD_OFFSET);
                  } else {
                     if (bestLength > 18
                           || offset > 1023) {
                        if (bestLength <= 33) {
                           // Example: offset 2000 and length 20 give 2000 << 7 | 18 << 2 | 3 =
                           // 256075. decompress recovers 2000 from bits 7-23 and 18 + 2 from bits
                           // 2-6.
                           writeLittleEndian(output, compressedBufferPos, offset << 7
                                 | (bestLength - SIZE_FIELD_OFFSET) << SIZE_FIELD_OFFSET
                                 | 3, 3);
                           compressedBufferPos += 3;
                        } else {
                           // Bits 2-6 stay zero, so the low 7 bits read exactly 3, the marker for
                           // this form; the length is stored as length - 3 in bits 7-14.
                           writeLittleEndian(output, compressedBufferPos, offset << 15
                                 | (bestLength - 3) << 7
                                 | 3, WIDE_FIELD_BYTES);
                           compressedBufferPos += WIDE_FIELD_BYTES;
                        }
                        // The 3- and 4-byte forms have already advanced the output, so the shared
                        // 2-byte step below is skipped.
                        continue;
                     }
                     writeLittleEndian(output, compressedBufferPos, offset << 6
                           | (bestLength - 3) << SIZE_FIELD_OFFSET
                           | SIZE_FIELD_OFFSET, SIZE_FIELD_OFFSET);
                  }
                  compressedBufferPos += SIZE_FIELD_OFFSET;
               }

               continue;
            }
            output[compressedBufferPos] = source[sourcePos];
            ++sourcePos;
            ++compressedBufferPos;
            flagBits >>>= SHORT_HASH_BYTES;
         }
      }
      // Emit the remaining bytes as literals, flushing and reserving control words as they fill.
      while (sourcePos <= source.length - SHORT_HASH_BYTES) {
         if ((flagBits & SHORT_HASH_BYTES) == SHORT_HASH_BYTES) {
            writeLittleEndian(output, flagByteIndex, flagBits >>> SHORT_HASH_BYTES | 0x80000000L, 
                  WIDE_FIELD_BYTES);
            flagByteIndex = compressedBufferPos;
            flagBits = 2147483648L;
            compressedBufferPos += WIDE_FIELD_BYTES;
         }
         output[compressedBufferPos++] = source[sourcePos++];
         flagBits >>>= SHORT_HASH_BYTES;
      }

      // Shift the last, partly filled word until its sentinel reaches bit 0, so that its first
      // token lands in bit 0 after the final flush. With 2 tokens, the sentinel moves 29 places
      // down from bit 29.
      while ((flagBits & SHORT_HASH_BYTES) != SHORT_HASH_BYTES) {
         flagBits >>>= SHORT_HASH_BYTES;
      }

      writeLittleEndian(output, flagByteIndex, flagBits >>> SHORT_HASH_BYTES | 0x80000000L, 
            WIDE_FIELD_BYTES);
      // The total size recorded is the full output length, header included.
      writeHeader(output, mode, true, source.length,
            compressedBufferPos);
      final byte[] finalOutput = new byte[compressedBufferPos
            ];
      System.arraycopy(output, FORMAT_RAW, finalOutput,
            FORMAT_RAW, compressedBufferPos);
      return finalOutput;
   }

   /**
    * Original size: 4 bytes at offset 5 in the wide header, 1 byte at offset 2 in the short one.
    * decompress casts it to int and rejects negative results.
    */
   public static long readOriginalLength(final byte[] src) {
      final boolean wide = headerLength(src) == 9;
      if (wide) {
         return readLittleEndian(src, 5,
               WIDE_FIELD_BYTES);
      } else {
         return readLittleEndian(src, SIZE_FIELD_OFFSET, SHORT_HASH_BYTES);
      }
   }

}
