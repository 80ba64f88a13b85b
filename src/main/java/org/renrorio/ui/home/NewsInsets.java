package org.renrorio.ui.home;

import app.ui.insets.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inset settings for the news list. They differ from HeaderInsets in which boolean flag is set and
 * in using NewsTypeInsets.
 */
final class NewsInsets extends Lambda implements Function1 {
  public static final NewsInsets INSTANCE = new NewsInsets();

  NewsInsets() {
    super(1);
  }

  public final void applyInsets(d_2 insetter) {
    Intrinsics.checkNotNullParameter(insetter, "$this$applyInsetter");
    d_2.d(insetter, false, true, false, false, false, false, false, false, (Function1) NewsTypeInsets.INSTANCE, 253, (Object) null);
  }

  @Override
  public Object invoke(Object arg) {
    this.applyInsets((d_2) arg);
    return Unit.INSTANCE;
  }
}
