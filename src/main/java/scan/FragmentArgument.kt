/*
 * Delegates a Fragment property to the fragment's arguments Bundle, keyed by the property name.
 * setValue creates the Bundle when it is absent and stores the value with the put call that
 * matches its runtime type. getValue reads the key once and keeps the result in cachedValue, so
 * later reads return that first value even after another setValue.
 */
package scan

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

class FragmentArgument {

	private var cachedValue: Any? = null

	operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {

		if (thisRef.arguments == null) {
			thisRef.arguments = Bundle()
		}

		val arguments = thisRef.arguments
		arguments?.apply {
			val name = property.name

			// Branch order matters: String is checked before CharSequence and Parcelable before
			// Serializable, so a value that matches both takes the earlier put.
			when (value) {
				is String -> putString(name, value)
				is Int -> putInt(name, value)
				is Short -> putShort(name, value)
				is Long -> putLong(name, value)
				is Byte -> putByte(name, value)
				is ByteArray -> putByteArray(name, value)
				is Char -> putChar(name, value)
				is CharArray -> putCharArray(name, value)
				is CharSequence -> putCharSequence(name, value)
				is Float -> putFloat(name, value)
				is Bundle -> putBundle(name, value)
				is Binder -> BundleCompat.putBinder(this, name, value)
				is Parcelable -> putParcelable(name, value)
				is Serializable -> putSerializable(name, value)
				else -> throw IllegalStateException(
					"Type ${value::class.java.name} of property ${property.name} is not supported"
				)
			}
		}
	}

	operator fun getValue(thisRef: Fragment, property: KProperty<*>): Any {

		if (cachedValue == null) {
			val arguments = thisRef.arguments
				?: throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")

			// A missing key yields null, which makes this cast throw.
			val value = arguments.get(property.name) as Any
			cachedValue = value
		}

		return checkNotNull(cachedValue) { "Property ${property.name} could not be read" }
	}
}
