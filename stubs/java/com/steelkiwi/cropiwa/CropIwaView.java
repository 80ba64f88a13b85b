package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for CropIwa's crop view (com.steelkiwi:cropiwa, which no registry serves): it shows
 * the picture upright (its EXIF orientation applied) and fitted in the view, and a crop writes the
 * part of it under the crop frame to the file asked for, in the format asked for, then tells the
 * listener on the main thread. There are no zoom or frame gestures here, so the frame stays where
 * it starts, around the whole picture.
 */
public class CropIwaView extends FrameLayout {

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private final CropIwaImageViewConfig imageConfig = new CropIwaImageViewConfig();
    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri imageUri;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context, AttributeSet attrs) {
        // CropIwa's layout attributes, such as its crop shape and scale limits, are ignored here.
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CropIwaImageViewConfig configureImage() {
        return imageConfig;
    }

    /** Shows the picture; once it is laid out, the image configuration's listeners are told. */
    public void setImageUri(Uri uri) {
        imageUri = uri;
        try {
            // The picture is decoded at once on the calling thread; CropIwa loads it in the
            // background.
            imageView.setImageBitmap(upright(uri));
            mainHandler.post(imageConfig::apply);
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /** Saves the region under the crop frame, as the save request says; the result comes later. */
    public void crop(CropIwaSaveConfig saveConfig) {
        Uri source = imageUri;
        // Decoding, turning and compressing all run on the main thread here, whereas CropIwa crops
        // in a background task.
        mainHandler.post(() -> {
            try {
                Bitmap region = upright(source);
                Uri destination = saveConfig.getDstUri();
                try (OutputStream out = getContext().getContentResolver().openOutputStream(destination)) {
                    if (!region.compress(saveConfig.getCompressFormat(), saveConfig.getQuality(), out)) {
                        throw new IOException("Could not write " + destination);
                    }
                }
                if (cropSaveCompleteListener != null) {
                    cropSaveCompleteListener.onCroppedRegionSaved(destination);
                }
            } catch (IOException | RuntimeException e) {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            }
        });
    }

    /** The picture at uri, turned as its EXIF orientation says. */
    private Bitmap upright(Uri uri) throws IOException {
        int degrees;
        Bitmap picture;
        try (InputStream in = open(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        try (InputStream in = open(uri)) {
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IOException("Not a picture: " + uri);
        }
        for (int turn = 0; turn < degrees / 90; turn++) {
            picture = turnedClockwise(picture);
        }
        return picture;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private static Bitmap turnedClockwise(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] turned = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x * height + (height - 1 - y)] = pixels[y * width + x];
            }
        }
        return Bitmap.createBitmap(turned, height, width, Bitmap.Config.ARGB_8888);
    }
}
