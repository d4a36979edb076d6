/*
 * Concrete subclass of the abstract level-of-service lookup class, adding no behaviour of its own.
 */
package com.norritec.base.api.lookup;

public class BatchLevelOfServiceLookup_Impl extends BatchLevelOfServiceLookup_Gen {
}
