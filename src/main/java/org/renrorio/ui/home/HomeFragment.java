/*
 * Home screen controller. The constructor prepares the view binding, the news adapter, the lazily
 * resolved view models and tracker, and the camera permission launcher. onViewCreated then wires
 * the views and starts observing NewsViewModel. The news state toggles the loader, the error
 * layout and the list, and the paged items go to NewsAdapter, whose article calls come back to
 * navigateToArticle. Scan and menu taps go to the activity-scoped PopupViewModel, and a scan first
 * checks or requests the camera permission. The Tracker records Home on every resume, News plus
 * the selection on article taps, and the scan tap as an event.
 */
package org.renrorio.ui.home;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.Tracker;
import news.NewsAdapter;
import news.NewsViewModel;
import state.Result;
import org.renrorio.microbeads.R;
import androidx.paging.PagedList;
import org.renrorio.microbeads.databinding.HomeFragmentBinding;
import decoration.SpacingItemDecoration;

import dev.chrisbanes.insetter.InsetterDslKt;

import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.renrorio.ui.PopupViewModel;

import ui.helpers.LinkDialogsKt;
import helpers.PermissionKt;

/**
 * Home screen with the news list and the scan, menu, retry and website buttons. The layout comes
 * from R.layout.home_fragment, passed to the Fragment constructor.
 */
public final class HomeFragment extends Fragment {
  /**
   * Property metadata for the binding, passed as its KProperty each time getBinding reads the
   * AutoClearedValue.
   */
  static final KProperty[] bindingDelegates = { Reflection
      .property1(new PropertyReference1Impl(HomeFragment.class, "binding", "getBinding()Lorg/renrorio/microbeads/databinding/HomeFragmentBinding;", 0)) };

  /**
   * Built from requireView(), which throws while the fragment has no view, so read it only while a
   * view exists, from onViewCreated onward.
   */
  private final AutoClearedValue binding;
  /**
   * Created once per fragment and kept across view recreations; setupViews attaches it to each new
   * RecyclerView.
   */
  private final NewsAdapter newsAdapter;
  private final Lazy newsViewModel;
  private final Lazy navigator;
  private final ActivityResultLauncher cameraPermissionLauncher;
  private final Lazy analytics;

