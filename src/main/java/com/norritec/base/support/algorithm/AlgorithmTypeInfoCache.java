package com.norritec.base.support.algorithm;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmType_Id;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

/**
 * An application cache of algorithm type information, keyed by algorithm type id. Each entry is
 * read once from the algorithm type entity and kept until the context's caches are flushed.
 */
@ThreadSafe
public final class AlgorithmTypeInfoCache implements ApplicationCache {

  /**
   * The cache name, unique within the context.
   */
  public static final String CACHE_NAME = "AlgorithmTypeInfoCache";

  private static final AlgorithmTypeInfoCache INSTANCE = new AlgorithmTypeInfoCache();

  private final ConcurrentMap<AlgorithmType_Id, AlgorithmTypeInfo> infoById =
      new ConcurrentHashMap<AlgorithmType_Id, AlgorithmTypeInfo>();

  private AlgorithmTypeInfoCache() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * Returns the cached information of the algorithm type, reading it on first use; null when no
   * such algorithm type exists.
   */
  public static AlgorithmTypeInfo getAlgorithmTypeInfo(AlgorithmType_Id typeId) {
    if (typeId == null || typeId.isNull()) {
      return null;
    }
    AlgorithmTypeInfo info = INSTANCE.infoById.get(typeId);
    if (info == null) {
      AlgorithmType type = typeId.getEntity();
      if (type == null) {
        return null;
      }
      info = new AlgorithmTypeInfo(type);
      AlgorithmTypeInfo earlier = INSTANCE.infoById.putIfAbsent(typeId, info);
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
