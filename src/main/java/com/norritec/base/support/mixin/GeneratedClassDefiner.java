package com.norritec.base.support.mixin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodHandles;

import javassist.bytecode.ClassFile;

/**
 * Defines classes generated at run time in the class loader and package of an existing class, so
 * that code loading them by name finds them like any other class of that package.
 */
final class GeneratedClassDefiner {

  private GeneratedClassDefiner() {
  }

  /**
   * Defines the class in the loader of the anchor class, which must be in the same package.
   */
  static Class<?> define(ClassFile classFile, Class<?> anchor) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      classFile.write(out);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write generated class " + classFile.getName(), e);
    }
    try {
      return MethodHandles.privateLookupIn(anchor, MethodHandles.lookup()).defineClass(bytes.toByteArray());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot define generated class " + classFile.getName() + " beside "
          + anchor.getName(), e);
    }
  }

  static String packageOf(String className) {
    int index = className.lastIndexOf('.');
    return index < 0 ? "" : className.substring(0, index);
  }
}
