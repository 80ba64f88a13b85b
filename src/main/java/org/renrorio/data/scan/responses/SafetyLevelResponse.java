/*
 * Holds one safety level as three required strings, id, name and colour, mapped to JSON keys of
 * the same names. Unlike ProductTypeResponse, its id is a string, not an int. Equality and hashing
 * combine all three strings, and the string form lists them in declaration order.
 */
package org.renrorio.data.scan.responses;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(
  generateAdapter = true
)
public final class SafetyLevelResponse {
  private final String id;
  private final String name;
  private final String colour;

  /**
   * Each string is null-checked on entry, so equals and hashCode can call methods on the fields
   * without a null test.
   */
  public SafetyLevelResponse(@Json(name = "id") String id, @Json(name = "name") String name, @Json(name = "colour") String colour) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(colour, "colour");
    this.id = id;
    this.name = name;
    this.colour = colour;
  }

  public final String getColour() {
    return this.colour;
  }

  public final String getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  /**
   * Builds a fresh instance from the arguments only; none of this object's fields carry over.
   */
  public final SafetyLevelResponse copy(@Json(name = "id") String id, @Json(name = "name") String name, @Json(name = "colour") String colour) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(colour, "colour");
    return new SafetyLevelResponse(id, name, colour);
  }

  @Override
  public String toString() {
    return "SafetyLevelResponse(id=" + this.id + ", name=" + this.name + ", colour=" + this.colour + ")";
  }

  @Override
  public int hashCode() {
    // Hashes are folded with multiplier 31. For id "1" (49), name "a" (97) and colour "b" (98),
    // this gives (49 * 31 + 97) * 31 + 98 = 50194.
    int result = this.id.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.colour.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SafetyLevelResponse)) {
      return false;
    } else {
      SafetyLevelResponse response = (SafetyLevelResponse)other;
      // The comparison stops at the first differing field, checked in the order id, name, colour.
      if (!Intrinsics.areEqual(this.id, response.id)) {
        return false;
      } else if (!Intrinsics.areEqual(this.name, response.name)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.colour, response.colour);
      }
    }
  }
}
