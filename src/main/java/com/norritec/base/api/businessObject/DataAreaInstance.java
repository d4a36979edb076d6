package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * An instance of a data area's schema.
 */
public class DataAreaInstance extends SchemaInstance {

  public DataAreaInstance(DataAreaInfo info, Document doc) {
    super(info, doc);
  }

  public DataAreaInstance(DataAreaInfo info, Element element) {
    super(info, element);
  }

  /**
   * @return a new, empty instance of the named data area
   * @throws com.norritec.shared.common.ApplicationError when there is no such data area
   */
  public static DataAreaInstance create(String dataAreaName) {
    DataAreaInfo info = DataAreaInfoCache.getRequiredDataAreaInfo(dataAreaName);
    return new DataAreaInstance(info, Dom4JHelper.createDocument(info.getName()));
  }

  public DataAreaInfo getDataAreaInfo() {
    return (DataAreaInfo) getSchemaInfo();
  }
}
