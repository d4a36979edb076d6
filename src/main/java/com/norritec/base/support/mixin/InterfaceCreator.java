package com.norritec.base.support.mixin;

import javassist.bytecode.AccessFlag;
import javassist.bytecode.ClassFile;

/**
 * Creates, at run time, an empty interface that extends a set of interfaces, e.g. the proxy
 * interface of an entity that joins its business interface with FrameworkBusinessEntity. The new
 * interface is defined beside one of the given interfaces of the same package.
 */
public class InterfaceCreator {

  private final String qualifiedName;
  private final Class<?>[] superInterfaces;

  public InterfaceCreator(String qualifiedName, Class<?>[] superInterfaces) {
    this.qualifiedName = qualifiedName;
    this.superInterfaces = superInterfaces.clone();
  }

  /**
   * Defines the interface and returns it.
   */
  public Class<?> create() {
    ClassFile classFile = new ClassFile(true, qualifiedName, null);
    classFile.setAccessFlags(AccessFlag.PUBLIC | AccessFlag.INTERFACE | AccessFlag.ABSTRACT);
    String[] names = new String[superInterfaces.length];
    for (int i = 0; i < superInterfaces.length; i++) {
      if (!superInterfaces[i].isInterface()) {
        throw new IllegalArgumentException(superInterfaces[i].getName() + " is not an interface");
      }
      names[i] = superInterfaces[i].getName();
    }
    classFile.setInterfaces(names);
    return GeneratedClassDefiner.define(classFile, anchor());
  }

  private Class<?> anchor() {
    String packageName = GeneratedClassDefiner.packageOf(qualifiedName);
    for (Class<?> each : superInterfaces) {
      if (GeneratedClassDefiner.packageOf(each.getName()).equals(packageName)) {
        return each;
      }
    }
    throw new IllegalArgumentException("None of the interfaces of " + qualifiedName + " is in package " + packageName);
  }
}
