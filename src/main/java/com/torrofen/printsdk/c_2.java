package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class c_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // valueOf throws when the name matches no constant.
        Result result = Result.valueOf(in.readString());
        d errorCode = d.valueOf(in.readString());
        // This updates the shared d constant itself.
        errorCode.a(in.readString());
        result.a(errorCode);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Result[size];
    }
    
}
