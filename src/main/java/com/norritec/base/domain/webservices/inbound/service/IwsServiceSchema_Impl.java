/*
 * Concrete web service schema entity. It supplies the empty schema text used for new schemas and
 * reads the customization owner from the key.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;

/**
 * @Generate
 */

public class IwsServiceSchema_Impl
    extends
      IwsServiceSchema_Gen {
  /**
   * The maintenance helper sets this text as the definition of every schema it creates from
   * scratch.
   */
  public static final String EMPTY_SCHEMA = "<schema>\n\n</schema>";

  /*
   * (non-Javadoc)
   * 
   * @see com.norritec.base.domain.webservices.inbound.service.IwsServiceSchema#getCustomizationOwner()
   */
  
  public CustomizationOwnerLookup getCustomizationOwner() {
    // The owner is part of the key, so it is read from the id rather than stored separately.
    return this.getId().getCustomizationOwner();
  }

}
