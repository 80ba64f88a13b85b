/*
 * Converts between ProductTypeResponse values and JSON objects with the keys "id" and "name". The
 * constructor looks up an option table, an int adapter and a string adapter once. fromJson and
 * toJson share these on every call. Reading accepts the keys in any order, skips unknown keys and
 * rejects a JSON null for either field. After the object closes, it requires both fields. Writing
 * delegates to writeResponse, which emits id and then name.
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

public final class ProductTypeResponseJsonAdapter
  extends JsonAdapter<ProductTypeResponse> {
  /**
   * Index 0 is "id" and index 1 is "name". The branch order in fromJson must match.
   */
  private final Options options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<String> stringAdapter;

  public ProductTypeResponseJsonAdapter(Moshi moshi) {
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
  public void toJson(JsonWriter writer, ProductTypeResponse value) throws IOException {
    writeResponse(writer, value);
  }

  @Override
  public ProductTypeResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A boxed Integer is used so that null can mark an id that has not been read yet.
    Integer id = null;
    String name = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // -1 means the key is not in the option table. skipName must consume it before skipValue
      // discards its value.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        // A later duplicate "id" key overwrites the earlier one.
        id = this.intAdapter.fromJson(reader);
        if (id == null) {
          // The exception names both the property and the JSON key. Here the two are the same
          // string.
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
    // id is checked before name, so an object missing both reports "id".
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"id\", \"id\", reader)");
      throw exception;
    } else {
      // The boxed Integer is unboxed only after the null check, so intValue never sees null.
      int idValue = id.intValue();

      if (name != null) {
        return new ProductTypeResponse(idValue, name);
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
   * A null value throws instead of writing JSON null; callers with nullable values must wrap the
   * adapter with nullSafe().
   */
  public void writeResponse(JsonWriter writer,
                            ProductTypeResponse value_) throws IOException {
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
    // The capacity 41 equals the result length: 21 for "GeneratedJsonAdapter(", 19 for
    // "ProductTypeResponse" and 1 for ")".
    final StringBuilder builder = new StringBuilder(41);
    builder.append("GeneratedJsonAdapter").append('(');
    builder.append("ProductTypeResponse");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result,
      "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
