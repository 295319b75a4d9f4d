/*
 * Log severities, each pairing a display color int with an order value. Twig drops messages whose
 * value is below that of its minimum level.
 */
package com.sellevex.toolkit.twig;

public enum LogLevel {
    VERBOSE(0xFF000000, 0),
    INFO(0xFF226CBB, 1),
    DEBUG(0xFF39BB3A, 2),
    WARN(0xFFBBBA39, 3),
    ERROR(0xFFFF6B68, 4);

    private final int COLOR;
    private final int VALUE;

    LogLevel(int color, int value) {
        COLOR = color;
        VALUE = value;
    }

    public int getColor() {
        return COLOR;
    }

    public int getValue() {
        return VALUE;
    }
}
