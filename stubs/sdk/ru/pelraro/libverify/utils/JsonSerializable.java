// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): marks a class read from and written to JSON by field name.
package ru.pelraro.libverify.utils;

public interface JsonSerializable {
}
