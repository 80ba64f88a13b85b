package org.renrorio.ui.scan.ingredients;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ui.insets.e_2;

import databinding.CertifiedProductsFragmentBinding;

import i6.i_2;

import microbeads.R;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import q9.b0_2;
import q9.m_2;
import q9.v_2;

import w9.h_2;

/**
 * The layout is given to the Fragment constructor, so the binding only binds the existing view
 * from w1().
 */
public final class CertifiedProductsFragment extends Fragment {

    /**
     * Index 0 is the descriptor that getBinding() passes to the delegate, so the two must stay in
     * step.
     */
    static final h_2[] $$delegatedProperties = {b0_2.f(new v_2(CertifiedProductsFragment.class,
            "binding",
            "getBinding()Lorg/renrorio/microbeads/databinding/CertifiedProductsFragmentBinding;",
            0))};

    /**
     * The binding is built on first access through AutoClearedValue, so getBinding() only serves
     * while the view exists.
     */
    private final AutoClearedValue binding$delegate =
            ga.b_2.c(this, null, () -> CertifiedProductsFragmentBinding.bind(w1()), 1, null);

    public CertifiedProductsFragment() {
        super(R.layout.certified_products_fragment);
    }

    private CertifiedProductsFragmentBinding getBinding() {
        return (CertifiedProductsFragmentBinding) binding$delegate.f(this, $$delegatedProperties[0]);
    }

    private void setupCard() {
        final CardView card = getBinding().card;
        m_2.e(card, "binding.card");
        // Insets are applied to the card alone, with the settings from InsetsConfigurator.
        e_2.a(card, InsetsConfigurator.instance);
    }

    @Override
    public void R0(View view, Bundle savedInstanceState) {
        m_2.f(view, "view");

        super.R0(view, savedInstanceState);
        setupCard();
        // Back is routed through the activity's back handling.
        getBinding().backButton.setOnClickListener(v -> u1().onBackPressed());
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        I1(new i_2());
    }
}
