package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CropIwa's image configuration (see {@link com.steelkiwi.cropiwa.CropIwaView}): the
 * scale limits of the picture (kept; the stand-in has no zoom gestures), and the listeners told
 * when they are applied or the picture is laid out.
 */
public class CropIwaImageViewConfig {

    private final List<ConfigChangeListener> listeners = new ArrayList<>();
    private float minScale = 0.7f;
    private float maxScale = 3f;

    public CropIwaImageViewConfig setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public CropIwaImageViewConfig setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        return this;
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    public void removeConfigChangeListener(ConfigChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener; a listener may remove itself while it is told. */
    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConfigChanged();
        }
    }
}
