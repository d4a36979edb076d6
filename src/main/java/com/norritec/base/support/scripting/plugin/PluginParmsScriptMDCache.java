package com.norritec.base.support.scripting.plugin;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.scripting.plugin.signature.PluginParmsSchemaMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.AlgorithmSpotDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The parameters schemas of plug-in spots implemented by scripts, by spot interface and business
 * object. A schema depends on the spot interface only (and the business object it is for), so it
 * is made once.
 */
public final class PluginParmsScriptMDCache implements ApplicationCache {

  private static final Logger logger = LoggerFactory.getLogger(PluginParmsScriptMDCache.class);

  private static final PluginParmsScriptMDCache INSTANCE = new PluginParmsScriptMDCache();

  private final ConcurrentMap<String, PluginParmsSchemaMD> cache = new ConcurrentHashMap<String, PluginParmsSchemaMD>();

  private volatile boolean registered;

  private PluginParmsScriptMDCache() {
  }

  /**
   * @return the parameters schema of the spot of the algorithm entity, for the business object
   *         (which may be null)
   */
  public static PluginParmsSchemaMD getPluginParmsMD(AlgorithmEntityLookup algorithmEntity, BusinessObject_Id boId) {
    AlgorithmSpotDefinition definition = AlgorithmHelper.getAlgorithmSpotDefinition(algorithmEntity);
    if (definition == null) {
      throw LoggedException.raised(logger, "There is no algorithm spot for algorithm entity " + algorithmEntity);
    }
    String interfaceName = definition.getInterfaceName();
    try {
      Class<? extends AlgorithmSpot> spotClass = ClassUtils.loadClass(interfaceName);
      return getPluginParmsMD(spotClass, boId);
    } catch (ClassNotFoundException e) {
      throw LoggedException.wrap(logger, "Unable to load algorithm spot interface " + interfaceName
          + " of algorithm entity " + algorithmEntity, e);
    }
  }

  /**
   * @return the parameters schema of the spot, for the business object (which may be null)
   */
  public static PluginParmsSchemaMD getPluginParmsMD(Class<? extends AlgorithmSpot> spotClass, BusinessObject_Id boId) {
    return INSTANCE.privateGetPluginParmsMD(spotClass, boId);
  }

  private PluginParmsSchemaMD privateGetPluginParmsMD(Class<? extends AlgorithmSpot> spotClass, BusinessObject_Id boId) {
    register();
    String key = spotClass.getName() + "|" + (boId == null ? "" : boId.getTrimmedValue());
    PluginParmsSchemaMD result = cache.get(key);
    if (result == null) {
      result = new PluginParmsSchemaMD(spotClass, boId);
      PluginParmsSchemaMD previous = cache.putIfAbsent(key, result);
      if (previous != null) {
        result = previous;
      }
    }
    return result;
  }

  /**
   * Registers the cache with the application context the first time it is used in one.
   */
  private void register() {
    if (registered) {
      return;
    }
    ApplicationContext context = ContextHolder.getContext();
    if (context != null) {
      synchronized (this) {
        if (!registered) {
          context.registerCache(this);
          registered = true;
        }
      }
    }
  }

  @Override
  public String getName() {
    return "PluginParmsScriptMDCache";
  }

  @Override
  public void flush() {
    cache.clear();
  }
}
