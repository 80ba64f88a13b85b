/*
 * An immutable value pairing a non-null name with a SafetyLevel, with value equality and
 * Parcelable support. writeToParcel writes the name and then the level as a nested Parcelable.
 * MicroplasticCreator reads them back in that order and uses this class's loader to resolve the
 * level's concrete subclass.
 */
package app.scan;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/* Type of microplastic. */
public final class Microplastic
    implements Parcelable {
    
    private final String name;
    private final SafetyLevel safetyLevel;
    
    public Microplastic(final String name, final SafetyLevel safetyLevel) {
        // Both arguments are rejected when null, so every instance has a name and a level.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(safetyLevel, "safetyLevel");
        this.name = name;
        this.safetyLevel = safetyLevel;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final SafetyLevel getSafetyLevel() {
        return this.safetyLevel;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Microplastic)) return false;
        Microplastic microplastic = (Microplastic)other;
        // The levels compare through their subclass equals, so a GreenLevel and a RedLevel never
        // match even when their colors are equal.
        if (!Intrinsics.areEqual(this.name, microplastic.name)) return false;
        if (!Intrinsics.areEqual(this.safetyLevel, microplastic.safetyLevel)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Both fields feed the hash, which keeps it consistent with equals; for example, a name
        // hash of 1 and a level hash of 2 give 33.
        return (
            name.hashCode()
        ) * 31 + (
            safetyLevel.hashCode()
        );
    }
    
    @Override
    public String toString() {
        return "Microplastic(name=" + name + ", safetyLevel=" + safetyLevel + ")";
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        // writeParcelable records the level's class name before its fields, which lets the reader
        // rebuild the right SafetyLevel subclass.
        out.writeParcelable(this.safetyLevel, flags);
    }
    
    public static final class MicroplasticCreator
        implements Parcelable.Creator<Microplastic> {
        @Override
        public Microplastic createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the string is read before the parcelable,
            // matching the write order; a null string from the parcel fails the constructor check.
            return new Microplastic(
                parcel.readString(), parcel.readParcelable(Microplastic.class.getClassLoader())
            );
        }
        
        @Override
        public Microplastic[] newArray(final int size) {
            return new Microplastic[size];
        }
    }
    
    /**
     * Android finds this static field by name when unparcelling a Microplastic.
     */
    public static final Parcelable.Creator<Microplastic> CREATOR = new MicroplasticCreator();
}
