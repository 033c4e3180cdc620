/*
 * Parcelable pair of a float width and an int color, written float first and then int; CREATOR
 * must keep that order. PolygonOptionsCreatorTest puts the raw writeToParcel output directly in as
 * the bodies of fields 9 and 10.
 */
package app.polygon;

import android.os.Parcel;
import android.os.Parcelable;

public final class StrokeStyle implements Parcelable {
    public static final Creator<StrokeStyle> CREATOR = new Creator<StrokeStyle>() {
        @Override
        public StrokeStyle createFromParcel(Parcel in) {
            return new StrokeStyle(in.readFloat(), in.readInt());
        }

        @Override
        public StrokeStyle[] newArray(int size) {
            return new StrokeStyle[size];
        }
    };
    public final float width;
    public final int color;

    public StrokeStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(width);
        out.writeInt(color);
    }
}
