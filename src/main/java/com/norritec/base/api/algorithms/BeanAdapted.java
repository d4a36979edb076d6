package com.norritec.base.api.algorithms;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists, on an algorithm spot interface, the adapters through which plug-in scripts see the
 * classes the spot uses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BeanAdapted {

  BeanMapping[] value();
}
