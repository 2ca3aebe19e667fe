package com.torritix.vpn.common;

import java.util.Locale;

/**
 * Byte counts as people read them.
 */
public final class ByteFormatter {
    private ByteFormatter() {
    }

    /**
     * @param si powers of 1000 (kB, MB, ...) when true, of 1024 (KiB, MiB, ...) when false
     */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exponent = 0;
        while (value >= unit && exponent < 6) {
            value /= unit;
            exponent++;
        }
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", value, prefix);
    }

    public static String formatMegabytes(long bytes) {
        return String.format(Locale.US, "%.1f", bytes / (1024.0 * 1024.0));
    }
}
