package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.lookup.LookupValue;

/**
 * Business methods of the feature configuration option entity.
 */
public class FeatureConfigurationOption_Impl extends FeatureConfigurationOption_Gen {

	/**
	 * Not implemented, as no mapped entity names the option type lookup of a feature type.
	 */
	public Lookup fetchOptionTypeLookup() {
		throw new UnsupportedOperationException("The option type lookup of a feature type is not derivable");
	}

	/**
	 * Not implemented, as {@link #fetchOptionTypeLookup()}.
	 */
	public LookupValue fetchOptionTypeLookupValue() {
		throw new UnsupportedOperationException("The option type lookup of a feature type is not derivable");
	}
}
