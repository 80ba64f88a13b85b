/*
 * Resolves ScanViewModel through Koin for ImageCropFragment. It is given ActivityScopeProvider as
 * ownerProducer, so the lookup goes to the host activity's store. That store already holds the
 * instance the camera screen wrote captured images into, which lets the crop screen read that
 * scan.
 */
package org.renrorio.ui.scan.ingredients;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import camera.ScanViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class CropViewModelProvider extends Lambda implements Function0 {

    public CropViewModelProvider(Fragment fragment,
                                 Qualifier qualifier,
                                 Function0 ownerProducer,
                                 Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Only ScanViewModel is ever requested here. Qualifier and parameters are forwarded as
        // stored; null in ImageCropFragment's case.
        return ComponentCallbackExtKt.getViewModel(this.fragment, this.qualifier, Reflection.getOrCreateKotlinClass(ScanViewModel.class), this.ownerProducer, this.parameters);
    }

    /**
     * Kept so the Koin lookup can be deferred until invoke, when the fragment is attached and the
     * activity store exists.
     */
    final Fragment fragment;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 parameters;
}
