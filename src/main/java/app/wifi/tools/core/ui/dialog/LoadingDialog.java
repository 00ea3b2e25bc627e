package app.wifi.tools.core.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Spinner shown while a device scan runs; the screens dismiss it when the scan ends.
 */
public class LoadingDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back and outside taps don't close it, so it stays until the screen dismisses it.
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(requireContext());
        // Padding is in pixels.
        progressBar.setPadding(0, 48, 0, 48);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Scanning...")
                .setView(progressBar)
                .create();
    }
}
