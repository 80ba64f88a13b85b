/*
 * Kotlin zero-argument function object that, on invoke, asks Koin for an ImageFileViewModel
 * through getViewModel. It passes the stored component, qualifier, owner producer and parameters
 * exactly as it received them. The fields are set once in the constructor and read on every call,
 * so each invoke runs a new lookup, and whether it returns a new or a kept model depends on the
 * store that the owner producer gives.
 */
package org.renrorio.ui.scan.ingredients;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import app.scan.image.ImageFileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves an ImageFileViewModel, starting from a ComponentCallbacks.
 * ImageCropFragment pairs it with ComponentScopeProvider, so each fragment instance keeps its own
 * model in its own store.
 */
public final class ImageFileViewModelProvider extends Lambda implements Function0 {

    public ImageFileViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return ComponentCallbackExtKt.getViewModel(this.callbacks, this.qualifier, Reflection.getOrCreateKotlinClass(ImageFileViewModel.class), this.ownerProducer, this.parameters);
    }

    /**
     * Declared below the constructor; as final fields they are assigned there once and never
     * change.
     */
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 parameters;
}
