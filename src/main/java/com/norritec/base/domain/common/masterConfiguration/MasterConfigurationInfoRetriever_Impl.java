/*
 * Builds the display text for a master configuration id. It takes the configuration's key value,
 * loads the business object with the same key, and returns that object's language description. An
 * empty string is returned when either entity cannot be found. Failures while fetching the
 * description go through ExceptionHelper, and the message names the configuration entity.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.foreignKeyReference.InfoRetriever;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.foreignKeyReference.DescriptionRetriever;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class is used to get info about the F1 Master Configuration, taken from the
 * description of the business object with the same code.
 */
public class MasterConfigurationInfoRetriever_Impl extends
        GenericBusinessComponent implements DescriptionRetriever, InfoRetriever {

	/** Logger Reference */
	private static final Logger logger = LoggerFactory.getLogger(MasterConfigurationInfoRetriever_Impl.class);

	/* (non-Javadoc)
     * @see com.norritec.base.api.foreignKeyReference.InfoRetriever#getInfo(com.norritec.base.api.datatypes.EntityId)
     */
    @Override
    public String getInfo(EntityId entityId) {
        MasterConfiguration entity = (MasterConfiguration) entityId.getEntity();
        if (entity == null)
            return "";

        // The configuration and the business object share one key value, so the configuration's id
        // string is reused as a business object id.
        BusinessObject_Id boId = new BusinessObject_Id(entity.getId().getIdValue());
        BusinessObject busObj = boId.getEntity();
        if (busObj == null)
            return "";

        try {
            return busObj.fetchLanguageDescription();
        } catch (Exception e) {
            // The helper's result is thrown, so the compiler sees no path that ends without a
            // return.
            throw ExceptionHelper.throwCausalApplicationExceptionOrLoggedException(logger,
            		"Error getting description via master configuration entity " + entity, e);
        }
    }
}
