/*
 * Models one product result. The JSON constructor fills the fields from a response object, and the
 * Parcel constructor and writeToParcel move the same fields between Android components in a fixed
 * order. The color object's name drives two lookups: getColor(Context) picks a display color
 * resource and getSafetyLevel picks an enum value. Both lookups use the same four case-insensitive
 * names and fall back to gray or UNKNOWN.
 */
package org.renrorio.microbeads.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.renrorio.microbeads.R;

public class BTMProduct implements Parcelable {

    /**
     * 产品安全级别的枚举类型
     */
    public enum BTMProductSafetyLevel {
        /**
         * getSafetyLevel maps the color names RED, GREEN, ORANGE and YELLOW to UNSAFE, SAFE,
         * PLEDGED_TO_STOP and PARTIAL; UNKNOWN covers a missing color object or any other name.
         */
        BTM_PRODUCT_SAFETY_LEVEL_SAFE,
        BTM_PRODUCT_SAFETY_LEVEL_UNSAFE,
        BTM_PRODUCT_SAFETY_LEVEL_PLEDGED_TO_STOP,
        BTM_PRODUCT_SAFETY_LEVEL_UNKNOWN,
        BTM_PRODUCT_SAFETY_LEVEL_PARTIAL
    }

    /**
     * 产品搜索结果：
     */
    private String uuid;
    private String creation_date;
    private String last_modified_date;
    private BTMObject country;
    private BTMObject color;
    private boolean zero;
    private String barcode;
    private String brand;
    private String producer;
    private String name;
    private ArrayList<BTMObject> plastic;
    private BTMObject type;
    private String title;
    private String description;

    /**
     * A null object leaves every field at its Java default, null or false. Otherwise optString
     * gives an empty string and optBoolean gives false for a missing key, so string fields read
     * from an object are not null.
     */
    public BTMProduct(JSONObject jsonProduct) {
        if (jsonProduct != null) {
            this.uuid = jsonProduct.optString("uuid");
            this.creation_date = jsonProduct.optString("creation_date");
            this.last_modified_date = jsonProduct.optString("last_modified_date");
            // country, color and type are always wrapped in a new BTMObject, even when
            // optJSONObject returns null for a missing key, so after this constructor these three
            // fields are non-null.
            this.country = new BTMObject(jsonProduct.optJSONObject("country"));
            this.color = new BTMObject(jsonProduct.optJSONObject("color"));
            this.zero = jsonProduct.optBoolean("zero");
            this.barcode = jsonProduct.optString("barcode");
            this.brand = jsonProduct.optString("brand");
            this.producer = jsonProduct.optString("producer");
            this.name = jsonProduct.optString("name");

            // The list is created before the array is checked, so a missing "plastic" key gives an
            // empty list rather than null. Each array element becomes one BTMObject, so a
            // three-element array gives three entries, including for non-object elements where
            // optJSONObject yields null.
            this.plastic = new ArrayList<BTMObject>();
            JSONArray jArr = jsonProduct.optJSONArray("plastic");
            if (jArr != null) {
                for (int i = 0; i < jArr.length(); i++) {
                    this.plastic.add(new BTMObject(jArr.optJSONObject(i)));
                }
            }

            this.type = new BTMObject(jsonProduct.optJSONObject("type"));
            this.title = jsonProduct.optString("title");
            this.description = jsonProduct.optString("description");
        }
    }

    /**
     * 默认构造函数
     */
    public BTMProduct() {
    }

    /**
     * 从parcel反序列化数据
     * @param in
     */
    public BTMProduct(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. A Parcel is positional,
        // so adding, removing or reordering a field in one method but not the other misaligns
        // every later read.
        this.uuid = in.readString();
        this.creation_date = in.readString();
        this.last_modified_date = in.readString();
        // This class's loader is passed so the nested Parcelable values (country, color, type) can
        // be resolved. Each one comes back null if null was written.
        this.country = in.readParcelable(getClass().getClassLoader());
        this.color = in.readParcelable(getClass().getClassLoader());
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        this.zero = in.readByte() != 0;
        this.barcode = in.readString();
        this.brand = in.readString();
        this.producer = in.readString();
        this.name = in.readString();

        // readTypedList fills an existing list, so the list is created first. It pairs with
        // writeTypedList and relies on BTMObject.CREATOR to build each element.
        this.plastic = new ArrayList<BTMObject>();
        in.readTypedList(this.plastic, BTMObject.CREATOR);

        this.type = in.readParcelable(getClass().getClassLoader());
        this.title = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * 将数据序列化到parcel
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor field by field, with the plastic list
        // between name and type.
        dest.writeString(this.uuid);
        dest.writeString(this.creation_date);
        dest.writeString(this.last_modified_date);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.color, flags);
        dest.writeByte((byte)(this.zero ? 1:0));
        dest.writeString(this.barcode);
        dest.writeString(this.brand);
        dest.writeString(this.producer);
        dest.writeString(this.name);

