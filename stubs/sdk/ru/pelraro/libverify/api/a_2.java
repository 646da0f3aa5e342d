// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the host's configuration, under the name part of the code uses.
package ru.pelraro.libverify.api;

public interface a_2 extends ApiConfig {
}
