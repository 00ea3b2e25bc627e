/*
 * Shows scanned devices as rows with IP, name and MAC. The device at routerIp gets a router icon
 * and the others get a phone icon, and a star toggles each device's favorite status. Row clicks
 * and star clicks go to the listener passed in. The devices list and routerIp are public fields
 * that are read on each bind; the adapter does not notify itself when they change.
 */
package app.ui.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;

import app.model.Device;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
    public List<Device> devices = new ArrayList<>();
    public String routerIp = "192.168.0.1";

    public DeviceAdapter(OnDeviceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_layout, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        Device device = devices.get(position);
        holder.ipText.setText(TextHelper.newBuilder("Ip: ").append(device.ip).toString());

        if (device.ip.compareTo(routerIp) == 0) {
            // An empty name falls back to the brand text.
            if (!device.name.isEmpty())
                holder.userNameText.setText(TextHelper.newBuilder("Your Router: ").append(device.name).toString());
            else holder.userNameText.setText(TextHelper.newBuilder("Your Router: ").append(device.brand).toString());
            holder.iconView.setImageResource(R.drawable.ic_modem);
        } else {

            if (!device.name.isEmpty())
                holder.userNameText.setText(device.name);
            else holder.userNameText.setText(device.brand);
            holder.iconView.setImageResource(R.drawable.ic_phone);
        }
        holder.macText.setText(TextHelper.newBuilder("MAC: ").append(device.mac).toString());
        // The listener receives the position this row was bound at.
        holder.container.setOnClickListener(view -> listener.onItemClick(device, position));
        if (device.status == 1) {
            holder.favoriteView.setImageResource(R.drawable.ic_star_black_24dp);
        } else {
            holder.favoriteView.setImageResource(R.drawable.ic_star_border_black_24dp);
        }

        holder.favoriteView.setOnClickListener(view -> {
            // Toggle the favorite flag between 0 and 1
            device.status = Math.abs(device.status - 1);
            // The icon is set directly instead of rebinding the row, and the listener receives the
            // already changed device.
            holder.favoriteView.setImageResource(device.status == 1 ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp);
            listener.onFavoriteClick(device, position);
        });
    }


    public final OnDeviceActionListener listener;

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface OnDeviceActionListener {
        void onItemClick(Device device, int position);

        void onFavoriteClick(Device device, int position);
    }
}
