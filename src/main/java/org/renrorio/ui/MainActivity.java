/*
 * Main activity that lazily obtains a PopupViewModel and a Tracker, then in onCreate observes two
 * LiveData streams. Screen events drive navigation inside the nav host, and UI events either open
 * the scan dialog or hand a popup to PopupDialog. The scan dialog reports button clicks to the
 * tracker and calls back into the view model, and every dismissal of it ends in onScanCompleted.
 * Both observers are bound to this activity's lifecycle.
 */
package org.renrorio.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import common.BaseActivity;
import common.PopupDialog;

import org.renrorio.microbeads.databinding.PopupDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.popup.Popup;

import org.renrorio.microbeads.R;
import androidx.navigation.Navigation;

import tracking.Tracker;

import util.Event;

/**
 * Hosts the nav graph and follows PopupViewModel. Screens choose the destination, and UI
 * events open the scan dialog or a popup.
 */
public final class MainActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private final Lazy tracker$delegate;
    private final Lazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only builds the explicit intent; the caller starts it.
         */
        public final Intent createIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new Intent(activity, MainActivity.class);
        }
    }

    public MainActivity() {
        super(R.layout.activity_main);
        // Neither lazy value is created until first use. The view model lazy is unsynchronized, so
        // its first access must come from one thread, while the tracker lazy is synchronized.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PopupViewModelResolver(this, null, new ScopeProvider(this), null));
        this.tracker$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerResolver(this, null, null));
    }

    private static final void onDialogDismissed(MainActivity mainActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Fires for every dismissal, whether from the scan button, the dismiss button or
        // cancelling the dialog, and posts the callback so onScanCompleted runs on the UI thread.
        mainActivity.runOnUiThread(() -> notifyScanCompleted(mainActivity));
    }

    private static final void notifyScanCompleted(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Called only from the posted runnable in onDialogDismissed.
        mainActivity.getViewModel().onScanCompleted();
    }

    private final void showPopup(Popup popup) {
        PopupDialog.Companion companion = PopupDialog.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        companion.show(supportFragmentManager, popup);
    }

    /**
     * Static bridges that let the local handler classes in onCreate reach the private show
     * methods.
     */
    public static final void access$showScanDialog(MainActivity mainActivity) {
        mainActivity.showScanDialog();
    }

    public static final void access$showPopup(MainActivity mainActivity, Popup popup) {
        mainActivity.showPopup(popup);
    }

    private final Tracker getTracker() {
        // The first call triggers the synchronized lazy, and later calls return the same Tracker.
        return (Tracker) this.tracker$delegate.getValue();
    }

    private final PopupViewModel getViewModel() {
        return (PopupViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Sends a one-entry bundle keyed button, for example button=scan or button=dismiss.
     */
    private final void trackButtonClick(String button) {
        getTracker().trackEvent(BundleKt.bundleOf(TuplesKt.to("button", button)));
    }

    private final void showScanDialog() {
        // Each call builds a fresh dialog and binding, so two ShowScanDialog events open two
        // dialogs.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(this).create()");
        PopupDialogBinding binding = PopupDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        binding.scanButton.setOnClickListener(view -> onScanButtonClicked(this, dialog, view));
        binding.dismissButton.setOnClickListener(view -> onDismissButtonClicked(this, dialog, view));
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(this, dialogInterface));
        dialog.setView(binding.getRoot());
        dialog.show();
        // Screen tracking follows show() and happens each time the dialog opens.
        getTracker().trackScreen(this, "You rock");
    }

    /**
     * showScanIngredients runs before dismiss, so the view model sees it before onScanCompleted.
     */
    private static final void onScanButtonClicked(MainActivity mainActivity, AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        mainActivity.trackButtonClick("scan");
        mainActivity.getViewModel().showScanIngredients();
        alertDialog.dismiss();
    }

    private static final void onDismissButtonClicked(MainActivity mainActivity, AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        mainActivity.trackButtonClick("dismiss");
        // Dismissing still fires onDialogDismissed, so onScanCompleted runs here too, just without
        // showScanIngredients first.
        alertDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is created here on first access, on the main thread.
        LiveData<Event<Screen>> screens = getViewModel().getScreen();
        // Navigates to the destination that matches each new screen
        final class ScreenHandler extends Lambda implements Function1 {
            ScreenHandler() {
                super(1);
            }

            public final void handle(Event resource) {
                // A null screen is skipped and nothing navigates.
                Screen screen = (Screen) resource.getContentIfNotHandled();
                if (screen != null) {
                    MainActivity activity = MainActivity.this;
                    int destination;
                    if (screen instanceof Screen.ScanBarcode) {
                        destination = R.id.failedFragment;
                    } else if (screen instanceof Screen.ScanIngredients) {
                        destination = R.id.succeededFragment;
                    } else {
                        // Any Screen subtype other than these three throws
                        // NoWhenBranchMatchedException, so a new subtype needs its own branch
                        // here.
                        if (!(screen instanceof Screen.Info)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        destination = R.id.idleFragment;
                    }
                    // The pair carries no arguments, so navigate receives a null Bundle and null
                    // navigation options.
                    Pair pair = TuplesKt.to(destination, null);
                    int destinationId = ((Number) pair.component1()).intValue();
                    Void args = (Void) pair.component2();
                    // Looks up the controller from the nav_host_fragment view each time a screen
                    // arrives.
                    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destinationId, (Bundle) (Object) args, null);
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((Event) o);
                return Unit.INSTANCE;
            }
        }
        ScreenHandler screenHandler = new ScreenHandler();
        // observe ties the observer to this activity, so events arrive only while it is started,
        // and the observer is removed on destroy.
        screens.observe(this, new FunctionObserver(screenHandler));
        LiveData<UiEvent> uiEvents = getViewModel().getUiEvent();
        final class EventHandler extends Lambda implements Function1 {
            EventHandler() {
                super(1);
            }

            public final void handle(UiEvent event) {
                // Ignore does nothing. Unlike the screen handler, any other unmatched event type
                // is dropped silently rather than throwing.
                if (!Intrinsics.areEqual(event, UiEvent.Ignore.INSTANCE)) {
                    // Ignore and ShowScanDialog are matched by equality against their single
                    // instances, while ShowPopup is matched by type, so any popup value passes.
                    if (Intrinsics.areEqual(event, UiEvent.ShowScanDialog.INSTANCE)) {
                        MainActivity.access$showScanDialog(MainActivity.this);
                    } else if (event instanceof UiEvent.ShowPopup) {
                        MainActivity.access$showPopup(MainActivity.this, ((UiEvent.ShowPopup) event).getPopup());
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                handle((UiEvent) o);
                return Unit.INSTANCE;
            }
        }
        EventHandler eventHandler = new EventHandler();
        uiEvents.observe(this, new FunctionObserver(eventHandler));
    }
}
