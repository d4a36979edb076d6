package com.norritec.base.domain.common.attachment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * An item with a blank attachment ID adds a new attachment. Otherwise it replaces the content of
 * the existing one.
 */
public class AttachmentMaintenanceService extends AttachmentMaintenanceService_Gen {
  
	private static Logger logger = LoggerFactory.getLogger(AttachmentMaintenanceService.class);
	
  /**
   * Creates a new Attachment through its business object.
   * @param item
   * @return the business object instance after the add
   */
  private BusinessObjectInstance createAttachment(DataElement item) {
      
      // get attachment file name with extension.
      String attachmentFileNameWithExtension = item.get(STRUCTURE.ATTACHMENT_FILE_NAME);
      
      // get the extension.
      String attachmentFileExtension = AttachmentHelper.getAttachmentFileNameExtension(attachmentFileNameWithExtension); 
      
      // validate the business object option, for the file extension, in hierarchy of business object.
      String attachmentBusinessObjectCode = item.get(STRUCTURE.BUS_OBJ_CD);
      // The extension check runs against this business object and its ancestors.
      BusinessObject_Id attachmentBusinessObjectId = new BusinessObject_Id(attachmentBusinessObjectCode);
      BusinessObject attachmentBusinessObject = attachmentBusinessObjectId.getEntity();
      
      ServerMessage errorMessage = AttachmentHelper.validateAttachmentBOForExtension(attachmentBusinessObject, attachmentFileExtension);
      if(null != errorMessage){
        addError(errorMessage, Attachment.properties.attachmentFileName);
      }
      
      // create the BO instance for add.
      BusinessObjectInstance boInstance = BusinessObjectInstance.create(attachmentBusinessObject);
      
      // populate mandatory attachment business object information(attachment data, bo code) for add.
      boInstance.set("bo", attachmentBusinessObject.getId().getTrimmedValue());
      // Decoding depends on this business object's BINARY option; see getAttachmentData.
      boInstance.set("attachmentData", this.getAttachmentData(item, attachmentBusinessObject));
      this.populateUploadDetails(boInstance, item);
      boInstance.set("attachmentFileName", attachmentFileNameWithExtension);
      
      // populate the MO associated information.
      String owningMO = item.get(STRUCTURE.MAINT_OBJ_CD);
      if(!StringUtilities.isBlankOrNull(owningMO)){
      
          // initialize MO information.
          boInstance.set("mo", owningMO.trim());
          // Array position i maps to BO field pkValue(i+1). Blank values are left unset instead of
          // being written as blanks.
          StringField[] owningPKFields = { 	STRUCTURE.PK_VAL1,
                                            	STRUCTURE.PK_VAL2,
                                            	STRUCTURE.PK_VAL3,
                                            	STRUCTURE.PK_VAL4,
                                            	STRUCTURE.PK_VAL5 };
          
		  for (int i = 0; i < 5; i++)
		  {
		    	String owningPKValue = item.get(owningPKFields[i]);
	    		if (!StringUtilities.isBlankOrNull(owningPKValue))
	    		{
	    			boInstance.set("pkValue" + (i + 1), owningPKValue);
	     		}
	      }
      }
      
      // add the new record.
      boInstance = BusinessObjectDispatcher.execute(boInstance, BusinessObjectActionLookup.constants.ADD);
      
      // populate the attachment ID and BO code.
      item.put(STRUCTURE.ATTACHMENT_ID, boInstance.getString("attachmentId"));
      // Written back so the caller receives the ID and code assigned by the add.
      item.put(STRUCTURE.BUS_OBJ_CD, boInstance.getString("bo"));
      
      // set the override result.
      setOverrideResultForChange(item);
      
      return boInstance;
  }
  
  /**
   * Populate the upload file details, fileSize and uploadDTTM fields.
   * @param boInstance
   * @param item
   */
  private void populateUploadDetails(BusinessObjectInstance boInstance, DataElement item){
      
      // set the file size.
      boInstance.set("fileSize", BigDecimal.valueOf(item.get(STRUCTURE.FILE_SIZE).longValue()));
      
      // set the upload date time.
      boInstance.set("uploadDTTM", DateTime.getSystemDateTime());
  }
  
