package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ResolveKeySourceLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

import org.dom4j.Document;

/**
 * This helper class should be used by external systems to perform various validations and data
 * manipulation on the input XML, based on the values of the resolveKeys, validateSchema and
 * execValidationAlg fields.
 */
public interface DataSynchronizationHelper extends BusinessComponent {

    /**
     * Returns the messages found; an empty list means every requested step passed. A null or blank
     * source lookup is treated as sync. The external system must be blank when the source is
     * conversion staging.
     */
    public List<ServerMessage> doDataSynchronization(BusinessObject_Id businessObjectId,
        Document inputOutputXML, String externalSystem, String productionKey, Bool conversionMode,
        Bool execValidationAlg, Bool validateSchema, Bool resolveKeys, ResolveKeySourceLookup sourceLookup)
            throws ApplicationError;

    /**
     * Same as the other overload; when item is given and key resolution succeeds,
     * the resulting XML is written back into it.
     */
    public List<ServerMessage> doDataSynchronization(BusinessObject_Id businessObjectId,
        Document inputOutputXML, String externalSystem, String productionKey, Bool conversionMode,
        Bool execValidationAlg, Bool validateSchema, Bool resolveKeys, ResolveKeySourceLookup sourceLookup,
        DataElement item) throws ApplicationError;

    /**
     * Gets the implementation from the current session, so a session must be active.
     */
    public static class Factory {

        public static DataSynchronizationHelper newInstance() {
            return (DataSynchronizationHelper) SessionHolder.getSession().getBusinessComponent(DataSynchronizationHelper.class);
        }
    }
}
