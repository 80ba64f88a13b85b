/*
 * Immutable analysis result that pairs an overall SafetyLevel with the list of detected
 * Microplastic items, and can be parcelled inside a Scan. The parcel holds the SafetyLevel, then
 * the list size, then each item in order, and CREATOR reads the same sequence.
 * hasUnsafeMicroplastics checks the items' own levels, not the overall one.
 */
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
            // The count written by writeToParcel drives the loop below, so a size of 0 gives an
            // empty list.
            int size = parcel.readInt();
            ArrayList microplastics = new ArrayList(size);
            int index = 0;
            while (index != size) {
                microplastics.add(Microplastic.CREATOR.createFromParcel(parcel));
                index++;
            }
            return new ScanResult(safetyLevel, microplastics);
        }

        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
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

    /**
     * Returns true as soon as one item's SafetyLevel is an OrangeLevel instance, and false for an
     * empty list or when none match. With three items whose second is orange, the loop stops at
     * the second.
     */
    public final boolean hasUnsafeMicroplastics() {
        boolean found = false;
        Iterable<Microplastic> iterable = this.microplastics;
        // Skips iteration when the list is known to be empty.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((Microplastic) it.next()).getSafetyLevel() instanceof SafetyLevel.OrangeLevel) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return found;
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
        SafetyLevel safetyLevel = this.safetyLevel;
        List<Microplastic> microplastics = this.microplastics;
        return "ScanResult(safetyLevel=" + safetyLevel + ", microplastics=" + microplastics + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.safetyLevel, flags);
        List<Microplastic> microplastics = this.microplastics;
        // The size comes before the items so that CREATOR knows how many Microplastic entries to
        // read.
        parcel.writeInt(microplastics.size());
        for (Microplastic microplastic : microplastics) {
            microplastic.writeToParcel(parcel, flags);
        }
    }
}