  public HomeFragment() {
    super(R.layout.home_fragment);
    final class BindingInitializer extends Lambda implements Function0 {
      BindingInitializer() {
        super(0);
      }

      @Override
      public final HomeFragmentBinding invoke() {
        return HomeFragmentBinding.bind(HomeFragment.this.requireView());
      }
    }
    binding = ViewBindingKt.viewBinding(this, null, new BindingInitializer());
    // ArticleNavigator holds this fragment, so the adapter's calls end in navigateToArticle on it.
    newsAdapter = new NewsAdapter(new ArticleNavigator(this));
    // NONE does no locking, so this Lazy must stay on one thread, as the UI callbacks that read it
    // here do. FragmentOwnerLazy gets this fragment, so the owner it yields is the fragment
    // itself.
    newsViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new NewsViewModelLazy(this, null, new FragmentOwnerLazy(this), null));
    // ActivityOwnerLazy wraps requireActivity(), so PopupViewModel's owner comes from the host
    // activity. Resolving it before the fragment is attached throws.
    navigator = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new PopupViewModelLazy(this, null, new ActivityOwnerLazy(this), null));
    // registerForActivityResult must be called before the fragment is created, which the
    // constructor satisfies; each answer to the request comes back through onPermissionResult.
    cameraPermissionLauncher = registerForActivityResult(
        new ActivityResultContracts.RequestPermission(),
        isGranted -> onPermissionResult(this, isGranted));
    // SYNCHRONIZED locks during initialization, so the Tracker is resolved once even if it is
    // first read from several threads.
    analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        new AnalyticsLazy(this, null, null));
  }

  /**
   * Static accessors for the private binding, adapter and navigation, so the local handler classes
   * and ArticleNavigator can reach them.
   */
  public static final HomeFragmentBinding getBindingOf(HomeFragment fragment) {
    return fragment.getBinding();
  }

  public static final NewsAdapter getNewsAdapterOf(HomeFragment fragment) {
    return fragment.newsAdapter;
  }

  public static final void navigateToArticleStatic(HomeFragment fragment, String url, String title) {
    fragment.navigateToArticle(url, title);
  }

  /**
   * Gives the header animation and the news list separate Insetter setups. It reads the binding,
   * so it must run once the view exists, as it does from setupViews.
   */
  private void applyWindowInsets() {
    HomeFragmentBinding homeBinding = getBinding();
    LottieAnimationView homeHeaderAnimation = homeBinding.homeHeaderAnimation;
    Intrinsics.checkNotNullExpressionValue(homeHeaderAnimation,
        "homeHeaderAnimation");
    InsetterDslKt.applyInsetter(homeHeaderAnimation, HeaderInsets.INSTANCE);
    RecyclerView homeNewsRecyclerView = homeBinding.homeNewsRecyclerView;
    Intrinsics.checkNotNullExpressionValue(homeNewsRecyclerView,
        "homeNewsRecyclerView");
    InsetterDslKt.applyInsetter(homeNewsRecyclerView, NewsInsets.INSTANCE);
  }

  private Tracker getAnalytics() {
    return (Tracker) analytics.getValue();
  }

  private HomeFragmentBinding getBinding() {
    return (HomeFragmentBinding) binding.getValue(this, bindingDelegates[0]);
  }

  /**
   * Only a grant acts. After a denial nothing happens, and the next scan tap checks the permission
   * again and may request it again.
   */
  private static final void onPermissionResult(HomeFragment fragment, Boolean isGranted) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
    if (isGranted)
      fragment.launchCamera();
  }

  private NewsViewModel getNewsViewModel() {
    return (NewsViewModel) newsViewModel.getValue();
  }

  private PopupViewModel getNavigator() {
    return (PopupViewModel) navigator.getValue();
  }

  private void setupViews() {
    applyWindowInsets();
    HomeFragmentBinding homeBinding = getBinding();
    homeBinding.homeNewsRecyclerView
        .setLayoutManager(new LinearLayoutManager(this.requireContext()));
    homeBinding.homeNewsRecyclerView
        .setAdapter(newsAdapter);
    // Spacing is the itemSpacing dimension in whole pixels; for example, 8dp at density 2.0 gives
    // 16px between items.
    homeBinding.homeNewsRecyclerView
        .addItemDecoration(new SpacingItemDecoration(
            getResources().getDimensionPixelSize(R.dimen.itemSpacing)));
    // Pull-to-refresh only asks the view model to refresh. StateHandler stops the spinner later,
    // on ERROR or SUCCESS.
    homeBinding.homeNewsSwipeRefreshLayout
        .setOnRefreshListener(() -> onRefresh(this));
    homeBinding.scanButton
        .setOnClickListener(v -> onScanClick(this, v));
    homeBinding.menuButton
        .setOnClickListener(v -> onMenuClick(this, v));
    homeBinding.retryButton
        .setOnClickListener(v -> onRetryClick(this, v));
    homeBinding.websiteButton
        .setOnClickListener(v -> onWebsiteClick(this, v));
  }

  private static final void onRefresh(HomeFragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getNewsViewModel().refresh();
  }

  private static final void onScanClick(HomeFragment fragment, View it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The tap is tracked before the permission check, so it is counted whether or not the scan
    // screen is reached.
    fragment.getAnalytics().trackEvent(BundleKt.bundleOf(
        TuplesKt.to("button", "scan_ingredients")));
    Context context = fragment.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // If the permission is already held, the scan opens at once. Otherwise the request's answer
    // goes to onPermissionResult, which opens the scan only on a grant.
    if (PermissionKt.hasPermission(context, Manifest.permission.CAMERA))
      fragment.launchCamera();
    else
      fragment.requestCameraPermission();
  }

  private static final void onMenuClick(HomeFragment fragment, View it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.openMenu();
  }

  private static final void onRetryClick(HomeFragment fragment, View it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getNewsViewModel().retry();
  }

  private static final void onWebsiteClick(HomeFragment fragment, View it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    LinkDialogsKt.openUrl(fragment, "https://www.app-maker.example/");
  }

  /**
   * Records the News screen and the selected article before opening the url inside the app.
   */
  private void navigateToArticle(String url, String title) {
    trackNewsView(url, title);
    LinkDialogsKt.openAppViewUrl(this, url);
  }

  /**
   * Menu and scan both go to the activity-scoped PopupViewModel, so the request reaches a model
   * shared with the host activity rather than this fragment.
   */
  private void openMenu() {
    getNavigator().showInfo();
  }

  private void launchCamera() {
    getNavigator().showScanIngredients();
  }

  /**
   * Observers are bound to getViewLifecycleOwner. They stop when the view is destroyed, and each
   * new view gets fresh observers from onViewCreated.
   */
  private void observeViewModels() {
    NewsViewModel viewModel = getNewsViewModel();

    final class ItemsHandler extends Lambda implements Function1 {
      ItemsHandler() {
        super(1);
      }

      public final void submit(PagedList data) {
        getNewsAdapterOf(HomeFragment.this).submitList(data);
      }

      @Override
      public Object invoke(Object data) {
        submit((PagedList) data);
        return Unit.INSTANCE;
      }
    }
    viewModel.getItems().observe(
        this.getViewLifecycleOwner(),
        new FunctionObserver(new ItemsHandler()));

    final class StateHandler extends Lambda implements Function1 {
      StateHandler() {
        super(1);
      }

      public final void handle(Result it) {
        HomeFragmentBinding homeBinding = getBindingOf(HomeFragment.this);
        // LOADING and ERROR break out of the switch so the list is hidden below. LOADING leaves
        // the swipe spinner as it is, so a pull-to-refresh keeps spinning until ERROR or SUCCESS
        // arrives.
        switch (it.getStatus()) {
          case LOADING: {
            View homeNewsLoader = homeBinding.homeNewsLoader;
            Intrinsics.checkNotNullExpressionValue(homeNewsLoader,
                "homeNewsLoader");
            homeNewsLoader.setVisibility(View.VISIBLE);
            View homeNewsErrorLayout = homeBinding.homeNewsErrorLayout;
            Intrinsics.checkNotNullExpressionValue(homeNewsErrorLayout,
                "homeNewsErrorLayout");
            homeNewsErrorLayout.setVisibility(View.GONE);
            break;
          }

          case ERROR: {
            View homeNewsLoader = homeBinding.homeNewsLoader;
            Intrinsics.checkNotNullExpressionValue(homeNewsLoader,
                "homeNewsLoader");
            homeNewsLoader.setVisibility(View.GONE);
            homeBinding.homeNewsSwipeRefreshLayout
                .setRefreshing(false);
            View homeNewsErrorLayout = homeBinding.homeNewsErrorLayout;
            Intrinsics.checkNotNullExpressionValue(homeNewsErrorLayout,
                "homeNewsErrorLayout");
            homeNewsErrorLayout.setVisibility(View.VISIBLE);
            break;
          }
          case SUCCESS: {
            View homeNewsLoader = homeBinding.homeNewsLoader;
            Intrinsics.checkNotNullExpressionValue(homeNewsLoader,
                "homeNewsLoader");
            homeNewsLoader.setVisibility(View.GONE);
            homeBinding.homeNewsSwipeRefreshLayout
                .setRefreshing(false);
            View homeNewsErrorLayout = homeBinding.homeNewsErrorLayout;
            Intrinsics.checkNotNullExpressionValue(homeNewsErrorLayout,
                "homeNewsErrorLayout");
            homeNewsErrorLayout.setVisibility(View.GONE);
            View homeNewsSwipeRefreshLayout = homeBinding.homeNewsSwipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(homeNewsSwipeRefreshLayout,
                "homeNewsSwipeRefreshLayout");
            homeNewsSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // return skips the INVISIBLE step below, which LOADING and ERROR reach through break.
            return;
          }

          // Any other status changes nothing on screen.
          default:
            return;
        }
        // The news list stays hidden while loading and after an error.
        View homeNewsSwipeRefreshLayout = homeBinding.homeNewsSwipeRefreshLayout;
        Intrinsics.checkNotNullExpressionValue(homeNewsSwipeRefreshLayout,
            "homeNewsSwipeRefreshLayout");
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        homeNewsSwipeRefreshLayout.setVisibility(View.INVISIBLE);
      }

      @Override
      public Object invoke(Object it) {
        handle((Result) it);
        return Unit.INSTANCE;
      }
    }
    viewModel.getState().observe(
        this.getViewLifecycleOwner(),
        new FunctionObserver(new StateHandler()));

    // Observing keeps the load-more LiveData active for the view's lifetime, while NoOpConsumer
    // discards each value.
    viewModel.getLoadMoreState().observe(
        this.getViewLifecycleOwner(),
        new FunctionObserver(NoOpConsumer.INSTANCE));
  }

  private void requestCameraPermission() {
    cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
  }

  private void trackNewsView(String url, String title) {
    Tracker tracker = getAnalytics();
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(
        activity, "requireActivity()");
    tracker.trackScreen(activity, "News");
    getAnalytics().trackSelection(BundleKt.bundleOf(
        TuplesKt.to("item_name", title),
        TuplesKt.to("url", url)));
  }

  /**
   * Runs on every resume, so returning from an article or another screen records Home again.
   */
  @Override
  public void onResume() {
    super.onResume();
    Tracker tracker = getAnalytics();
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(
        activity, "requireActivity()");
    tracker.trackScreen(activity, "Home");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // setupViews runs first, so the RecyclerView has its adapter and listeners before the
    // observers start delivering data.
    setupViews();
    observeViewModels();
  }
}
