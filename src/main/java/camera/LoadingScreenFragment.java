/*
 * Shows an animation on the loading_screen_fragment layout, with each subclass choosing the asset
 * and deciding what happens once the screen is up. onViewCreated first sets the subclass's asset
 * on animationView and then calls onLoadingReady. The binding is created from requireView() the
 * first time it is read, so the animation can only be set after the view exists, and the subclass
 * hook always runs with the view in place.
 */
package camera;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.databinding.LoadingScreenFragmentBinding;

import viewbinding.ViewBindingKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

public abstract class LoadingScreenFragment extends Fragment {
    static final KProperty[] bindingDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LoadingScreenFragment.class, "binding", "getBinding()Lorg/renrorio/microbeads/databinding/LoadingScreenFragmentBinding;", 0))};
    private final AutoClearedValue binding;

    public LoadingScreenFragment() {
        super(R.layout.loading_screen_fragment);
        // The binding is created lazily from requireView(), so getBinding must not be called
        // before onViewCreated or after the view is destroyed.
        this.binding = ViewBindingKt.viewBinding(this, null, new Function0<LoadingScreenFragmentBinding>() {
            @Override
            public final LoadingScreenFragmentBinding invoke() {
                return LoadingScreenFragmentBinding.bind(LoadingScreenFragment.this.requireView());
            }
        });
    }

    private final LoadingScreenFragmentBinding getBinding() {
        return (LoadingScreenFragmentBinding)this.binding.getValue(this, bindingDelegates[0]);
    }

    private final void startLoadingAnimation() {
        // The asset string comes from getAnimationAsset.
        getBinding().animationView.setAnimation(getAnimationAsset());
    }

    public abstract String getAnimationAsset();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.startLoadingAnimation();
        // onLoadingReady is called after the animation is set, so a subclass that starts work or
        // navigates here does so with the animation already assigned.
        this.onLoadingReady();
    }

    public abstract void onLoadingReady();
}
