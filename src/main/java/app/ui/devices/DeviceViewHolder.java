/*
 * Holds the views of one device row. They are looked up by id once, when the holder is created, so
 * binding does not search the layout again. Any id missing from the inflated row layout leaves its
 * field null.
 */
package app.ui.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView userNameText;
    public TextView ipText;
    public TextView macText;
    public ImageView iconView;
    public ImageView favoriteView;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        userNameText = itemView.findViewById(R.id.txt_user_name);
        ipText = itemView.findViewById(R.id.txt_user_ip);
        macText = itemView.findViewById(R.id.txt_user_mac);
        iconView = itemView.findViewById(R.id.img_user_icon);
        favoriteView = itemView.findViewById(R.id.img_favorite);
    }
}
