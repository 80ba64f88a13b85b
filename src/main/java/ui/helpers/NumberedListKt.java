package ui.helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import spans.NumberSpan;

public abstract class NumberedListKt {
   /**
    * Numbers start at 1, and each span uses SPAN_EXCLUSIVE_EXCLUSIVE. For ["a","b"] the
    * text is "a\n\nb" with spans "1." and "2.", and an empty list gives an empty builder. Every
    * item must be a String.
    */
   public static final SpannableStringBuilder buildNumberedList(List items, int gap) {
      Intrinsics.checkNotNullParameter(items, "<this>");
      SpannableStringBuilder builder = new SpannableStringBuilder();
      int index = 0;
      for (Object item : items) {
         int number = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         // Items are separated by a blank line; the last one gets no trailing separator.
         builder.append((String) item + (index < items.size() - 1 ? "\n\n" : ""), new NumberSpan(gap, number + "."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         index = number;
      }

      return builder;
   }
}
