// Stand-in for the Facebook SDK, which cannot be had here (no Facebook app or server): the kinds of SDK logging.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING
}
