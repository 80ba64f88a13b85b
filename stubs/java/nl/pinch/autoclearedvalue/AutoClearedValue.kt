/*
 * Stand-in for the AutoClearedValue library (nl.pinch.autoclearedvalue), which no registry serves:
 * a fragment property that is built on first use and dropped when the fragment's view is destroyed.
 */
package nl.pinch.autoclearedvalue

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(
    private val fragment: Fragment,
    private val onClear: ((T) -> Unit)?,
    private val initializer: () -> T
) : ReadOnlyProperty<Fragment, T> {

    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = value ?: initializer().also { created ->
        value = created
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value = null
                onClear?.invoke(created)
            }
        })
    }
}

fun <T : Any> Fragment.autoCleared(onClear: ((T) -> Unit)? = null, initializer: () -> T): AutoClearedValue<T> =
    AutoClearedValue(this, onClear, initializer)
