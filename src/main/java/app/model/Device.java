/*
 * Holds one host found on the network and carries it between Android components as a Parcelable.
 * The parcel constructor and writeToParcel must keep the same field order, ip through status, or
 * values land in the wrong fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;

import app.util.TextHelper;

public class Device implements Parcelable {
    public Device(Parcel in) {
        ip = in.readString();
        hostName = in.readString();
        mac = in.readString();
        brand = in.readString();
        label = in.readString();
        name = in.readString();
        time = in.readFloat();
        status = in.readInt();
    }

    public Device(InetAddress address) {
        ip = address.getHostAddress();
        // getCanonicalHostName may do a reverse name lookup, so this constructor can block and is
        // best kept off the main thread.
        hostName = address.getCanonicalHostName();

        // mac and brand stay null here; only label and name start empty, and time keeps its 0.0f
        // initializer.
        label = name = "";
        status = 0;
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String ip, hostName, mac, brand, label, name;
    public int status;
    /**
     * The initializer runs before either constructor body, so the parcel constructor overwrites
     * it.
     */
    public float time = 0.0f;

    @Override
    public String toString() {
        return TextHelper.newBuilder("Device")
                .append("{ip='").append(ip).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", mac='").append(mac).append('\'')
                .append(", time=").append(time).append('\'')
                .append(", brand=").append(brand).append('\'')
                .append('}')
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(hostName);
        dest.writeString(mac);
        dest.writeString(brand);
        dest.writeString(label);
        dest.writeString(name);
        dest.writeFloat(time);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
