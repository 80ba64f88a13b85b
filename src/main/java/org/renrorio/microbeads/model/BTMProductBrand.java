/*
 * Holds a product brand's name and ID taken from a JSON object. It passes them between Android
 * components as a Parcel, writing and reading the two strings in the same order.
 */
package org.renrorio.microbeads.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BTMProductBrand implements Parcelable {

    private String BrandName;
    private String BrandID;

    /**
     * A null object leaves both fields null; otherwise optString gives an empty string for a
     * missing key. Null and absent data therefore end in different states.
     */
    public BTMProductBrand(JSONObject jsonBrand) {
        if (jsonBrand != null) {
            this.BrandName = jsonBrand.optString("BrandName");
            this.BrandID = jsonBrand.optString("BrandID");
        }
    }

    /**
     * Reads name then ID, matching writeToParcel; swapping either order would exchange the two
     * values on the receiving side.
     */
    public BTMProductBrand(Parcel in) {
        this.BrandName = in.readString();
        this.BrandID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BrandName);
        dest.writeString(this.BrandID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 用于从parcel反序列化数据的CREATOR
     */
    public static final Parcelable.Creator<BTMProductBrand> CREATOR = new Parcelable.Creator<BTMProductBrand>() {
        public BTMProductBrand createFromParcel(Parcel in) {
            return new BTMProductBrand(in);
        }

        public BTMProductBrand[] newArray(int size) {
            return new BTMProductBrand[size];
        }
    };

    /**
     * 给出了它所代表的品牌的名称
     * @return 品牌的名称
     */
    public String getBrandName() {
        return BrandName;
    }

    /**
     * 产品品牌的唯一标识符.
     * @return string
     */
    public String getBrandID() {
        return BrandID;
    }
}
