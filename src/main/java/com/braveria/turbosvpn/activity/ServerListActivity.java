/*
 * Builds the server picker. The country codes in the resource array become one list of Country
 * objects held by the activity. A ViewPager shows two instances of one fragment class, which
 * differ only in a "vip" argument. Each fragment reads the list from its host activity and shows
 * it in a RecyclerView, with ServerListAdapter on the Free tab and RegionListAdapter on the VIP
 * tab.
 */
package com.braveria.turbosvpn.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anchorfree.hydrasdk.api.data.Country;
import com.braveria.turbosvpn.R;
import com.braveria.turbosvpn.ui.RegionListAdapter;
import com.braveria.turbosvpn.ui.ServerListAdapter;
import com.braveria.turbosvpn.ui.TabPagerAdapter;

import java.util.ArrayList;

/**
 * The server list: a Free and a VIP tab over the same countries, from R.array.country_codes.
 */
public class ServerListActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate, in resource-array order, and handed by reference to both tabs'
     * adapters, so row positions follow the array.
     */
    final ArrayList<Country> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);
        for (String code : getResources().getStringArray(R.array.country_codes)) {
            countries.add(new Country(code));
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addPage(ServerListFragment.newInstance(false), "Free");
        adapter.addPage(ServerListFragment.newInstance(true), "VIP");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
    }

    /**
     * Static, so the framework can recreate it with its no-argument constructor. The tab choice
     * lives in the arguments Bundle rather than a field, so it is restored along with the
     * fragment.
     */
    public static class ServerListFragment extends Fragment {
        static ServerListFragment newInstance(boolean vip) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("vip", vip);
            ServerListFragment fragment = new ServerListFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The cast means this fragment works only inside ServerListActivity, and only while it
            // is attached.
            ServerListActivity activity = (ServerListActivity) getActivity();
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            if (getArguments().getBoolean("vip")) {
                list.setAdapter(new RegionListAdapter(activity.countries, activity));
            } else {
                list.setAdapter(new ServerListAdapter(activity.countries, activity));
            }
            return list;
        }
    }
}
