/*
 * Glide ResourceDecoder that turns an InputStream holding a GIF into a GifDrawable resource.
 * handles accepts a stream only when animation is not disabled in the options and the header
 * parsers report the GIF type. decode then reads the whole stream into memory and passes the
 * bytes, wrapped in a ByteBuffer, to the injected ByteBuffer decoder, which does the actual GIF
 * decoding. The ArrayPool is used only for the header check.
 */
package app.gif;

import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import util.MiscUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(List<ImageHeaderParser> list, ResourceDecoder<ByteBuffer, GifDrawable> decoder, ArrayPool arrayPool) {
        this.parsers = list;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // DISABLE_ANIMATION is checked first, so the stream header is not parsed at all when
        // animation is turned off.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() && MiscUtils.getImageType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // Copies the stream in 16384-byte chunks until read returns -1; e.g. a 40000-byte stream
        // may take reads of 16384, 16384 and 7232 bytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        Resource<GifDrawable> resource = null;
        byte[] bytes;
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // A read error is logged at warning level when that is loggable, and decode then
            // returns null instead of throwing.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        if (bytes != null) {
            // Any partial read is discarded on error, and a null from the wrapped decoder is
            // returned as is.
            resource = this.decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
        }
        return resource;
    }
}
