/*
 * Binds country entries to rows of the server_list_free layout and sends the tapped country's code
 * to MainActivity. It uses the same bind and click flow as RegionListAdapter. The difference is
 * that rows after the first show the server_signal_1 image instead of a text label.
 */
package com.braveria.turbosvpn.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.hydrasdk.api.data.Country;
import com.braveria.turbosvpn.R;
import com.braveria.turbosvpn.activity.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {
    private Activity activity;
    /**
     * The list is used as given rather than copied, and the adapter must be notified after it
     * changes.
     */
    ArrayList<Country> countries;

    public ServerListAdapter(ArrayList<Country> arrayList, Activity activity2) {
        this.countries = arrayList;
        this.activity = activity2;
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    @Override
    public void onBindViewHolder(final ServerViewHolder serverViewHolder, int position) {
        final Country country = this.countries.get(position);
        // The locale is country-only; for example, code "FR" gives "France" when the default
        // locale is English.
        Locale locale = new Locale("", country.getCountry());
        // The first row always reads as the fastest-server entry, yet a tap on it sends the code
        // of the country at index 0.
        if (position == 0) {
            serverViewHolder.flagIcon.setImageResource(this.activity.getResources().getIdentifier("drawable/server12", null, this.activity.getPackageName()));
            serverViewHolder.titleView.setText("Select Fastest Server");
            // Visibility is set in both branches because rows are recycled, so a reused view shows
            // or hides the signal icon correctly.
            serverViewHolder.limitIcon.setVisibility(View.GONE);
        } else {
            // The drawable name comes from the lowercased code, so each listed country needs a
            // matching drawable such as fr for FR.
            serverViewHolder.flagIcon.setImageResource(this.activity.getResources().getIdentifier("drawable/" + country.getCountry().toLowerCase(), null, this.activity.getPackageName()));
            serverViewHolder.titleView.setText(locale.getDisplayCountry());
            serverViewHolder.limitIcon.setImageResource(R.drawable.server_signal_1);
            serverViewHolder.limitIcon.setVisibility(View.VISIBLE);

		}
        serverViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen code goes both into the static MainActivity.selectedCountry and into
                // the intent extra "c".
                MainActivity.selectedCountry = country.getCountry();
                Intent intent = new Intent(ServerListAdapter.this.activity, MainActivity.class);
                intent.putExtra("c",country.getCountry());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TOP removes activities above an existing MainActivity in the task rather
                // than stacking a new copy on top of them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ServerListAdapter.this.activity.startActivity(intent);
            }
        });
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The region_limit view in server_list_free must be an ImageView to match the holder's
        // field type.
        return new ServerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.server_list_free, viewGroup, false));
    }

    public static class ServerViewHolder extends RecyclerView.ViewHolder {
        ImageView flagIcon;
        ImageView limitIcon;
        TextView titleView;

        public ServerViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.region_title);
            this.limitIcon = view.findViewById(R.id.region_limit);
            this.flagIcon = view.findViewById(R.id.country_flag);
        }
    }
}
