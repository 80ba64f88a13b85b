/*
 * Holds one popup definition as immutable values: an integer id and threshold, an enabled flag,
 * and eight strings for the type, the texts, the link, the trigger action and the two timestamps.
 * Each constructor parameter carries the JSON key that Moshi maps to it.
 * @JsonClass(generateAdapter = true) makes Moshi look up PopupResponseJsonAdapter in this package
 * to read and write the class. All eight strings are checked for null at construction, so every
 * getter returns a non-null value. equals, hashCode, toString and copy all cover the same eleven
 * fields, which keeps equal instances hashing alike.
 */
package org.renrorio.data.popup;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PopupResponse {
    private final String buttonText;
    private final String createdAt;
    private final String description;
    private final boolean enabled;
    private final int id;
    private final String title;
    private final String triggerAction;
    private final int triggerThreshold;
    private final String type;
    private final String updatedAt;
    private final String url;

    /**
     * Intrinsics.checkNotNullParameter throws a NullPointerException that names the parameter if
     * any of the eight strings is null. The two ints and the boolean are primitives and need no
     * check. The adapter only calls this constructor after it has confirmed that all eleven keys
     * were present and non-null.
     */
    public PopupResponse(@Json(name = "id") int id, @Json(name = "type") String type, @Json(name = "title") String title, @Json(name = "description") String description, @Json(name = "url") String url, @Json(name = "button_text") String buttonText, @Json(name = "trigger_action") String triggerAction, @Json(name = "trigger_threshold") int triggerThreshold, @Json(name = "enabled") boolean enabled, @Json(name = "created_at") String createdAt, @Json(name = "updated_at") String updatedAt) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(triggerAction, "triggerAction");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.url = url;
        this.buttonText = buttonText;
        this.triggerAction = triggerAction;
        this.triggerThreshold = triggerThreshold;
        this.enabled = enabled;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTriggerAction() {
        return this.triggerAction;
    }

    public final int getTriggerThreshold() {
        return this.triggerThreshold;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Fields appear in constructor order under their property names, such as buttonText, not under
     * the snake_case JSON keys. String values are printed without quotes.
     */
    @Override
    public String toString() {
        return "PopupResponse(id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", url=" + this.url + ", buttonText=" + this.buttonText + ", triggerAction=" + this.triggerAction + ", triggerThreshold=" + this.triggerThreshold + ", enabled=" + this.enabled + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, adding the ints directly and
        // counting enabled as 1 or 0. For example, id 2 starts the chain at 62 before the hash of
        // type is added. Int overflow wraps around as normal Java arithmetic does. The fields are
        // exactly those that equals compares, so equal objects get equal hashes.
        int hashCode = ((((((((((((((((((this.id * 31) + this.type.hashCode()) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.url.hashCode()) * 31) + this.buttonText.hashCode()) * 31) + this.triggerAction.hashCode()) * 31) + this.triggerThreshold) * 31) + (this.enabled ? 1 : 0)) * 31) + this.createdAt.hashCode()) * 31;
        return hashCode + this.updatedAt.hashCode();
    }

    /**
     * Builds a fresh instance with every field passed in, since there are no defaults. To change
     * one value, pass the other ten from the getters. The constructor runs the same null checks
     * again.
     */
    public final PopupResponse copy(@Json(name = "id") int id, @Json(name = "type") String type, @Json(name = "title") String title, @Json(name = "description") String description, @Json(name = "url") String url, @Json(name = "button_text") String buttonText, @Json(name = "trigger_action") String triggerAction, @Json(name = "trigger_threshold") int triggerThreshold, @Json(name = "enabled") boolean enabled, @Json(name = "created_at") String createdAt, @Json(name = "updated_at") String updatedAt) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(triggerAction, "triggerAction");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        return new PopupResponse(id, type, title, description, url, buttonText, triggerAction, triggerThreshold, enabled, createdAt, updatedAt);
    }

    /**
     * Compares the fields in constructor order and returns false at the first mismatch. The
     * primitives use ==, and the strings use Intrinsics.areEqual, which falls back to equals. The
     * instanceof test also rejects null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupResponse)) {
            return false;
        }
        PopupResponse popupResponse = (PopupResponse) obj;
        if (this.id != popupResponse.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, popupResponse.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, popupResponse.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, popupResponse.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, popupResponse.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonText, popupResponse.buttonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.triggerAction, popupResponse.triggerAction)) {
            return false;
        }
        if (this.triggerThreshold != popupResponse.triggerThreshold) {
            return false;
        }
        if (this.enabled != popupResponse.enabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, popupResponse.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, popupResponse.updatedAt)) {
            return false;
        }
        return true;
    }
}
