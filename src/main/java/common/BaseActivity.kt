/*
 * Base activity that, after the platform's own setup in onCreate, stops the decor from fitting
 * system windows, so every subclass lays its content out edge to edge.
 */
package common

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/** Base of the app's screens: they draw behind the system bars and apply the bars' insets themselves. */
abstract class BaseActivity : AppCompatActivity {

    constructor() : super()

    /**
     * The layout id goes to AppCompatActivity, which sets it as the content view during
     * super.onCreate.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
