/*
 * Shows the certified-products card with a back button. The card enters through a container
 * transform from a shared element. The card gets navigation-bar padding through InsetsConfigurator
 * and TypeConfigurator. The binding is created on demand from the view that was already inflated,
 * so it is read only in onViewCreated and later.
 */
package org.renrorio.ui.scan.ingredients;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.MaterialContainerTransform;

import dev.chrisbanes.insetter.InsetterDslKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.databinding.CertifiedProductsFragmentBinding;

import viewbinding.ViewBindingKt;

/**
 * The layout is given to the Fragment constructor, so the binding only binds the existing view
 * from requireView().
 */
public final class CertifiedProductsFragment extends Fragment {

    /**
     * Kotlin property metadata for the delegated binding. Entry 0, the only one, is passed to
     * AutoClearedValue on each read.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(CertifiedProductsFragment.class,
            "binding",
            "getBinding()Lorg/renrorio/microbeads/databinding/CertifiedProductsFragmentBinding;",
            0))};

    /**
     * Binds requireView() on first read, so reading it before the view exists throws
     * IllegalStateException.
     */
    private final AutoClearedValue binding$delegate =
            ViewBindingKt.viewBinding(this, null, () -> CertifiedProductsFragmentBinding.bind(requireView()));

    public CertifiedProductsFragment() {
        super(R.layout.certified_products_fragment);
    }

    private CertifiedProductsFragmentBinding getBinding() {
        return (CertifiedProductsFragmentBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private void setupCard() {
        // The card is the only view that gets the inset rule.
        final CardView card = getBinding().card;
        Intrinsics.checkNotNullExpressionValue(card, "binding.card");
        // Applies the shared singleton configuration, which pads the card for the navigation bar.
        InsetterDslKt.applyInsetter(card, InsetsConfigurator.instance);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        setupCard();
        // Sends the activity's back press, the same path as the system back action.
        getBinding().backButton.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists, so the container transform is ready when the
        // shared element enters.
        setSharedElementEnterTransition(new MaterialContainerTransform());
    }
}
