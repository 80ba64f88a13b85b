/*
 * Shows a scrolling information screen of links, each of which opens a web page and records a
 * tracking event. The layout comes from the resource passed to the constructor, and a view binding
 * over it is created on demand after the view exists. onViewCreated applies window insets and
 * attaches one click handler per link view. Each handler opens its page, then calls trackLinkClick
 * with a short link name. The tracker is looked up once from the Koin scope and is shared by the
 * screen-view event in onResume and every link event.
 */
package org.renrorio.ui.info;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.databinding.InfoFragmentBinding;

import ui.helpers.LinkDialogsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.renrorio.microbeads.R;

import tracking.Tracker;

import viewbinding.ViewBindingKt;

import androidx.transition.Slide;

import dev.chrisbanes.insetter.InsetterDslKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class InfoFragment extends Fragment {

    /**
     * Property metadata passed to the binding delegate's getValue, as a Kotlin delegated property
     * would supply it; getBinding reads entry 0.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(InfoFragment.class,
            "binding", "getBinding()Lorg/renrorio/microbeads/databinding/InfoFragmentBinding;", 0))};

    /**
     * Resolved from the Koin scope on first use, at the latest in the first onResume, then reused;
     * SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private final Lazy<?> trackerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            () -> AndroidKoinScopeExtKt.getKoinScope(this).get(Reflection.getOrCreateKotlinClass(Tracker.class), null, null));

    private final AutoClearedValue binding;

    public InfoFragment() {
        super(R.layout.info_fragment);
        // The factory calls requireView(), which throws when there is no view, so getBinding only
        // works between onViewCreated and the view's destruction.
        binding = ViewBindingKt.viewBinding(this, null, () -> InfoFragmentBinding.bind(requireView()));
    }

    private Tracker getTracker() {
        return (Tracker) trackerLazy.getValue();
    }

    private InfoFragmentBinding getBinding() {
        return (InfoFragmentBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the transitions are in place before the fragment is first shown: it
        // enters sliding from the bottom and leaves sliding to the top.
        setEnterTransition(new Slide(Gravity.BOTTOM));
        setExitTransition(new Slide(Gravity.TOP));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another screen view.
        getTracker().trackScreen(requireActivity(), "Information");
    }

    private void setupToolbarInsets() {
        InfoFragmentBinding binding = getBinding();
        // Apply window insets to the toolbar and the scroll container.
        LinearLayout infoToolbar = binding.infoToolbar;
        // The toolbar gets padding from one inset type (the third flag) and the scroll container
        // gets a margin from another (the second flag), so each edge of the screen is offset by
        // exactly one of them.
        InsetterDslKt.applyInsetter(infoToolbar, insetter -> {
            insetter.type(false, false, true, false, false, false, false, false, type -> {
                type.padding(false);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        ScrollView scrollContainer = binding.scrollContainer;
        InsetterDslKt.applyInsetter(scrollContainer, insetter -> {
            insetter.type(false, true, false, false, false, false, false, false, type -> {
                type.margin(false);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarInsets();
        InfoFragmentBinding binding = getBinding();

        // Only the views wired here react to taps; other views in the binding have no listener.
        binding.secondIcon.setOnClickListener(v -> onBackClicked(v));
        binding.seventhLabel.setOnClickListener(v -> onHowItWorksClicked(v));
        binding.fifthLabel.setOnClickListener(v -> onFaqClicked(v));
        binding.secondaryText.setOnClickListener(v -> onAboutUsClicked(v));
        binding.eighthLabel.setOnClickListener(v -> onPrivacyClicked(v));
        binding.fourthLabel.setOnClickListener(v -> onDonateClicked(v));
        binding.ninthLabel.setOnClickListener(v -> onRateClicked(v));
        binding.secondLabel.setOnClickListener(v -> onContactClicked(v));
        binding.fourthIcon.setOnClickListener(v -> onFacebookClicked(v));
        binding.fifthIcon.setOnClickListener(v -> onInstagramClicked(v));
        binding.sixthIcon.setOnClickListener(v -> onTwitterClicked(v));
        binding.seventhIcon.setOnClickListener(v -> onYoutubeClicked(v));
        binding.firstContainer.setOnClickListener(v -> onFoundationClicked(v));
        binding.secondContainer.setOnClickListener(v -> onPinchClicked(v));
    }

    private void onBackClicked(View v) {
        // Hands the tap to the activity's back handling, so this works like the system back
        // action.
        requireActivity().onBackPressed();
    }

    private void onHowItWorksClicked(View v) {
        // The site pages (how it works, FAQ, about us, privacy, donate, contact) go through
        // openAppViewUrl; the social, store and partner links go through openUrl.
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/app/how-it-works/");
        trackLinkClick("how_it_works");
    }

    private void onTwitterClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://twitter.com/ExampleCampaign");
        trackLinkClick("twitter");
    }

    private void onYoutubeClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://www.youtube.com/user/ExampleFoundation");
        trackLinkClick("youtube");
    }

    private void onFoundationClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://www.foundation.example/");
        trackLinkClick("plastic_soup_foundation");
    }

    private void onPinchClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://studio.example/en");
        trackLinkClick("pinch");
    }

    private void onFaqClicked(View v) {
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/faq/");
        trackLinkClick("faq");
    }

    private void onAboutUsClicked(View v) {
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/about-us/");
        trackLinkClick("about_us");
    }

    private void onPrivacyClicked(View v) {
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/privacy-statement/");
        trackLinkClick("privacy_policy");
    }

    private void onDonateClicked(View v) {
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/donate/");
        trackLinkClick("donate");
    }

    private void onRateClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://play.google.com/store/apps/details?id=com.example.app");
        trackLinkClick("rate");
    }

    private void onContactClicked(View v) {
        LinkDialogsKt.openAppViewUrl(this, "https://www.campaign.example/contact/");
        trackLinkClick("contact");
    }

    private void onFacebookClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://www.facebook.com/ExampleCampaign");
        trackLinkClick("facebook");
    }

    private void onInstagramClicked(View v) {
        LinkDialogsKt.openUrl(this, "https://www.instagram.com/examplefoundation/");
        trackLinkClick("instagram");
    }

    /**
     * Builds a one-entry Bundle keyed "link"; tapping the Facebook icon, for example, sends {link
     * = "facebook"}. Each handler opens its page before calling this, so if the open helper
     * throws, no event is sent.
     */
    private void trackLinkClick(String link) {
        getTracker().trackEvent(
            BundleKt.bundleOf(TuplesKt.to("link", link))
        );
    }
}
