package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase ML Vision's barcode detector, which cannot be had here (see {@link
 * FirebaseVision}): decodes the barcode in the image with ZXing; an image without one gives an
 * empty list.
 */
public final class FirebaseVisionBarcodeDetector {

    private static final EnumSet<BarcodeFormat> PRODUCT_FORMATS =
            EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E);

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return FirebaseVision.detect(() -> decode(image));
    }

    private static List<FirebaseVisionBarcode> decode(FirebaseVisionImage image) {
        PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(image.getGrey(), image.getWidth(),
                image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        try {
            // At most one barcode is decoded, and every non-product format becomes TYPE_TEXT;
            // Firebase lists each barcode and types QR content such as URLs.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance)));
            int type = PRODUCT_FORMATS.contains(result.getBarcodeFormat())
                    ? FirebaseVisionBarcode.TYPE_PRODUCT : FirebaseVisionBarcode.TYPE_TEXT;
            List<FirebaseVisionBarcode> found = new ArrayList<>();
            found.add(new FirebaseVisionBarcode(result.getText(), type));
            return found;
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
