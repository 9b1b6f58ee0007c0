package app.toast;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
/**
 * Helpers for writing to content Uris and building media items.
 */
public abstract class MediaFiles {

    /**
     * Writes text to [fileUri]; returns whether writing succeeded.
     */
    public static final boolean writeTextToUri(Context context, Uri fileUri, String text) {
        Object value;

        Intrinsics.checkNotNullParameter(context, "context");

        try {
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(
                    fileUri
            );

            // A null stream means nothing was written, so the result is false.
            if (openOutputStream == null) {
                value = false;
            } else {
                OutputStream outputStream = openOutputStream;
                Throwable th = null;

                try {
                    OutputStream outputStream2 = outputStream;
                    Charset charset = Charsets.UTF_8;
                    String text2 = text;

                    // Encodes with the charset held in Charsets.UTF_8; the whole text is written in
                    // one call.
                    byte[] bytes = text2.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    outputStream2.write(bytes);

                    value = true;
                }
                catch (Throwable th2) {
                    // Recording the failure lets the finally hand it to CloseableKt.closeFinally together with
                    // the stream.
                    th = th2;
                    throw th2;
                }
                finally {
                    CloseableKt.closeFinally(outputStream, th);
                }
            }
        }
        catch (Throwable th3) {
            value = ResultKt.createFailure(th3);
        }

        // A Result.Failure value means the write failed and maps to false; a Boolean result passes
        // through unchanged.
        Boolean bool = (Boolean) (value instanceof Result.Failure
                ? null
                : value
        );

        return bool == null ? false : bool.booleanValue();
    }



    /**
     * Builds a Media3 MediaItem from [uri] and [mimeType].
     */
    public static final MediaItem buildMediaItem(Uri uri, String mimeType) {
        // The mime type may be null; the item then simply carries no explicit type.
        MediaItem build = new MediaItem.Builder()
                .setUri(uri)
                .setMimeType(mimeType)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");

        return build;
    }

}
