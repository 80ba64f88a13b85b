package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for CropIwa's save request (see {@link com.steelkiwi.cropiwa.CropIwaView}): where the
 * cropped picture goes, in which format and quality.
 */
public class CropIwaSaveConfig {

    private final Uri destination;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    private CropIwaSaveConfig(Builder builder) {
        destination = builder.destination;
        compressFormat = builder.compressFormat;
        quality = builder.quality;
    }

    public Uri getDstUri() {
        return destination;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public static class Builder {
        private final Uri destination;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        /**
         * Fixed at 90: CropIwa's builder also has setQuality and setSize, which this one lacks.
         */
        private final int quality = 90;

        public Builder(Uri destination) {
            this.destination = destination;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public CropIwaSaveConfig build() {
            return new CropIwaSaveConfig(this);
        }
    }
}
