/*
 * Holds one product as three required, non-null parts: a brand, a product type and a list of
 * safety levels, each a response type from this package. The @Json names map the constructor
 * parameters to the JSON keys "brand", "producttype" and "safetylevels". The matching JSON adapter
 * reads and writes those keys. Equality, hashing and the string form are all built from these
 * three values.
 */
package org.renrorio.data.scan.responses;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
  generateAdapter = true
)
public final class ProductResponse {
  private final BrandResponse brand;
  private final ProductTypeResponse productType;
  private final List<SafetyLevelResponse> safetyLevels;

  /**
   * Each argument is checked for null on entry, so an instance never holds a null field. The list
   * is stored as passed in.
   */
  public ProductResponse(@Json(name = "brand") BrandResponse brand, @Json(name = "producttype") ProductTypeResponse productType, @Json(name = "safetylevels") List<SafetyLevelResponse> safetyLevels) {
    Intrinsics.checkNotNullParameter(brand, "brand");
    Intrinsics.checkNotNullParameter(productType, "productType");
    Intrinsics.checkNotNullParameter(safetyLevels, "safetyLevels");
    this.brand = brand;
    this.productType = productType;
    this.safetyLevels = safetyLevels;
  }

  public final BrandResponse getBrand() {
    return this.brand;
  }

  public final ProductTypeResponse getProductType() {
    return this.productType;
  }

  public final List<SafetyLevelResponse> getSafetyLevels() {
    return this.safetyLevels;
  }

  /**
   * Builds a new instance from the arguments alone and reads none of this object's fields, so
   * every part must be supplied.
   */
  public final ProductResponse copy(@Json(name = "brand") BrandResponse brand, @Json(name = "producttype") ProductTypeResponse productType, @Json(name = "safetylevels") List<SafetyLevelResponse> safetyLevels) {
    Intrinsics.checkNotNullParameter(brand, "brand");
    Intrinsics.checkNotNullParameter(productType, "productType");
    Intrinsics.checkNotNullParameter(safetyLevels, "safetyLevels");
    return new ProductResponse(brand, productType, safetyLevels);
  }

  @Override
  public String toString() {
    return "ProductResponse(brand=" + this.brand + ", productType=" + this.productType + ", safetyLevels=" + this.safetyLevels + ")";
  }

  @Override
  public int hashCode() {
    // Combines the field hashes with multiplier 31 in declaration order, so equal objects hash
    // alike. The list's share depends on its elements and their order.
    int result = this.brand.hashCode();
    result = result * 31 + this.productType.hashCode();
    result = result * 31 + this.safetyLevels.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ProductResponse)) {
      return false;
    } else {
      ProductResponse response = (ProductResponse)other;
      // Fields are compared with Intrinsics.areEqual, which falls back to equals. Two responses
      // holding distinct but equal lists therefore count as equal.
      if (!Intrinsics.areEqual(this.brand, response.brand)) {
        return false;
      } else if (!Intrinsics.areEqual(this.productType, response.productType)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.safetyLevels, response.safetyLevels);
      }
    }
  }
}
