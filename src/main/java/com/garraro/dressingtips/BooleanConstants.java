/*
 * Holds one shared Boolean flag, fixed at Boolean.TRUE, for other code to read.
 */
package com.garraro.dressingtips;

public final class BooleanConstants {
    public static final Boolean ENABLED = Boolean.TRUE;
}
