/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): see Config.java.
 */
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Scans a grey frame for barcodes. ZBar reads both rows and columns, while ZXing's 1D readers read
 * rows only, so a frame with nothing found in its rows is tried again turned by a quarter.
 */
public class ImageScanner {
    private SymbolSet results = new SymbolSet(new ArrayList<Symbol>());

    /** The scan densities of ZBar have no counterpart in ZXing: accepted and ignored. */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Returns the number of barcodes found (0 for none); they are then in {@link #getResults()}. */
    public int scanImage(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] grey = image.getData();
        Set<String> found = decode(new PlanarYUVLuminanceSource(grey, width, height, 0, 0, width, height, false));
        if (found.isEmpty()) {
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = grey[y * width + x];
                }
            }
            found = decode(new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false));
        }
        List<Symbol> symbols = new ArrayList<>();
        for (String data : found) {
            symbols.add(new Symbol(data));
        }
        results = new SymbolSet(symbols);
        return symbols.size();
    }

    public SymbolSet getResults() {
        return results;
    }

    private static Set<String> decode(LuminanceSource source) {
        // Equal texts merge, so two copies of one barcode count once; ZBar reports each symbol.
        Set<String> texts = new LinkedHashSet<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))) {
                texts.add(result.getText());
            }
        } catch (NotFoundException e) {
            // nothing in this frame
        }
        return texts;
    }
}
