package com.norritec.base.api.businessService;

import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.BusinessServiceInfoCache;

import org.dom4j.Document;

/**
 * Executes business services: the request document (an instance of the business service's schema)
 * is mapped to the service's input, the service is called, and its output is mapped back to a
 * response document of the same schema.
 */
public final class BusinessServiceDispatcher {

  private BusinessServiceDispatcher() {
  }

  /**
   * Executes the business service named by the request's root element, without checking the
   * caller's security.
   */
  public static Document execute(Document request) {
    return execute(request, request.getRootElement().getName(), false);
  }

  /**
   * Executes the named business service, without checking the caller's security.
   */
  public static Document execute(Document request, String businessServiceName) {
    return execute(request, businessServiceName, false);
  }

  /**
   * Executes the named business service with the request.
   *
   * @param checkSecurity whether the caller must have access to the business service
   * @return the response
   */
  public static Document execute(Document request, String businessServiceName, boolean checkSecurity) {
    final BusinessServiceInfo info = BusinessServiceInfoCache.getRequiredBusinessServiceInfo(businessServiceName);
    final BusinessServiceProcessor processor = new BusinessServiceProcessor(info, checkSecurity);
    RunnableWithResult<Document> codeToRun = new RunnableWithResult<Document>() {
      @Override
      public void run() {
        setResult(processor.instanceExecuteAsFW(request));
      }
    };
    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(codeToRun, false);
    return codeToRun.getResult();
  }

  /**
   * Executes the business service of the instance, without checking the caller's security.
   *
   * @return the response, as an instance of the same business service
   */
  public static BusinessServiceInstance execute(BusinessServiceInstance instance) {
    BusinessServiceInfo info = instance.getBusinessServiceInfo();
    Document response = execute(instance.getDocument(), info.getName(), false);
    return new BusinessServiceInstance(info, response);
  }
}
