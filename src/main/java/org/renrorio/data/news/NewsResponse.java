/*
 * Holds one page of news: the list of items under the JSON key "data" and the pagination links
 * under the key "links". Both fields are required and non-null, and equals, hashCode and toString
 * cover the pair.
 */
package org.renrorio.data.news;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class NewsResponse {
   private final List data;
   private final PaginationResponse pagination;

   /**
    * The null checks cover only the list reference; the elements inside the list are not examined
    * here.
    */
   public NewsResponse(@Json(name = "data") List<NewsItemResponse> data, @Json(name = "links") PaginationResponse pagination) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(pagination, "pagination");
      this.data = data;
      this.pagination = pagination;
   }

   public final List<NewsItemResponse> getData() {
      return this.data;
   }

   public final PaginationResponse getPagination() {
      return this.pagination;
   }

   /**
    * Applies the constructor's null checks and returns a new instance, leaving this one unchanged.
    */
   public final NewsResponse copy(@Json(name = "data") List<NewsItemResponse> data, @Json(name = "links") PaginationResponse pagination) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(pagination, "pagination");
      return new NewsResponse(data, pagination);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewsResponse)) {
         return false;
      } else {
         NewsResponse response = (NewsResponse)other;
         if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.pagination, response.pagination);
         }
      }
   }

   @Override
   public int hashCode() {
      // Multiplies the list's hash by 31 and adds the pagination hash; the list hash depends on
      // each item's hashCode in order.
      return this.data.hashCode() * 31 + this.pagination.hashCode();
   }

   @Override
   public String toString() {
      return "NewsResponse(data=" + this.data + ", pagination=" + this.pagination + ")";
   }
}
