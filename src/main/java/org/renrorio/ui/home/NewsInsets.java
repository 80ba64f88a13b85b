/*
 * Insetter setup for the news RecyclerView. It works like HeaderInsets, but it sets the second
 * flag of type() instead of the third, so a different inset type is picked, and NewsTypeInsets
 * decides how that type is applied.
 */
package org.renrorio.ui.home;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NewsInsets extends Lambda implements Function1 {
  public static final NewsInsets INSTANCE = new NewsInsets();

  NewsInsets() {
    super(1);
  }

  public final void applyInsets(InsetterDsl insetter) {
    Intrinsics.checkNotNullParameter(insetter, "$this$applyInsetter");
    insetter.type(false, true, false, false, false, false, false, false, NewsTypeInsets.INSTANCE);
  }

  @Override
  public Object invoke(Object arg) {
    this.applyInsets((InsetterDsl) arg);
    return Unit.INSTANCE;
  }
}
