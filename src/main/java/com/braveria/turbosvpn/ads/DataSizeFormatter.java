package com.braveria.turbosvpn.ads;

import java.util.Locale;

public class DataSizeFormatter {
    /**
     * z picks SI units (1000, kB) over binary (1024, KiB); e.g. 1536 with z false gives "1.5 KiB",
     * and 999 gives "999 B".
     */
    public static String formatBytes(long j, boolean z) {
        int i = z ? 1000 : 1024;
        if (j < i) {
            return j + " B";
        }
        Locale locale = Locale.ENGLISH;
        double d = j;
        int log = (int) (Math.log(d) / Math.log(i));
        StringBuilder sb = new StringBuilder();
        sb.append((z ? "kMGTPE" : "KMGTPE").charAt(log - 1));
        sb.append(z ? "" : "i");
        String sb2 = sb.toString();
        double d2 = i;
        return String.format(locale, "%.1f %sB", d / Math.pow(d2, log), sb2);
    }

    /**
     * Whole MiB, e.g. 1572864 gives "2".
     */
    public static String formatMegabytes(long j) {
        Locale locale = Locale.getDefault();
        double d = j;
        return String.valueOf(String.format(locale, "%.0f", d / 1024.0d / 1024.0d));
    }
}
