package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the Play services SafeParcelReader. A field header holds the id in its low 16 bits and the
 * size in its high 16 bits, or 0xFFFF there and the size in the next int; an object starts with a header
 * of id 0x4F45 and the payload size.
 */
public final class SafeParcelReader {
    public static final class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    private static void readSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " for field " + (header & 0xFFFF));
        }
    }

    private static void skip(Parcel parcel, int start, int size) {
        // Throws when a read went past the field's declared size, where the Play services reader
        // just moves to the field's end.
        if (parcel.dataPosition() > start + size) {
            throw new ParseException("Field read past its size " + size);
        }
        parcel.setDataPosition(start + size);
    }

    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 0x4F45) {
            throw new ParseException("Expected object header, got " + Integer.toHexString(header));
        }
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + (start + size));
        }
        return start + size;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        skip(parcel, start, size);
        return list;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        skip(parcel, start, size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static float readFloat(Parcel parcel, int header) {
        readSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        skip(parcel, parcel.dataPosition(), size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end);
        }
    }
}
