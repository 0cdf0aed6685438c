/*
 * Carries what the user entered in the first registration step (phone, code, name and ID number)
 * to the next step as a Parcelable.
 */
package com.albetix.www.youlian.beans;

import android.os.Parcel;
import android.os.Parcelable;

// 注册第一步填的信息，传给第二步
public class RegisterInfo implements Parcelable {
    public String phoneStr;
    public String codestr;
    public String nameStr;
    public String IDNumberStr;

    public RegisterInfo(String phoneStr, String codestr, String nameStr, String IDNumberStr) {
        this.phoneStr = phoneStr;
        this.codestr = codestr;
        this.nameStr = nameStr;
        this.IDNumberStr = IDNumberStr;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; a parcel holds no
     * field names, so reordering either side would silently swap values.
     */
    protected RegisterInfo(Parcel in) {
        phoneStr = in.readString();
        codestr = in.readString();
        nameStr = in.readString();
        IDNumberStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneStr);
        dest.writeString(codestr);
        dest.writeString(nameStr);
        dest.writeString(IDNumberStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild the object from a Parcel;
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<RegisterInfo> CREATOR = new Creator<RegisterInfo>() {
        @Override
        public RegisterInfo createFromParcel(Parcel in) {
            return new RegisterInfo(in);
        }

        @Override
        public RegisterInfo[] newArray(int size) {
            return new RegisterInfo[size];
        }
    };
}
