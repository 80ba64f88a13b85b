package org.renrorio.ui.scan.ingredients;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import app.scan.image.ImageFileViewModel;

import viewmodel.ext.ComponentViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves an ImageFileViewModel, starting from a ComponentCallbacks.
 * ImageCropFragment pairs it with ComponentScopeProvider, so each fragment instance keeps its own
 * model in its own store.
 */
public final class ImageFileViewModelProvider extends Lambda implements Function0 {

    public ImageFileViewModelProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 ownerProducer, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 ownerProducer = this.ownerProducer;
        Function0 parameters = this.parameters;
        return ComponentViewModelKt.viewModel(callbacks, qualifier, Reflection.getOrCreateKotlinClass(ImageFileViewModel.class), ownerProducer, parameters);
    }

    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 ownerProducer;
    final Function0 parameters;
}
