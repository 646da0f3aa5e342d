/*
 * Holds a parsed notification: the session id it concerns and an action that defaults to UNKNOWN,
 * with the JSON value "completed" mapping to COMPLETED.
 */
package ru.pelraro.libverify.gcm;

import ru.pelraro.libverify.utils.JsonSerializable;
import ru.pelraro.libverify.utils.json.JsonName;

public class NotificationInfo implements JsonSerializable {
    public String session_id;
    public Action action = Action.UNKNOWN;

    public @Override
    String toString() {
        return "NotificationInfo{" +
                ", session_id='" + session_id + '\'' +
                ", action=" + action +
                '}';
    }

    public enum Action {
        @JsonName(value = "completed") COMPLETED,
        UNKNOWN
    }
}
