/*
 * Decides where the app goes at launch. The activity gets a StartupViewModel from Koin, scoped to
 * itself, and observes its one-shot events. On the first outcome it has not handled yet, it starts
 * the main screen for Success or onboarding for any other outcome, then finishes so that back does
 * not return to it.
 */
package org.renrorio.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;

import onboarding.Outcome;
import onboarding.StartupViewModel;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.renrorio.ui.MainActivity;
import org.renrorio.ui.onboarding.OnboardingActivity;

/**
 * The launcher: once StartupViewModel has fetched the settings it opens the main screen, or the
 * onboarding on a first run, and finishes.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Koin's getViewModel is given the Kotlin class and an owner supplier that names this
        // activity. A recreated activity therefore gets the same model instance instead of a new
        // one.
        StartupViewModel viewModel = (StartupViewModel) ComponentCallbackExtKt.getViewModel(this, null,
                Reflection.getOrCreateKotlinClass(StartupViewModel.class), () -> ViewModelOwner.Companion.from(this, this), null);
        viewModel.getEvents().observe(this, event -> {
            Outcome outcome = event.getContentIfNotHandled();
            // A null means the event was already consumed, so nothing is started and the activity
            // stays.
            if (outcome != null) {
                startActivity(outcome instanceof Outcome.Success
                        ? MainActivity.Companion.createIntent(this) : OnboardingActivity.Companion.newIntent(this));
                finish();
            }
        });
    }
}