        dest.writeTypedList(this.plastic);

        dest.writeParcelable(this.type, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    /**
     * 用于从parcel反序列化数据的CREATOR
     */
    public static final Parcelable.Creator<BTMProduct> CREATOR = new Parcelable.Creator<BTMProduct>() {
        @Override
        public BTMProduct createFromParcel(Parcel in) {
            // Android locates this static CREATOR field by name when unparceling; it delegates to
            // the Parcel constructor.
            return new BTMProduct(in);
        }

        @Override
        public BTMProduct[] newArray(int size) {
            return new BTMProduct[size];
        }
    };

    /**
     * get/set方法
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public BTMObject getCountry() {
        return country;
    }

    public void setCountry(BTMObject country) {
        this.country = country;
    }

    public BTMObject getColor() {
        return color;
    }

    public void setColor(BTMObject color) {
        this.color = color;
    }

    public boolean isZero() {
        return zero;
    }

    public void setZero(boolean zero) {
        this.zero = zero;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this product.
     */
    public ArrayList<BTMObject> getPlastic() {
        return plastic;
    }

    public void setPlastic(ArrayList<BTMObject> plastic) {
        this.plastic = plastic;
    }

    public BTMObject getType() {
        return type;
    }

    public void setType(BTMObject type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The message accessors read and write the description field; there is no separate message
     * field.
     */
    public String getMessage() {
        return description;
    }

    public void setMessage(String message) {
        this.description = message;
    }

    /**
     * 根据产品颜色获取颜色
     * @return
     */
    public int getColor(Context context) {
        // Compares the color object's name case-insensitively, so a name of "green" matches GREEN
        // and returns the green resource. A null color object falls back to the gray resource, and
        // so does any unlisted name. A null name also gets gray, because equalsIgnoreCase(null) is
        // false. A null color object can only come from the default constructor, setColor(null),
        // or a Parcel that held null.
        int color;
        if (getColor() == null) {
            color = context.getResources().getColor(R.color.scan_result_gray_color);
        } else {
            String productColor = getColor().getName();
            if ("RED".equalsIgnoreCase(productColor)) {
                color = context.getResources().getColor(R.color.scan_result_red_color);
            } else if ("GREEN".equalsIgnoreCase(productColor)) {
                color = context.getResources().getColor(R.color.scan_result_green_color);
            } else if ("ORANGE".equalsIgnoreCase(productColor)) {
                color = context.getResources().getColor(R.color.scan_result_orange_color);
            } else if ("YELLOW".equalsIgnoreCase(productColor)) {
                color = context.getResources().getColor(R.color.scan_result_yellow_color);
            } else {
                color = context.getResources().getColor(R.color.scan_result_gray_color);
            }
        }
        return color;
    }

    /**
     * 根据产品颜色获取safetyLevel枚举
     * @return
     */
    public BTMProductSafetyLevel getSafetyLevel() {
        // Checks the same names in the same order as getColor(Context), so a new color name must
        // be added to both methods to keep display color and safety level consistent. For example,
        // "Orange" yields PLEDGED_TO_STOP here and the orange resource there.
        BTMProductSafetyLevel safetyLevel;
        if (getColor() == null) {
            safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNKNOWN;
        } else {
            String productColor = getColor().getName();
            if ("RED".equalsIgnoreCase(productColor)) {
                safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNSAFE;
            } else if ("GREEN".equalsIgnoreCase(productColor)) {
                safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_SAFE;
            } else if ("ORANGE".equalsIgnoreCase(productColor)) {
                safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_PLEDGED_TO_STOP;
            } else if ("YELLOW".equalsIgnoreCase(productColor)) {
                safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_PARTIAL;
            } else {
                safetyLevel = BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNKNOWN;
            }
        }
        return safetyLevel;
    }
}
