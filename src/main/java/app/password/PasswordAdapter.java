/*
 * Shows saved Wi-Fi credentials in a RecyclerView, one row per WifiCredential with its name and a
 * localized password line, and hands a tapped row's credential to the OnPasswordClickListener
 * given at construction. Callers replace items directly, and the adapter only reads that list, so
 * a caller must notify it after any change to the list.
 */
package app.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordViewHolder> {
    public List<WifiCredential> items = new ArrayList<>();
    public OnPasswordClickListener listener;
    public Context context;

    public PasswordAdapter(OnPasswordClickListener listener){
        this.listener = listener;
    }

    @Override
    public PasswordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs a Context for the string resource;
        // RecyclerView always creates a holder before binding it, so the field is set by the first
        // bind.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_password_item_layout, parent, false);
        return new PasswordViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PasswordViewHolder holder, int position) {
        WifiCredential credential = items.get(position);
        holder.nameView.setText(credential.wifiName);
        // The prefix comes from R.string.txt_password, so if that string reads "Password" and the
        // key is abc, the row shows "Password: abc"; an open network's empty key gives "Password:
        // ".
        holder.passwordView.setText(context.getString(R.string.txt_password) + ": " + credential.password);
        // The lambda captures this position's credential, so a recycled holder gets a fresh click
        // listener on every bind instead of keeping the previous row's one.
        holder.itemView.setOnClickListener((View v)->{
            listener.onItemClick(credential);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PasswordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView passwordView;
        public PasswordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_wifi_name);
            passwordView = itemView.findViewById(R.id.txt_wifi_password);
        }
    }

    public interface OnPasswordClickListener{
        void onItemClick(WifiCredential credential);
    }

}
