package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.algorithm.AlgorithmInfo;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

/**
 * An application cache of algorithm information, keyed by algorithm id. Each entry is read once
 * from the algorithm entity and then serves the components of that algorithm until the context's
 * caches are flushed.
 */
@ThreadSafe
public final class AlgorithmComponentCache implements ApplicationCache {

  /**
   * The cache name, unique within the context.
   */
  public static final String CACHE_NAME = "AlgorithmComponentCache";

  private static final AlgorithmComponentCache INSTANCE = new AlgorithmComponentCache();

  private final ConcurrentMap<Algorithm_Id, AlgorithmInfo> infoById = new ConcurrentHashMap<Algorithm_Id, AlgorithmInfo>();

  private AlgorithmComponentCache() {
    // Registered with the context so that it is flushed with the context's other caches.
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Returns the cached information of the algorithm, reading it on first use; null when the id is
   * null or no such algorithm exists.
   */
  public static AlgorithmInfo getAlgorithmInfo(Algorithm_Id algorithmId) {
    return INSTANCE.privateGetAlgorithmInfo(algorithmId);
  }

  /**
   * Returns the component of the algorithm for the given spot; null when the algorithm does not
   * exist.
   */
  public static <S extends AlgorithmSpot> S getAlgorithmComponent(Algorithm_Id algorithmId, Class<S> algorithmSpotClass) {
    return getAlgorithmComponent(algorithmId, algorithmSpotClass, null);
  }

  /**
   * Returns the component of the algorithm for the given spot, for a plug-in script whose
   * parameters depend on the business object; null when the algorithm does not exist.
   */
  public static <S extends AlgorithmSpot> S getAlgorithmComponent(Algorithm_Id algorithmId, Class<S> algorithmSpotClass,
      BusinessObject_Id businessObjectId) {
    AlgorithmInfo info = getAlgorithmInfo(algorithmId);
    if (info == null) {
      return null;
    }
    return info.getAlgorithmComponent(algorithmSpotClass, businessObjectId);
  }

  private AlgorithmInfo privateGetAlgorithmInfo(Algorithm_Id algorithmId) {
    if (algorithmId == null || algorithmId.isNull()) {
      return null;
    }
    AlgorithmInfo info = infoById.get(algorithmId);
    if (info == null) {
      Algorithm algorithm = algorithmId.getEntity();
      if (algorithm == null) {
        // Missing algorithms are not remembered, so one added later is found.
        return null;
      }
      info = new AlgorithmInfo(algorithm);
      AlgorithmInfo earlier = infoById.putIfAbsent(algorithmId, info);
      if (earlier != null) {
        info = earlier;
      }
    }
    return info;
  }

  @Override
  public String getName() {
    return CACHE_NAME;
  }

  @Override
  public void flush() {
    infoById.clear();
  }
}
