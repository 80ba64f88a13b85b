/*
 * Immutable value record for one scan: up to three image Uris, the barcode text, the OCR text, an
 * optional ScanResult and an optional Product. As a Parcelable, writeToParcel and CREATOR must
 * write and read the fields in the same order, with an int presence flag before each nullable
 * nested object. equals, hashCode and toString cover all seven fields, and copy and copy$default
 * build altered instances without changing this one.
 */
package app.scan;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Scan implements Parcelable {
    public static final Creator<Scan> CREATOR = new Creator<Scan>() {
        public Scan createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which matches the write order: three
            // Uris, barcodeValue, ocrResult, then a 0/1 flag with ScanResult, then a 0/1 flag with
            // Product. A flag of 0 gives null and reads nothing more for that object, so
            // reordering any argument would shift every later read.
            return new Scan((Uri) parcel.readParcelable(Scan.class.getClassLoader()), (Uri) parcel.readParcelable(Scan.class.getClassLoader()), (Uri) parcel.readParcelable(Scan.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ScanResult.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? Product.CREATOR.createFromParcel(parcel) : null);
        }

        public Scan[] newArray(int size) {
            return new Scan[size];
        }
    };

    private final Uri barcodeImageUri;
    private final String barcodeValue;
    private final Uri croppedImageUri;
    private final Uri fullImageUri;
    private final String ocrResult;
    private final Product product;
    private final ScanResult scanResult;

    /**
     * barcodeValue and ocrResult must be non-null, while the three Uris, scanResult and product
     * may be null.
     */
    public Scan(Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product) {
        Intrinsics.checkNotNullParameter(barcodeValue, "barcodeValue");
        Intrinsics.checkNotNullParameter(ocrResult, "ocrResult");
        this.fullImageUri = fullImageUri;
        this.croppedImageUri = croppedImageUri;
        this.barcodeImageUri = barcodeImageUri;
        this.barcodeValue = barcodeValue;
        this.ocrResult = ocrResult;
        this.scanResult = scanResult;
        this.product = product;
    }

    /**
     * Each set bit in mask replaces the matching argument with its default, from bit 1
     * (fullImageUri) to bit 64 (product). For example, mask 5 (1|4) forces fullImageUri and
     * barcodeImageUri to null and keeps the other five arguments.
     */
    public /* synthetic */ Scan(Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : fullImageUri, (mask & 2) != 0 ? null : croppedImageUri, (mask & 4) != 0 ? null : barcodeImageUri, (mask & 8) != 0 ? "" : barcodeValue, (mask & 16) != 0 ? "" : ocrResult, (mask & 32) != 0 ? null : scanResult, (mask & 64) != 0 ? null : product);
    }

    /**
     * Each set bit in mask keeps this scan's current value for that field instead of the passed
     * one. For example, mask 119 (every bit but 8) returns a copy that differs only in
     * barcodeValue. handler is never read.
     */
    public static /* synthetic */ Scan copy$default(Scan scan, Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product, int mask, Object handler) {
        if ((mask & 1) != 0) {
            fullImageUri = scan.fullImageUri;
        }
        if ((mask & 2) != 0) {
            croppedImageUri = scan.croppedImageUri;
        }
        if ((mask & 4) != 0) {
            barcodeImageUri = scan.barcodeImageUri;
        }
        if ((mask & 8) != 0) {
            barcodeValue = scan.barcodeValue;
        }
        if ((mask & 16) != 0) {
            ocrResult = scan.ocrResult;
        }
        if ((mask & 32) != 0) {
            scanResult = scan.scanResult;
        }
        if ((mask & 64) != 0) {
            product = scan.product;
        }
        return scan.copy(fullImageUri, croppedImageUri, barcodeImageUri, barcodeValue, ocrResult, scanResult, product);
    }

    public final Scan copy(Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product) {
        Intrinsics.checkNotNullParameter(barcodeValue, "barcodeValue");
        Intrinsics.checkNotNullParameter(ocrResult, "ocrResult");
        return new Scan(fullImageUri, croppedImageUri, barcodeImageUri, barcodeValue, ocrResult, scanResult, product);
    }

    public final Uri getBarcodeImageUri() {
        return this.barcodeImageUri;
    }

    public final String getBarcodeValue() {
        return this.barcodeValue;
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    public int describeContents() {
        return 0;
    }

    public final Uri getCroppedImageUri() {
        return this.croppedImageUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Scan)) {
            return false;
        }
        Scan scan = (Scan) obj;
        // Compares field by field. Nested ScanResult and Product use their own equals, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.fullImageUri, scan.fullImageUri) || !Intrinsics.areEqual(this.croppedImageUri, scan.croppedImageUri) || !Intrinsics.areEqual(this.barcodeImageUri, scan.barcodeImageUri) || !Intrinsics.areEqual(this.barcodeValue, scan.barcodeValue) || !Intrinsics.areEqual(this.ocrResult, scan.ocrResult) || !Intrinsics.areEqual(this.scanResult, scan.scanResult) || !Intrinsics.areEqual(this.product, scan.product)) {
            return false;
        }
        return true;
    }

    public final Uri getFullImageUri() {
        return this.fullImageUri;
    }

    public final String getOcrResult() {
        return this.ocrResult;
    }

    public final Product getProduct() {
        return this.product;
    }

    /**
     * Folds the fields in declaration order, multiplying the running total by 31 before adding
     * each one, with null counting as 0. If the seven field hashes were 1 through 7, the result is
     * ((((((1*31+2)*31+3)*31+4)*31+5)*31+6)*31+7) = 947656708. Larger values wrap around on int
     * overflow.
     */
    public int hashCode() {
        Uri fullImageUri = this.fullImageUri;
        int productHash = 0;
        int hashCode = (fullImageUri == null ? 0 : fullImageUri.hashCode()) * 31;
        Uri croppedImageUri = this.croppedImageUri;
        int hashCode2 = (hashCode + (croppedImageUri == null ? 0 : croppedImageUri.hashCode())) * 31;
        Uri barcodeImageUri = this.barcodeImageUri;
        int hashCode3 = (((((hashCode2 + (barcodeImageUri == null ? 0 : barcodeImageUri.hashCode())) * 31) + this.barcodeValue.hashCode()) * 31) + this.ocrResult.hashCode()) * 31;
        ScanResult scanResult = this.scanResult;
        int hashCode4 = (hashCode3 + (scanResult == null ? 0 : scanResult.hashCode())) * 31;
        Product product = this.product;
        if (product != null) {
            productHash = product.hashCode();
        }
        return hashCode4 + productHash;
    }

    public final ScanResult getScanResult() {
        return this.scanResult;
    }

    public String toString() {
        Uri fullImageUri = this.fullImageUri;
        Uri croppedImageUri = this.croppedImageUri;
        Uri barcodeImageUri = this.barcodeImageUri;
        String barcodeValue = this.barcodeValue;
        String ocrResult = this.ocrResult;
        ScanResult scanResult = this.scanResult;
        Product product = this.product;
        return "Scan(fullImageUri=" + fullImageUri + ", croppedImageUri=" + croppedImageUri + ", barcodeImageUri=" + barcodeImageUri + ", barcodeValue=" + barcodeValue + ", ocrResult=" + ocrResult + ", scanResult=" + scanResult + ", product=" + product + ")";
    }

    /**
     * Writes exactly the layout that CREATOR reads back, so a field added here must be read at the
     * same position there.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.fullImageUri, flags);
        parcel.writeParcelable(this.croppedImageUri, flags);
        parcel.writeParcelable(this.barcodeImageUri, flags);
        parcel.writeString(this.barcodeValue);
        parcel.writeString(this.ocrResult);
        ScanResult scanResult = this.scanResult;
        // 0 marks an absent ScanResult, and 1 is followed by its own parcel data.
        if (scanResult == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            scanResult.writeToParcel(parcel, flags);
        }
        Product product = this.product;
        // Product uses the same presence-flag scheme, and the early return writes no product data
        // after the 0.
        if (product == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        product.writeToParcel(parcel, flags);
    }
}
