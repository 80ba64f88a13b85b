/*
 * Holds one news entry read from JSON: a numeric id, an image link, a header, a subheader and a
 * target URL. The @Json names map the JSON key "image" onto imageUrl, and the other keys match
 * their fields. Instances are immutable value objects: copy builds a new one, and equals, hashCode
 * and toString cover all five fields.
 */
package org.renrorio.data.news;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class NewsItemResponse {
   private final int id;
   private final String imageUrl;
   private final String header;
   private final String subheader;
   private final String url;

   /**
    * Kotlin's null check rejects a null for any of the four strings, so a built instance never
    * holds a null text field; id is an int and cannot be null.
    */
   public NewsItemResponse(@Json(name = "id") int id, @Json(name = "image") String imageUrl, @Json(name = "header") String header, @Json(name = "subheader") String subheader, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(header, "header");
      Intrinsics.checkNotNullParameter(subheader, "subheader");
      Intrinsics.checkNotNullParameter(url, "url");
      this.id = id;
      this.imageUrl = imageUrl;
      this.header = header;
      this.subheader = subheader;
      this.url = url;
   }

   public final String getHeader() {
      return this.header;
   }

   public final int getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   /**
    * Applies the same null checks as the constructor and returns a new instance, leaving this one
    * unchanged.
    */
   public final NewsItemResponse copy(@Json(name = "id") int id, @Json(name = "image") String imageUrl, @Json(name = "header") String header, @Json(name = "subheader") String subheader, @Json(name = "url") String url) {
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(header, "header");
      Intrinsics.checkNotNullParameter(subheader, "subheader");
      Intrinsics.checkNotNullParameter(url, "url");
      return new NewsItemResponse(id, imageUrl, header, subheader, url);
   }

   public final String getSubheader() {
      return this.subheader;
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewsItemResponse)) {
         return false;
      } else {
         NewsItemResponse response = (NewsItemResponse)other;
         // Compares id first, as the cheapest test, then the strings in field order; the first
         // difference ends the check with false.
         if (this.id != response.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, response.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.header, response.header)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subheader, response.subheader)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, response.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in order with multiplier 31; for example, with id 1 the running value
      // starts at 1 * 31 + imageUrl.hashCode(). No null guard is needed because the constructor
      // refuses nulls.
      return (((this.id * 31 + this.imageUrl.hashCode()) * 31 + this.header.hashCode()) * 31 + this.subheader.hashCode()) * 31 + this.url.hashCode();
   }

   @Override
   public String toString() {
      return "NewsItemResponse(id=" + this.id + ", imageUrl=" + this.imageUrl + ", header=" + this.header + ", subheader=" + this.subheader + ", url=" + this.url + ")";
   }
}
