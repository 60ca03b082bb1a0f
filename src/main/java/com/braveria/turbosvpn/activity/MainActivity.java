/*
 * Picks the country for the main screen each time it is created. The launching intent's "c" extra
 * wins, and the static selectedCountry is the fallback. The result sets both the flag image and
 * the title. The servers view starts ServerListActivity, and nothing here writes selectedCountry.
 */
package com.braveria.turbosvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braveria.turbosvpn.R;

import java.util.Locale;

/**
 * Shows the chosen server, the code from the intent extra "c" or else selectedCountry, and opens
 * the server list.
 */
public class MainActivity extends AppCompatActivity {
    public static String selectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String code = getIntent().getStringExtra("c");
        if (code == null) {
            code = selectedCountry;
        }
        ImageView flagView = findViewById(R.id.country_flag);
        TextView titleView = findViewById(R.id.region_title);
        // Neither source has a code, so the generic server icon and a prompt are shown in place of
        // a country.
        if (code == null) {
            flagView.setImageResource(R.drawable.server12);
            titleView.setText("Select Fastest Server");
        } else {
            // The flag is found by name at runtime: code "GB" becomes "drawable/gb", which
            // resolves to R.drawable.gb, and a code with no such drawable gives id 0. Locale("",
            // "GB") names the country in the device's default locale, for example "United
            // Kingdom".
            flagView.setImageResource(getResources().getIdentifier("drawable/" + code.toLowerCase(), null, getPackageName()));
            titleView.setText(new Locale("", code).getDisplayCountry());
        }
        findViewById(R.id.servers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ServerListActivity.class));
            }
        });
    }
}
