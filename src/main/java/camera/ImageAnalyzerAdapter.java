/*
 * Adapts CameraX image analysis to CameraFragment: each frame delivered is passed unchanged to the
 * fragment's onImageAnalyzed. The default target resolution of the Analyzer interface is kept.
 */
package camera;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ImageAnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final CameraFragment fragment;

    public ImageAnalyzerAdapter(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void analyze(ImageProxy image) {
        this.fragment.onImageAnalyzed(image);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }
}
