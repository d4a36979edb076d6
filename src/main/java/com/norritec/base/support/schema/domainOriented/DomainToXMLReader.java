package com.norritec.base.support.schema.domainOriented;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.CommitPolicy;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.ExtractVersionSchemaVisitor;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.service.cobol.ListContinuation;
import com.norritec.base.support.service.metainfo.PageField;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Reads an entity as an instance of a business object: the page service of the business object's
 * maintenance object reads the entity (with all the rows of its lists), and the body is written as
 * an instance of the business object's schema.
 */
public final class DomainToXMLReader {

  private static final ServiceExecutionPolicy READ_POLICY = new ServiceExecutionPolicy(false, false,
      CommitPolicy.DONT_FLUSH);

  private DomainToXMLReader() {
  }

  /**
   * @param boInput the instance the read is for (for values taken from it), or null
   * @param applyMasking whether values are masked as the schema says
   * @return the instance, with the given root element
   */
  public static Document read(BusinessObjectInfo boInfo, BusinessEntity entity, String rootName, Element boInput,
      boolean applyMasking) {
    return read(boInfo, entity, rootName, boInput, applyMasking, true);
  }

  /**
   * @param includeVersion whether the instance holds the entity's version
   */
  public static Document read(BusinessObjectInfo boInfo, BusinessEntity entity, String rootName, Element boInput,
      boolean applyMasking, boolean includeVersion) {
    PageField serviceMD = (PageField) boInfo.getServiceMD();
    String serviceName = serviceMD.getServiceName();
    EntityId<?> id = IdHelper.getEntityIdFrom(entity);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    PageBody body = ServiceDispatcher.readItemInSession(serviceName, new PageHeader(id, serviceName), context,
        READ_POLICY);
    boolean originalGetAll = context.getAll();
    context.forceGetAll();
    try {
      ListContinuation.processPageBodyInSession(serviceMD, body, context);
    } finally {
      context.setGetAll(originalGetAll);
    }
    if (!includeVersion) {
      body.remove(ExtractVersionSchemaVisitor.VERSION);
    }
    return ResponseBodyToXMLMapper.convert(body, boInfo, rootName, boInput, applyMasking);
  }
}
