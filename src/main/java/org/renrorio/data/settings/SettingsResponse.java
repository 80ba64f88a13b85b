/*
 * Immutable value holding the settings payload: a flag for cloud OCR and an optional list of
 * popups. Moshi builds it through the generated adapter, which maps the JSON keys
 * ocr_cloud_enabled and popups onto the constructor. Equality, hashing and toString all read both
 * fields, so two responses with the same flag and equal lists compare equal.
 */
package org.renrorio.data.settings;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.renrorio.data.popup.PopupResponse;

@JsonClass(generateAdapter = true)
public final class SettingsResponse {
    private final boolean ocrCloudEnabled;
    private final List<PopupResponse> popups;

    /**
     * Returns a new instance rather than changing this one, and both values must be passed.
     */
    public final SettingsResponse copy(@Json(name = "ocr_cloud_enabled") boolean ocrCloudEnabled, @Json(name = "popups") List<PopupResponse> popups) {
        return new SettingsResponse(ocrCloudEnabled, popups);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsResponse)) {
            return false;
        }
        SettingsResponse settingsResponse = (SettingsResponse) obj;
        if (this.ocrCloudEnabled != settingsResponse.ocrCloudEnabled) {
            return false;
        }
        return Intrinsics.areEqual(this.popups, settingsResponse.popups);
    }

    @Override
    public int hashCode() {
        boolean enabled = this.ocrCloudEnabled;
        // The flag counts as 1 or 0 and a null list adds 0, so true with no popups hashes to 31
        // and false with no popups hashes to 0.
        int result = enabled ? 1 : 0;
        int hash = result * 31;
        List<PopupResponse> list = this.popups;
        return hash + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "SettingsResponse(ocrCloudEnabled=" + this.ocrCloudEnabled + ", popups=" + this.popups + ')';
    }

    public SettingsResponse(@Json(name = "ocr_cloud_enabled") boolean ocrCloudEnabled, @Json(name = "popups") List<PopupResponse> popups) {
        this.ocrCloudEnabled = ocrCloudEnabled;
        this.popups = popups;
    }

    public final List<PopupResponse> getPopups() {
        return this.popups;
    }

    public final boolean getOcrCloudEnabled() {
        return this.ocrCloudEnabled;
    }
}
