/*
 * Holds a CameraHelper supplied through the constructor and returns its file; CameraFragment saves
 * captured photos there and treats a null file as an error.
 */
package camera;

import androidx.lifecycle.ViewModel;

import java.io.File;

import scan.CameraHelper;

public final class CameraViewModel extends ViewModel {
    private final CameraHelper cameraHelper;

    public CameraViewModel(CameraHelper cameraHelper) {
        this.cameraHelper = cameraHelper;
    }

    public final File getImageFile() {
        return this.cameraHelper.getFile();
    }
}
