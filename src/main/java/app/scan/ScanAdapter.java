/*
 * Binds scanned networks into rows and forwards a tapped row's credential to the listener. Each
 * row's signal icon comes from indexing networkId into one of two four-entry arrays, chosen by the
 * secured flag. Binding skips out-of-range positions and catches any exception, so a bad row is
 * printed to the log and left partly bound instead of crashing the list.
 */
package app.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.wifi.wifipasswordshow.R;

import java.util.ArrayList;
import java.util.List;

import app.model.WifiCredential;

/**
 * Lists scanned networks with a four-step signal icon, using the locked variant for secured
 * networks.
 */
public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {
    public List<WifiCredential> items = new ArrayList<>();
    public OnScanItemClickListener listener;

    /**
     * Index 0 is one bar and index 3 is four bars, so networkId must hold a level from 0 to 3; a
     * value of 2 shows three bars. A value outside that range throws, and the catch below leaves
     * the icon as it was.
     */
    public final int[] signalIcons = {R.drawable.ic_signal_wifi_1_bar_black_24dp,
            R.drawable.ic_signal_wifi_2_bar_black_24dp,
            R.drawable.ic_signal_wifi_3_bar_black_24dp,
            R.drawable.ic_signal_wifi_4_bar_black_24dp};
    public final int[] lockedSignalIcons = {R.drawable.ic_signal_wifi_1_bar_lock_black_24dp,
            R.drawable.ic_signal_wifi_2_bar_lock_black_24dp,
            R.drawable.ic_signal_wifi_3_bar_lock_black_24dp,
            R.drawable.ic_signal_wifi_4_bar_lock_black_24dp};

    public ScanAdapter(OnScanItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater drops the row root's layout params from the XML, and
        // RecyclerView supplies default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_item_layout, null);
        return new ScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanViewHolder holder, int pos) {
        // NO_POSITION (-1) is skipped here, and the size check below skips any position past the
        // end of items.
        if (pos != RecyclerView.NO_POSITION) {
             try {
                 if (pos < items.size()) {
                     final WifiCredential credential = items.get(pos);
                     holder.nameView.setText(credential.wifiName);
                     if (credential.secured) {
                         holder.signalView.setImageResource(lockedSignalIcons[credential.networkId]);
                     } else {
                         holder.signalView.setImageResource(signalIcons[credential.networkId]);
                     }
                     // The listener is checked at click time, so it can be set to null later
                     // without breaking rows that are already bound.
                     holder.itemView.setOnClickListener((View v) -> {
                         if (listener != null) {
                             listener.onItemClick(credential);
                         }
                     });
                 }
             }

             catch ( Exception e) {
                 e.printStackTrace();
             }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ScanViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView signalView, detailView;

        public ScanViewHolder(View itemView) {
            super(itemView);
            detailView = itemView.findViewById(R.id.img_detail);
            signalView = itemView.findViewById(R.id.img_wifi_signal_strength);
            nameView = itemView.findViewById(R.id.txt_wifi_name);
        }
    }

    public interface OnScanItemClickListener {
        void onItemClick(WifiCredential credential);
    }


}
