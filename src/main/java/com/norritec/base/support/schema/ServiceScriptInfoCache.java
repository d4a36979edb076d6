/*
 * Keeps one shared cache, created lazily, of script information by name. Lookups go through the
 * base class's getInfo and getRequiredInfo, and createInfo builds the info for a name. It reads
 * the script entity, picks the BPA or service script schema type from it, and parses that schema;
 * a missing script or schema gives null.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

/**
 * The information of service scripts and BPA scripts, by name.
 */
public final class ServiceScriptInfoCache extends AbstractSchemaInfoCache<ServiceScriptInfo> {

  private static volatile ServiceScriptInfoCache instance;

  private ServiceScriptInfoCache() {
  }

  private static ServiceScriptInfoCache getInstance() {
    // Double-checked locking: the volatile field makes other threads see a fully built cache, and
    // the second check stops two threads that both saw null from making two caches.
    if (instance == null) {
      synchronized (ServiceScriptInfoCache.class) {
        if (instance == null) {
          instance = new ServiceScriptInfoCache();
        }
      }
    }
    return instance;
  }

  @Override
  protected ServiceScriptInfo createInfo(String name) {
    Script script = new Script_Id(name).getEntity();
    if (script == null) {
      return null;
    }
    // The schema is looked up under the script's own type, so a BPA script named X is parsed from
    // the schema (X, BPA_SCRIPT).
    SchemaTypeLookup type = script.isScriptTypeBPA() ? SchemaTypeLookup.constants.BPA_SCRIPT
        : SchemaTypeLookup.constants.SERVICE_SCRIPT;
    SchemaMD schemaMD = parseSchema(new Schema_Id(name, type));
    if (schemaMD == null) {
      return null;
    }
    return new ServiceScriptInfo(name, schemaMD, type, script.getApplicationServiceId());
  }

  /**
   * @return the information of the script, or null when it does not exist
   */
  public static ServiceScriptInfo getServiceScriptInfo(String name) {
    return getInstance().getInfo(name);
  }

  public static ServiceScriptInfo getServiceScriptInfo(Script_Id scriptId) {
    return scriptId == null ? null : getServiceScriptInfo(scriptId.getTrimmedValue());
  }

  /**
   * @return the information of the script
   * @throws com.norritec.shared.common.ApplicationError when it does not exist
   */
  public static ServiceScriptInfo getRequiredServiceScriptInfo(String name) {
    return getInstance().getRequiredInfo(name, SchemaTypeLookup.constants.SERVICE_SCRIPT);
  }

  @Override
  public String getName() {
    return "ServiceScriptInfoCache";
  }
}
