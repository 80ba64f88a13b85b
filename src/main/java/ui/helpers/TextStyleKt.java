/*
 * Strikes through a TextView's text by OR-ing the strike flag into its paint flags, keeping the
 * other flags.
 */
package ui.helpers;

import android.graphics.Paint;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleKt {
   public static final void strikeThrough(TextView view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
   }
}
