/*
 * Parcelable pair of an int type and a float length. writeToParcel writes the int and then the
 * float, and CREATOR reads them back in that same order, so the two must change together.
 * PolygonOptionsCreatorTest writes items with writeTypedList and expects the length to survive the
 * round trip.
 */
package app.polygon;

import android.os.Parcel;
import android.os.Parcelable;

public final class PatternItem implements Parcelable {
    public static final Creator<PatternItem> CREATOR = new Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel in) {
            return new PatternItem(in.readInt(), in.readFloat());
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };
    public final int type;
    public final float length;

    public PatternItem(int type, float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeFloat(length);
    }
}
