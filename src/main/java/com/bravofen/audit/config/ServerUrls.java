package com.bravofen.audit.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one place the server addresses are read. Each server (one host in the code's URLs) has one
 * setting: the system property {@code server.<host>} (for instance {@code server.account-server.example}),
 * or a value given with {@link #set}. Without a setting the code's URL stays as it is.
 */
public final class ServerUrls {
    private static final Map<String, String> settings = new ConcurrentHashMap<>();

    private ServerUrls() {
    }

    /**
     * Points every URL on host at base (scheme, host and port, for instance http://127.0.0.1:8080).
     * A null base drops the setting.
     */
    public static void set(String host, String base) {
        if (base == null) {
            settings.remove(host);
        } else {
            settings.put(host, base);
        }
    }

    /**
     * The URL to call for url as written in the code: its scheme, host and port replaced by the
     * server's setting, its path kept.
     */
    public static String url(String url) {
        int hostStart = url.indexOf("://") + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && url.charAt(hostEnd) != '/' && url.charAt(hostEnd) != ':') {
            hostEnd++;
        }
        String host = url.substring(hostStart, hostEnd);
        String base = settings.get(host);
        if (base == null) {
            base = System.getProperty("server." + host);
        }
        if (base == null) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return base.endsWith("/") ? base.substring(0, base.length() - 1) + path : base + path;
    }
}
