/*
 * Shows the privacy policy from the txt_policy string in a padded TextView built in code, with no
 * layout file.
 */
package com.altevan.wifi.wifipasswordshow.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.altevan.wifi.wifipasswordshow.R;

/**
 * Shows the app's privacy policy.
 */
public class PolicyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView policy = new TextView(this);
        // These values are pixels, not dp.
        policy.setPadding(48, 48, 48, 48);
        policy.setText(R.string.txt_policy);
        setContentView(policy);
    }
}
