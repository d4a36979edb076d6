package com.norritec.base.domain.redirectionServices;

import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A helper class to obtain the extended lookup values that are defined for the redirection security context.
 */
public final class RedirectionSecurityContextHelper {

	private static Logger logger = LoggerFactory.getLogger(RedirectionSecurityContextHelper.class);

	/**
	 * Stays null until the first successful load and is never reset afterwards, so lookup values
	 * activated later are not seen by this class.
	 */
	private static List<ExtendedLookupValue> contextLookupValues;

	private static final Object LOCK = new Object();

	public static final String LOOKUP_BO = "F1-RedirectionSecurityContext";

	/**
	 * Constructor
	 */
	private RedirectionSecurityContextHelper() {
	}

	/**
	 * Method to initialize the <code>RedirectionSecurityContextHelper</code>
	 */
	public static void initialize(){
		ensureInitialized();
	}

	/**
	 * Iterator for the list of active security context lookup values
	 * 
	 * @return Iterator of ExtendedLookupValues
	 */
	public static Iterator<ExtendedLookupValue> contextValueIterator() {
		ensureInitialized();
		return contextLookupValues.iterator();
	}

	/**
	 * Method to ensure that the <code>RedirectionSecurityContextHelper</code> has been initialized.
	 */
	public static void ensureInitialized(){
		// The lock is held for the whole load, so concurrent first callers wait and the values are
		// read only once. A failed load leaves the field null, and the next call tries again.
		synchronized (LOCK) {
			if (contextLookupValues != null) {
				return;
			}
			privateInitialize();
		}
	}

	/**
	 * Logic to initialize the <code>RedirectionSecurityContextHelper</code>, reading the active extended lookup
	 * values of the security context BO in a read-only session
	 */
	private static void privateInitialize() {
		logger.debug("Start initializing Redirection Security Context Extended lookup Values");

		// The list is filled from inside the session callback, which is why it is a final local.
		final List<ExtendedLookupValue> lookupValues = new ArrayList<ExtendedLookupValue>();

		SessionExecutable<List<ExtendedLookupValue>> executable = new SessionExecutable<List<ExtendedLookupValue>>() {
			public List<ExtendedLookupValue> execute() {
				final BusinessObjectInfo boInfo = BusinessObjectInfoCache.getBusinessObjectInfo(LOOKUP_BO);
				List<ExtendedLookupValueInfo> extendedLookupValueInfoList = new ArrayList<ExtendedLookupValueInfo>(boInfo.getActiveExtendedLookupValues());
				for (ExtendedLookupValueInfo each : extendedLookupValueInfoList) {
					final ExtendedLookupValue lookupValue = (ExtendedLookupValue) each.getId().getEntity();
					String fieldName = each.getValue();
					logger.debug("Added Security Context Lookup Value '" + fieldName + "'");
					lookupValues.add(lookupValue);
				}
				logger.debug("End initializing Redirection Security Context Extended lookup Values");
				// Callers share this list through contextValueIterator, so it is read-only; the
				// iterator's remove throws UnsupportedOperationException.
				return Collections.unmodifiableList(lookupValues);
			}
		};

		try {
			contextLookupValues = executable.doInReadOnlySession(RedirectionSecurityContextHelper.class.getSimpleName());
		} catch (Exception e) {
			// Any failure is logged and rethrown, and contextLookupValues keeps its null value.
			throw LoggedException.wrap(logger, "Unable to initialize Redirection Security Context Extended lookup Values", e);
		}

	}

	/**
	 * Returns the ExtendedLookupValue associated with a particular String
	 * representation of the F1-RedirectionSecurityContext BO.
	 * 
	 * @param stringKey
	 * @return ExtendedLookupValue
	 */
	public static ExtendedLookupValue getLookupValue(String stringKey) {
		// Reads the business object info directly, without the cached list, so it needs no
		// initialization. It returns null for an unknown key.
		BusinessObjectInfo securityContextExtendedLookupBoInfo = BusinessObjectInfoCache
				.getBusinessObjectInfo(LOOKUP_BO);
		ExtendedLookupValueInfo lookupInfo = securityContextExtendedLookupBoInfo.getExtendedLookupValue(stringKey);
		if (lookupInfo == null) {
			return null;
		}
		ExtendedLookupValue lookupKey = (ExtendedLookupValue) lookupInfo.getId().getEntity();
		return lookupKey;
	}
}
