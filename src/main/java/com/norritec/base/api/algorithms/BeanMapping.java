package com.norritec.base.api.algorithms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a class used by an algorithm spot to the {@link BeanAdapter} exposing it to scripts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface BeanMapping {

  Class<?> adaptedClass();

  Class<? extends BeanAdapter> adapter();
}
