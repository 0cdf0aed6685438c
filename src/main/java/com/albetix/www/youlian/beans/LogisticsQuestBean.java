/*
 * Holds a logistics query response: data gives the courier name and tracking number plus a list of
 * track entries, each one a time and a description. Only the track entry implements Parcelable, so
 * single entries can go into an Intent or Bundle while the outer types cannot.
 */
package com.albetix.www.youlian.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 物流查询：快递公司、单号和轨迹（最新的在前）
 */
public class LogisticsQuestBean {

    public int code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX {
        public String expressName;
        public String trackNumber;
        public List<DataBean> data;

        public static class DataBean implements Parcelable {
            public String time;
            public String context;

            /**
             * Reads the fields in the same order that writeToParcel writes them; changing one
             * order without the other would swap time and context.
             */
            protected DataBean(Parcel in) {
                time = in.readString();
                context = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(time);
                dest.writeString(context);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }
}
