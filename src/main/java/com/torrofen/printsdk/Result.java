/*
 * Print outcome as a parcelable enum. Each constant holds a mutable ErrorCode that starts as
 * EMPTY. writeToParcel writes three strings (the constant's name, the error code's name and its
 * text), and ResultCreator reads them back in that order. Because constants are shared,
 * setErrorCode changes the code for every holder of that Result.
 */
package com.torrofen.printsdk;

import android.os.Parcel;
import android.os.Parcelable;

public enum Result implements Parcelable {
    
    OK, CANCEL, DISCOVER_ERROR, PRINTING_ERROR, SETUP_ERROR;
    
    private ErrorCode errorCode;
    
    Result() {
        errorCode = ErrorCode.EMPTY;
    }
    
    public final void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
    
    /**
     * OK always reports ErrorCode.OK, whatever is stored.
     */
    private ErrorCode getErrorCode() {
        switch (this) {
        case OK: return ErrorCode.OK;
        default: return errorCode;
        }
    }

    @Override
    public final int describeContents() {
        // The parcel holds only strings and no file descriptors, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in ResultCreator.
        out.writeString(name());
        out.writeString(getErrorCode().name());
        out.writeString(getErrorCode().getText());
    }

    public static final Creator CREATOR = new ResultCreator();

}
