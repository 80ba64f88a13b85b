/*
 * Decides from CameraX's device quirk list whether an image's rotation should be taken from its
 * EXIF data: only for JPEG images, and only when the device supports the capture rotation option.
 */
package camera.util;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

public class ExifRotationAvailability {
    public boolean isRotationOptionSupported() {
        ImageCaptureRotationOptionQuirk quirk = DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class);
        // A device with no entry for this quirk counts as supporting the option.
        return quirk == null || quirk.isSupported(CaptureConfig.OPTION_ROTATION);
    }

    public boolean shouldUseExifOrientation(ImageProxy image) {
        return isRotationOptionSupported() && image.getFormat() == ImageFormat.JPEG;
    }
}
