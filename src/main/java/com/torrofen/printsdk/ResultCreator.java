/*
 * Rebuilds a Result from a parcel by name lookup, so it returns the shared enum constant, not a
 * new object. It then stores the error code and text it read onto that constant.
 */
package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // valueOf throws IllegalArgumentException when the parcel holds a name with no matching
        // constant.
        Result result = Result.valueOf(in.readString());
        ErrorCode errorCode = ErrorCode.valueOf(in.readString());
        // This updates the shared ErrorCode constant itself.
        errorCode.setText(in.readString());
        result.setErrorCode(errorCode);
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Result[size];
    }
    
}
