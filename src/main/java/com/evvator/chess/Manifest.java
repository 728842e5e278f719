/*
 * Holds custom permission name strings as constants so other code can reference them by field.
 */
package com.evvator.chess;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.evvator.chess_renew.openadsdk.permission.TT_PANGOLIN";
        public static final String bridge = "com.evvator.chess_renew.andpermission.bridge";
    }
}
