package org.renrorio.data.scan.responses;

import q9.m_2;

import u8.e_2;
import u8.g_2;

/**
 * The JSON keys are "id" and "name". Because id is a primitive int, only name is checked against
 * null.
 */
@g_2(generateAdapter = true)
public final class BrandResponse {
   private final int id;

   private final String name;

   public BrandResponse(@e_2(name = "id") int id, @e_2(name = "name") String name) {
      m_2.f(name, "name");
      this.id = id;
      this.name = name;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final BrandResponse copy(@e_2(name = "id") int id, @e_2(name = "name") String name) {
      m_2.f(name, "name");
      return new BrandResponse(id, name);
   }

   @Override
   public String toString() {
      return "BrandResponse(id=" + this.id + ", name=" + this.name + ")";
   }

   @Override
   public int hashCode() {
      // Example: id 2 and name "A" (hash 65) give 2 * 31 + 65 = 127.
      int result = this.id;
      return result * 31 + this.name.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrandResponse)) {
         return false;
      } else {
         BrandResponse response = (BrandResponse)other;
         if (this.id != response.id) {
            return false;
         } else {
            return m_2.a(this.name, response.name);
         }
      }
   }
}
