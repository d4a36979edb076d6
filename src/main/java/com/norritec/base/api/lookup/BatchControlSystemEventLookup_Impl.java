/*
 * Concrete subclass of the abstract system event lookup class, adding no behaviour of its own.
 */
package com.norritec.base.api.lookup;

public class BatchControlSystemEventLookup_Impl extends BatchControlSystemEventLookup_Gen {
}
