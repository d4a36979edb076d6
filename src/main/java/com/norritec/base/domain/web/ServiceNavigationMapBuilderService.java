package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.thoughtworks.xstream.XStream;

/**
 * Gives the web tier the services by navigation key (see ServiceNavigationMapBuilder), as the
 * XML form of the sorted map.
 */
public class ServiceNavigationMapBuilderService extends ServiceNavigationMapBuilderService_Gen {

  private static final XStream XSTREAM = XMLDeserialization.initializeJavaReflectionDomDriver();

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_SERVICE_NAV_MAP,
        XSTREAM.toXML(ServiceNavigationMapBuilder.Factory.newInstance().getServiceNavigationMap()));
    return result;
  }
}
