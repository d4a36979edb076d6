package com.norritec.base.support.management.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a management bean (a ManagedResource with a public no-argument constructor) that
 * {@link BaseMBeanRegistrar} registers at start-up in the JVMs of its target.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OUAFManagementBean {

    MBeanTarget value();
}
