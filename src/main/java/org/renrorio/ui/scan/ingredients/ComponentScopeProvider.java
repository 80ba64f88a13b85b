/*
 * Turns the component itself into a Koin ViewModelOwner. A view model resolved with it is stored
 * by that component. ImageCropFragment uses it for its ImageFileViewModel, so that view model is
 * dropped with the fragment.
 */
package org.renrorio.ui.scan.ingredients;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ComponentScopeProvider extends Lambda implements Function0 {

    public ComponentScopeProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final ViewModelOwner invoke() {
        ViewModelOwner.Companion companion = ViewModelOwner.Companion;
        ComponentCallbacks storeCallbacks = this.callbacks;
        // Unchecked cast: a component that is not a ViewModelStoreOwner throws ClassCastException
        // here.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)storeCallbacks;
        ComponentCallbacks registryCallbacks = this.callbacks;
        // The saved-state registry is optional. A component that is not a SavedStateRegistryOwner
        // yields null and still gets a store.
        SavedStateRegistryOwner registryOwner = registryCallbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner)registryCallbacks : null;
        return companion.from(storeOwner, registryOwner);
    }

    final ComponentCallbacks callbacks;
}
