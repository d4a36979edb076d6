/*
 * Looks up a feature configuration option value by external system type and option type. read
 * takes both keys from the page header, asks the options cache for the matching option with the
 * highest sequence, and returns its value.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.shared.common.ApplicationError;

public class FeatureConfigOptionsCacheService extends FeatureConfigOptionsCacheService_Gen {

    @Override
    protected DataElement read(PageHeader pageHeader) throws ApplicationError {
        DataElement root = new DataElement();

        String extOptionType = pageHeader.get(STRUCTURE.HEADER.EXT_SYS_TYP_FLG).trimmedValue();
        String optionType = pageHeader.getString(STRUCTURE.HEADER.EXT_OPT_TYPE);
        
        FeatureConfigurationOptionInfo optionValue = FeatureConfigurationOptionsCache.getHighestSequenceOptionFor(extOptionType, optionType);
        
        
        // With no match the field is left out rather than set to null, so the caller gets an empty
        // root.
        if (optionValue != null) {
            root.put(STRUCTURE.WFM_OPT_VAL, optionValue.getValue());
        }
        
        return root;
    }
}
