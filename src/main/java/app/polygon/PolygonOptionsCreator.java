/*
 * Rebuilds a PolygonOptions from a SafeParcelable parcel. It reads the object header to find where
 * the object ends, then loops over the fields, dispatching on each field id. The values are passed
 * to the PolygonOptions constructor. Unknown ids are skipped, so parcels with extra fields still
 * parse, and fields that are absent keep their defaults of null, 0 or false. newArray supplies the
 * typed array that Parcelable requires.
 */
package app.polygon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position just past this object, and the loop below reads until
        // it reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList points = null;
        StrokeStyle strokeStyle = null;
        StrokeStyle secondStrokeStyle = null;
        ArrayList patternItems = null;
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        int secondInt = 0;
        float firstFloat = 0.0f;
        float secondFloat = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which SafeParcel uses as the
            // field id; the full header is still passed on so each reader can find the field size.
            switch ((char) header) {
                case 2:
                    points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    firstFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondFloat = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // These char literals are simply ids 8, 9, 10 and 12.
                case '\b':
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    strokeStyle = SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                    break;
                case '\n':
                    secondStrokeStyle = SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                    break;
                case 11:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\f':
                    patternItems = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from the id order; for example, id 11
        // (secondInt) is passed after the two stroke styles from ids 9 and 10.
        return new PolygonOptions(points, firstFloat, firstInt, secondFloat, firstFlag, secondFlag, thirdFlag, strokeStyle, secondStrokeStyle, secondInt, patternItems);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PolygonOptions[size];
    }
}
