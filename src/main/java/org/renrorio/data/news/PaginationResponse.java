/*
 * Holds the previous and next page links from the "links" object of a news listing. Unlike the
 * other response types, both fields accept null, and equals and hashCode treat null as a value of
 * its own.
 */
package org.renrorio.data.news;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class PaginationResponse {
   private final String previous;
   private final String next;

   /**
    * There are no null checks here, so either link may be null.
    */
   public PaginationResponse(@Json(name = "previous") String previous, @Json(name = "next") String next) {
      super();
      this.previous = previous;
      this.next = next;
   }

   public final String getNext() {
      return this.next;
   }

   public final String getPrevious() {
      return this.previous;
   }

   /**
    * Builds a new instance from the given links and leaves this one unchanged; nulls pass through
    * as they do in the constructor.
    */
   public final PaginationResponse copy(@Json(name = "previous") String previous, @Json(name = "next") String next) {
      return new PaginationResponse(previous, next);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaginationResponse)) {
         return false;
      } else {
         PaginationResponse response = (PaginationResponse)other;
         // Intrinsics.areEqual counts two nulls as equal, so two instances with no previous link
         // are equal when their next links match.
         if (!Intrinsics.areEqual(this.previous, response.previous)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.next, response.next);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.previous;
      int nextHash = 0;
      int previousHash;
      if (value == null) {
         previousHash = 0;
      } else {
         previousHash = value.hashCode();
      }

      value = this.next;
      if (value != null) {
         nextHash = value.hashCode();
      }

      // A null field adds 0; for example, previous null and next hashing to 5 gives 0 * 31 + 5 =
      // 5.
      return previousHash * 31 + nextHash;
   }

   @Override
   public String toString() {
      return "PaginationResponse(previous=" + this.previous + ", next=" + this.next + ")";
   }
}
