/*
 * Adds one derived check: true for info, otherwise the logicallyORApplicationExtensionsOf result
 * for singleOverridingEvent.
 */
package com.norritec.base.api.lookup;

public class BusinessObjectSystemEventLookup_Impl extends BusinessObjectSystemEventLookup_Gen
{

  public boolean isSingleOverridingEvent() {
    return isInfo() || logicallyORApplicationExtensionsOf("singleOverridingEvent");
  }
}
