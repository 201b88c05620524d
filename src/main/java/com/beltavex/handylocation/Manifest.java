/*
 * Holds this app package's custom permission name as a compile-time string constant.
 */
package com.beltavex.handylocation;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.beltavex.handylocation.permission.C2D_MESSAGE";
    }
}
