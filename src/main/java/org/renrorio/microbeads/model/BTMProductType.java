/*
 * Holds a product type's readable name and ID from a JSON object. It moves them through an Android
 * Parcel as two strings, name first and ID second, in both directions.
 */
package org.renrorio.microbeads.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BTMProductType implements Parcelable {

    private String TypeName;
    private String TypeID;

    /**
     * With a null object both fields stay null. With an object, optString returns an empty string
     * for any absent key, so callers can meet two distinct empty states.
     */
    public BTMProductType(JSONObject jsonType) {
        if (jsonType != null) {
            this.TypeName = jsonType.optString("TypeName");
            this.TypeID = jsonType.optString("TypeID");
        }
    }

    /**
     * The read order must match writeToParcel, since a Parcel stores the values by position, not
     * by key.
     */
    public BTMProductType(Parcel in) {
        this.TypeName = in.readString();
        this.TypeID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TypeName);
        dest.writeString(this.TypeID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 用于从parcel反序列化数据的CREATOR
     */
    public static final Parcelable.Creator<BTMProductType> CREATOR = new Parcelable.Creator<BTMProductType>() {
        public BTMProductType createFromParcel(Parcel in) {
            return new BTMProductType(in);
        }

        public BTMProductType[] newArray(int size) {
            return new BTMProductType[size];
        }
    };

    /**
     * 产品类型的人类可读名称。
     * @return 产品类型的人类可读名称。
     */
    public String getTypeName() {
        return TypeName;
    }

    /**
     * 产品类型的唯一标识符.
     * @return string
     */
    public String getTypeID() {
        return TypeID;
    }
}
