package com.steelkiwi.cropiwa.config;

/**
 * Stand-in for CropIwa's config listener (CropIwa is served by no registry; see
 * {@link com.steelkiwi.cropiwa.CropIwaView}): told when the image's configuration changes, which
 * includes the picture being laid out in the view.
 */
public interface ConfigChangeListener {
    void onConfigChanged();
}
