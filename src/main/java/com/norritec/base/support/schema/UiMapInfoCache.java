package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

/**
 * The information of UI maps, by name.
 */
public final class UiMapInfoCache extends AbstractSchemaInfoCache<UiMapInfo> {

  private static volatile UiMapInfoCache instance;

  private UiMapInfoCache() {
  }

  private static UiMapInfoCache getInstance() {
    if (instance == null) {
      synchronized (UiMapInfoCache.class) {
        if (instance == null) {
          instance = new UiMapInfoCache();
        }
      }
    }
    return instance;
  }

  @Override
  protected UiMapInfo createInfo(String name) {
    SchemaMD schemaMD = parseSchema(new Schema_Id(name, SchemaTypeLookup.constants.UI_MAP));
    return schemaMD == null ? null : new UiMapInfo(name, schemaMD);
  }

  /**
   * @return the information of the UI map, or null when it has no schema
   */
  public static UiMapInfo getUiMapInfo(String name) {
    return getInstance().getInfo(name);
  }

  @Override
  public String getName() {
    return "UiMapInfoCache";
  }
}
