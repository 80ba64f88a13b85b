/*
 * Activity with a camera preview and a take-photo button. The camera is opened in onResume and
 * released in onPause, and a new CameraPreview is added and removed each time. A tap takes a
 * picture only while a camera is held. The picture callback writes the JPEG bytes, sets the result
 * and finishes.
 */
package org.renrorio.microbeads;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.log.Log;

/**
 * Takes one photo of a product side. The JPEG is saved in the cache directory, and its file name
 * goes back to the caller under "file_name". The side ("product_side") names the file.
 */
public class TakePhotoActivity extends Activity {

    private Camera camera;
    private CameraPreview preview;
    private FrameLayout previewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_photo_layout);
        previewHolder = (FrameLayout) findViewById(R.id.cameraPreview);
        TextView takePhoto = (TextView) findViewById(R.id.takePhoto);
        takePhoto.setText(getString(R.string.camera_pick_take_photo));
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    camera.takePicture(null, null, pictureCallback);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opens the first back-facing camera. On failure camera stays null, and the preview
            // below then shows nothing.
            camera = Camera.open();
        } catch (Exception e) {
            Log.exception("TakePhotoActivity#onResume", e);
        }
        // A new preview is built on every resume, with no preview or autofocus callbacks, because
        // onPause removes the old one.
        preview = new CameraPreview(this, camera, null, null);
        previewHolder.addView(preview);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.release();
            // The field is cleared so that a tap between pause and the next resume does nothing.
            camera = null;
        }
        previewHolder.removeView(preview);
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            // Example: product_side 2 gives product_side_2.jpg, and a missing extra gives
            // product_side_0.jpg. A second photo of the same side overwrites the first.
            String fileName = "product_side_" + getIntent().getIntExtra("product_side", 0) + ".jpg";
            try (FileOutputStream out = new FileOutputStream(new File(getCacheDir(), fileName))) {
                out.write(data);
                // The result is set only after the write succeeds. After an IOException no result
                // is set, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("file_name", fileName));
            } catch (IOException e) {
                Log.exception("TakePhotoActivity#onPictureTaken", e);
            }
            finish();
        }
    };
}
