// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the host's logger.
package ru.pelraro.libverify.utils;

public interface Logger {
    /** Verbose, with a throwable. */
    void c(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    /** Verbose. */
    void x(String tag, String msg);
}
