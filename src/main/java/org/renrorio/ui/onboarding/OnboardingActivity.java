/*
 * Runs an onboarding flow of swipeable pages and then starts the main activity. The view model
 * publishes the page list, which the adapter shows in a ViewPager2 next to a page indicator. A
 * page-change callback, registered only while the activity is resumed, switches between the next
 * and confirm buttons, enables back navigation between pages and tracks each page. The confirm
 * button tells the view model to finish, then asks for the notification permission where the
 * platform needs it. Each path through that request ends in finishPermissionStep. A navigate event
 * from the view model then opens the main activity and closes this one.
 */
package org.renrorio.ui.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.navigation.ActivityNavigator;
import androidx.viewpager2.widget.ViewPager2;

import common.BaseActivity;

import org.renrorio.microbeads.databinding.OnboardingBinding;

import helpers.PermissionKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import dev.chrisbanes.insetter.InsetterDslKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;

import onboarding.OnboardingAdapter;
import onboarding.OnboardingViewModel;

import org.renrorio.ui.MainActivity;

import tracking.Tracker;

import viewbinding.ViewBindingKt;

public final class OnboardingActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    private final Lazy<?> onboardingViewModel;
    private final Lazy<?> tracker;

    private final Lazy<?> binding;

    private final Lazy<?> adapter;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback;

    private final OnBackPressedCallback backCallback;

    private final ActivityResultLauncher<String> permissionLauncher;

    public OnboardingActivity() {
        // LazyThreadSafetyMode.NONE takes no lock, so the view model must only be read from the
        // main thread. The owner is this activity, so the view model is kept across configuration
        // changes.
        onboardingViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ComponentCallbackExtKt.getViewModel(this, null, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
                        () -> ViewModelOwner.Companion.from(this, this), null));
        tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(Tracker.class), null, null));

        // Inflated on first access; onCreate reads it before setContentView, so the root view
        // exists before setupViews runs.
        binding = ViewBindingKt.viewBinding(this, () -> OnboardingBinding.inflate(getLayoutInflater()));

        adapter = LazyKt.lazy(() -> new OnboardingAdapter());

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With 3 pages, position 2 is the last: the next button is hidden and the confirm
                // button is shown. Positions 0 and 1 show only the next button.
                boolean isLastPage = position == getAdapter().getItemCount() - 1;

                OnboardingBinding binding = getBinding();
                // On page 0 the callback is disabled, so system back falls through to the default
                // handling and leaves the activity; on later pages back moves one page left.
                OnboardingActivity.this.backCallback.setEnabled(position > 0);
                binding.pageIndicator.setSelection(position);
                binding.actionButton.setVisibility(!isLastPage ? View.VISIBLE : View.GONE);
                binding.confirmButton.setVisibility(isLastPage ? View.VISIBLE : View.GONE);

                // The name is 1-based, so position 0 is tracked as "Onboarding 1".
                getTracker().trackScreen(OnboardingActivity.this, "Onboarding " + (position + 1));
            }
        };

        // Starts disabled because the pager opens on page 0; onPageSelected turns it on and off
        // from then on.
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                getBinding().pager.setCurrentItem(getBinding().pager.getCurrentItem() - 1);
            }
        };

        // Registered in the constructor because the Activity Result API requires registration
        // before the activity is started. The granted flag is ignored, so a denial moves the flow
        // forward just as a grant does.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> getOnboardingViewModel().finishPermissionStep());
    }

    private OnboardingViewModel getOnboardingViewModel() {
        return (OnboardingViewModel) onboardingViewModel.getValue();
    }

    private Tracker getTracker() {
        return (Tracker) tracker.getValue();
    }

    private OnboardingBinding getBinding() {
        return (OnboardingBinding) binding.getValue();
    }

    private OnboardingAdapter getAdapter() {
        return (OnboardingAdapter) adapter.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Passing this as the lifecycle owner ties the callback to the activity's lifecycle, so it
        // is active only while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        setupViews();
        observeViewModel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume so that each resume adds the callback once and
        // no duplicate stays registered.
        getBinding().pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void setupCard() {
        CardView card = getBinding().cardView;
        InsetterDslKt.applyInsetter(card, insetter -> {
            // Pads the card for two inset types (the third and the second flag), each applied as
            // padding.
            insetter.type(false, false, true, false, false, false, false, false, type -> {
                type.padding(false);
                return Unit.INSTANCE;
            });
            insetter.type(false, true, false, false, false, false, false, false, type -> {
                type.padding(false);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private void setupViews() {
        setupCard();
        OnboardingBinding binding = getBinding();
        binding.pager.setAdapter(getAdapter());

        // Only shown on pages before the last, so currentItem + 1 always names an existing page.
        binding.actionButton.setOnClickListener(view -> {
            ViewPager2 pager = binding.pager;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        binding.confirmButton.setOnClickListener(view -> {
            // finishOnboarding runs before the permission request, so it is called even if the
            // permission step never returns a result.
            getOnboardingViewModel().finishOnboarding();
            requestNotificationPermission();
        });
    }

    private void observeViewModel() {
        getOnboardingViewModel().getPages().observe(this, pages -> {
            List list = pages;
            // The count is set in the commit callback, after the adapter has applied the list, so
            // the indicator matches the pages actually shown.
            getAdapter().submitList(list, () -> getBinding().pageIndicator.setCount(list.size()));
        });
        getOnboardingViewModel().getNavigateEvent().observe(this, event -> {
            Boolean navigate = event.getContentIfNotHandled();
            // Any non-null value navigates, false included; once the event is handled it returns
            // null, so a redelivered event does nothing.
            if (navigate != null) {
                navigateToMain();
            }
        });
    }

    private void requestNotificationPermission() {
        // Only API 33 and above have a runtime notification permission. Already granted, or below
        // API 33: the step finishes at once. Not granted and never denied: the system dialog is
        // launched and its callback finishes the step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionKt.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                getOnboardingViewModel().finishPermissionStep();
            } else {
                // After an earlier denial (a rationale would be shown) nothing is launched, and the
                // step finishes as it does after a denial.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    getOnboardingViewModel().finishPermissionStep();
                }
            }
        } else {
            getOnboardingViewModel().finishPermissionStep();
        }
    }

    private void navigateToMain() {
        ActivityNavigator navigator = new ActivityNavigator(this);
        navigator.navigate(navigator.createDestination().setIntent(MainActivity.Companion.createIntent(this)), null, null, null);
        // Finishing removes onboarding from the back stack, so back from the main activity does
        // not return here.
        finish();
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Builds an explicit intent for this activity from the caller; no extras are added.
         */
        public final Intent newIntent(Activity activity) {
            return new Intent(activity, OnboardingActivity.class);
        }
    }
}
