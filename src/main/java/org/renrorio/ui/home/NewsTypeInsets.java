package org.renrorio.ui.home;

import app.ui.insets.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the inset types for the news list. It calls c_2.h, where the header calls c_2.d.
 */
final class NewsTypeInsets extends Lambda implements Function1 {
  public static final NewsTypeInsets INSTANCE = new NewsTypeInsets();

  NewsTypeInsets() {
    super(1);
  }

  /**
   * A null builder throws before any inset type is set.
   */
  public final void applyTypeInsets(c_2 typeBuilder) {
    Intrinsics.checkNotNullParameter(typeBuilder, "$this$type");
    c_2.h(typeBuilder, false, 1, null);
  }

  @Override
  public Object invoke(Object arg) {
    this.applyTypeInsets((c_2) arg);
    return Unit.INSTANCE;
  }
}
