package camera;

import android.view.View;

import java.util.Map;

/**
 * The private constructor restricts subclasses to those nested here. Most are single instances;
 * the two shared-element states carry a map instead.
 */
public abstract class TransitionState {
    private TransitionState() {
    }

    public static final class EnterTransition extends TransitionState {
        public static final EnterTransition INSTANCE = new EnterTransition();

        private EnterTransition() {
            super();
        }
    }

    public static final class ExitTransition extends TransitionState {
        public static final ExitTransition INSTANCE = new ExitTransition();

        private ExitTransition() {
            super();
        }
    }

    public static final class EnterWithSharedElements extends TransitionState {
        private final Map<View, String> sharedElements;

        public EnterWithSharedElements(Map<View, String> sharedElements) {
            super();
            // The map is stored as passed, so later changes by the caller show through
            // getSharedElements.
            this.sharedElements = sharedElements;
        }

        public final Map<View, String> getSharedElements() {
            return this.sharedElements;
        }
    }

    public static final class ReturnTransition extends TransitionState {
        public static final ReturnTransition INSTANCE = new ReturnTransition();

        private ReturnTransition() {
            super();
        }
    }

    public static final class ReenterTransition extends TransitionState {
        public static final ReenterTransition INSTANCE = new ReenterTransition();

        private ReenterTransition() {
            super();
        }
    }

    public static final class SharedReturnTransition extends TransitionState {
        public static final SharedReturnTransition INSTANCE = new SharedReturnTransition();

        private SharedReturnTransition() {
            super();
        }
    }

    public static final class SharedReenterTransition extends TransitionState {
        public static final SharedReenterTransition INSTANCE = new SharedReenterTransition();

        private SharedReenterTransition() {
            super();
        }
    }

    public static final class ExitWithSharedElements extends TransitionState {
        private final Map<View, String> sharedElements;

        public ExitWithSharedElements(Map<View, String> sharedElements) {
            super();
            // Stored without copying; the getter returns the very map the caller passed.
            this.sharedElements = sharedElements;
        }

        public final Map<View, String> getSharedElements() {
            return this.sharedElements;
        }
    }
}
