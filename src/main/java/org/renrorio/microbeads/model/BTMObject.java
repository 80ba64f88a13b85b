/*
 * Value holder that can be built from a server JSON object, carried between screens in a Parcel,
 * or filled through its setters. Screens show value and look entries up by name, as
 * AppUtils.findByName does.
 */
package org.renrorio.microbeads.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * An entry of the server's lists (country, language, color, type, plastic): its ordinal, its
 * code ("name", such as "GB" or "EN") and the text shown for it ("value").
 */
public class BTMObject implements Parcelable {

    private int ordinal;
    private String name;
    private String value;

    /**
     * Leaves ordinal at 0 and name and value null until the setters are called.
     */
    public BTMObject() {
    }

    /**
     * Keys are "ordinal", "name" and "value". Missing strings become "", and a null object leaves
     * the name and value null.
     */
    public BTMObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt gives 0 when the key is missing or not a number.
            this.ordinal = jsonObject.optInt("ordinal");
            this.name = jsonObject.optString("name");
            this.value = jsonObject.optString("value");
        }
    }

    /**
     * Read order must match writeToParcel: ordinal, name, value.
     */
    public BTMObject(Parcel in) {
        this.ordinal = in.readInt();
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal);
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    /**
     * Parcelable looks this field up by name to rebuild objects, for example when BTMProduct or a
     * list of entries is read back from a Parcel.
     */
    public static final Parcelable.Creator<BTMObject> CREATOR = new Parcelable.Creator<BTMObject>() {
        @Override
        public BTMObject createFromParcel(Parcel in) {
            return new BTMObject(in);
        }

        @Override
        public BTMObject[] newArray(int size) {
            // The array comes back filled with nulls, for the caller to fill.
            return new BTMObject[size];
        }
    };

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
