package com.norritec.base.api.serviceScript;

import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.support.schema.ServiceScriptInfo;
import com.norritec.base.support.schema.ServiceScriptInfoCache;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * An instance of a service script's schema: the parameters the script is invoked with (see
 * {@link ServiceScriptDispatcher#invoke(ServiceScriptInstance)}), which it updates.
 */
public class ServiceScriptInstance extends SchemaInstance {

  public ServiceScriptInstance(ServiceScriptInfo info, Document doc) {
    super(info, doc);
  }

  public ServiceScriptInstance(ServiceScriptInfo info, Element element) {
    super(info, element);
  }

  /**
   * @return a new, empty instance of the named service script
   * @throws com.norritec.shared.common.ApplicationError when there is no such script
   */
  public static ServiceScriptInstance create(String scriptName) {
    ServiceScriptInfo info = ServiceScriptInfoCache.getRequiredServiceScriptInfo(scriptName);
    return new ServiceScriptInstance(info, Dom4JHelper.createDocument(info.getName()));
  }

  public ServiceScriptInfo getServiceScriptInfo() {
    return (ServiceScriptInfo) getSchemaInfo();
  }

  /**
   * @return the document of the script's parameters
   */
  public Document getParmDocument() {
    return getDocument();
  }
}
