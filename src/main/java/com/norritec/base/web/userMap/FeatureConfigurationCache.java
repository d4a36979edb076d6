package com.norritec.base.web.userMap;

import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads feature configuration option values by option type and feature type, from the cached
 * feature configurations.
 */
public final class FeatureConfigurationCache {

    private FeatureConfigurationCache() {
    }

    /**
     * @param optionType the option type
     * @param featureType the feature type (external system type)
     * @return the value of the option with the highest sequence, or null if no feature
     *         configuration of the type sets the option
     */
    public static String getValueForProperty(String optionType, String featureType) {
        FeatureConfigurationOptionInfo option = FeatureConfigurationOptionsCache.getHighestSequenceOptionFor(featureType, optionType);
        return option == null ? null : option.getValue();
    }

    /**
     * @return the values of all options of the type, in sequence order, or null if there are none
     */
    public static List<String> getValuesForProperty(String optionType, String featureType) {
        FeatureConfigurationInfo info = FeatureConfigurationOptionsCache.getFeatureConfigurationFor(featureType);
        if (info == null) {
            return null;
        }
        List<String> values = new ArrayList<String>();
        for (FeatureConfigurationOptionInfo each : info.getOptionsFor(optionType)) {
            values.add(each.getValue());
        }
        return values.isEmpty() ? null : values;
    }
}
