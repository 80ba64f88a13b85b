/*
 * Assembles a paged news listing from the API. Each getListing call creates fresh load-state
 * holders and a new data source factory. It feeds the factory into a LiveData paged list and
 * packages that list with the holders plus refresh and retry callbacks. Refresh invalidates the
 * factory's current source so the paged list builds a new one, and retry asks that source to
 * repeat failed loads. Listings share no state, so one listing's callbacks affect only its own
 * factory.
 */
package app.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.NewsApi;
import api.NewsListing;

public final class NewsRepository {
   private static final NewsRepository.Marker marker = new NewsRepository.Marker((DefaultConstructorMarker)null);
   private final NewsApi api;

   public NewsRepository(NewsApi api) {
      super();
      Intrinsics.checkNotNullParameter(api, "api");
      this.api = api;
   }

   public final NewsListing getListing() {
      // Pages hold 10 items, and the next page starts loading 5 items before the end. With
      // placeholders off, the list holds only loaded items.
      PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(false).setPrefetchDistance(5).setPageSize(10).build();
      MutableLiveData loadMoreState = new MutableLiveData();
      MutableLiveData initialLoadingState = new MutableLiveData();
      NewsDataSourceFactory factory = new NewsDataSourceFactory(this.api, initialLoadingState, loadMoreState);
      LiveData pagedList = (new LivePagedListBuilder(factory, config)).build();
      // The same holders go to both the factory and the listing, so the states posted by the
      // sources are the ones listing observers see.
      return new NewsListing(pagedList, initialLoadingState, loadMoreState, new NewsRepository.RefreshCallback(factory), new NewsRepository.RetryCallback(factory));
   }

   private static final class Marker {
      // Synthetic constructor used to create the shared instance.
      public Marker(DefaultConstructorMarker defaultMarker) {
         this();
      }

      private Marker() {
      }
   }

   static final class RefreshCallback extends Lambda implements Function0 {
      final NewsDataSourceFactory factory;

      RefreshCallback(NewsDataSourceFactory factory) {
         super(0);
         this.factory = factory;
      }

      public final void refresh() {
         this.factory.invalidate();
      }

      @Override
      public Object invoke() {
         refresh();
         return Unit.INSTANCE;
      }
   }

   static final class RetryCallback extends Lambda implements Function0 {
      final NewsDataSourceFactory factory;

      RetryCallback(NewsDataSourceFactory factory) {
         super(0);
         this.factory = factory;
      }

      public final void retry() {
         this.factory.retry();
      }

      @Override
      public Object invoke() {
         retry();
         return Unit.INSTANCE;
      }
   }
}
