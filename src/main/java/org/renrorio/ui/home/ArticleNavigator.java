/*
 * Wraps the private HomeFragment.navigateToArticle as a two-argument function, which HomeFragment
 * hands to NewsAdapter. invoke casts both arguments to String. navigate throws on a null argument,
 * then reaches the private method through the static navigateToArticleStatic on the receiver
 * fragment.
 */
package org.renrorio.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ArticleNavigator
    extends FunctionReferenceImpl
    implements Function2 {
  ArticleNavigator(Object receiver) {
    super(2, receiver, HomeFragment.class, "navigateToArticle", "navigateToArticle(Ljava/lang/String;Ljava/lang/String;)V", 0);
  }

  public final void navigate(String url, String title) {
    Intrinsics.checkNotNullParameter(url, "p0");
    Intrinsics.checkNotNullParameter(title, "p1");
    HomeFragment.navigateToArticleStatic((HomeFragment) receiver, url, title);
  }

  @Override
  public Object invoke(Object url, Object title) {
    this.navigate((String) url, (String) title);
    return Unit.INSTANCE;
  }
}
