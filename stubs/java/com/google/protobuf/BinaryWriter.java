// Stand-in for com.google.protobuf.BinaryWriter, because protobuf-java is not on the class path (and its BinaryWriter is
// package-private there). Only the members the app's merged code calls.
package com.google.protobuf;

public abstract class BinaryWriter {
    /** Bytes written so far. */
    public abstract int getTotalBytesWritten();

    public abstract void writeVarint32(int value);

    public abstract void writeTag(int fieldNumber, int wireType);
}
