package com.norritec.base.api.datatypes;

import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.impl.AbstractRootLookup;
import com.norritec.base.support.mixin.LookupClassCreator;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;

/**
 * Creates lookup instances for a lookup interface and a value.
 */
public final class LookupHelper {

  private static final Logger logger = LoggerFactory.getLogger(LookupHelper.class);

  private LookupHelper() {
  }

  /**
   * Returns the lookup of the given interface with the given value. Lookup fields registered in
   * the current context's container are created by the container; otherwise the concrete class is
   * built from the interface's generated implementation (see {@link LookupClassCreator}).
   */
  public static <T extends Lookup> T getLookupInstance(Class<T> lookupInterface, String value) {
    ApplicationContext context = ContextHolder.getContext();
    if (context != null) {
      ComponentContainer container = context.getContainer();
      if (container != null && container.getAllLookupInterfaces().contains(lookupInterface)) {
        return container.getLookupFor(lookupInterface, value);
      }
    }
    return createLookup(lookupInterface, value);
  }

  /**
   * Returns the lookup of the given interface with the value of another lookup; null gives the
   * blank value.
   */
  public static <T extends Lookup> T getLookupInstance(Class<T> lookupInterface, Lookup lookup) {
    return getLookupInstance(lookupInterface, lookup == null ? null : lookup.value());
  }

  private static <T extends Lookup> T createLookup(Class<T> lookupInterface, String value) {
    Class<? extends T> concreteClass = LookupClassCreator.getConcreteClass(lookupInterface);
    try {
      T lookup = concreteClass.getDeclaredConstructor().newInstance();
      valueSetter().invoke(lookup, value);
      return lookup;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to create lookup " + lookupInterface.getName() + " with value '"
          + value + "'", e);
    }
  }

  private static Method valueSetter() throws NoSuchMethodException {
    Method setter = AbstractRootLookup.class.getDeclaredMethod("setValue", String.class);
    setter.setAccessible(true);
    return setter;
  }
}
