package com.norritec.base.support.mixin;

import com.norritec.base.api.datatypes.Lookup;

import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javassist.bytecode.AccessFlag;
import javassist.bytecode.Bytecode;
import javassist.bytecode.ClassFile;
import javassist.bytecode.MethodInfo;

/**
 * Finds the concrete class of a lookup interface XLookup. The generated implementation XLookup_Gen
 * (or the hand-written XLookup_Impl extending it) holds the behavior but does not implement the
 * interface, so a class XLookup_Concrete extending it and implementing XLookup is created once at
 * run time. An implementation that already implements the interface and is not abstract is used
 * as it is.
 */
public final class LookupClassCreator {

  private static final String CONCRETE_SUFFIX = "_Concrete";

  private static final ConcurrentMap<Class<?>, Class<?>> CONCRETE_CLASSES = new ConcurrentHashMap<Class<?>, Class<?>>();

  private LookupClassCreator() {
  }

  @SuppressWarnings("unchecked")
  public static <T extends Lookup> Class<? extends T> getConcreteClass(Class<T> lookupInterface) {
    Class<?> result = CONCRETE_CLASSES.get(lookupInterface);
    if (result == null) {
      synchronized (CONCRETE_CLASSES) {
        result = CONCRETE_CLASSES.get(lookupInterface);
        if (result == null) {
          result = createConcreteClass(lookupInterface);
          CONCRETE_CLASSES.put(lookupInterface, result);
        }
      }
    }
    return (Class<? extends T>) result;
  }

  private static Class<?> createConcreteClass(Class<?> lookupInterface) {
    if (!lookupInterface.isInterface()) {
      if (Modifier.isAbstract(lookupInterface.getModifiers())) {
        throw new IllegalArgumentException("Lookup class " + lookupInterface.getName() + " is abstract");
      }
      return lookupInterface;
    }
    Class<?> implementation = findImplementation(lookupInterface);
    if (lookupInterface.isAssignableFrom(implementation) && !Modifier.isAbstract(implementation.getModifiers())) {
      return implementation;
    }
    String name = lookupInterface.getName() + CONCRETE_SUFFIX;
    try {
      return Class.forName(name, true, lookupInterface.getClassLoader());
    } catch (ClassNotFoundException e) {
      // not created yet
    }
    ClassFile classFile = new ClassFile(false, name, implementation.getName());
    classFile.setAccessFlags(AccessFlag.PUBLIC | AccessFlag.SUPER);
    classFile.setInterfaces(new String[] {lookupInterface.getName()});
    MethodInfo constructor = new MethodInfo(classFile.getConstPool(), MethodInfo.nameInit, "()V");
    constructor.setAccessFlags(AccessFlag.PUBLIC);
    Bytecode code = new Bytecode(classFile.getConstPool(), 1, 1);
    code.addAload(0);
    code.addInvokespecial(implementation.getName(), MethodInfo.nameInit, "()V");
    code.addReturn(null);
    constructor.setCodeAttribute(code.toCodeAttribute());
    try {
      classFile.addMethod(constructor);
    } catch (javassist.bytecode.DuplicateMemberException e) {
      throw new IllegalStateException(e);
    }
    return GeneratedClassDefiner.define(classFile, lookupInterface);
  }

  /**
   * XLookup_Impl when it exists, otherwise XLookup_Gen.
   */
  private static Class<?> findImplementation(Class<?> lookupInterface) {
    ClassLoader loader = lookupInterface.getClassLoader();
    for (String suffix : new String[] {"_Impl", "_Gen"}) {
      try {
        return Class.forName(lookupInterface.getName() + suffix, true, loader);
      } catch (ClassNotFoundException e) {
        // try the next one
      }
    }
    throw new IllegalArgumentException("No implementation found for lookup " + lookupInterface.getName());
  }
}
