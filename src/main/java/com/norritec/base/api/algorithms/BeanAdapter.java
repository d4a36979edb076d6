package com.norritec.base.api.algorithms;

/**
 * Exposes an object handed to or returned by an algorithm spot to plug-in scripts as a bean. The
 * adapter is given the object with {@link #init} and hands it back with {@link #toAdapted}; its
 * getters and setters are what scripts see.
 *
 * @param <T> the adapted class
 */
public interface BeanAdapter<T> {

  void init(T adapted);

  T toAdapted();
}
