/*
 * Builds paged news data sources that report load progress into two LiveData holders supplied from
 * outside. It remembers the latest source so that retry and invalidate calls reach it. Each create
 * call constructs a fresh NewsPagingSource, stores it, and then maps its NewsItemResponse values
 * to NewsItem through one shared mapper. Retry and invalidate do nothing until create has run
 * once.
 */
package app.news;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.renrorio.data.news.NewsItemResponse;

import api.NewsApi;

public final class NewsDataSourceFactory extends DataSource.Factory {
   private final NewsApi api;
   /**
    * This is the most recently created source, replaced on every create, so retry and invalidate
    * act only on the current one.
    */
   private NewsPagingSource dataSource;
   private final MutableLiveData initialLoadingState;
   private final MutableLiveData loadMoreState;

   public NewsDataSourceFactory(NewsApi api, MutableLiveData initialLoadingState, MutableLiveData loadMoreState) {
      super();
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(initialLoadingState, "initialLoadingState");
      Intrinsics.checkNotNullParameter(loadMoreState, "loadMoreState");
      this.api = api;
      this.initialLoadingState = initialLoadingState;
      this.loadMoreState = loadMoreState;
   }

   @Override
   public DataSource create() {
      NewsPagingSource source = new NewsPagingSource(this.api, this.initialLoadingState, this.loadMoreState);
      this.dataSource = source;
      Intrinsics.checkNotNull(source);
      // The caller gets the mapped wrapper rather than the stored source, so pages hold NewsItem
      // values.
      return source.map(ItemMapper.INSTANCE);
   }

   public final void retry() {
      NewsPagingSource source = this.dataSource;
      if (source != null) {
         source.retryFailedLoads();
      }

   }

   public final void invalidate() {
      NewsPagingSource source = this.dataSource;
      if (source != null) {
         source.invalidateData();
      }

   }

   // Maps each loaded response to a NewsItem.
   static final class ItemMapper extends Lambda implements Function1 {
      public static final NewsDataSourceFactory.ItemMapper INSTANCE = new NewsDataSourceFactory.ItemMapper();

      ItemMapper() {
         super(1);
      }

      public final NewsItem invoke(NewsItemResponse it) {
         Intrinsics.checkNotNullParameter(it, "it");
         int id = it.getId();
         String title = it.getHeader();
         String subtitle = it.getSubheader();
         String articleUrl = it.getUrl();
         String imageUrl = it.getImageUrl();
         // Fields are renamed here: header becomes title and subheader becomes subtitle. The
         // constructor takes imageUrl second, ahead of title.
         return new NewsItem(id, imageUrl, title, subtitle, articleUrl);
      }

      @Override
      public Object invoke(Object it) {
         return invoke((NewsItemResponse) it);
      }
   }
}
