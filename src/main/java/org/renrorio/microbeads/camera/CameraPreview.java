/*
 * SurfaceView that registers itself as its holder's callback and does all camera work in
 * surfaceChanged. That method can run more than once, and each run restarts the preview on the
 * current surface. The camera and both callbacks are fixed at construction.
 */
package org.renrorio.microbeads.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.renrorio.microbeads.log.Log;

/**
 * The camera's live picture. Once its surface is ready it starts the preview in portrait, hands
 * each frame to the preview callback and starts the first autofocus; the autofocus callback
 * schedules the next ones. A null camera shows nothing.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final Camera.PreviewCallback previewCallback;
    private final Camera.AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback,
                         Camera.AutoFocusCallback autoFocusCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            // Stopping first lets a later surfaceChanged call set the preview up again for a new
            // surface size.
            camera.stopPreview();
            // Rotates the displayed preview by 90 degrees. It does not change the bytes given to
            // the preview callback.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            // Any failure is logged, and the steps after the failing one are skipped.
            Log.exception(getClass().getName(), e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
