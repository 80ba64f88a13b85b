package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.sun.jna.Pointer;
import java.io.IOException;
import java.nio.ByteBuffer;
import net.sourceforge.tess4j.ITessAPI.TessBaseAPI;
import net.sourceforge.tess4j.TessAPI;

/**
 * Stand-in for Firebase ML Vision's text recognizer, which cannot be had here (see {@link
 * FirebaseVision}): reads the text with Tesseract (Debian's libtesseract5 and its English data)
 * through Tess4J. The data folder is TESSDATA_PREFIX, else Debian's.
 */
public final class FirebaseVisionTextRecognizer {

    private static final String TESSDATA = System.getenv().getOrDefault("TESSDATA_PREFIX", "/usr/share/tesseract-ocr/5/tessdata");

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return FirebaseVision.detect(() -> new FirebaseVisionText(read(image)));
    }

    private static String read(FirebaseVisionImage image) throws IOException {
        TessAPI tesseract = TessAPI.INSTANCE;
        TessBaseAPI handle = tesseract.TessBaseAPICreate();
        try {
            // Only English data is loaded; Firebase's cloud recognizer reads many languages.
            if (tesseract.TessBaseAPIInit3(handle, TESSDATA, "eng") != 0) {
                throw new IOException("Tesseract found no English data in " + TESSDATA);
            }
            ByteBuffer pixels = ByteBuffer.allocateDirect(image.getGrey().length);
            pixels.put(image.getGrey()).flip();
            tesseract.TessBaseAPISetImage(handle, pixels, image.getWidth(), image.getHeight(), 1, image.getWidth());
            Pointer text = tesseract.TessBaseAPIGetUTF8Text(handle);
            if (text == null) {
                return "";
            }
            try {
                return text.getString(0, "UTF-8").trim();
            } finally {
                tesseract.TessDeleteText(text);
            }
        } finally {
            tesseract.TessBaseAPIDelete(handle);
        }
    }
}
