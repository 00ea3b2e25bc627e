package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextHelper;

public class WifiCredential implements Parcelable {
    public String wifiName, username, securityType, password;
    public int networkId, priority;
    public boolean autoConnect;

    public WifiCredential() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; autoConnect is read back as true for
     * any non-zero byte.
     */
    public WifiCredential(Parcel in) {
        wifiName = in.readString();
        username = in.readString();
        securityType = in.readString();
        password = in.readString();
        networkId = in.readInt();
        priority = in.readInt();
        autoConnect = in.readByte() != 0;
    }

    public static final Creator<WifiCredential> CREATOR = new Creator<WifiCredential>() {
        @Override
        public WifiCredential createFromParcel(Parcel in) {
            return new WifiCredential(in);
        }

        @Override
        public WifiCredential[] newArray(int size) {
            return new WifiCredential[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wifiName);
        dest.writeString(username);
        dest.writeString(securityType);
        dest.writeString(password);
        dest.writeInt(networkId);
        dest.writeInt(priority);
        dest.writeByte((byte) (autoConnect ? 1 : 0));
    }

    /**
     * Produces two lines, e.g. "Wifi name: Home \nPassword: abc"; a null password appears as
     * "null".
     */
    public String describe() {
        return TextHelper.newBuilder("Wifi name: ").append(wifiName).append(" \nPassword: ").append(password).toString();
    }

}
