package com.google.firebase.ml.vision;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase ML Vision, which cannot be had here: its barcode detector decodes with
 * ZXing ({@code com.google.zxing:core}); its text recognizers, on the device and "in the cloud"
 * alike, read the text with Tesseract through Tess4J. Each detection runs on a worker thread and
 * is handed back as a Play services {@link Task}.
 */
public final class FirebaseVision {

    private static final FirebaseVision INSTANCE = new FirebaseVision();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseVision");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseVision() {
    }

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
        return new FirebaseVisionBarcodeDetector();
    }

    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }

    /**
     * Same local Tesseract reader here, with no network call; Firebase's cloud recognizer sends
     * the image to Google Cloud Vision.
     */
    public FirebaseVisionTextRecognizer getCloudTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }

    /** Runs a detection on the worker thread; the task fails with what the detection throws. */
    public static <T> Task<T> detect(Callable<T> detection) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                result.setResult(detection.call());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }
}
