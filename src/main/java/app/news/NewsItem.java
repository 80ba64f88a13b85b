/*
 * Holds one immutable news entry for display: id, image link, title, subtitle and article link.
 * The constructor rejects null strings, which lets equals and hashCode use every field without
 * null guards. Two items are equal only when all five fields match. hashCode mixes the same five
 * fields, so the two methods stay consistent.
 */
package app.news;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItem {
   private final String articleUrl;
   private final int id;
   private final String imageUrl;
   private final String subtitle;
   private final String title;

   /**
    * The id is not validated, so zero or negative values are accepted.
    */
   public NewsItem(int id, String imageUrl, String title, String subtitle, String articleUrl) {
      super();
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(subtitle, "subtitle");
      Intrinsics.checkNotNullParameter(articleUrl, "articleUrl");
      this.id = id;
      this.imageUrl = imageUrl;
      this.title = title;
      this.subtitle = subtitle;
      this.articleUrl = articleUrl;
   }

   public final String getArticleUrl() {
      return this.articleUrl;
   }

   public final int getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getTitle() {
      return this.title;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewsItem)) {
         return false;
      } else {
         NewsItem item = (NewsItem)other;
         if (this.id != item.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subtitle, item.subtitle)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.articleUrl, item.articleUrl);
         }
      }
   }

   public int hashCode() {
      // Fields are combined in declaration order with multiplier 31. For id 1 and string hashes a,
      // b, c, d, the result is (((31+a)*31+b)*31+c)*31+d, which wraps silently on int overflow.
      return (((this.id * 31 + this.imageUrl.hashCode()) * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.articleUrl.hashCode();
   }

   public String toString() {
      int id = this.id;
      return "NewsItem(id=" + id + ", imageUrl=" + this.imageUrl + ", title=" + this.title + ", subtitle=" + this.subtitle + ", articleUrl=" + this.articleUrl + ")";
   }
}
