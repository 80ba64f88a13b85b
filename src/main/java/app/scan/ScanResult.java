package app.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResult implements Parcelable {
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        public ScanResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            SafetyLevel safetyLevel = (SafetyLevel) parcel.readParcelable(ScanResult.class.getClassLoader());
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(Microplastic.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new ScanResult(safetyLevel, arrayList);
        }

        public ScanResult[] newArray(int i) {
            return new ScanResult[i];
        }
    };

    private final List<Microplastic> microplastics;
    private final SafetyLevel safetyLevel;

    public ScanResult(SafetyLevel safetyLevel, List<Microplastic> microplastics) {
        Intrinsics.checkNotNullParameter(safetyLevel, "safetyLevel");
        Intrinsics.checkNotNullParameter(microplastics, "microplastics");
        this.safetyLevel = safetyLevel;
        this.microplastics = microplastics;
    }

    public final List<Microplastic> getMicroplastics() {
        return this.microplastics;
    }

    public final SafetyLevel getSafetyLevel() {
        return this.safetyLevel;
    }

    public final boolean hasUnsafeMicroplastics() {
        boolean z = false;
        Iterable<Microplastic> iterable = this.microplastics;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((Microplastic) it.next()).getSafetyLevel() instanceof SafetyLevel.OrangeLevel) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return z;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanResult)) {
            return false;
        }
        ScanResult scanResult = (ScanResult) obj;
        if (!Intrinsics.areEqual(this.safetyLevel, scanResult.safetyLevel) || !Intrinsics.areEqual(this.microplastics, scanResult.microplastics)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (this.safetyLevel.hashCode() * 31) + this.microplastics.hashCode();
    }

    public String toString() {
        SafetyLevel safetyLevel2 = this.safetyLevel;
        List<Microplastic> list = this.microplastics;
        return "ScanResult(safetyLevel=" + safetyLevel2 + ", microplastics=" + list + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.safetyLevel, i);
        List<Microplastic> list = this.microplastics;
        parcel.writeInt(list.size());
        for (Microplastic microplastic : list) {
            microplastic.writeToParcel(parcel, i);
        }
    }
}
