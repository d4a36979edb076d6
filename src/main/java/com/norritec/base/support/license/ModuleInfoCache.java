/*
 * Reads the application's modules from the lookup values of the module field, and the module codes
 * that the module configuration feature's turned-off options name, then answers which modules are
 * enabled. One instance is created on first use and registered with the context as a cache, so
 * flush can clear both fields and the next call reads them again. The two static accessors lock
 * the instance around load, and flush takes the same lock, so a load and a flush never run at the
 * same time.
 */
package com.norritec.base.support.license;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.ModuleConfigurationFeatureOptionTypeLookup;
import com.norritec.base.api.lookup.ModuleLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The modules of the application (the values of the MODULE_FLG lookup) and which of them are
 * turned off by the module configuration feature (its "turned off" options name them). A module
 * is enabled unless it is turned off. Read once in the current session, until flushed.
 */
public final class ModuleInfoCache implements ApplicationCache {

  private static ModuleInfoCache instance;

  private List<ModuleLookup> modules;

  private Set<String> turnedOffModules;

  private ModuleInfoCache() {
  }

  /**
   * Locked on the class, so two threads cannot create two instances or register the cache twice.
   */
  private static synchronized ModuleInfoCache getInstance() {
    if (instance == null) {
      instance = new ModuleInfoCache();
      ContextHolder.getContext().registerCache(instance);
    }
    return instance;
  }

  /**
   * @return every module, whether turned off or not
   */
  public static List<ModuleLookup> getAllModules() {
    ModuleInfoCache cache = getInstance();
    synchronized (cache) {
      cache.load();
      // A caller that kept this unmodifiable list still holds the old one after a flush.
      return cache.modules;
    }
  }

  /**
   * @return false when the module configuration turns the module off
   */
  public static boolean isModuleEnabled(ModuleLookup module) {
    ModuleInfoCache cache = getInstance();
    synchronized (cache) {
      cache.load();
      // Both sides are trimmed, so padded option values still match. A module that no turned-off
      // option names counts as enabled.
      return !cache.turnedOffModules.contains(module.trimmedValue());
    }
  }

  private void load() {
    // A non-null list means both fields are loaded, because load sets the list last.
    if (modules != null) {
      return;
    }
    Query<LookupValue> moduleQuery = SessionHolder.getSession().createQuery(
        "from LookupValue lookupVal where lookupVal.id.fieldName = :fieldName", getClass().getSimpleName());
    moduleQuery.bindId("fieldName", new LookupField_Id(ModuleLookup.constants.FOUNDATION.fieldName()));
    List<ModuleLookup> allModules = new ArrayList<ModuleLookup>();
    for (LookupValue each : moduleQuery.list()) {
      allModules.add(LookupHelper.getLookupInstance(ModuleLookup.class, each.fetchIdFieldValue()));
    }

    Query<String> turnedOffQuery = SessionHolder.getSession().createQuery(
        "from FeatureConfiguration f, FeatureConfigurationOption fo where fo.id.workforceManagementSystem = f.id"
            + " and f.featureType = :featureType and fo.id.optionType = :optionType",
        getClass().getSimpleName());
    turnedOffQuery.bindLookup("featureType", ExternalSystemTypeLookup.constants.MODULE_CONFIGURATION);
    turnedOffQuery.bindStringProperty("optionType", FeatureConfigurationOption.properties.optionType,
        ModuleConfigurationFeatureOptionTypeLookup.constants.TURNED_OFF.value());
    // Only the option value is selected, so each row of the query is a String.
    turnedOffQuery.addResult("WFM_OPT_VAL", "fo.value");
    Set<String> turnedOff = new HashSet<String>();
    for (String each : turnedOffQuery.list()) {
      turnedOff.add(each.trim());
    }

    // Both fields are set only after both queries succeed. If either query throws, modules stays
    // null and the next call tries the load again.
    turnedOffModules = turnedOff;
    modules = Collections.unmodifiableList(allModules);
  }

  public String getName() {
    return "moduleInfo";
  }

  public void flush() {
    synchronized (this) {
      modules = null;
      turnedOffModules = null;
    }
  }
}
