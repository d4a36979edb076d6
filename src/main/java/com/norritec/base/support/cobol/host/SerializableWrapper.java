/*
 * Turns the wrapped object into a byte array with standard Java serialization and writes it as a
 * length-prefixed block. readOptimized reads the length, then exactly that many bytes, and
 * deserializes them back.
 */
package com.norritec.base.support.cobol.host;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Carries a plain serializable object through the compact stream, as its Java serialized bytes.
 */
public class SerializableWrapper implements OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private Serializable wrapped;

  public SerializableWrapper() {
  }

  public SerializableWrapper(Serializable wrapped) {
    this.wrapped = wrapped;
  }

  public Serializable get() {
    return wrapped;
  }

  @Override
  public void readOptimized(OptimizedInput input) throws IOException {
    // The length written by writeOptimized tells how many bytes belong to this object. readFully
    // therefore takes only those bytes and leaves the stream at the next value.
    int length = input.readInt();
    byte[] bytes = new byte[length];
    input.readFully(bytes);
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
    try {
      wrapped = (Serializable) in.readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException("Cannot read wrapped object", e);
    } finally {
      in.close();
    }
  }

  @Override
  public void writeOptimized(OptimizedOutput output) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(wrapped);
    // Closing the object stream flushes its buffer, so bytes.size() counts the whole serialized
    // form before the length is written.
    out.close();
    output.writeInt(bytes.size());
    output.write(bytes.toByteArray());
  }

  @Override
  public byte getTypeDescriptor() {
    return 127;
  }

  @Override
  public String toString() {
    return "SerializableWrapper(" + wrapped + ")";
  }
}
