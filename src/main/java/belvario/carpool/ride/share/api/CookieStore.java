package belvario.carpool.ride.share.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the cookies the API sets, by name, for the lifetime of the process, and gives them back as
 * one Cookie header value.
 */
public class CookieStore {

    private final Map<String, String> cookies = new LinkedHashMap<>();

    /**
     * Takes a raw Set-Cookie value; only its name=value part is kept. A later cookie with the same
     * name replaces the earlier one.
     */
    public synchronized void setSessionCookie(String setCookie) {
        if (setCookie == null) return;
        String pair = setCookie.split(";", 2)[0].trim();
        int eq = pair.indexOf('=');
        if (eq <= 0) return;
        cookies.put(pair.substring(0, eq), pair);
    }

    /**
     * Null when no cookie has been set.
     */
    public synchronized String getSessionCookie() {
        if (cookies.isEmpty()) return null;
        StringBuilder header = new StringBuilder();
        for (String pair : cookies.values()) {
            if (header.length() > 0) header.append("; ");
            header.append(pair);
        }
        return header.toString();
    }
}
