/*
 * Handles the change action for data synchronization: it reads the request fields from the item,
 * hands them to DataSynchronizationHelper and copies the returned messages back into the item. The
 * item itself is passed to the helper, which writes the resolved XML back into BO_DETAILS when key
 * resolution runs and yields no errors. Each message becomes an ERRORS row with its own list of
 * message parameters.
 */
package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ResolveKeySourceLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;

public class DataSynchronizationService extends DataSynchronizationService_Gen {

    /**
     * Logger for this java class
     */
    private static final Logger logger = LoggerFactory.getLogger(DataSynchronizationService.class);

    @Override
    protected void change(DataElement item) throws ApplicationError {
        BusinessObject_Id businessObjectId = (BusinessObject_Id) item.getRequiredId(
            STRUCTURE.BUS_OBJ_CD, BusinessObject.class);

        Document inputOutputXML = item.getRequiredDocument(STRUCTURE.BO_DETAILS);
        String externalSystem = item.getString(STRUCTURE.NT_XID_CD);
        String productionKey = item.getString(STRUCTURE.PROD_KEY);
        Bool conversionMode = item.get(STRUCTURE.F1_CONV_MODE_SW);
        Bool execValidationAlg = item.get(STRUCTURE.F1_EXEC_VLD_ALG_SW);
        Bool validateSchema = item.get(STRUCTURE.F1_VLD_SCHEMA_SW);
        Bool resolveKeys = item.get(STRUCTURE.F1_RESV_KEY_SW);
        // A null or blank source falls back to SYNC inside the helper; a conversion source with a
        // non-blank external system makes the helper raise an error.
        ResolveKeySourceLookup resolveKeySourceLkup = item.get(STRUCTURE.F1_RESV_KEY_SRC_FLG);

        DataSynchronizationHelper helper = DataSynchronizationHelper.Factory.newInstance();

        List<ServerMessage> errors = helper.doDataSynchronization(businessObjectId,
            inputOutputXML, externalSystem, productionKey, conversionMode, execValidationAlg,
            validateSchema, resolveKeys, resolveKeySourceLkup, item);

        // Validation failures are returned as data in the ERRORS list, not thrown, so the change
        // completes even when errors exist.
        setOverrideResultForChange(item);
        populateErrorList(item, errors);
    }

    private void populateErrorList(DataElement element, List<ServerMessage> errors) {

        // The list is created before iterating, so the response carries an ERRORS list even when
        // there are no messages.
        ItemList<DataElement> errorsList = element.newList(STRUCTURE.list_ERRORS.name);
        Iterator<ServerMessage> errorsIter = errors.iterator();

        if (errorsIter == null) {
            return;
        }

        while (errorsIter.hasNext()) {
            ServerMessage message = errorsIter.next();

            DataElement errorElement = errorsList.newDataElement();

            errorElement.put(STRUCTURE.list_ERRORS.MESSAGE_CAT_NBR, message.getCategory());
            errorElement.put(STRUCTURE.list_ERRORS.MESSAGE_NBR, message.getNumber());

            // Each error row gets its own MSG_PARMS sublist, so parameters stay grouped under
            // their message.
            ItemList<DataElement> paramList = errorElement.newList(STRUCTURE.list_MSG_PARMS.name);

            MessageParameters messageParameters = message.getMessageParameters();

            // Types and raw values are read at the same index i; a message with two parameters
            // yields two rows, each pairing types.get(i) with raw.get(i).toString().
            for (int i = 0; i < messageParameters.getSize(); i++) {
                DataElement parmElem = paramList.newDataElement();

                parmElem.put(STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG,
                    (Lookup) messageParameters.getParameterTypes().get(i));
                parmElem.put(STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL,
                    messageParameters.getRawParameters().get(i).toString());
            }
        }

    }
}
