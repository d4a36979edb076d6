/*
 * Replaces the stored content of an attachment through its business object. change first checks
 * the attachment's business object and its parents for a BINARY option. That option decides
 * whether the incoming data is kept as sent or Base64-decoded into UTF-8 text. The method then
 * reads the current business object, overwrites its data, file size and upload time, and executes
 * an update. getBOOptionVales recurses up the parent chain, and getBOOptionVal filters the options
 * of a single level.
 */
package com.norritec.base.domain.common.attachment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectOptions;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Overwrites the data, file size and upload date and time of an existing attachment
 * through the attachment's business object.
 */
public class AttachmentMaintenanceService extends AttachmentMaintenanceService_Gen {

    private static Logger logger = LoggerFactory.getLogger(AttachmentMaintenanceService.class);

    @Override
    protected void change(DataElement item) throws ApplicationError {

        String attachmentId = item.get(STRUCTURE.ATTACHMENT_ID);
        String attachData = "";
        Attachment_Id  attachId = new Attachment_Id(attachmentId);
        Attachment attachEntity = attachId.getEntity();
        // The flag is true only when the nearest BINARY option value parses as true; in that case
        // the data is stored as sent, otherwise it is Base64-decoded.
        boolean isEncodedFlag = isDataEncodedFlag(attachEntity);
        try {
            if(!isEncodedFlag) {
                byte[] decodeStr = Base64Encoder.decodedBytes(item
                        .get(STRUCTURE.ATTACHMENT_DATA));
                // Decoded bytes are read as UTF-8, so the stored value is text rather than raw
                // bytes.
                attachData = new String(decodeStr,"UTF-8");
            }else {
                attachData = item.get(STRUCTURE.ATTACHMENT_DATA);
            }
        } catch (Exception e) {
            if (SessionHolder.getSession().getRequestContext().traceStandardOut()) {
                e.printStackTrace();
            }
            logger.error("Unable to decode the data");
            throw LoggedException.wrap(logger, "Unable to decode the data", e);
        }
        setOverrideResultForChange(item);

        // The instance is created from the attachment's own business object code, so the read and
        // update below follow that business object's rules.
        BusinessObjectInstance boInstance = BusinessObjectInstance.create(attachEntity.getBusinessObjectId().getIdValue());
        boInstance.set("attachmentId", attachEntity.getId().getIdValue());

        if (SessionHolder.getSession().getRequestContext().traceStandardOut())
            logger.info(" Invoking the BO " + attachEntity.getBusinessObjectId().getIdValue() + " for read ");

        // Reading first loads the stored elements, so the update changes only the three elements
        // set afterwards.
        boInstance = BusinessObjectDispatcher.execute(boInstance,
                BusinessObjectActionLookup.constants.READ);

        if (SessionHolder.getSession().getRequestContext().traceStandardOut()){
            logger.info(" Original Attachment file size ===> "+boInstance.getNumber("fileSize"));
            logger.info(" Original Attachment upload data/time ==== > "+boInstance.getDateTime("uploadDTTM"));
            logger.info(" Invoking the BO " + attachEntity.getBusinessObjectId().getIdValue() + " for change ");
        }

        // replacing File Size and Upload date existing with passed in attachment
        boInstance.set("attachmentData", attachData);
        // The file size goes through longValue, which drops any fraction, and is then wrapped in
        // an ICU BigDecimal.
        boInstance.set("fileSize", BigDecimal.valueOf(item.get(STRUCTURE.FILE_SIZE).longValue()));
        // The upload time is always the server's current date-time, never a value from the
        // request.
        boInstance.set("uploadDTTM", DateTime.getSystemDateTime());
        // Executing the BO to save the Upload details
        boInstance = BusinessObjectDispatcher.execute(boInstance,
                BusinessObjectActionLookup.constants.UPDATE);

        if (SessionHolder.getSession().getRequestContext().traceStandardOut()) {
            logger.info(" Modified Attachment file size ===> "+boInstance.getNumber("fileSize"));
            logger.info(" Modified Attachment upload data/time ==== > "+boInstance.getDateTime("uploadDTTM"));
            logger.info(" Exiting from AttachmentMaintenanceService class ");
        }
    }

    private boolean isDataEncodedFlag(Attachment attachEntity) {
        BusinessObject businessObjectEntity = attachEntity.fetchBusinessObject();
        BusinessObjectOptionLookup attachmentBOOptionLookup = BusinessObjectOptionLookup.constants.BINARY;
        List<String> optionValList = getBOOptionVales(businessObjectEntity,attachmentBOOptionLookup);
        // Only the first value found counts; parseBoolean gives true only for "true" in any letter
        // case, so any other text and a missing option both mean false.
        if((optionValList!= null) && (optionValList.size()>0)){
            return Boolean.parseBoolean(optionValList.get(0));
        }
        return Boolean.FALSE;
    }

    private List<String> getBOOptionVales(BusinessObject parentBO,BusinessObjectOptionLookup lookUpVal) {
        BusinessObjectOptions attachmentBasedBOOptions = parentBO.getOptions();
        // Options on the child business object win; only when it has none of this type is the
        // parent searched, recursively, ending with null at a business object that has no parent.
        List<String> optionValList = getBOOptionVal(attachmentBasedBOOptions,lookUpVal);
        if(optionValList.size() > 0){
            return optionValList;
        }if(parentBO.getParentId() != null ){
            return getBOOptionVales(parentBO.getParentId().getEntity(),lookUpVal);
        }
        return null;

    }

    /**
     * Fetches the values of the options of the given type
     * @param attachmentBasedBOOptions the business object options to search
     * @param lookUpVal the option type to look for
     * @return the matching option values, empty if none
     */
    private List<String> getBOOptionVal(BusinessObjectOptions attachmentBasedBOOptions,BusinessObjectOptionLookup lookUpVal) {
        List<String> optionValList = new ArrayList<>();
        for(BusinessObjectOption attachmentBasedBOOption :attachmentBasedBOOptions.asSet()){
            // When several options match, their order follows the iteration order of asSet(),
            // which decides the value that isDataEncodedFlag uses.
            if(lookUpVal.equals(attachmentBasedBOOption.fetchIdBusinessObjectOptionType())){
                optionValList.add(attachmentBasedBOOption.fetchIdBusinessObjectOptionValue());
            }
        }
        return optionValList;
    }
}
