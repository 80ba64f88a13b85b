/*
 * Converts between JSON objects and PaginationResponse values through Moshi, reading and writing
 * the two string keys "previous" and "next". The constructor builds a key lookup table and one
 * String adapter, and both directions share them. fromJson fills two nullable locals while it
 * scans the object, and writeResponse emits both keys in a fixed order. On read, keys other than
 * these two are skipped, and a key that is absent or explicitly null leaves its value null.
 */
package org.renrorio.data.news;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class PaginationResponseJsonAdapter extends JsonAdapter {
    /**
     * Index 0 matches "previous" and index 1 matches "next". fromJson depends on this order when
     * it branches on the result of selectName.
     */
    private final JsonReader.Options options;
    private final JsonAdapter stringAdapter;

    public PaginationResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("previous", "next");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"previous\", \"next\")");
        this.options = options;
        // One String adapter is resolved once here and serves both keys.
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "previous");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…  emptySet(), \"previous\")");
        this.stringAdapter = adapter;
    }

    @Override
    public PaginationResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The reader must be positioned at the start of an object. A JSON null or an array here
        // makes beginObject throw.
        reader.beginObject();
        String previous = null;
        String next = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any key it does not recognise. If a key appears twice, the
            // later value overwrites the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        next = (String) this.stringAdapter.fromJson(reader);
                    }
                } else {
                    previous = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                // The name and the whole value of an unknown key are consumed, including nested
                // objects or arrays, so the loop stays aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new PaginationResponse(previous, next);
    }

    /**
     * Both keys are always written, so a null link goes out through the string adapter instead of
     * being left out. A null response is refused with the exception below rather than written as
     * JSON null.
     */
    public void writeResponse(JsonWriter jsonWriter, PaginationResponse paginationResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (paginationResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("previous");
            this.stringAdapter.toJson(jsonWriter, paginationResponse.getPrevious());
            jsonWriter.name("next");
            this.stringAdapter.toJson(jsonWriter, paginationResponse.getNext());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 40 is the exact length of the result: 20 characters for "GeneratedJsonAdapter",
        // 2 for the parentheses and 18 for "PaginationResponse".
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("PaginationResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Moshi calls this untyped entry point. The cast throws ClassCastException for any non-null
     * object that is not a PaginationResponse.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        writeResponse(jsonWriter, (PaginationResponse) obj);
    }
}
