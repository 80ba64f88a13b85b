/*
 * Holds a product type as an integer id and a non-null name, mapped to the JSON keys "id" and
 * "name". Equality, hashing and the string form use both fields.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
  generateAdapter = true
)
public final class ProductTypeResponse {
  private final int id;
  private final String name;

  /**
   * Only name is checked for null; id is a primitive and always has a value.
   */
  public ProductTypeResponse(@Json(name = "id") int id, @Json(name = "name") String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
  }

  public final int getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final ProductTypeResponse copy(@Json(name = "id") int id, @Json(name = "name") String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    return new ProductTypeResponse(id, name);
  }

  @Override
  public String toString() {
    return "ProductTypeResponse(id=" + this.id + ", name=" + this.name + ")";
  }

  @Override
  public int hashCode() {
    // Integer.hashCode(id) is id itself. For id 2 and name "a" (hash 97), the result is 2 * 31 +
    // 97 = 159.
    int result = Integer.hashCode(this.id);
    result = result * 31 + this.name.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ProductTypeResponse)) {
      return false;
    } else {
      ProductTypeResponse response = (ProductTypeResponse)other;
      // The ids are compared first as primitives, and the names are compared only when the ids
      // match.
      if (this.id != response.id) {
        return false;
      } else {
        return Intrinsics.areEqual(this.name, response.name);
      }
    }
  }
}
