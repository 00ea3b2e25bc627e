/*
 * Holds a saved Wi-Fi network's name, password and settings and passes it between components as a
 * Parcelable. writeToParcel and the parcel constructor share one field order, so a field added to
 * one must be added at the same spot in the other.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.TextHelper;

public class WifiCredential implements Parcelable {
    public String wifiName, capabilities, bssid, password;
    public int networkId, priority;
    public boolean secured;

    public WifiCredential() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; secured is read back as true for
     * any non-zero byte.
     */
    public WifiCredential(Parcel in) {
        wifiName = in.readString();
        capabilities = in.readString();
        bssid = in.readString();
        password = in.readString();
        networkId = in.readInt();
        priority = in.readInt();
        secured = in.readByte() != 0;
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
        dest.writeString(capabilities);
        dest.writeString(bssid);
        dest.writeString(password);
        dest.writeInt(networkId);
        dest.writeInt(priority);
        // secured travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (secured ? 1 : 0));
    }

    /**
     * Builds two lines for display, e.g. wifiName "Home" and password "abc" give "Wifi name: Home
     * \nPassword: abc"; null fields print as "null".
     */
    public String describe() {
        return TextHelper.newBuilder("Wifi name: ").append(wifiName).append(" \nPassword: ").append(password).toString();
    }

}
