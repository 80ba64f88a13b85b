/*
 * Replaces Camera.takePicture in tests: the shutter callback fires first, then the JPEG callback
 * receives the static jpeg bytes along with the real Camera.
 */
package org.renrorio.microbeads;

import android.hardware.Camera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's camera for TakePhotoActivity: Robolectric's ShadowCamera, whose takePicture hands
 * back the JPEG bytes the test gives (Robolectric's own hands back none).
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {

    /**
     * A test sets this before the photo is taken; every shadowed camera hands back this same
     * array.
     */
    static byte[] jpeg = new byte[0];

    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
        // Null callbacks are skipped, and the raw callback is never called.
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpegCallback != null) {
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }
}
