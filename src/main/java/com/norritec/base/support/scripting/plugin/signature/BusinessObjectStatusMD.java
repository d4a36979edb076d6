/*
 * Converts a business object status spot property to and from its status string. Reading it back
 * needs the business object that the plug-in parameters are for, which is found through the root
 * of the parameters schema, because a status code pairs a business object id with the string.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A business object status property of a plug-in spot, written as the status. A status read
 * back belongs to the lifecycle business object of the business object the parameters are for.
 */
public class BusinessObjectStatusMD extends SchemaFieldStringMD implements ScalarNodeMD {

  private static final Logger logger = LoggerFactory.getLogger(BusinessObjectStatusMD.class);

  public BusinessObjectStatusMD(SchemaMDContainer parent, String nodeName) {
    setParent(parent);
  }

  @Override
  public Class<?> getNodeClass() {
    return BusinessObjectStatusCode.class;
  }

  @Override
  public String toXMLString(Object value) {
    // Only the status string is written. The business object id in the code is dropped, and the
    // reader rebuilds it.
    return ((BusinessObjectStatusCode) value).getStatusString();
  }

  @Override
  public Object fromXMLString(String text) {
    // The parameters schema root that this node belongs to supplies the business object. Without
    // one, the text alone cannot make a status, so the read fails.
    BusinessObject_Id boId = PluginParmsSchemaMD.getRoot(this).getBusinessObjectId();
    if (boId == null) {
      throw LoggedException.raised(logger, "A status returned by a plug-in script needs the business object of the plug-in ("
          + getName() + ")");
    }
    BusinessObject businessObject = boId.getEntity();
    // A business object that is not found, or that names no lifecycle business object, keeps the
    // status under its own id.
    BusinessObject_Id lifecycleBoId = businessObject == null ? boId : businessObject.getLifecycleBusinessObjectId();
    return new BusinessObjectStatusCode(lifecycleBoId == null ? boId : lifecycleBoId, text);
  }
}
