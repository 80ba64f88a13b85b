/*
 * Reorders a session's output configs so preview surfaces come first and MediaCodec or
 * EncoderOutput surfaces come last. This happens only on devices where CameraX lists
 * SurfaceOrderQuirk; elsewhere the list keeps its order.
 */
package camera.util;

import android.media.MediaCodec;

import androidx.camera.core.Preview;

import camerainternal.EncoderOutput;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

public class SurfaceSorter {
    /**
     * The quirk is looked up once per instance, so every sortByPriority call on that instance
     * takes the same branch.
     */
    private final boolean hasQuirk = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;

    private int surfacePriority(DeferrableSurface surface) {
        if (surface.getContainerClass() == MediaCodec.class || surface.getContainerClass() == EncoderOutput.class) return 2;
        if (surface.getContainerClass() == Preview.class) return 0;
        return 1;
    }

    private int compareByPriority(SessionConfig.OutputConfig first, SessionConfig.OutputConfig second) {
        // Subtraction cannot overflow because priorities run from 0 to 2. Example: [encoder,
        // other, preview] has priorities [2, 1, 0] and sorts to [preview, other, encoder].
        return surfacePriority(first.getSurface()) - surfacePriority(second.getSurface());
    }

    public void sortByPriority(List<SessionConfig.OutputConfig> list) {
        if (!hasQuirk) return;
        // Collections.sort is stable, so outputs of equal priority keep their relative order. The
        // list is changed in place and must be modifiable.
        Collections.sort(list, (first, second) -> compareByPriority(first, second));
    }
}