  /**
   * Updates the data of an existing Attachment.
   * @param item
   */
  private void updateAttachmentData(DataElement item) {
      
      // get attachment ID
      String attachmentId = item.get(STRUCTURE.ATTACHMENT_ID);
      
      // get attachment entity and business object
      Attachment_Id attachId = new Attachment_Id(attachmentId);
      Attachment attachEntity = attachId.getEntity();

      // Get attachment data
      String attachData = this.getAttachmentData(item, attachEntity.fetchBusinessObject());
      
      // set the override result.
      setOverrideResultForChange(item);
      
      // create BO instance for MODIFY
      BusinessObjectInstance boInstance = BusinessObjectInstance.create(attachEntity.getBusinessObjectId().getIdValue());
      // The BO is read first so the update carries all stored fields and only the ones set below
      // change.
      boInstance.set("attachmentId", attachEntity.getId().getIdValue());
      if(SessionHolder.getSession().getRequestContext().traceStandardOut()) {
    	  logger.info(" Invoking the BO "+attachEntity.getBusinessObjectId().getIdValue()+ " for read ");
      }
      boInstance = BusinessObjectDispatcher.execute(boInstance, BusinessObjectActionLookup.constants.READ);
      
      // diagnostics.
      if(SessionHolder.getSession().getRequestContext().traceStandardOut()) {
    	  logger.info(" Original Attachment file size ===> " + boInstance.getNumber("fileSize"));
    	  logger.info(" Original Attachment upload data/time ==== > " + boInstance.getDateTime("uploadDTTM"));
    	  logger.info(" Invoking the BO "+attachEntity.getBusinessObjectId().getIdValue()+ " for change ");
      }
      boInstance.set("attachmentData", attachData);
      
      // construct the file extension.
      String updateAttachmentFileNameTo = null;
      // Only the extension of the uploaded name is used. The stored base name is always kept.
      String newAttachmentFileNameWithExtension = item.get(STRUCTURE.ATTACHMENT_FILE_NAME);
      String newAttachmentFileExtension = AttachmentHelper.getAttachmentFileNameExtension(newAttachmentFileNameWithExtension);
      newAttachmentFileExtension = (null == newAttachmentFileExtension) ? null : newAttachmentFileExtension.toLowerCase();

      // construct the original file name.
      String originalAttachmentFileName = boInstance.getString("attachmentFileName");
      String originalAttachmentFileExtension = AttachmentHelper.getAttachmentFileNameExtension(originalAttachmentFileName);
      
      // add the new file extension to the original file name.
      String originalAttachmentFileNameWithoutExtension = null;
      // Examples: stored "Invoice" with upload "x.png" becomes "Invoice.png". Stored "Invoice.PDF"
      // with upload "scan.docx" becomes "Invoice.docx".
      if(null == newAttachmentFileExtension){
          // the uploaded name has no extension, so the stored name is kept.
      }
      else if(null == originalAttachmentFileExtension){
          originalAttachmentFileNameWithoutExtension = originalAttachmentFileName;
          updateAttachmentFileNameTo = originalAttachmentFileNameWithoutExtension + "." + newAttachmentFileExtension;
      }
      else if(!newAttachmentFileExtension.equals(originalAttachmentFileExtension.toLowerCase())){
          originalAttachmentFileNameWithoutExtension = originalAttachmentFileName.substring(0, originalAttachmentFileName.lastIndexOf("."));
          updateAttachmentFileNameTo = originalAttachmentFileNameWithoutExtension + "." + newAttachmentFileExtension;  
      }
      
      if(null != updateAttachmentFileNameTo){
          // reset the attachment file name.
          boInstance.set("attachmentFileName", updateAttachmentFileNameTo);
      }
      
      // add the file information to the BO instance.
      this.populateUploadDetails(boInstance, item);
      
      // update the existing record.
      boInstance = BusinessObjectDispatcher.execute(boInstance, BusinessObjectActionLookup.constants.UPDATE);
      
      // diagnostics.
       if(SessionHolder.getSession().getRequestContext().traceStandardOut()) {
    	  logger.info(" Modified Attachment file size ===> " + boInstance.getNumber("fileSize"));
    	  logger.info(" Modified Attachment upload data/time ==== > " + boInstance.getDateTime("uploadDTTM"));
    	  logger.info(" Exiting from AttachmentMaintenanceService class ");
       }
      
  }
  
  /**
   * Overriding the change method to either create or update the Attachment.
   * @param item
   * @throws ApplicationError
   */
  @Override
  protected void change(DataElement item) throws ApplicationError {
  
      // get the attachment ID
      String attachmentIdString = item.get(STRUCTURE.ATTACHMENT_ID);
      
      // check whether attachment ID is blank. If attachmentId is blank - Create a record, else modify existing Attachment content.
      if(StringUtilities.isBlankOrNull(attachmentIdString)){
          // A blank or null ID means there is no existing record, so a new one is added.
          this.createAttachment(item);
      }
      else{
          this.updateAttachmentData(item);
      }
  }
  
  /**
   * Decode the attachment Data.
   * @param item
   * @param attachmentBusinessObject
   * @return String attachmentData
   */
  private String getAttachmentData(DataElement item, BusinessObject attachmentBusinessObject){
      String attachmentData=null;
      boolean isEncodedFlag = AttachmentHelper.isDataEncodedFlag(attachmentBusinessObject);	  
      try{
          // When the BINARY option is not true, the input is read as Base64 and decoded to UTF-8
          // text. Otherwise the string is stored exactly as received.
          if(!isEncodedFlag){
        	  byte[] decodeStr = Base64Encoder.decodedBytes(item.get(STRUCTURE.ATTACHMENT_DATA));
        	  attachmentData = new String(decodeStr, "UTF-8");
          }else{
        	  attachmentData = item.get(STRUCTURE.ATTACHMENT_DATA);
          }
      	return attachmentData;
      }
	  catch (Exception e) {
		  // The stack trace is printed only when standard-out tracing is on. Every failure is
		  // logged and rethrown wrapped.
		  if(SessionHolder.getSession().getRequestContext().traceStandardOut()) {
			  e.printStackTrace();
		  }
		  logger.error("Unable to decode the data");
			throw LoggedException.wrap(logger, "Unable to decode the data",e);
	  }
  }  
}
