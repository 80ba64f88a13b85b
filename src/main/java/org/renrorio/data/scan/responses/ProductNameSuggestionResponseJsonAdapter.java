/*
 * Converts between JSON objects with the keys "id" and "name" and ProductNameSuggestionResponse
 * values for Moshi. The constructor resolves an option table and two child adapters once, and
 * every later read or write reuses them. Reading walks the object's keys in any order and passes
 * each matching value to the int or string adapter. It skips any other key and builds the response
 * only after the object closes with both fields seen. Writing goes through writeResponse, which
 * emits both keys in a fixed order.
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

public final class ProductNameSuggestionResponseJsonAdapter
  extends JsonAdapter<ProductNameSuggestionResponse> {
  /**
   * Maps incoming keys to positions: index 0 is "id" and index 1 is "name". The branches in
   * fromJson depend on this order.
   */
  private final Options options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<String> stringAdapter;

  public ProductNameSuggestionResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options options = Options.of("id", "name");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\")");
    this.options = options;
    JsonAdapter<Integer> intAdapter =
      moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "id");
    Intrinsics.checkNotNullExpressionValue(intAdapter,
      "moshi.adapter(Int::class.java, emptySet(), \"id\")");
    this.intAdapter = intAdapter;
    JsonAdapter<String> stringAdapter =
      moshi.adapter(String.class, SetsKt.emptySet(), "name");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, ProductNameSuggestionResponse value) throws IOException {
    writeResponse(writer, value);
  }

  @Override
  public ProductNameSuggestionResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Both start null, so the checks after endObject can tell a key that never appeared from one
    // that did.
    Integer id = null;
    String name = null;
    while (reader.hasNext()) {
      // selectName gives the option index of the next key, or -1 when the key is not in the table.
      int index = reader.selectName(this.options);
      if (index == -1) {
        // An unmatched name is left unconsumed by selectName, so skipName must run before
        // skipValue, or the value skip would land on the name.
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        // A key seen twice overwrites the earlier value, so {"id":3,"name":"a","id":5} yields id
        // 5.
        id = this.intAdapter.fromJson(reader);
        if (id == null) {
          // A present JSON null is rejected here, not treated as missing; the exception names both
          // the property and the JSON key.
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
      }
    }
    reader.endObject();
    // Missing keys are checked id first, so an empty object {} fails on "id" even though "name" is
    // absent too.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"id\", \"id\", reader)");
      throw exception;
    } else {
      int idValue = id.intValue();

      if (name != null) {
        return new ProductNameSuggestionResponse(idValue, name);
      } else {
        JsonDataException exception =
          Util.missingProperty("name", "name", reader);
        Intrinsics.checkNotNullExpressionValue(exception,
          "missingProperty(\"name\", \"name\", reader)");
        throw exception;
      }
    }
  }

  /**
   * Writes the value as a JSON object. A null value throws instead of producing JSON null, so
   * callers with nullable values must wrap this adapter with nullSafe().
   */
  public void writeResponse(JsonWriter writer,
                            ProductNameSuggestionResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("id");
      this.intAdapter.toJson(writer, value_.getId());
      writer.name("name");
      this.stringAdapter.toJson(writer, value_.getName());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity 51 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 29
    // for the class name and 1 for ")".
    final StringBuilder builder = new StringBuilder(51);
    builder.append("GeneratedJsonAdapter").append('(');
    builder.append("ProductNameSuggestionResponse");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result,
      "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
