package com.norritec.base.support.encryption;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the options of the feature configurations of one feature type, for the encryption and
 * masking caches.
 */
public final class FeatureOptions {

	private FeatureOptions() {
	}

	/**
	 * Every option of every feature configuration of the type, in the current session.
	 */
	public static List<FeatureConfigurationOption> ofFeatureType(ExternalSystemTypeLookup featureType) {
		Query<FeatureConfiguration> query = SessionHolder.getSession().createQuery(
				"from FeatureConfiguration featureConfig where featureConfig.featureType = :featureType",
				FeatureOptions.class.getSimpleName());
		query.bindLookup("featureType", featureType);
		List<FeatureConfigurationOption> options = new ArrayList<FeatureConfigurationOption>();
		for (FeatureConfiguration configuration : query.list()) {
			for (FeatureConfigurationOption option : configuration.getOptions()) {
				options.add(option);
			}
		}
		return options;
	}
}
