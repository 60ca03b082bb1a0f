/*
 * Shows a list of server countries as rows and opens MainActivity with the tapped country. Each
 * bind picks the flag drawable and display name from the country code and treats the first row as
 * a fastest-server entry. It also sets a click listener that records the code and starts
 * MainActivity.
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
import com.braveria.turbosvpn.fonts.NoOpMarker;

import java.util.ArrayList;
import java.util.Locale;

public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.RegionViewHolder> {
    private Activity activity;
    /**
     * The list is package-visible and used as given rather than copied, so changes to it show only
     * after the adapter is notified.
     */
    ArrayList<Country> countries;

    public RegionListAdapter(ArrayList<Country> list, Activity activity) {
        this.countries = list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder viewHolder, int position) {
        final Country country = countries.get(position);
        attachMarker(new NoOpMarker() {});
        // The locale is country-only and is used just for naming; for example, code "DE" gives
        // "Germany" when the default locale is English.
        Locale locale = new Locale("", country.getCountry());
        // Row 0 is always the fastest-server entry, whatever country sits at index 0, but tapping
        // it still sends that country's code.
        if (position == 0) {
            viewHolder.flagView.setImageResource(activity.getResources().getIdentifier("drawable/server12", null, activity.getPackageName()));
            viewHolder.titleView.setText("Select Fastest Server");
            // Both branches set the label's visibility because rows are recycled. Without this, a
            // view that once showed row 0 would keep its label hidden.
            viewHolder.limitView.setVisibility(View.GONE);
        } else {
            // The flag is looked up by the lowercased country code, so a drawable named after each
            // code must exist, such as de for DE.
            viewHolder.flagView.setImageResource(activity.getResources().getIdentifier("drawable/" + country.getCountry().toLowerCase(), null, activity.getPackageName()));
            viewHolder.titleView.setText(locale.getDisplayCountry());
            viewHolder.limitView.setText("VIP");
            viewHolder.limitView.setVisibility(View.VISIBLE);
            viewHolder.limitView.setTextColor(activity.getResources().getColor(R.color.primary));

		}
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen code goes both into the static MainActivity.selectedCountry and into
                // the intent extra "c".
                MainActivity.selectedCountry = country.getCountry();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("c", country.getCountry());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // this screen does not stay stacked above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        });
    }

    public void attachMarker(NoOpMarker marker) {
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The rows use region_list_item, whose region_limit view must be a TextView because the
        // holder assigns it to that type.
        return new RegionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_list_item, viewGroup, false));
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        ImageView flagView;
        TextView limitView;
        TextView titleView;

        public RegionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.region_title);
            limitView = view.findViewById(R.id.region_limit);
            flagView = view.findViewById(R.id.country_flag);
        }
    }
}
