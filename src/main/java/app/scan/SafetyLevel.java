/*
 * An abstract base with four final subclasses, GreenLevel, OrangeLevel, RedLevel and ZeroLevel,
 * each carrying an ARGB color int. FACTORY maps a SafetyLevelResponse name to a subclass and
 * parses its colour string. Each subclass parcels only its color, so its kind is recovered from
 * the class name that an outer writeParcelable stores. Two levels are equal only when they are the
 * same subclass with the same color.
 */
package app.scan;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import org.renrorio.data.scan.responses.SafetyLevelResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/* Class to encapsulate different safety levels. */
public abstract class SafetyLevel
    implements Parcelable {
    
    /**
     * The base has no getter for this value; each subclass also stores its own copy, and that copy
     * drives its equals, hashCode and parcel form.
     */
    private final int color;
    
    private SafetyLevel(final int color) {
        this.color = color;
    }

    /**
     * Forwards to the private constructor; every subclass passes null for the marker.
     */
    public SafetyLevel(final int color, final DefaultConstructorMarker marker) {
        this(color);
    }

    /**
     * One shared factory; it keeps no state between calls.
     */
    public static final SafetyLevelFactory FACTORY = new SafetyLevelFactory(null);
    public static final class SafetyLevelFactory {
        public SafetyLevelFactory(final DefaultConstructorMarker marker) {
            this();
        }

        private SafetyLevelFactory() {

        }
        /**
         * The name match is exact and case-sensitive, so "green" falls through to the exception. A
         * null name makes the String switch throw NullPointerException, and Color.parseColor
         * throws IllegalArgumentException for a colour it cannot parse.
         */
        public final SafetyLevel fromResponse(final SafetyLevelResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            final String name = response.getName();
            switch (name) {
                case "Green":
                    // For example, colour "#00FF00" parses to opaque green, 0xFF00FF00.
                    return new SafetyLevel.GreenLevel(Color.parseColor(response.getColour()));
                case "Orange":
                    return new SafetyLevel.OrangeLevel(Color.parseColor(response.getColour()));
                case "Red":
                    return new SafetyLevel.RedLevel(Color.parseColor(response.getColour()));
                case "Zero":
                    return new SafetyLevel.ZeroLevel(Color.parseColor(response.getColour()));
            }
            // Reached only when the name matched no case; no default level is returned.
            throw new IllegalArgumentException("Unknown safety level: " + response.getName());
        }
    }
    
    public static final class GreenLevel
        extends SafetyLevel {
        
        private final int color;
        
        public GreenLevel(final int color) {
            super(color, null);
            this.color = color;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Only another GreenLevel can be equal, so an OrangeLevel with the same color is not.
            if (!(other instanceof SafetyLevel.GreenLevel)) return false;
            GreenLevel level = (GreenLevel)other;
            if (this.color != level.color) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            // The hash is the color itself, which equal GreenLevels share.
            return this.color;
        }
        
        @Override
        public String toString() {
            return "Green(color=" + color + ")";
        }
        
        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only the color is written, so reading it back needs GreenLevel.CREATOR, which
            // writeParcelable's stored class name selects.
            out.writeInt(this.color);
        }
        
        public static final class GreenLevelCreator
            implements Parcelable.Creator<GreenLevel> {
            @Override
            public GreenLevel createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the single int written by writeToParcel.
                return new GreenLevel(parcel.readInt());
            }
            
            @Override
            public GreenLevel[] newArray(final int size) {
                return new GreenLevel[size];
            }
        }
        public static final Parcelable.Creator<GreenLevel> CREATOR = new GreenLevelCreator();
    }
    
    /**
     * Same structure as GreenLevel; only the class and the toString label differ.
     */
    public static final class OrangeLevel
        extends SafetyLevel {
        
        private final int color;
        
        public OrangeLevel(final int color) {
            super(color, null);
            this.color = color;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof check keeps equality within OrangeLevel, whatever the color.
            if (!(other instanceof SafetyLevel.OrangeLevel)) return false;
            OrangeLevel level = (OrangeLevel)other;
            if (this.color != level.color) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.color;
        }
        
        @Override
        public String toString() {
            return "Orange(color=" + color + ")";
        }
        
        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The parcel form is just the color, identical in shape to every other level.
            out.writeInt(this.color);
        }
        
        public static final class OrangeLevelCreator
            implements Parcelable.Creator<OrangeLevel> {
            @Override
            public OrangeLevel createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new OrangeLevel(parcel.readInt());
            }
            
            @Override
            public OrangeLevel[] newArray(final int size) {
                return new OrangeLevel[size];
            }
        }
        public static final Parcelable.Creator<OrangeLevel> CREATOR = new OrangeLevelCreator();
    }
    
    /**
     * Same structure as the other levels, with the label Red.
     */
    public static final class RedLevel
        extends SafetyLevel {
        
        private final int color;
        
        public RedLevel(final int color) {
            super(color, null);
            this.color = color;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A RedLevel equals only another RedLevel with the same color.
            if (!(other instanceof SafetyLevel.RedLevel)) return false;
            RedLevel level = (RedLevel)other;
            if (this.color != level.color) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.color;
        }
        
        @Override
        public String toString() {
            // The color prints as a signed decimal; opaque red, 0xFFFF0000, prints as
            // Red(color=-65536).
            return "Red(color=" + color + ")";
        }
        
        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.color);
        }
        
        public static final class RedLevelCreator
            implements Parcelable.Creator<RedLevel> {
            @Override
            public RedLevel createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Rebuilds a RedLevel from the one int its writeToParcel stores.
                return new RedLevel(parcel.readInt());
            }
            
            @Override
            public RedLevel[] newArray(final int size) {
                return new RedLevel[size];
            }
        }
        public static final Parcelable.Creator<RedLevel> CREATOR = new RedLevelCreator();
    }
    
    /**
     * Product.hasZeroSafetyLevel tests list elements against this class.
     */
    public static final class ZeroLevel
        extends SafetyLevel {
        
        private final int color;
        
        public ZeroLevel(final int color) {
            super(color, null);
            this.color = color;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A ZeroLevel equals only another ZeroLevel with the same color.
            if (!(other instanceof SafetyLevel.ZeroLevel)) return false;
            ZeroLevel level = (ZeroLevel)other;
            if (this.color != level.color) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.color;
        }
        
        @Override
        public String toString() {
            return "Zero(color=" + color + ")";
        }
        
        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // As with the other levels, the class name written by an outer writeParcelable, not
            // this body, marks the element as a ZeroLevel.
            out.writeInt(this.color);
        }
        
        public static final class ZeroLevelCreator
            implements Parcelable.Creator<ZeroLevel> {
            @Override
            public ZeroLevel createFromParcel(final Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single color int.
                return new ZeroLevel(parcel.readInt());
            }
            
            @Override
            public ZeroLevel[] newArray(final int size) {
                return new ZeroLevel[size];
            }
        }
        /**
         * Android finds this creator by name when a parcel names ZeroLevel.
         */
        public static final Parcelable.Creator<ZeroLevel> CREATOR = new ZeroLevelCreator();
    }
    
}
