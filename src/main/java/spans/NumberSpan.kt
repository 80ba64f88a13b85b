/*
 * Gives a paragraph a fixed leading margin and draws the label at the margin's start, on the
 * baseline of the paragraph's first line. Wrapped lines then sit under the indent, not under the
 * label.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** Draws [label] ("1.", "2.", ...) in the leading margin of its paragraph, [gap] px wide, as a numbered list does. */
class NumberSpan(private val gap: Int, private val label: String) : LeadingMarginSpan {

    /**
     * The same width is returned for first and later lines, so wrapped text lines up with the
     * first line's text.
     */
    override fun getLeadingMargin(first: Boolean): Int = gap

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // once, on the first line of the item, not again on the blank line after it
        if (first && (text as Spanned).getSpanStart(this) == start) {
            canvas.drawText(label, x.toFloat(), baseline.toFloat(), paint)
        }
    }
}
