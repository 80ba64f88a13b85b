package viewbinding

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import nl.pinch.autoclearedvalue.AutoClearedValue
import nl.pinch.autoclearedvalue.autoCleared

/** A fragment's view binding: built on first use, dropped with the fragment's view. */
fun <T : ViewBinding> Fragment.viewBinding(onClear: ((T) -> Unit)? = null, initializer: () -> T): AutoClearedValue<T> =
    autoCleared(onClear, initializer)

/** An activity's view binding: built on first use, kept as long as the activity. */
fun <T : ViewBinding> ComponentActivity.viewBinding(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
