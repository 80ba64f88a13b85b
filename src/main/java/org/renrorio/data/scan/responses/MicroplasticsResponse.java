/*
 * Immutable pair of a list of MicroplasticResponse items under the JSON key "data" and a
 * MicroplasticMetaDataResponse under "meta". MicroplasticsResponseJsonAdapter reads and writes it,
 * and equality and hashing cover both fields.
 */
package org.renrorio.data.scan.responses;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MicroplasticsResponse {
   /**
    * Raw List field; the constructor and getData give it the MicroplasticResponse element type.
    * The list passed in is stored as is, so later changes to it show through getData.
    */
   private final List data;
   private final MicroplasticMetaDataResponse meta;

   public MicroplasticsResponse(@Json(name = "data") List<MicroplasticResponse> data, @Json(name = "meta") MicroplasticMetaDataResponse meta) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Only the list and meta themselves are null-checked; null elements inside the list are not
      // looked at here.
      Intrinsics.checkNotNullParameter(meta, "meta");
      this.data = data;
      this.meta = meta;
   }

   public final List<MicroplasticResponse> getData() {
      return this.data;
   }

   public final MicroplasticMetaDataResponse getMeta() {
      return this.meta;
   }

   public final MicroplasticsResponse copy(@Json(name = "data") List<MicroplasticResponse> data, @Json(name = "meta") MicroplasticMetaDataResponse meta) {
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(meta, "meta");
      return new MicroplasticsResponse(data, meta);
   }

   @Override
   public String toString() {
      return "MicroplasticsResponse(data=" + this.data + ", meta=" + this.meta + ")";
   }

   @Override
   public int hashCode() {
      // Example: with list hash L and meta hash M the result is 31L + M, with int wraparound.
      int result = this.data.hashCode() * 31;
      return result + this.meta.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MicroplasticsResponse)) {
         return false;
      } else {
         MicroplasticsResponse response = (MicroplasticsResponse)other;
         // Under the List contract, list equality goes element by element in order, so the same
         // items in another order are not equal.
         if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.meta, response.meta);
         }
      }
   }
}
