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
import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;

import app.ui.binding.OnboardingBinding;

import events.Event;

import helpers.PermissionHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import onboarding.OnboardingAdapter;
import onboarding.OnboardingViewModel;

import org.renrorio.ui.MainActivity;

import tracking.Tracker;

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
        // Unsynchronized lazy; it is only read from UI callbacks and observers on the main thread.
        onboardingViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> db.a_2.a(this, null, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
                        () -> cb.a_2.c.a(this, this), null));
        tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                () -> za.a_2.a(this).c(Reflection.getOrCreateKotlinClass(Tracker.class), null, null));

        // Inflated on first use, which is setContentView in onCreate.
        binding = ga.b_2.a(this, () -> OnboardingBinding.inflate(getLayoutInflater()));

        adapter = LazyKt.lazy(() -> new OnboardingAdapter());

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With an empty adapter the count is 0, so no position counts as last and Next
                // stays visible.
                boolean isLastPage = position == getAdapter().getItemCount() - 1;

                OnboardingBinding binding = getBinding();
                // Back is intercepted only past the first page; on page 0 it falls through to the
                // default handling.
                OnboardingActivity.this.backCallback.setEnabled(position > 0);
                binding.pageIndicator.setSelection(position);
                binding.onboardingButtonNext.setVisibility(!isLastPage ? View.VISIBLE : View.GONE);
                binding.onboardingButtonReady.setVisibility(isLastPage ? View.VISIBLE : View.GONE);

                // Screen names are 1-based: position 0 reports "Onboarding 1".
                getTracker().trackScreen(OnboardingActivity.this, "Onboarding " + (position + 1));
            }
        };

        // Starts disabled; onPageSelected turns it on once the pager leaves page 0.
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                getBinding().pager.setCurrentItem(getBinding().pager.getCurrentItem() - 1);
            }
        };

        // The grant result is ignored; the step finishes whether the permission was granted or
        // denied.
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
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        setupViews();
        observeViewModel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume; page changes are handled and tracked only
        // while resumed.
        getBinding().pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    private void setupCard() {
        CardView card = getBinding().card;
        b9.e_2.a(card, insetter -> {
            b9.d_2.d((b9.d_2) insetter, false, false, true, false, false, false, false, false, type -> {
                b9.c_2.d((b9.c_2) type, false, 1, null);
                return Unit.INSTANCE;
            }, 251, null);
            b9.d_2.d((b9.d_2) insetter, false, true, false, false, false, false, false, false, type -> {
                b9.c_2.d((b9.c_2) type, false, 1, null);
                return Unit.INSTANCE;
            }, 253, null);
            return Unit.INSTANCE;
        });
    }

    private void setupViews() {
        setupCard();
        OnboardingBinding binding = getBinding();
        // The adapter must be attached before the pages observer submits a list to it.
        binding.pager.setAdapter(getAdapter());

        binding.onboardingButtonNext.setOnClickListener(view -> {
            ViewPager2 pager = binding.pager;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        binding.onboardingButtonReady.setOnClickListener(view -> {
            // Onboarding is marked finished before the permission step, so leaving during the
            // prompt keeps it finished.
            getOnboardingViewModel().finishOnboarding();
            requestNotificationPermission();
        });
    }

    private void observeViewModel() {
        getOnboardingViewModel().getPages().observe(this, pages -> {
            List list = (List) pages;
            // The indicator count is set after the list is committed, so it matches the adapter's
            // item count.
            getAdapter().submitList(list, () -> getBinding().pageIndicator.setCount(list.size()));
        });
        getOnboardingViewModel().getNavigateEvent().observe(this, event -> {
            // Content is read through getContentIfNotHandled; a null result skips navigation.
            Boolean navigate = (Boolean) ((Event) event).getContentIfNotHandled();
            if (navigate != null) {
                navigateToMain();
            }
        });
    }

    private void requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so the step finishes immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                getOnboardingViewModel().finishPermissionStep();
            } else {
                // If a rationale should be shown, nothing is launched and the step is not finished
                // on this path.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            getOnboardingViewModel().finishPermissionStep();
        }
    }

    private void navigateToMain() {
        m1.b_2 navigator = new m1.b_2(this);
        navigator.m(navigator.a().U(MainActivity.Companion.newIntent(this)), null, null, null);
        // Finishing keeps onboarding off the back stack once the main screen opens.
        finish();
    }

    public static final class Companion {
        private Companion() {}

        public final Intent newIntent(Activity activity) {
            return new Intent(activity, OnboardingActivity.class);
        }
    }
}
