package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

public enum Result implements Parcelable {
    
    OK, CANCEL, DISCOVER_ERROR, PRINTING_ERROR, SETUP_ERROR;
    
    /**
     * Enum constants are shared, so setting this changes it for every holder of that constant.
     */
    private d f; 
    
    Result() {
        f = d.EMPTY;
    }
    
    public final void a(d f) {
        this.f = f;
    }
    
    /**
     * OK always reports d.OK, whatever is stored.
     */
    private d a() {
        switch (this) {
        case OK: return d.OK;
        default: return f;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in c_2.
        out.writeString(name());
        out.writeString(a().name());
        out.writeString(a().a());
    }

    public static final Creator CREATOR = new c_2();

}
