/*
 * Carries id, name and pic through a Parcel so group lists can travel in Bundles.
 */
package com.evvemex.visualglow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of hairstyle categories (/product/allGroup); Parcelable so the list can go to the group
 * dialog in its arguments.
 */
public class GroupModel implements Parcelable {
    public int id;
    public String name;
    public String pic;

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; reordering either
        // side mixes up the fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    protected GroupModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
    }

    /**
     * Parcel finds this field by the name CREATOR to rebuild instances, and newArray serves typed
     * arrays.
     */
    public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
        @Override
        public GroupModel createFromParcel(Parcel source) {
            return new GroupModel(source);
        }

        @Override
        public GroupModel[] newArray(int size) {
            return new GroupModel[size];
        }
    };
}
