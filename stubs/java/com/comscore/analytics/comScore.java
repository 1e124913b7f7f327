/*
 * Plain stand-in for the comScore analytics SDK (com.comscore.analytics), not the vendor's code.
 * Here: the foreground/background notices the screens give are no-ops.
 */
package com.comscore.analytics;

public final class comScore {

    private comScore() {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }
}
