/*
 * Checks the font cache against the test assets: a present font loads to a Typeface, repeat loads
 * give the same object, and a missing file gives null rather than throwing.
 */
package com.braveria.turbosvpn.fonts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCacheTest {
    @Test
    public void loadsAFontOnceAndGivesNullForAMissingOne() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(FontCache.loadTypeface("DejaVuSansMono.ttf", context));
        // assertSame checks identity, so the later loads must come from the cache and not build a
        // new Typeface.
        assertSame(FontCache.loadTypeface("DejaVuSansMono.ttf", context), FontCache.loadTypeface("DejaVuSansMono.ttf", context));
        assertNull(FontCache.loadTypeface("missing.ttf", context));
    }
}
