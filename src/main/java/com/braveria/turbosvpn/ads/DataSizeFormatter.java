package com.braveria.turbosvpn.ads;

import java.util.Locale;

public class DataSizeFormatter {
    /**
     * si picks SI units (1000, kB) over binary (1024, KiB); e.g. 1536 with si false gives "1.5 KiB",
     * and 999 gives "999 B".
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int log = (int) (Math.log(bytes) / Math.log(unit));
        StringBuilder sb = new StringBuilder();
        sb.append((si ? "kMGTPE" : "KMGTPE").charAt(log - 1));
        sb.append(si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, log), sb.toString());
    }

    /**
     * Whole MiB, e.g. 1572864 gives "2".
     */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.getDefault(), "%.0f", bytes / 1024.0d / 1024.0d);
    }
}
