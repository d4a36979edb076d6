package com.norritec.base.support.schema;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.service.metainfo.PageField;

import org.dom4j.Document;

/**
 * Builds the page body of a page service from a schema instance: each node of the instance goes
 * to the field, row or XML storage of the body its schema node maps to. Every row of a list is a
 * new row.
 */
public class RequestToBodyMapper extends AbstractNonFieldMergingRequestToBodyMapper {

  protected RequestToBodyMapper(ToBodyWalkingState state, boolean isForMO, boolean includePathInXMLStorage) {
    super(state, isForMO, includePathInXMLStorage);
  }

  /**
   * @param isForMaintenanceObject whether the body maintains a maintenance object (whose values are
   *        checked against their fields' types)
   * @return the body of the info's page service for the instance
   */
  public static <T extends AbstractServiceBasedSchemaInfo> PageBody convert(Document request, T info,
      boolean isForMaintenanceObject) {
    PageField serviceMD = (PageField) info.getServiceMD();
    PageBody body = new PageBody(serviceMD.getServiceName());
    boolean includePath = info.shouldIncludePathInXMLStorage();
    RequestToBodyMapper newMe = new RequestToBodyMapper(
        new ToBodyWalkingState(request.getRootElement(), body, serviceMD.getBody(), includePath),
        isForMaintenanceObject, includePath);
    newMe.visit(info.getSchemaMD());
    return body;
  }
}
