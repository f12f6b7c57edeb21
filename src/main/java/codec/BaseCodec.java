/*
 * Shared base for block-oriented binary encoders and decoders: subclasses implement encode and
 * decode over a Context, which carries all per-stream state (bit work areas, output buffer, write
 * and read positions, EOF flag, line position, modulus) while the codec's own sizing fields stay
 * final. ensureBufferSize makes room for output written at pos, and readResults copies from
 * readPos up to pos out to the caller, so output is produced and drained through the same Context.
 */
package codec;

import java.util.Arrays;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;

public abstract class BaseCodec implements BinaryEncoder, BinaryDecoder {

    public final int unitLength;

    public final int chunkSize;

    public final int unitSize;

    public final int lineSize;

    public static class Context {
        public int ibitWorkArea;

        public long lbitWorkArea;

        public byte[] buffer;

        public int pos;

        public int readPos;

        public boolean eof;

        public int currentLinePos;

        public int modulus;

        public Context() {
        }

        @Override
        public String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, " +
                            "ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                    Context.class.getSimpleName(), Arrays.toString(buffer),
                    currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos);
        }
    }

    public BaseCodec(final int unitLength, final int unitSize, final int lineLength, final int chunkSize) {
        this.unitLength = unitLength;
        this.unitSize = unitSize;
        // Rounds lineLength down to whole units: lineLength 76 with unitSize 4 gives 76, with
        // unitSize 3 gives 75; it is 0 when lineLength or chunkSize is not positive.
        this.lineSize = lineLength > 0 && chunkSize > 0 ? (lineLength / unitSize) * unitSize : 0;
        this.chunkSize = chunkSize;
    }

    public byte[] ensureBufferSize(final int size, final Context context){
        // Grows only when fewer than size bytes remain after pos.
        if (context.buffer == null || context.buffer.length < context.pos + size) {
            if (null == context.buffer) {
                // start with an 8 KiB buffer
                context.buffer = new byte[8192];
                // A new buffer resets both positions, since nothing is left to read.
                context.pos = 0;
                context.readPos = 0;

            } else {
                // grow by doubling
                byte[] b = new byte[context.buffer.length * 2];
                // The whole old buffer is copied to the same offsets, so pos and readPos stay
                // valid after growing.
                System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
                context.buffer = b;
            }
        }
        return context.buffer;
    }

    public int readResults(final byte[] b, final int bPos, final int bAvail, final Context context) {
        if (context.buffer != null) {
            // Copies at most bAvail unread bytes: pos 10, readPos 4 and bAvail 3 copy 3 bytes and
            // leave readPos at 7.
            final int len = Math.min(context.pos - context.readPos, bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            if (context.readPos >= context.pos) {
                // Once everything is drained the buffer is dropped, so the next ensureBufferSize
                // allocates a fresh 8 KiB buffer and resets pos and readPos to 0.
                context.buffer = null;
            }
            return len;
        }
        // With no buffer, -1 signals end of stream once eof is set; otherwise 0 means nothing is
        // available yet.
        return context.eof ? -1 : 0;
    }

    public abstract void encode(final byte[] pArray, final int i, final int length, final Context context);

    public abstract void decode(final byte[] pArray, final int i, final int length, final Context context);
}
