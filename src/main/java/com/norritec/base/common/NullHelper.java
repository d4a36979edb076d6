package com.norritec.base.common;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;

/**
 * Utility methods for working with null.
 */
public final class NullHelper {
	
	/**
	 * Private so the class is never instantiated; all methods are static.
	 */
	private NullHelper() {
		super();
	}

	/**
	 * Returns true if the given value is null, a null Id or a blank lookup value.
	 * @param anObject the object to check.
	 * @return true if the given value is null, a null Id or a blank lookup value.
	 */
	public static boolean isNull(Object anObject) {
		// A plain null is caught first. An Id or Lookup counts as null only by its own test, and
		// any other type never does.
		if (anObject == null) {
			return true;
		} else if (anObject instanceof Id) {
			return ((Id) anObject).isNull();
		} else if (anObject instanceof Lookup) {
            return ((Lookup)anObject).isBlankLookupValue();
        } else {
			return false;
		}
	}
	
	/**
	 * Returns true if the given value is not null, not a null Id and not a blank lookup value.
	 * @param anObject the object to check.
	 * @return the negation of {@link #isNull(Object)}.
	 */
	public static boolean notNull(Object anObject) {
		return ! isNull(anObject);
	}

	/**
	 * @param objects an array of objects
	 * @return the first non-null object in the array
	 */
	@SafeVarargs
	public static <T> T firstNonNull(T... objects) {
		// Only a plain null is skipped, so a null Id or a blank Lookup is returned as found. A
		// null array throws NullPointerException.
		for (T obj : objects) {
			if (obj != null) {
				return obj;
			}
		}
		// Also reached for an empty argument list.
		return null;
	}

}
