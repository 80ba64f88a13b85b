/*
 * Wraps a CameraHelper and returns its current file on every getImageFile call; nothing is cached,
 * so each call asks the helper again.
 */
package app.scan.image;

import androidx.lifecycle.ViewModel;

import java.io.File;

import scan.CameraHelper;

public final class ImageFileViewModel extends ViewModel {
    private final CameraHelper cameraHelper;

    public ImageFileViewModel(CameraHelper cameraHelper) {
        this.cameraHelper = cameraHelper;
    }

    public final File getImageFile() {
        // May return null; the crop screen then shows an error instead of saving.
        return this.cameraHelper.getFile();
    }
}
