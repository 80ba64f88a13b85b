/*
 * An immutable pair of an int id and a non-null name, with value equality and Parcelable support,
 * written as the int followed by the string and read back in the same order.
 */
package app.scan;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/* Details to describe the type of product. */
public final class ProductType
    implements Parcelable {
    
    private final int typeId;
    private final String name;
    
    public ProductType(final int typeId, final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.typeId = typeId;
        this.name = name;
    }
    
    public final int getTypeId() {
        return this.typeId;
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductType)) {
            return false;
        }
        ProductType type = (ProductType)other;
        // The cheap id comparison runs before the string comparison; both must match.
        if (this.typeId != type.typeId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, type.name)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // For example, typeId 3 and a name hash of n give 93 + n.
        return (
            typeId
        ) * 31 + (
            name.hashCode()
        );
    }
    
    @Override
    public String toString() {
        return "ProductType(id=" + typeId + ", name=" + name + ")";
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The field order here must match the argument order in
        // ProductTypeCreator.createFromParcel.
        out.writeInt(this.typeId);
        out.writeString(this.name);
    }
    
    public static final class ProductTypeCreator
        implements Parcelable.Creator<ProductType> {
        @Override
        public ProductType createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated left to right, so readInt consumes the id before
            // readString reads the name; a null name fails the constructor check.
            return new ProductType(parcel.readInt(), parcel.readString());
        }
        
        @Override
        public ProductType[] newArray(final int size) {
            return new ProductType[size];
        }
    }
    /**
     * Android looks up this field by name; Product also calls it directly to read its nested type.
     */
    public static final Parcelable.Creator<ProductType> CREATOR = new ProductTypeCreator();
}
