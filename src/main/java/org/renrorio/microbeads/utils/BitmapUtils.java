/*
 * Decodes product photos either from a gallery Uri, downsampled to a size limit, or from a file in
 * the cache directory. The photos can be turned a quarter clockwise and encoded as single-line
 * Base64 JPEG text.
 */
package org.renrorio.microbeads.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loading, turning and encoding of the product photos.
 */
public class BitmapUtils {

    /** The longest side of a photo kept for the upload, in pixels. */
    private static final int MAX_SIDE = 1024;

    /**
     * Decodes the image behind a gallery Uri, scaled down by a power of two until its longest side
     * is at most MAX_SIDE.
     */
    public static Bitmap getThumbnail(Context context, Uri uri) throws IOException {
        // The first pass only reads the dimensions and returns no bitmap. The stream is then
        // closed and a new one is opened, because decoding used up the first.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side, by integer division, fits. For example,
        // 4000x3000 gives 4000, then 2000, then 1000 at size 4, so the result is about 1000x750.
        // Unreadable bounds are -1, which leaves the size at 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null when the data cannot be decoded.
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Decodes a photo that TakePhotoActivity saved in the cache directory under that name; null
     * when there is none.
     */
    public static Bitmap getBitmapFromCache(Context context, String fileName) {
        // decodeFile returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(new File(context.getCacheDir(), fileName).getPath());
    }

    /** Returns the bitmap turned a quarter clockwise. */
    public static Bitmap rotateBitmapCW(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Creates a new bitmap whose width and height are swapped; the filter flag smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap as JPEG, in Base64 on one line. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 out of 100; the size of the output depends on that setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the output free of line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
