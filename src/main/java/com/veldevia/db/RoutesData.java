package com.veldevia.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is a value-object class to represent all the
 *  Route Data entered.
 *
 */
public class RoutesData implements Parcelable {


    //Here are the variables for the RoutesData structure
    private String startPoint;
    private String name;
    private float distance;

    public RoutesData() {

    }

    /**
     * get start point
     */
    public final String getStartPoint() {
        return startPoint;
    }

    /**
     * set start point
     */
    public final void setStartPoint(final String startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * get name
     */
    public final String getName() {
        return name;
    }

    /**
     * set name
     */
    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * get distance
     */
    public final float getDistance() {
        return distance;
    }

    /**
     * set distance
     */
    public final void setDistance(final float distance) {
        this.distance = distance;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a RoutesData from a Parcel.
     */
    public static final Parcelable.Creator CREATOR =
            new RoutesDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The write order must match the read order in the Parcel constructor: startPoint, then
        // name, then distance.
        out.writeString(startPoint);

        out.writeString(name);

        out.writeFloat(distance);
    }

    @Override
    public String toString() {
        // Returns the route name, which is null until setName is called.
        return this.name;
    }

    private RoutesData(Parcel in) {

        startPoint = in.readString();
        name = in.readString();
        distance = in.readFloat();

    }

    // Package-level entry point for RoutesDataCreator
    RoutesData(Parcel in, byte unused) {
        // The byte argument only lets RoutesDataCreator reach the private Parcel constructor.
        this(in);
    }
}
