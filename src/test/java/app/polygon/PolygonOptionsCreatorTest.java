/*
 * Hand-writes a SafeParcel-style object with its fields out of order plus an unknown one, decodes
 * it with PolygonOptionsCreator and checks every field. It then corrupts the object size and
 * expects a ParseException.
 */
package app.polygon;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolygonOptionsCreatorTest {
    final PolygonOptionsCreator creator = new PolygonOptionsCreator();

    /**
     * A field header packs the size into the high 16 bits and the id into the low 16; size 4 fits
     * one int or float.
     */
    static void putInt(Parcel p, int id, int v) {
        p.writeInt(4 << 16 | id);
        p.writeInt(v);
    }

    static void putFloat(Parcel p, int id, float v) {
        p.writeInt(4 << 16 | id);
        p.writeFloat(v);
    }

    /**
     * A 0xFFFF size half means the real size follows in the next int. The 0 written here is a
     * placeholder, and the returned position marks where the body starts.
     */
    static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Writes the body length into the placeholder four bytes before start, then returns to the
     * end. For example, a body from 8 to 28 stores 20 at position 4.
     */
    static void end(Parcel p, int start) {
        int e = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(e - start);
        p.setDataPosition(e);
    }

    @Test
    public void decodesFieldsInAnyOrder() {
        Parcel p = Parcel.obtain();
        int object = begin(p, 0x4F45);
        int f = begin(p, 12);
        p.writeTypedList(Arrays.asList(new PatternItem(1, 2.5f)));
        end(p, f);
        putInt(p, 4, 0xFF00FF00);
        f = begin(p, 2);
        p.writeTypedList(Arrays.asList(new LatLng(1, 2), new LatLng(3, 4)));
        end(p, f);
        f = begin(p, 10);
        new StrokeStyle(3f, 7).writeToParcel(p, 0);
        end(p, f);
        // The size of 8 in the header lets the reader skip the long without knowing what field 99
        // is.
        p.writeInt(8 << 16 | 99); // unknown field, skipped
        p.writeLong(-1);
        putFloat(p, 3, 5.5f);
        putInt(p, 7, 1);
        putFloat(p, 5, 0.25f);
        putInt(p, 8, 0);
        putInt(p, 6, 1);
        f = begin(p, 9);
        new StrokeStyle(1f, 2).writeToParcel(p, 0);
        end(p, f);
        putInt(p, 11, 2);
        end(p, object);
        p.setDataPosition(0);
        // Field ids map to the PolygonOptions constructor order: 2 is points, 3 width, 4 color,
        // and so on up to 12 for pattern items, whatever order they were written in.
        PolygonOptions o = (PolygonOptions) creator.createFromParcel(p);
        assertEquals(2, o.points.size());
        assertEquals(3.0, ((LatLng) o.points.get(1)).latitude, 0);
        assertEquals(4.0, ((LatLng) o.points.get(1)).longitude, 0);
        assertEquals(5.5f, o.width, 0);
        assertEquals(0xFF00FF00, o.color);
        assertEquals(0.25f, o.zIndex, 0);
        assertTrue(o.visible);
        assertTrue(o.geodesic);
        assertFalse(o.clickable);
        assertEquals(1f, o.startStyle.width, 0);
        assertEquals(2, o.startStyle.color);
        assertEquals(7, o.endStyle.color);
        assertEquals(2, o.jointType);
        assertEquals(2.5f, ((PatternItem) o.patternItems.get(0)).length, 0);
        assertEquals(3, creator.newArray(3).length);

        // the object's size ending past the parcel, then inside its last field
        int size = p.dataSize() - object;
        // size is the outer object's body length, counted from just after its size slot to the end
        // of the data.
        for (int bad : new int[]{size + 4, size - 4}) {
            p.setDataPosition(object - 4);
            p.writeInt(bad);
            p.setDataPosition(0);
            assertThrows(ParseException.class, () -> creator.createFromParcel(p));
        }
        p.recycle();
    }
}
