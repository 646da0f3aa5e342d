// Stand-in for the libverify library proper, which cannot be had here: the host's configuration, told of the library's internal errors.
package ru.pelraro.libverify.api;

public interface ApiConfig extends Thread.UncaughtExceptionHandler {
}
