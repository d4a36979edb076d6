/*
 * Concrete subclass of the abstract bundle type lookup class, adding no behaviour of its own.
 */
package com.norritec.base.api.lookup;

public class BundleTypeLookup_Impl extends BundleTypeLookup_Gen {
}
