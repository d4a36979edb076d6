/*
 * Keeps four static maps, one per action, from service name to interceptor, and registration and
 * lookup are plain map puts and gets that any thread may call without locking. Registering again
 * under a name replaces the earlier interceptor, and clear empties each map.
 */
package com.norritec.base.api.serviceinterception;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The interceptors registered for each page service and action. A service with none registered
 * gets null, and runs without interception.
 */
public final class InterceptorRepository {
  /**
   * ConcurrentHashMap rejects null keys and values, so a null service name or null interceptor
   * throws NullPointerException here and in the lookups.
   */
  private static final Map<String, IAddInterceptor> addInterceptors = new ConcurrentHashMap<>();
  private static final Map<String, IChangeInterceptor> changeInterceptors = new ConcurrentHashMap<>();
  private static final Map<String, IDeleteInterceptor> deleteInterceptors = new ConcurrentHashMap<>();
  private static final Map<String, IReadInterceptor> readInterceptors = new ConcurrentHashMap<>();

  /**
   * Only the static members are used.
   */
  private InterceptorRepository() {
  }

  public static void registerAddInterceptor(String serviceName, IAddInterceptor interceptor) {
    // The last registration for a service name wins.
    addInterceptors.put(serviceName, interceptor);
  }

  public static void registerChangeInterceptor(String serviceName, IChangeInterceptor interceptor) {
    changeInterceptors.put(serviceName, interceptor);
  }

  public static void registerDeleteInterceptor(String serviceName, IDeleteInterceptor interceptor) {
    deleteInterceptors.put(serviceName, interceptor);
  }

  public static void registerReadInterceptor(String serviceName, IReadInterceptor interceptor) {
    readInterceptors.put(serviceName, interceptor);
  }

  public static IAddInterceptor getAddInterceptor(String serviceName) {
    // Null when nothing is registered under this action, even if other actions have an interceptor
    // for the name.
    return addInterceptors.get(serviceName);
  }

  public static IChangeInterceptor getChangeInterceptor(String serviceName) {
    return changeInterceptors.get(serviceName);
  }

  public static IDeleteInterceptor getDeleteInterceptor(String serviceName) {
    return deleteInterceptors.get(serviceName);
  }

  public static IReadInterceptor getReadInterceptor(String serviceName) {
    return readInterceptors.get(serviceName);
  }

  /**
   * Removes every registration.
   */
  public static void clear() {
    // The maps are cleared one after another, so a concurrent lookup may see some emptied and
    // others not yet.
    addInterceptors.clear();
    changeInterceptors.clear();
    deleteInterceptors.clear();
    readInterceptors.clear();
  }
}
