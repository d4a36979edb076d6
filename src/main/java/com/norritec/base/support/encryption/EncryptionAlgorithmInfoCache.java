package com.norritec.base.support.encryption;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.lookup.EncryptionOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The encryption defaults (mode, padding, signing algorithm) configured per keystore alias in the
 * encryption feature's algorithm options. They are read on first use and again after a flush.
 */
public final class EncryptionAlgorithmInfoCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(EncryptionAlgorithmInfoCache.class);

	private static final EncryptionAlgorithmInfoCache INSTANCE = new EncryptionAlgorithmInfoCache();

	private volatile Map<String, EncryptionAlgorithmInfo> infoByAlias;

	private EncryptionAlgorithmInfoCache() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * The defaults configured for the alias, or null when none are.
	 */
	public static EncryptionAlgorithmInfo getInfo(String alias) {
		return INSTANCE.infoByAlias().get(alias);
	}

	private Map<String, EncryptionAlgorithmInfo> infoByAlias() {
		Map<String, EncryptionAlgorithmInfo> result = infoByAlias;
		if (result == null) {
			result = new HashMap<String, EncryptionAlgorithmInfo>();
			for (FeatureConfigurationOption option : FeatureOptions.ofFeatureType(ExternalSystemTypeLookup.constants.ENCRYPTION)) {
				if (!((EncryptionOptionTypeLookup) option.fetchOptionTypeLookup()).isAlgorithmInfo()) {
					continue;
				}
				try {
					EncryptionAlgorithmInfo info = EncryptionAlgorithmInfo.parseFrom(option);
					result.put(info.getAlias(), info);
				} catch (EncryptionConfigurationException e) {
					// The option's change handler rejects such values; one stored before is skipped.
					logger.warn("Encryption algorithm option skipped: " + e.getMessage());
				}
			}
			infoByAlias = result;
		}
		return result;
	}

	public String getName() {
		return "EncryptionAlgorithmInfoCache";
	}

	public void flush() {
		infoByAlias = null;
	}
}
