/*
 * Fills the workflow-process list of a notification upload inquiry. The query is bound to the
 * upload id taken from the list header. Each populated row then gets a one-line summary built from
 * the workflow process that the row's id points to.
 */
package com.norritec.base.domain.workflow.notificationUpload;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.workflow.workFlowProcess.WorkFlowProcess;
import com.norritec.base.domain.workflow.workFlowProcess.WorkFlowProcess_Id;

import java.math.BigInteger;

/**
 * 
 * This program will list the workflow processes of a given Notification.
 * 
 * 
 */
public class NotificationUploadWFProcessListInquiry extends
   NotificationUploadWFProcessListInquiry_Gen {

   public NotificationUploadWFProcessListInquiry() {
   }

   protected void bindListQuery_WF_PROC_INFO(final BindableQuery query,
      final BusinessEntity parentEntity) {
      ListHeader header = getHeader();
      // The header value is converted through its string form, so it must print as a decimal
      // integer; a null header value fails here, before the query is bound.
      BigInteger upldId = new BigInteger(header.get(
         STRUCTURE.HEADER.NT_UP_ID).toString());
      query.bindId("id", new NotificationUpload_Id(upldId));
   }

   protected void afterPopulateElement_WF_PROC_INFO(
      final DataElement targetElement, final BusinessEntity sourceEntity) {
      WorkFlowProcess_Id wfProcessId = new WorkFlowProcess_Id(
         targetElement.get(
            STRUCTURE.list_WF_PROC_INFO.WF_PROC_ID));
      WorkFlowProcess wfProcess = wfProcessId.getEntity();
      Message message = wfProcess.fetchMessage();
      // The message is the only part checked for null; when it is absent, its text is empty.
      String messageText = message == null ? "" : message
         .fetchLanguageMessageText();

      // Example: template Approve, status Active, reason Waiting and no message give "Approve,
      // Active(Waiting),  " followed by the localized creation time, with two spaces because the
      // empty message still keeps the space after it.
      String info = wfProcess.fetchWorkFlowProcessTemplate()
         .fetchLanguageDescription()
         + ", "
         + wfProcess
            .getWorkFlowStatus()
            .getLookupValue()
            .fetchLanguageDescription()
         + "("
         + wfProcess
            .getWorkFlowStatusReason()
            .getLookupValue()
            .fetchLanguageDescription()
         + ")" + ", " + messageText + " "
         + wfProcess.getCreationDateTime().toLocalizedString();

      targetElement.put(
         STRUCTURE.list_WF_PROC_INFO.WFPROC_INFO,
         info);
   }
}
