package camera;

/**
 * The private constructor allows only these nested subclasses. Each is a single instance, so
 * identity comparison works.
 */
public abstract class CameraEvent {
    private CameraEvent() {
    }

    public static final class CaptureEvent extends CameraEvent {
        public static final CaptureEvent INSTANCE = new CaptureEvent();

        private CaptureEvent() {
            super();
        }
    }

    public static final class RetakeEvent extends CameraEvent {
        public static final RetakeEvent INSTANCE = new RetakeEvent();

        private RetakeEvent() {
            super();
        }
    }

    public static final class GalleryEvent extends CameraEvent {
        public static final GalleryEvent INSTANCE = new GalleryEvent();

        private GalleryEvent() {
            super();
        }
    }
}
