/*
 * Checks formatBytes at each unit boundary in binary mode (steps of 1024, KiB names) and decimal
 * mode (steps of 1000, kB names), at the long range limit, and checks that formatMegabytes gives a
 * bare number.
 */
package com.torritix.vpn.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteFormatterTest {
    @Test
    public void formatsAtTheUnitBoundariesInBothModes() {
        assertEquals("0 B", ByteFormatter.formatBytes(0, false));
        assertEquals("1023 B", ByteFormatter.formatBytes(1023, false));
        assertEquals("1.0 KiB", ByteFormatter.formatBytes(1024, false));
        assertEquals("1.0 MiB", ByteFormatter.formatBytes(1024 * 1024, false));
        assertEquals("999 B", ByteFormatter.formatBytes(999, true));
        assertEquals("1.0 kB", ByteFormatter.formatBytes(1000, true));
        assertEquals("1.0 MB", ByteFormatter.formatBytes(1000 * 1000, true));
        // Long.MAX_VALUE is one byte under 2^63, which is 8 EiB, so it rounds to 8.0 in the top
        // unit without overflowing.
        assertEquals("8.0 EiB", ByteFormatter.formatBytes(Long.MAX_VALUE, false));
        // 3 × 512 × 1024 = 1,572,864 bytes, which is 1.5 × 1,048,576, so megabytes are binary here
        // and carry no unit.
        assertEquals("1.5", ByteFormatter.formatMegabytes(3 * 512 * 1024));
    }
}
