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
            return new Scan((Uri) parcel.readParcelable(Scan.class.getClassLoader()), (Uri) parcel.readParcelable(Scan.class.getClassLoader()), (Uri) parcel.readParcelable(Scan.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ScanResult.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? Product.CREATOR.createFromParcel(parcel) : null);
        }

        public Scan[] newArray(int i) {
            return new Scan[i];
        }
    };

    private final Uri barcodeImageUri;
    private final String barcodeValue;
    private final Uri croppedImageUri;
    private final Uri fullImageUri;
    private final String ocrResult;
    private final Product product;
    private final ScanResult scanResult;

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

    public /* synthetic */ Scan(Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : fullImageUri, (i & 2) != 0 ? null : croppedImageUri, (i & 4) != 0 ? null : barcodeImageUri, (i & 8) != 0 ? "" : barcodeValue, (i & 16) != 0 ? "" : ocrResult, (i & 32) != 0 ? null : scanResult, (i & 64) != 0 ? null : product);
    }

    public static /* synthetic */ Scan copy$default(Scan scan, Uri fullImageUri, Uri croppedImageUri, Uri barcodeImageUri, String barcodeValue, String ocrResult, ScanResult scanResult, Product product, int i, Object obj) {
        if ((i & 1) != 0) {
            fullImageUri = scan.fullImageUri;
        }
        if ((i & 2) != 0) {
            croppedImageUri = scan.croppedImageUri;
        }
        if ((i & 4) != 0) {
            barcodeImageUri = scan.barcodeImageUri;
        }
        if ((i & 8) != 0) {
            barcodeValue = scan.barcodeValue;
        }
        if ((i & 16) != 0) {
            ocrResult = scan.ocrResult;
        }
        if ((i & 32) != 0) {
            scanResult = scan.scanResult;
        }
        if ((i & 64) != 0) {
            product = scan.product;
        }
        Product product2 = product;
        ScanResult scanResult2 = scanResult;
        String ocrResult2 = ocrResult;
        Uri barcodeImageUri2 = barcodeImageUri;
        return scan.copy(fullImageUri, croppedImageUri, barcodeImageUri2, barcodeValue, ocrResult2, scanResult2, product2);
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

    public int hashCode() {
        Uri uri = this.fullImageUri;
        int i = 0;
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        Uri uri2 = this.croppedImageUri;
        int hashCode2 = (hashCode + (uri2 == null ? 0 : uri2.hashCode())) * 31;
        Uri uri3 = this.barcodeImageUri;
        int hashCode3 = (((((hashCode2 + (uri3 == null ? 0 : uri3.hashCode())) * 31) + this.barcodeValue.hashCode()) * 31) + this.ocrResult.hashCode()) * 31;
        ScanResult scanResult2 = this.scanResult;
        int hashCode4 = (hashCode3 + (scanResult2 == null ? 0 : scanResult2.hashCode())) * 31;
        Product product2 = this.product;
        if (product2 != null) {
            i = product2.hashCode();
        }
        return hashCode4 + i;
    }

    public final ScanResult getScanResult() {
        return this.scanResult;
    }

    public String toString() {
        Uri uri = this.fullImageUri;
        Uri uri2 = this.croppedImageUri;
        Uri uri3 = this.barcodeImageUri;
        String str = this.barcodeValue;
        String str2 = this.ocrResult;
        ScanResult scanResult2 = this.scanResult;
        Product product2 = this.product;
        return "Scan(fullImageUri=" + uri + ", croppedImageUri=" + uri2 + ", barcodeImageUri=" + uri3 + ", barcodeValue=" + str + ", ocrResult=" + str2 + ", scanResult=" + scanResult2 + ", product=" + product2 + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.fullImageUri, i);
        parcel.writeParcelable(this.croppedImageUri, i);
        parcel.writeParcelable(this.barcodeImageUri, i);
        parcel.writeString(this.barcodeValue);
        parcel.writeString(this.ocrResult);
        ScanResult scanResult2 = this.scanResult;
        if (scanResult2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            scanResult2.writeToParcel(parcel, i);
        }
        Product product2 = this.product;
        if (product2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        product2.writeToParcel(parcel, i);
    }
}
