package com.norritec.base.support.schema;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.SchemaMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The information of data areas, by name.
 */
public final class DataAreaInfoCache extends AbstractSchemaInfoCache<DataAreaInfo> {

  private static volatile DataAreaInfoCache instance;

  private DataAreaInfoCache() {
  }

  private static DataAreaInfoCache getInstance() {
    if (instance == null) {
      synchronized (DataAreaInfoCache.class) {
        if (instance == null) {
          instance = new DataAreaInfoCache();
        }
      }
    }
    return instance;
  }

  @Override
  protected DataAreaInfo createInfo(String name) {
    DataArea dataArea = new DataArea_Id(name).getEntity();
    if (dataArea == null) {
      return null;
    }
    SchemaMD schemaMD = parseSchema(new Schema_Id(name, SchemaTypeLookup.constants.DATA_AREA));
    if (schemaMD == null) {
      return null;
    }
    return new DataAreaInfo(name, schemaMD, dataArea.getExtendedDataAreaId());
  }

  /**
   * @return the information of the data area, or null when it does not exist
   */
  public static DataAreaInfo getDataAreaInfo(String name) {
    return getInstance().getInfo(name);
  }

  /**
   * @return the information of the data area
   * @throws com.norritec.shared.common.ApplicationError when it does not exist
   */
  public static DataAreaInfo getRequiredDataAreaInfo(String name) {
    return getInstance().getRequiredInfo(name, SchemaTypeLookup.constants.DATA_AREA);
  }

  /**
   * @return the information of the data areas that extend the data area of the schema
   */
  public static List<DataAreaInfo> getExtendingDataAreaInfos(Schema_Id schemaId) {
    DataArea dataArea = new DataArea_Id(schemaId.getSchemaName()).getEntity();
    if (dataArea == null) {
      return Collections.emptyList();
    }
    List<DataAreaInfo> result = new ArrayList<DataAreaInfo>();
    for (DataArea each : dataArea.getExtendingDataAreas()) {
      DataAreaInfo info = getDataAreaInfo(each.getId().getTrimmedValue());
      if (info != null) {
        result.add(info);
      }
    }
    return result;
  }

  @Override
  public String getName() {
    return "DataAreaInfoCache";
  }
}
