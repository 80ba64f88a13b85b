/*
 * Initializer for the Lazy that holds HomeFragment's NewsViewModel. invoke runs on the first
 * getValue and asks Koin's getViewModel for a NewsViewModel, passing the stored component,
 * qualifier, owner producer and parameters. The owner producer decides which ViewModelStore keeps
 * the instance, so a fragment owner gives a model tied to that fragment.
 */
package org.renrorio.ui.home;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;

import news.NewsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves NewsViewModel by class. HomeFragment passes a null qualifier and null parameters, and
 * FragmentOwnerLazy as the owner producer.
 */
public final class NewsViewModelLazy extends Lambda implements Function0 {

  final ComponentCallbacks callbacks;
  final Qualifier qualifier;
  final Function0 ownerProducer;
  final Function0 parameters;

  public NewsViewModelLazy(ComponentCallbacks callbacks, Qualifier qualifier,
      Function0 ownerProducer, Function0 parameters) {
    super(0);
    this.callbacks = callbacks;
    this.qualifier = qualifier;
    this.ownerProducer = ownerProducer;
    this.parameters = parameters;
  }

  @Override
  public final ViewModel invoke() {
    return ComponentCallbackExtKt.getViewModel(
        this.callbacks,
        this.qualifier,
        Reflection.getOrCreateKotlinClass(NewsViewModel.class),
        this.ownerProducer,
        this.parameters);
  }
}
