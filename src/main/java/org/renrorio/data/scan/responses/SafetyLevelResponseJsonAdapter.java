/*
 * Converts between SafetyLevelResponse values and JSON objects with the string keys "id", "name"
 * and "colour". The constructor builds an option table and a single string adapter that every
 * field reuses. fromJson reads keys in any order, skips unknown keys and rejects JSON nulls. It
 * returns a value only when all three keys were present once the object closes. toJson goes
 * through writeResponse, which writes the three keys in a fixed order.
 */
package org.renrorio.data.scan.responses;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class SafetyLevelResponseJsonAdapter
  extends JsonAdapter<SafetyLevelResponse> {
  /**
   * Index 0 is "id", 1 is "name" and 2 is "colour". fromJson branches on these positions.
   */
  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  public SafetyLevelResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options options = Options.of("id", "name", "colour");
    Intrinsics.checkNotNullExpressionValue(options,
      "of(\"id\", \"name\", \"colour\")");
    this.options = options;
    // One String adapter serves all three fields, since each is a non-null String with no
    // qualifiers. It is requested under the name "id" but also used for name and colour.
    JsonAdapter<String> adapter =
      moshi.adapter(String.class, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
    this.stringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, SafetyLevelResponse value) throws IOException {
    writeResponse(writer, value);
  }

  @Override
  public SafetyLevelResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each field stays null until its key is read, which lets the checks after the loop detect
    // absent keys.
    String id = null;
    String name = null;
    String colour = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      if (index == -1) {
        // The unmatched name must be consumed with skipName before skipValue discards its value.
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        // A repeated "id" key overwrites the value read earlier.
        id = this.stringAdapter.fromJson(reader);
        // A present JSON null throws immediately, so a null after the loop can only mean the key
        // was absent.
        if (id == null) {
          JsonDataException exception = Util.unexpectedNull("id", "id", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"id\", \"id\", reader)");
          throw exception;
        }
      } else if (index == 1) {
        name = this.stringAdapter.fromJson(reader);
        if (name == null) {
          JsonDataException exception =
            Util.unexpectedNull("name", "name", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"name\", \"name\",\n            reader)");
          throw exception;
        }
      } else if (index == 2) {
        colour = this.stringAdapter.fromJson(reader);
        if (colour == null) {
          JsonDataException exception =
            Util.unexpectedNull("colour", "colour", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"colour\",\u2026        \"colour\", reader)");
          throw exception;
        }
      }
    }

    // The whole object is consumed before any missing-key error is raised.
    reader.endObject();
    // Missing keys are reported in the order id, name, colour. For {"colour":"red"} the error
    // names "id" first.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"id\", \"id\", reader)");
      throw exception;
    } else if (name == null) {
      JsonDataException exception =
        Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"name\", \"name\", reader)");
      throw exception;
    } else if (colour == null) {
      JsonDataException exception =
        Util.missingProperty("colour", "colour", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"colour\", \"colour\", reader)");
      throw exception;
    } else {
      return new SafetyLevelResponse(id, name, colour);
    }
  }

  /**
   * Throws on a null value instead of writing JSON null, so nullable uses need nullSafe().
   */
  public void writeResponse(JsonWriter writer,
                            SafetyLevelResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      // The key names must match the option table for written output to read back into the same
      // fields.
      writer.name("id");
      this.stringAdapter.toJson(writer, value_.getId());
      writer.name("name");
      this.stringAdapter.toJson(writer, value_.getName());
      writer.name("colour");
      this.stringAdapter.toJson(writer, value_.getColour());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for
    // "SafetyLevelResponse" and 1 for ")".
    final StringBuilder builder = new StringBuilder(41);
    builder.append("GeneratedJsonAdapter").append('(');
    builder.append("SafetyLevelResponse");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result,
      "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
