/*
 * An immutable scan result that holds a non-null brand, an optional ProductType and a list of
 * safety levels, with value equality, copy helpers and Parcelable support. The parcel layout is
 * the brand string, then a 0/1 flag followed by the type's own fields when present, then a count
 * followed by each level as a nested Parcelable. ProductCreator reads the same sequence back into
 * an ArrayList. hasZeroSafetyLevel reports whether any list element is a ZeroLevel.
 */
package app.scan;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/* Product data from a scan result. */
public final class Product
    implements Parcelable {
    
    private final String brand;
    private final ProductType productType;
    /**
     * The list is stored as given and is not typed; writeToParcel casts each element to
     * Parcelable, so elements that are not Parcelable fail only when parcelling.
     */
    private final List safetyLevels;
    
    public Product(final String brand, final ProductType productType, final List safetyLevels) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(safetyLevels, "safetyLevels");
        this.brand = brand;
        this.productType = productType;
        this.safetyLevels = safetyLevels;
    }
    
    /**
     * Each set bit in mask keeps the product's own value: bit 1 brand, bit 2 productType,
     * bit 4 safetyLevels. Mask 5 keeps brand and levels and takes the given productType.
     */
    public static Product copy(
        final Product product, final String brand, final ProductType productType,
        final List safetyLevels, final int mask, final Object handler) {
        // The handler argument is unused. The result goes through the instance copy, so a null
        // brand that is not masked is still rejected; with mask 0, all three given values are
        // used.
        return product.copy(
            (mask & 1) != 0 ? product.brand : brand,
            (mask & 2) != 0 ? product.productType : productType,
            (mask & 4) != 0 ? product.safetyLevels : safetyLevels);
    }
    
    public final Product copy(
        final String brand, final ProductType productType, final List safetyLevels) {
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(safetyLevels, "safetyLevels");
        return new Product(brand, productType, safetyLevels);
    }
    
    public final String getBrand() {
        return this.brand;
    }
    
    public final ProductType getProductType() {
        return this.productType;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Returns true at the first ZeroLevel and false for an empty list or one with none; for
     * example, [Green, Zero] returns true after two next calls.
     */
    public final boolean hasZeroSafetyLevel() {
        // A List is always a Collection, so this check always holds; the empty case only skips
        // creating an iterator, and the loop would also return false.
        if (this.safetyLevels instanceof Collection) {
            Collection collection = (Collection)this.safetyLevels;
            if (collection.isEmpty()) {
                return false;
            }
        }
        Iterator it = this.safetyLevels.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!(it.next() instanceof SafetyLevel.ZeroLevel));
        return true;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product)other;
        if (!Intrinsics.areEqual(this.brand, product.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, product.productType)) {
            return false;
        }
        // List equality is element by element in order, so the same levels in another order make
        // two products unequal.
        if (!Intrinsics.areEqual(this.safetyLevels, product.safetyLevels)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // A null type adds 0, which matches equals treating two null types as equal; for example,
        // brand hash b, no type and list hash L give b*961 + L.
        int result =
            this.brand.hashCode() * 31
                + (productType == null ? 0 : productType.hashCode());
        int result2 = result * 31;
        return safetyLevels.hashCode() + result2;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Product(brand=");
        sb.append(this.brand);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", safetyLevels=");
        sb.append(this.safetyLevels);
        sb.append(')');
        return sb.toString();
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        
        out.writeString(this.brand);
        // The flag tells the reader whether ProductType fields follow and must match the readInt
        // in createFromParcel.
        if (this.productType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.productType.writeToParcel(out, flags);
        }
        List list = this.safetyLevels;
        // The count comes before the elements so that the reader can size its list and knows how
        // many parcelables to read.
        out.writeInt(list.size());
        final Iterator safetyLevels = list.iterator();
        while (safetyLevels.hasNext()) {
            final Parcelable safetyLevel = (Parcelable)safetyLevels.next();
            out.writeParcelable(safetyLevel, flags);
        }
    }
    
    /**
     * Each set bit in mask replaces an argument: bit 1 sets brand to "", bit 2 sets type to null,
     * bit 4 replaces safetyLevels with an empty list. The marker is ignored.
     */
    public Product(String brand, ProductType type, List safetyLevels, int mask, DefaultConstructorMarker marker) {
        // For example, mask 7 gives Product("", null, emptyList()) whatever arguments are passed.
        this(
            (mask & 1) != 0 ? "" : brand,
            (mask & 2) != 0 ? null : type,
            (mask & 4) != 0 ? CollectionsKt.emptyList() : safetyLevels
        );
    }
    
    public static final class ProductCreator
        implements Parcelable.Creator<Product> {
        public Product createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final String brand = parcel.readString();
            // The presence flag is read before any type fields, mirroring writeToParcel.
            final ProductType productType = (
                parcel.readInt() == 0 ? null : ProductType.CREATOR.createFromParcel(parcel)
            );
            int size = parcel.readInt();
            // The capacity comes straight from the parcel; a negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            ArrayList list = new ArrayList<SafetyLevel>(size);
            while (size != 0) {
                // This class's loader resolves the concrete SafetyLevel subclass named in the
                // parcel.
                list.add(parcel.readParcelable(Product.class.getClassLoader()));
                size--;
            }
            // A null brand read from the parcel fails the constructor's null check.
            return new Product(brand, productType, list);
        }
        public Product[] newArray(final int size) {
            return new Product[size];
        }
    }
    public static final Parcelable.Creator<Product> CREATOR = new ProductCreator();
}
