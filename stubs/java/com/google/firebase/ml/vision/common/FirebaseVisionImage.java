package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.media.Image;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

/**
 * Stand-in for Firebase ML Vision's image, which cannot be had here (see {@link
 * com.google.firebase.ml.vision.FirebaseVision}): the picture as 8-bit grey levels, row by row,
 * upright.
 */
public final class FirebaseVisionImage {

    private final int width;
    private final int height;
    private final byte[] grey;

    private FirebaseVisionImage(int width, int height, byte[] grey) {
        this.width = width;
        this.height = height;
        this.grey = grey;
    }

    /** A camera frame: its luminance plane, turned upright by the given quarter turns (0 to 3). */
    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        // Plane 0 is read as grey, which fits YUV_420_888 frames; a JPEG Image, which Firebase
        // also accepts, is not decoded here.
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] grey = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grey[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
            }
        }
        FirebaseVisionImage upright = new FirebaseVisionImage(width, height, grey);
        for (int turn = 0; turn < rotation; turn++) {
            upright = upright.turnedClockwise();
        }
        return upright;
    }

    /** A picture file (PNG, JPEG, ...) that the content resolver opens. */
    public static FirebaseVisionImage fromFilePath(Context context, Uri imageUri) throws IOException {
        BufferedImage picture;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            // Only formats that ImageIO has readers for decode here, which leaves out WebP unless
            // a plugin adds it; Firebase uses Android's decoders.
            picture = in == null ? null : ImageIO.read(in);
        }
        if (picture == null) {
            throw new IOException("Not a readable image: " + imageUri);
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] grey = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                grey[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        return new FirebaseVisionImage(width, height, grey);
    }

    private FirebaseVisionImage turnedClockwise() {
        byte[] turned = new byte[grey.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                turned[x * height + (height - 1 - y)] = grey[y * width + x];
            }
        }
        return new FirebaseVisionImage(height, width, turned);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The grey levels, width bytes a row. */
    public byte[] getGrey() {
        return grey;
    }
}
