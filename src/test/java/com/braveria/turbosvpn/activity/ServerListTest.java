/*
 * Robolectric tests that drive the main screen and the server list together. The first test walks
 * the full path: a main screen with no selection, a click through to the list, checks on Free and
 * VIP rows, a click on a VIP row, and a new main screen built from the resulting intent. The
 * second test binds one holder to two rows in turn. The helpers reach each tab's RecyclerView
 * through the pager adapter's fragments.
 */
package com.braveria.turbosvpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braveria.turbosvpn.R;
import com.braveria.turbosvpn.ui.TabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    @Test
    public void choosingACountryInTheListShowsItOnTheMainScreen() {
        // selectedCountry is static, so clearing it stops a value left by another test from
        // replacing the prompt.
        MainActivity.selectedCountry = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Select Fastest Server", ((TextView) main.findViewById(R.id.region_title)).getText().toString());
        main.findViewById(R.id.servers).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, open).setup().get();
        ViewPager pager = list.findViewById(R.id.pager);
        assertEquals("Free", pager.getAdapter().getPageTitle(0));
        assertEquals("VIP", pager.getAdapter().getPageTitle(1));
        // The expected rows fix both the resource order and the adapters' layout: row 0 is a
        // fastest-server row with a hidden limit view and the generic icon, row 2 of Free is
        // Germany, and row 3 of VIP is the United Kingdom.
        View free = rows(pager, 0).getChildAt(0);
        assertEquals(View.GONE, free.findViewById(R.id.region_limit).getVisibility());
        assertEquals(R.drawable.server12, drawableOf(free));
        View germany = rows(pager, 0).getChildAt(2);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.region_title)).getText().toString());
        assertEquals(R.drawable.de, drawableOf(germany));
        assertEquals(R.drawable.server_signal_1, shadowOf(((ImageView) germany.findViewById(R.id.region_limit)).getDrawable()).getCreatedFromResId());

        // Switching to the VIP tab and running the main looper lets the pager settle before the
        // VIP rows are read.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView vip = rows(pager, 1).getChildAt(3).findViewById(R.id.region_limit);
        assertEquals("VIP", vip.getText().toString());
        assertEquals(list.getResources().getColor(R.color.primary), vip.getCurrentTextColor());
        rows(pager, 1).getChildAt(3).performClick();

        Intent chosen = shadowOf(list).getNextStartedActivity();
        // A VIP row click is expected to do two things: set the static selection, and start
        // MainActivity with "c" and FLAG_ACTIVITY_CLEAR_TOP, so an existing main screen comes back
        // to the top.
        assertEquals("GB", MainActivity.selectedCountry);
        assertEquals("GB", chosen.getStringExtra("c"));
        assertTrue((chosen.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // selectedCountry is also "GB" at this point, so the extra and the fallback agree on the
        // result.
        main = Robolectric.buildActivity(MainActivity.class, chosen).setup().get();
        assertEquals("United Kingdom", ((TextView) main.findViewById(R.id.region_title)).getText().toString());
        // The decor view serves as a row here because drawableOf only needs some descendant with
        // R.id.country_flag.
        assertEquals(R.drawable.gb, drawableOf(main.getWindow().getDecorView()));
    }

    @Test
    public void aRecycledFastestServerRowShowsTheIconOrLabelAgain() {
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int page = 0; page < 2; page++) {
            RecyclerView rows = rows(pager, page);
            // Binding position 0 and then 2 on one holder imitates recycling: the fastest-server
            // row hides the limit view, and the next bind must show it again on both tabs.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
            rows.getAdapter().bindViewHolder(holder, 0);
            rows.getAdapter().bindViewHolder(holder, 2);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.region_limit).getVisibility());
        }
    }

    private static RecyclerView rows(ViewPager pager, int page) {
        return (RecyclerView) ((TabPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /**
     * Returns the resource id the flag drawable was created from, read through Robolectric's
     * shadow, so icons compare as ints.
     */
    private static int drawableOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.country_flag)).getDrawable()).getCreatedFromResId();
    }
}
