// Stand-in only (no such class in the libverify library): the phone's side of the verification, i.e. the SMS
// messages and calls that reached a number, as the person holding the phone reads or hears them.
package ru.pelraro.libverify.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * LocalVerificationApi sends each session's code here (a text message, or a call that reads it out), keyed by
 * the number's digits. Nothing here reaches the app: the user reads the code and types it.
 */
public final class PhoneInbox {
    private static final Map<String, List<String>> messages = new ConcurrentHashMap<>();

    private PhoneInbox() {}

    private static String key(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    static void receive(String phone, String text) {
        messages.computeIfAbsent(key(phone), k -> new ArrayList<>()).add(text);
    }

    /** The last message or call the number got, or null when it got none. */
    public static String last(String phone) {
        List<String> list = messages.get(key(phone));
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
