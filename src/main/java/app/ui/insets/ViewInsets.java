/*
 * Static helpers that build Insets from a view's layout margins or its padding, in left, top,
 * right, bottom order. Margins come only from MarginLayoutParams; any other layout params give
 * Insets.EMPTY.
 */
package app.ui.insets;

import android.view.View;
import android.view.ViewGroup;

/* Reads a view's margins and padding. */
public abstract class ViewInsets {

    public static final Insets getMargins(View view) {
        return readMargins(view);
    }

    public static final Insets getPadding(View view) {
        return readPadding(view);
    }

    private static final Insets readMargins(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params also gets Insets.EMPTY, because instanceof is false for
        // null.
        return layoutParams instanceof ViewGroup.MarginLayoutParams
            ? new Insets(
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin,
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin,
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin,
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin
            )
            : Insets.EMPTY;
    }

    private static final Insets readPadding(View view) {
        // Padding is read straight from the view, so this works whatever kind of layout params the
        // view has.
        return new Insets(
            view.getPaddingLeft(),
            view.getPaddingTop(),
            view.getPaddingRight(),
            view.getPaddingBottom()
        );
    }
}
