/*
 * Carries a popup's text, link and type as an Android Parcelable, so it can be written into a
 * Parcel and rebuilt from one.
 */
package app.popup;

import android.os.Parcel;
import android.os.Parcelable;

data class Popup (
    val title: String,
    val description: String,
    val buttonText: String,
    val url: String,
    val type: PopupType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(buttonText)
        out.writeString(url)
        // The enum goes in by its constant name, such as SURVEY, not by its value string, so
        // reading uses valueOf.
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            // Fields are read back in the order writeToParcel wrote them; a null string fails the
            // !! check.
            return Popup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PopupType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
