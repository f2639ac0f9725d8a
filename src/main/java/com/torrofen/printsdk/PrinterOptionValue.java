package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One value a printer option can take in the external print app: its id and display name.
 */
public final class PrinterOptionValue implements Parcelable {

    public static final Creator CREATOR = new PrinterOptionValueCreator();

    private final String id;
    private final String name;

    public PrinterOptionValue(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in PrinterOptionValueCreator.
        out.writeString(id);
        out.writeString(name);
    }

}
