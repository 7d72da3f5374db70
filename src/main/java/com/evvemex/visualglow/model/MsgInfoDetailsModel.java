/*
 * Holds a message's read-only title and content, and writes both strings to a Parcel and reads
 * them back.
 */
package com.evvemex.visualglow.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The text of a message: its title and content. Parcelable, as the banners that hold it are.
 */
public class MsgInfoDetailsModel implements Parcelable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title goes first, then content, and the Parcel constructor reads them in that same
        // order, so both sides must change together.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Protected, so code outside the package and its subclasses rebuilds instances through
     * CREATOR.
     */
    protected MsgInfoDetailsModel(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Must be public, static and named CREATOR for Parcel to find it.
     */
    public static final Creator<MsgInfoDetailsModel> CREATOR = new Creator<MsgInfoDetailsModel>() {
        @Override
        public MsgInfoDetailsModel createFromParcel(Parcel source) {
            return new MsgInfoDetailsModel(source);
        }

        @Override
        public MsgInfoDetailsModel[] newArray(int size) {
            return new MsgInfoDetailsModel[size];
        }
    };
}
