package camera.util;

import android.media.MediaCodec;

import androidx.camera.core.Preview;

import camerainternal.EncoderOutput;

import cameraconfig.OutputSurface;
import cameraconfig.SessionSetup;

import cameraquirk.Quirks;
import cameraquirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

public class CodecSorter {
    private final boolean supported = Quirks.get(SurfaceOrderQuirk.class) != null;

    private int codecPriority(OutputSurface surface) {
        if (surface.getContainerClass() == MediaCodec.class || surface.getContainerClass() == EncoderOutput.class) return 2;
        if (surface.getContainerClass() == Preview.class) return 0;
        return 1;
    }

    private int compareByPriority(SessionSetup.Output first, SessionSetup.Output second) {
        return codecPriority(first.getSurface()) - codecPriority(second.getSurface());
    }

    public void sortByPriority(List<SessionSetup.Output> list) {
        if (!supported) return;
        Collections.sort(list, (first, second) -> compareByPriority(first, second));
    }
}
