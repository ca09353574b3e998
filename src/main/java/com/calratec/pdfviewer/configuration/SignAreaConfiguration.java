/*
 * Keeps per-sign-area draw and hit flags in two static maps keyed by a caller-built string.
 * Lookups fall back to defaultDraw and defaultHit for keys never set. clean() swaps in empty maps,
 * so every key reverts to the defaults.
 */
package com.calratec.pdfviewer.configuration;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SignAreaConfiguration {

    public static Boolean defaultHit = true;

    public static Boolean defaultDraw = true;

    private static HashMap<String, Boolean> hitStatus = new LinkedHashMap<>();

    private static HashMap<String, Boolean> drawStatus = new LinkedHashMap<>();

    public static void clean() {
        drawStatus = new LinkedHashMap<>();
        hitStatus = new LinkedHashMap<>();
    }

    public static Boolean getDraw(String pageNoAndSignAreaName) {
        Boolean draw = drawStatus.get(pageNoAndSignAreaName);
        // A key explicitly set to null also falls back to the default, since get returns null
        // either way.
        return draw == null ? defaultDraw : draw;
    }

    public static Boolean getHit(String pageNoAndSignAreaName) {
        Boolean draw = hitStatus.get(pageNoAndSignAreaName);
        return draw == null ? defaultHit : draw;
    }

    public static void setDraw(String pageNoAndSignAreaName, Boolean draw) {
        drawStatus.put(pageNoAndSignAreaName, draw);
    }

    public static void setHit(String pageNoAndSignAreaName, Boolean hit) {
        hitStatus.put(pageNoAndSignAreaName, hit);
    }

}
