// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the host's logger, under the name part of the code uses.
package ru.pelraro.libverify.utils;

public interface b extends Logger {
}
