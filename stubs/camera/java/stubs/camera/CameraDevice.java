package stubs.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the camera device, which the host (Robolectric) has not; CameraX itself is real. A
 * back camera ("0": sensor turned 90 degrees, preview sizes 640x480 and 320x240, YUV frames at the
 * same sizes, JPEG photos at 1280x960) looks at a scene, the upright picture that a run or test
 * gives. Its three Robolectric shadows ({@link PreviewSurface}, {@link CaptureSession}, {@link
 * SensorImage}, for a test's {@code @Config(shadows = ...)}) play the parts that Robolectric leaves
 * empty: the window gives the preview its surface, the sensor answers each capture request with a
 * result, and photos and analysis frames carry the scene, a JPEG or YUV planes. Frames come when
 * the run calls {@link #frame()}, as a sensor's clock would.
 */
public final class CameraDevice {

    private static volatile BufferedImage scene;
    private static volatile int jpegOrientation;

    private CameraDevice() {
    }

    /** Registers the camera with the camera service, pointed at the scene. */
    public static void install(Context context, BufferedImage picture) {
        scene = picture;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 960));
        camera.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                .addOutputSize(33 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, new Size(1280, 960))
                .build());
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
    }

    /** The sensor's next frame: it answers the capture requests waiting, else the repeating one. */
    public static void frame() {
        CaptureSession session = CaptureSession.current;
        if (session != null) {
            session.frame();
        }
    }

    /** Shuts CameraX down once it has started, so that the next application configures it anew. */
    public static void shutdown(Context context) throws Exception {
        CaptureSession.current = null;
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(context);
        if (provider.isDone()) {
            ListenableFuture<Void> done = provider.get().shutdownAsync();
            for (int i = 0; i < 500 && !done.isDone(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    /** What the sensor records, width x height: the scene turned a quarter back and fitted on white. */
    static BufferedImage sensorImage(int width, int height) {
        BufferedImage upright = new BufferedImage(height, width, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = upright.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, height, width);
        BufferedImage picture = scene;
        double scale = Math.min((double) height / picture.getWidth(), (double) width / picture.getHeight());
        int w = (int) (picture.getWidth() * scale);
        int h = (int) (picture.getHeight() * scale);
        graphics.drawImage(picture, (height - w) / 2, (width - h) / 2, w, h, null);
        graphics.dispose();
        BufferedImage sensor = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                sensor.setRGB(y, height - 1 - x, upright.getRGB(x, y));
            }
        }
        return sensor;
    }

    /** A photo as the camera writes it: JPEG with the orientation asked for in its EXIF. */
    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        try {
            ImageIO.write(sensorImage(width, height), "jpg", picture);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] jfif = picture.toByteArray();
        int orientation = new int[] {1, 6, 3, 8}[jpegOrientation / 90 % 4];
        // APP1 "Exif": a big-endian TIFF header and one IFD entry, Orientation (0x0112, SHORT)
        byte[] exif = {(byte) 0xff, (byte) 0xe1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(jfif, 0, 2);
        out.write(exif, 0, exif.length);
        out.write(jfif, 2, jfif.length - 2);
        return out.toByteArray();
    }

    /** I420 planes of the sensor's picture: grey levels, then neutral colour. */
    static ByteBuffer[] yuv(int width, int height) {
        BufferedImage sensor = sensorImage(width, height);
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = sensor.getRGB(x, y);
                luma[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        java.util.Arrays.fill(chroma, (byte) 128);
        return new ByteBuffer[] {ByteBuffer.wrap(luma), ByteBuffer.wrap(chroma.clone()), ByteBuffer.wrap(chroma)};
    }

    /** The window gives a SurfaceView its surface at the size the app asks for. */
    @Implements(SurfaceView.class)
    public static class PreviewSurface extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
            private final Surface surface = new Surface(new SurfaceTexture(0));
            private boolean created;

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                // Here the surface is created on the first setFixedSize call, posted to the main
                // looper; on a device it is created when the view's window shows, whether or not a
                // fixed size is set.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!created) {
                        created = true;
                        for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) {
                            callback.surfaceCreated(this);
                        }
                    }
                    emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
                });
            }
        }
    }

    /** The sensor's side of a capture session: each frame answers requests with a capture result. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false, minSdk = 28)
    public static class CaptureSession extends ShadowCameraCaptureSessionImpl {
        static volatile CaptureSession current;

        @RealObject
        private CameraCaptureSession session;
        private final List<Request> waiting = new ArrayList<>();
        private Request repeating;
        private long frames;
        private int focusFrames;
        private boolean focused;

        private static final class Request {
            final CaptureRequest request;
            final Executor executor;
            final CameraCaptureSession.CaptureCallback callback;

            Request(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
                this.request = request;
                this.executor = executor;
                this.callback = callback;
            }
        }

        private static Executor executor(Handler handler) {
            Handler target = handler != null ? handler : new Handler(Looper.myLooper());
            return target::post;
        }

        private synchronized int repeat(Request request) {
            current = this;
            repeating = request;
            // The returned id, here and in queue, is the count of frames answered so far, so two
            // calls between frames share one id; the real session returns a unique sequence id for
            // each call.
            return (int) frames;
        }

        private synchronized int queue(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            current = this;
            for (CaptureRequest request : requests) {
                waiting.add(new Request(request, executor, callback));
            }
            return (int) frames;
        }

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return repeat(new Request(request, executor(handler), callback));
        }

        @Implementation
        @Override
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return repeat(new Request(request, executor, callback));
        }

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return queue(List.of(request), executor(handler), callback);
        }

        @Implementation
        @Override
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return queue(List.of(request), executor, callback);
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return queue(requests, executor(handler), callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return queue(requests, executor, callback);
        }

        @Implementation
        protected synchronized void stopRepeating() {
            // The repeating request is dropped without a callback; the real session ends its
            // sequence with onCaptureSequenceCompleted or onCaptureSequenceAborted.
            repeating = null;
        }

        @Implementation
        protected synchronized void abortCaptures() {
            // Queued requests vanish with no callback, whereas the real session reports discarded
            // captures through onCaptureFailed or onCaptureSequenceAborted.
            waiting.clear();
        }

        synchronized void frame() {
            List<Request> due = new ArrayList<>(waiting);
            waiting.clear();
            if (due.isEmpty() && repeating != null) {
                due.add(repeating);
            }
            for (Request request : due) {
                answer(request);
            }
        }

        private void answer(Request request) {
            long number = ++frames;
            long timestamp = 1_000_000_000L + number;
            Integer orientation = request.request.get(CaptureRequest.JPEG_ORIENTATION);
            if (orientation != null) {
                jpegOrientation = orientation;
            }
            for (Surface target : request.request.getTargets()) {
                // Only ImageReader surfaces get an image; the preview surface is never drawn on,
                // while a real camera fills it with each frame.
                if (target.getClass().getName().equals("org.robolectric.shadows.ShadowImageReader$FakeSurface")) {
                    // the reader's image appears; the legacy reader stamps it with its count of images
                    Canvas canvas = target.lockCanvas(null);
                    target.unlockCanvasAndPost(canvas);
                    ShadowImageReader reader = ReflectionHelpers.getField(target, "this$0");
                    timestamp = ReflectionHelpers.<AtomicLong>getField(reader, "imageCount").get();
                }
            }
            // Auto-exposure and white balance report converged on every frame, whatever the
            // request asks; a real device can report searching or other states first.
            TotalCaptureResultBuilder result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                    .set(CaptureResult.CONTROL_AF_STATE, focus(request.request.get(CaptureRequest.CONTROL_AF_TRIGGER)))
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED);
            copy(request.request, result, CaptureRequest.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE);
            copy(request.request, result, CaptureRequest.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE);
            copy(request.request, result, CaptureRequest.CONTROL_AF_REGIONS, CaptureResult.CONTROL_AF_REGIONS);
            TotalCaptureResult total = result.build();
            // CameraX reads its tags from the result's request, which the builder leaves empty
            ReflectionHelpers.setField(CaptureResult.class, total, "mRequest", request.request);
            long stamp = timestamp;
            // Each answer sends only onCaptureStarted and onCaptureCompleted, never
            // onCaptureFailed or onCaptureSequenceCompleted, which a real session sends when a
            // sequence ends.
            request.executor.execute(() -> {
                request.callback.onCaptureStarted(session, request.request, stamp, number);
                request.callback.onCaptureCompleted(session, request.request, total);
            });
        }

        private static <T> void copy(CaptureRequest request, TotalCaptureResultBuilder result,
                CaptureRequest.Key<T> from, CaptureResult.Key<T> to) {
            T value = request.get(from);
            if (value != null) {
                result.set(to, value);
            }
        }

        /** Autofocus: a trigger scans for a few frames, then locks until it is cancelled. */
        private int focus(Integer trigger) {
            if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
                focusFrames = 4;
                focused = false;
            } else if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL) {
                focusFrames = 0;
                focused = false;
                return CaptureResult.CONTROL_AF_STATE_INACTIVE;
            }
            if (focusFrames > 0) {
                focused = --focusFrames == 0;
                return focused ? CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED : CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN;
            }
            return focused ? CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED : CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED;
        }
    }

    /** Images from the sensor: a photo holds the scene as JPEG, an analysis frame as YUV planes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class SensorImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int readerFormat, long readerUsage) throws ClassNotFoundException {
            int width = getWidth();
            int height = getHeight();
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object planes = Array.newInstance(planeClass, numPlanes);
            if (numPlanes == 0) {
                return planes;
            }
            ByteBuffer[] buffers = readerFormat == ImageFormat.JPEG
                    ? new ByteBuffer[] {ByteBuffer.wrap(jpeg(width, height))}
                    : yuv(width, height);
            for (int i = 0; i < numPlanes; i++) {
                int rowStride = readerFormat == ImageFormat.JPEG ? 0 : i == 0 ? width : width / 2;
                Array.set(planes, i, ReflectionHelpers.callConstructor(planeClass,
                        ClassParameter.from(image.getClass(), image),
                        ClassParameter.from(int.class, rowStride),
                        ClassParameter.from(int.class, readerFormat == ImageFormat.JPEG ? 0 : 1),
                        ClassParameter.from(ByteBuffer.class, buffers[i])));
            }
            return planes;
        }
    }
}
