/*
 * Makes a deep copy of an object by writing it to an in-memory byte array with Java serialization
 * and reading it back. Classes are resolved first with the object's own class loader.
 */
package com.norritec.base.support.util;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * Deep copies of serializable objects.
 */
public final class SerializationUtils {

  private static final Logger logger = LoggerFactory.getLogger(SerializationUtils.class);

  private SerializationUtils() {
  }

  /**
   * A deep copy made by serializing the object and reading it back; classes are resolved with the
   * object's own class loader.
   */
  public static Object cloneByObjectSerialization(Serializable object) {
    // A null object gives null without serializing anything.
    if (object == null) {
      return null;
    }
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The output stream is closed before toByteArray, so all buffered data is in the array when
      // it is read back.
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(object);
      }
      // The loader is null for classes of the bootstrap loader; Class.forName then looks there.
      final ClassLoader loader = object.getClass().getClassLoader();
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
        @Override
        protected Class<?> resolveClass(ObjectStreamClass description) throws IOException, ClassNotFoundException {
          try {
            // The class is loaded without being initialized; a class this loader cannot find falls
            // back to the default resolution.
            return Class.forName(description.getName(), false, loader);
          } catch (ClassNotFoundException e) {
            return super.resolveClass(description);
          }
        }
      }) {
        return in.readObject();
      }
    } catch (IOException | ClassNotFoundException e) {
      // Either failure, including a member that is not serializable, is wrapped and thrown.
      throw LoggedException.wrap(logger, "Unable to copy " + object.getClass().getName() + " by serialization", e);
    }
  }
}
