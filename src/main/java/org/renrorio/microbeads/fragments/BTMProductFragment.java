/*
 * Shows one product that is passed in as a Parcelable: a colour strip, its title and message,
 * labelled fields filled through format strings, and a marker view that shows only when isZero is
 * true. newInstance stores the product in the arguments, onCreate reads it back, and onCreateView
 * uses it without a null check. Every label goes through setText, which applies the regular font.
 * Null strings become "" through text, so the formatted labels never print "null". The action
 * button hands the product to the host's FragmentCallback.onNext, and the header's back button
 * calls onBack, both with the parent fragment's id.
 */
package org.renrorio.microbeads.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.FragmentUtils;

/**
 * A product's verdict: its colour, title and message, then what the product is. Its button opens
 * the screen that adds or reports the product.
 */
public class BTMProductFragment extends Fragment implements BaseHeaderListener {

    private FragmentCallback fragmentCallback;
    /**
     * Read in onCreate; onCreateView expects it to be non-null, so the fragment must be created
     * through newInstance.
     */
    private BTMProduct product;

    public static BTMProductFragment newInstance(BTMProduct product) {
        BTMProductFragment frag = new BTMProductFragment();
        Bundle args = new Bundle();
        // Stored as a Parcelable in the arguments, so the product comes back when the fragment is
        // recreated.
        args.putParcelable("product", product);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host activity does not implement FragmentCallback.
        fragmentCallback = (FragmentCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = getArguments().getParcelable("product");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.product_fragment_layout, container, false);
        BaseHeader bh = (BaseHeader) v.findViewById(R.id.header);
        bh.setClickListener(this);
        bh.setHeaderTitle(product.getName());
        bh.setHeaderLeftButton(getResources().getDrawable(R.drawable.back_arrow_selector));

        // The colour is resolved with the activity as context.
        v.findViewById(R.id.productColor).setBackgroundColor(product.getColor(getActivity()));
        setText(v, R.id.productTitle, product.getTitle());
        setText(v, R.id.productMessage, product.getMessage());
        setText(v, R.id.productName, product.getName());
        setText(v, R.id.productBarcode, getString(R.string.product_barcode, product.getBarcode()));
        // text turns a null brand into "", because a null format argument would print "null".
        setText(v, R.id.productBrand, getString(R.string.product_brand, text(product.getBrand())));
        setText(v, R.id.productProducer, getString(R.string.product_producer, text(product.getProducer())));
        // A null type gives an empty value instead of a NullPointerException from getValue.
        setText(v, R.id.productType, getString(R.string.product_type,
                product.getType() == null ? "" : text(product.getType().getValue())));
        // Collects each plastic's display value; for example, plastics with values "PE" and "PP"
        // become "PE, PP", and a null or empty list gives "".
        ArrayList<String> plastics = new ArrayList<String>();
        if (product.getPlastic() != null) {
            for (BTMObject plastic : product.getPlastic()) {
                plastics.add(plastic.getValue());
            }
        }
        setText(v, R.id.productPlastics, getString(R.string.product_plastics, TextUtils.join(", ", plastics)));
        // GONE also frees the marker's space in the layout when the product is not zero.
        v.findViewById(R.id.productZero).setVisibility(product.isZero() ? View.VISIBLE : View.GONE);

        TextView action = (TextView) v.findViewById(R.id.productAction);
        // The action button gets the semibold face, while the labels get the regular one in
        // setText.
        Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(), action);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole product onward, not just its name.
                fragmentCallback.onNext(BTMProductFragment.this, product, getParentFragment().getId());
            }
        });
        return v;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * The id must name a TextView inside v, or the cast throws; the font is set before the text.
     */
    private void setText(View v, int id, String text) {
        TextView tv = (TextView) v.findViewById(id);
        Fonts.setProximaNovaRegular(getActivity().getApplicationContext(), tv);
        tv.setText(text);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return FragmentUtils.disableFragmentAnimations ? FragmentUtils.clearAnimation()
                : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onButtonLeftClickListener(View v) {
        // Passes this as the fragment, while BTMBrandTypeFragment passes null for its back button.
        fragmentCallback.onBack(this, getParentFragment().getId());
    }

    @Override
    public void onButtonRightClickListener(View v) {
    }
}
