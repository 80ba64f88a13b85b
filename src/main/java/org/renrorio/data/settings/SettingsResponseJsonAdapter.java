/*
 * Reads and writes SettingsResponse as a JSON object with the keys ocr_cloud_enabled and popups.
 * The constructor looks up one Moshi adapter per field and builds a name table. fromJson walks the
 * object, collects values into locals and only then builds the response, while toJson writes both
 * keys in a fixed order. ocr_cloud_enabled is required and may not be null, while popups may be
 * absent or null and then stays null.
 */
package org.renrorio.data.settings;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.renrorio.data.popup.PopupResponse;

public final class SettingsResponseJsonAdapter extends JsonAdapter<SettingsResponse> {
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<PopupResponse>> listOfPopupResponseAdapter;
    private final Options options;

    public SettingsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Position in this table is the index selectName returns, 0 for ocr_cloud_enabled and 1
        // for popups, so reordering the names would swap the branches in fromJson.
        Options selectOptions = Options.of("ocr_cloud_enabled", "popups");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"ocr_cloud_enabled\", \"popups\")");
        this.options = selectOptions;
        // Boolean.TYPE asks Moshi for the primitive boolean adapter, matching the non-null
        // constructor parameter.
        JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "ocrCloudEnabled");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::c…\n      \"ocrCloudEnabled\")");
        this.booleanAdapter = adapter;
        JsonAdapter<List<PopupResponse>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, PopupResponse.class), SetsKt.emptySet(), "popups");
        Intrinsics.checkNotNullExpressionValue(listAdapter, "moshi.adapter(Types.newP…    emptySet(), \"popups\")");
        this.listOfPopupResponseAdapter = listAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, SettingsResponse settingsResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (settingsResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("ocr_cloud_enabled");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(settingsResponse.getOcrCloudEnabled()));
            jsonWriter.name("popups");
            this.listOfPopupResponseAdapter.toJson(jsonWriter, settingsResponse.getPopups());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 is the exact length of the result: GeneratedJsonAdapter( at 21 characters, plus
        // SettingsResponse at 16, plus the closing bracket.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SettingsResponse");
        sb.append(')');
        String description = sb.toString();
        Intrinsics.checkNotNullExpressionValue(description, "StringBuilder(capacity).…builderAction).toString()");
        return description;
    }

    @Override
    public SettingsResponse fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // ocrCloudEnabled stays null until the key is read, which is how a missing key is detected
        // after the loop.
        Boolean ocrCloudEnabled = null;
        List<PopupResponse> popups = null;
        // A key seen twice overwrites the earlier value, so the last occurrence wins.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // There is no null check here, so an explicit JSON null and an absent key
                        // both leave popups null.
                        popups = this.listOfPopupResponseAdapter.fromJson(jsonReader);
                    }
                } else {
                    ocrCloudEnabled = this.booleanAdapter.fromJson(jsonReader);
                    if (ocrCloudEnabled == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("ocrCloudEnabled", "ocr_cloud_enabled", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"ocrCloud…r_cloud_enabled\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown keys yield -1, and both the name and the whole value are skipped so the
                // reader stays aligned on the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A missing ocr_cloud_enabled key ends here with a JsonDataException naming both the field
        // and the JSON key; for example, an object holding only popups fails.
        if (ocrCloudEnabled != null) {
            return new SettingsResponse(ocrCloudEnabled.booleanValue(), popups);
        }
        JsonDataException missingProperty = Util.missingProperty("ocrCloudEnabled", "ocr_cloud_enabled", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"ocrClou…r_cloud_enabled\", reader)");
        throw missingProperty;
    }
}
