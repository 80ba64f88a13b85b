package camera.util;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import cameraconfig.CaptureOptions;
import cameraquirk.OptionQuirk;
import cameraquirk.Quirks;

public class ImageFormatChecker {
    public boolean isSupported() {
        OptionQuirk quirk = (OptionQuirk) Quirks.get(OptionQuirk.class);
        return quirk == null || quirk.isSupported(CaptureOptions.CAPTURE_OPTION);
    }

    public boolean isJpegImage(ImageProxy image) {
        return isSupported() && image.getFormat() == ImageFormat.JPEG;
    }
}
