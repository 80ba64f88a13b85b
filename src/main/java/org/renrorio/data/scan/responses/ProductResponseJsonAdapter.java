/*
 * Converts between ProductResponse values and JSON objects with the keys "brand", "producttype"
 * and "safetylevels". The constructor looks up an option table once, along with a child adapter
 * per field, including a list adapter for the safety levels. Reading and writing hand each field's
 * value to its child adapter. fromJson accepts the keys in any order, skips unknown keys and
 * rejects nulls. It builds the response only after the object closes with all three fields
 * present. toJson writes through writeResponse in a fixed key order.
 */
package org.renrorio.data.scan.responses;

import java.io.IOException;

import kotlin.collections.SetsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class ProductResponseJsonAdapter extends JsonAdapter<ProductResponse> {
  /**
   * Index 0 is "brand", 1 is "producttype" and 2 is "safetylevels". The branches in fromJson rely
   * on this order.
   */
  private final Options options;

  private final JsonAdapter<BrandResponse> brandAdapter;

  private final JsonAdapter<ProductTypeResponse> productTypeAdapter;

  private final JsonAdapter<List<SafetyLevelResponse>> safetyLevelsAdapter;

  public ProductResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Options options = Options.of("brand", "producttype", "safetylevels");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"brand\", \"producttype\",\n      \"safetylevels\")");
    this.options = options;
    JsonAdapter<BrandResponse> brandAdapter =
      moshi.adapter(BrandResponse.class, SetsKt.emptySet(), "brand");
    Intrinsics.checkNotNullExpressionValue(brandAdapter,
      "moshi.adapter(BrandRespo\u2026ava, emptySet(), \"brand\")");
    this.brandAdapter = brandAdapter;
    JsonAdapter<ProductTypeResponse> productTypeAdapter =
      moshi.adapter(ProductTypeResponse.class, SetsKt.emptySet(), "productType");
    Intrinsics.checkNotNullExpressionValue(productTypeAdapter,
      "moshi.adapter(ProductTyp\u2026mptySet(), \"productType\")");
    this.productTypeAdapter = productTypeAdapter;
    JsonAdapter<List<SafetyLevelResponse>> safetyLevelsAdapter =
      moshi.adapter(Types.newParameterizedType(List.class,
        SafetyLevelResponse.class), SetsKt.emptySet(), "safetyLevels");
    Intrinsics.checkNotNullExpressionValue(safetyLevelsAdapter,
      "moshi.adapter(Types.newP\u2026ptySet(), \"safetyLevels\")");
    this.safetyLevelsAdapter = safetyLevelsAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, ProductResponse value) throws IOException {
    writeResponse(writer, value);
  }

  @Override
  public ProductResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // A field still null after the loop means its key never appeared, because a present null
    // throws inside the loop.
    BrandResponse brand = null;
    ProductTypeResponse productType = null;
    List<SafetyLevelResponse> safetyLevels = null;
    while (reader.hasNext()) {
      int index = reader.selectName(this.options);
      // An unmatched name stays unconsumed after selectName, so skipName comes before skipValue to
      // drop the key and then its whole value, nested objects included.
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (index == 0) {
        // A repeated key replaces the earlier value; the last occurrence wins.
        brand = this.brandAdapter.fromJson(reader);
        if (brand == null) {
          JsonDataException exception = Util.unexpectedNull("brand", "brand", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"brand\",\n\u2026         \"brand\", reader)");
          throw exception;
        }
      } else if (index == 1) {
        productType = this.productTypeAdapter.fromJson(reader);
        if (productType == null) {
          JsonDataException exception =
            Util.unexpectedNull("productType", "producttype", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"productT\u2026\", \"producttype\", reader)");
          throw exception;
        }
      } else if (index == 2) {
        safetyLevels = this.safetyLevelsAdapter.fromJson(reader);
        if (safetyLevels == null) {
          JsonDataException exception =
            Util.unexpectedNull("safetyLevels", "safetylevels", reader);
          Intrinsics.checkNotNullExpressionValue(exception,
            "unexpectedNull(\"safetyLe\u2026, \"safetylevels\", reader)");
          throw exception;
        }
      }
    }

    // endObject runs before the missing-key checks, so the reader has consumed the whole object
    // even when the result is then rejected.
    reader.endObject();
    // Checks run brand, then productType, then safetyLevels, so for {"safetylevels":[]} the error
    // reports brand. An empty JSON array counts as present and gives an empty list.
    if (brand == null) {
      JsonDataException exception =
        Util.missingProperty("brand", "brand", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"brand\", \"brand\", reader)");
      throw exception;
    } else if (productType == null) {
      JsonDataException exception =
        Util.missingProperty("productType", "producttype", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"product…ype\",\n            reader)");
      throw exception;
    } else if (safetyLevels == null) {
      JsonDataException exception =
        Util.missingProperty("safetyLevels", "safetylevels", reader);
      Intrinsics.checkNotNullExpressionValue(exception,
        "missingProperty(\"safetyL…els\",\n            reader)");
      throw exception;
    } else {
      return new ProductResponse(brand, productType, safetyLevels);
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; nullable uses need the adapter wrapped
   * with nullSafe().
   */
  public void writeResponse(JsonWriter writer,
                            ProductResponse value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      // Keys are written in their JSON spelling, so output read back through fromJson lands in the
      // same fields.
      writer.name("brand");
      this.brandAdapter.toJson(writer, value_.getBrand());
      writer.name("producttype");
      this.productTypeAdapter.toJson(writer, value_.getProductType());
      writer.name("safetylevels");
      this.safetyLevelsAdapter.toJson(writer, value_.getSafetyLevels());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // The capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for
    // "ProductResponse" and 1 for ")".
    final StringBuilder builder = new StringBuilder(37);
    builder.append("GeneratedJsonAdapter").append('(');
    builder.append("ProductResponse");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result,
      "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
