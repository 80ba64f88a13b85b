/*
 * Reads and writes PopupResponse as a JSON object with eleven snake_case keys, using Moshi. The
 * constructor resolves one int, one String and one boolean adapter from the given Moshi, together
 * with a key lookup table, and both directions reuse them. fromJson stores each known key in a
 * boxed local where null means "not yet seen" and skips unknown keys. After the closing brace it
 * requires that all eleven keys were found before it builds the object. writeResponse writes every
 * field back under the same keys in the same order, and toJson is the untyped entry point that
 * forwards to it.
 */
package org.renrorio.data.popup;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PopupResponseJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 10 follow the constructor order of PopupResponse. The case labels in fromJson
     * depend on these positions, so a key that is added or moved here needs its case renumbered as
     * well.
     */
    private final JsonReader.Options options;
    /**
     * The three adapters are shared across the eleven keys by type: intAdapter handles id and
     * trigger_threshold, booleanAdapter handles enabled, and stringAdapter handles the eight
     * strings.
     */
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter intAdapter;
    private final JsonAdapter stringAdapter;

    public PopupResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "type", "title", "description", "url", "button_text", "trigger_action", "trigger_threshold", "enabled", "created_at", "updated_at");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"type\", \"title\"…reated_at\", \"updated_at\")");
        this.options = options;
        // No qualifier annotations are requested, so Moshi supplies its plain adapter for each
        // type.
        Set emptySet = SetsKt.emptySet();
        // Integer.TYPE is the primitive int class, so Moshi returns its adapter for int rather
        // than for the boxed Integer.
        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(), \"id\")");
        this.intAdapter = intAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"type\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "enabled");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…tySet(),\n      \"enabled\")");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public PopupResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts as null, and even id, triggerThreshold and enabled are boxed, so that
        // null can mean a key has not been read yet. A key that is present can never leave its
        // local null, because an explicit JSON null throws below.
        Integer id = null;
        String type = null;
        String title = null;
        String description = null;
        String url = null;
        String buttonText = null;
        String triggerAction = null;
        String createdAt = null;
        Integer triggerThreshold = null;
        Boolean enabled = null;
        String updatedAt = null;
        while (true) {
            if (!reader.hasNext()) {
                // The object is closed before the required-key checks run, so a missing-key error
                // is raised with the reader already past the closing brace.
                reader.endObject();
                // The checks run in constructor order, so when several keys are missing only the
                // first in that order is reported. For example, if only id and type were sent, the
                // error names title. Util.missingProperty builds a JsonDataException that names
                // both the property and the JSON key, as with buttonText and button_text.
                if (id == null) {
                    JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
                    throw missingProperty;
                } else if (type == null) {
                    JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"type\", \"type\", reader)");
                    throw missingProperty;
                } else if (title == null) {
                    JsonDataException missingProperty = Util.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
                    throw missingProperty;
                } else if (description == null) {
                    JsonDataException missingProperty = Util.missingProperty("description", "description", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"descrip…ion\",\n            reader)");
                    throw missingProperty;
                } else if (url == null) {
                    JsonDataException missingProperty = Util.missingProperty("url", "url", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"url\", \"url\", reader)");
                    throw missingProperty;
                } else if (buttonText == null) {
                    JsonDataException missingProperty = Util.missingProperty("buttonText", "button_text", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"buttonT…\", \"button_text\", reader)");
                    throw missingProperty;
                } else if (triggerAction == null) {
                    JsonDataException missingProperty = Util.missingProperty("triggerAction", "trigger_action", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"trigger…\"trigger_action\", reader)");
                    throw missingProperty;
                } else if (triggerThreshold == null) {
                    JsonDataException missingProperty = Util.missingProperty("triggerThreshold", "trigger_threshold", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"trigger…igger_threshold\", reader)");
                    throw missingProperty;
                } else if (enabled == null) {
                    JsonDataException missingProperty = Util.missingProperty("enabled", "enabled", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"enabled\", \"enabled\", reader)");
                    throw missingProperty;
                } else if (createdAt == null) {
                    JsonDataException missingProperty = Util.missingProperty("createdAt", "created_at", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"createdAt\", \"created_at\", reader)");
                    throw missingProperty;
                } else if (updatedAt != null) {
                    return new PopupResponse(id.intValue(), type, title, description, url, buttonText, triggerAction, triggerThreshold.intValue(), enabled.booleanValue(), createdAt, updatedAt);
                } else {
                    JsonDataException missingProperty = Util.missingProperty("updatedAt", "updated_at", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"updatedAt\", \"updated_at\", reader)");
                    throw missingProperty;
                }
            } else {
                // selectName compares the next key against options and returns its index, or -1
                // when the key is not one of the eleven.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown key is skipped together with its entire value, so the reader
                        // stays aligned on the next key and extra fields in the payload do no
                        // harm.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Repeated keys are allowed. Each occurrence overwrites the local, so the
                        // last value in the object wins.
                        Integer parsedId = (Integer) this.intAdapter.fromJson(reader);
                        // An explicit JSON null is rejected at once with unexpectedNull instead of
                        // being treated as missing, so {"id": null} fails here and not at the
                        // end-of-object check.
                        if (parsedId == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                            throw unexpectedNull;
                        }
                        id = parsedId;
                        break;
                    case 1:
                        // Each of the eight string keys follows the same pattern as id. It is read
                        // through the shared stringAdapter, a non-null result is kept, and a null
                        // result throws unexpectedNull naming both the property and the JSON key.
                        String parsedType = (String) this.stringAdapter.fromJson(reader);
                        if (parsedType != null) {
                            type = parsedType;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("type", "type", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"type\", \"type\",\n            reader)");
                            throw unexpectedNull;
                        }
                    case 2:
                        String parsedTitle = (String) this.stringAdapter.fromJson(reader);
                        if (parsedTitle != null) {
                            title = parsedTitle;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\", …tle\",\n            reader)");
                            throw unexpectedNull;
                        }
                    case 3:
                        String parsedDescription = (String) this.stringAdapter.fromJson(reader);
                        if (parsedDescription != null) {
                            description = parsedDescription;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("description", "description", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"descript…\", \"description\", reader)");
                            throw unexpectedNull;
                        }
                    case 4:
                        String parsedUrl = (String) this.stringAdapter.fromJson(reader);
                        if (parsedUrl != null) {
                            url = parsedUrl;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("url", "url", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"url\", \"url\", reader)");
                            throw unexpectedNull;
                        }
                    case 5:
                        String parsedButtonText = (String) this.stringAdapter.fromJson(reader);
                        if (parsedButtonText != null) {
                            buttonText = parsedButtonText;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("buttonText", "button_text", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"buttonTe…   \"button_text\", reader)");
                            throw unexpectedNull;
                        }
                    case 6:
                        String parsedTriggerAction = (String) this.stringAdapter.fromJson(reader);
                        if (parsedTriggerAction != null) {
                            triggerAction = parsedTriggerAction;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("triggerAction", "trigger_action", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"triggerA…\"trigger_action\", reader)");
                            throw unexpectedNull;
                        }
                    case 7:
                        // trigger_threshold reuses the intAdapter resolved for id. Its unboxed
                        // value becomes the triggerThreshold argument of the constructor.
                        Integer parsedTriggerThreshold = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedTriggerThreshold != null) {
                            triggerThreshold = parsedTriggerThreshold;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("triggerThreshold", "trigger_threshold", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"triggerT…igger_threshold\", reader)");
                            throw unexpectedNull;
                        }
                    case 8:
                        // enabled is the only boolean key, and booleanAdapter serves no other
                        // field.
                        Boolean parsedEnabled = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (parsedEnabled != null) {
                            enabled = parsedEnabled;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("enabled", "enabled", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"enabled\"…       \"enabled\", reader)");
                            throw unexpectedNull;
                        }
                    case 9:
                        String parsedCreatedAt = (String) this.stringAdapter.fromJson(reader);
                        if (parsedCreatedAt != null) {
                            createdAt = parsedCreatedAt;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("createdAt", "created_at", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"createdA…    \"created_at\", reader)");
                            throw unexpectedNull;
                        }
                    case 10:
                        String parsedUpdatedAt = (String) this.stringAdapter.fromJson(reader);
                        if (parsedUpdatedAt != null) {
                            updatedAt = parsedUpdatedAt;
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("updatedAt", "updated_at", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"updatedA…    \"updated_at\", reader)");
                            throw unexpectedNull;
                        }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Writes the keys in the same order as options and the constructor. The primitive getters are
     * boxed with valueOf because the shared adapters take objects. A null popup is refused with
     * the exception below rather than written as JSON null. A caller that needs null output must
     * wrap this adapter with nullSafe(), as the message says.
     */
    public void writeResponse(JsonWriter jsonWriter, PopupResponse popupResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (popupResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(popupResponse.getId()));
            jsonWriter.name("type");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getType());
            jsonWriter.name("title");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getTitle());
            jsonWriter.name("description");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getDescription());
            jsonWriter.name("url");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getUrl());
            jsonWriter.name("button_text");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getButtonText());
            jsonWriter.name("trigger_action");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getTriggerAction());
            jsonWriter.name("trigger_threshold");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(popupResponse.getTriggerThreshold()));
            jsonWriter.name("enabled");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(popupResponse.isEnabled()));
            jsonWriter.name("created_at");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getCreatedAt());
            jsonWriter.name("updated_at");
            this.stringAdapter.toJson(jsonWriter, popupResponse.getUpdatedAt());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 35 is the exact length of the result: 20 characters for "GeneratedJsonAdapter",
        // 2 for the parentheses and 13 for "PopupResponse".
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("PopupResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Moshi calls this untyped override. The cast throws ClassCastException for any non-null
     * object that is not a PopupResponse, and null passes through to the check in writeResponse.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        writeResponse(jsonWriter, (PopupResponse) obj);
    }
}
