/*
 * Persistence-side key for a schema row. It mirrors IwsServiceSchema_Id with POJO service types
 * and raw lookup holders, and it is filled through protected setters. Setting the service object
 * also resets its id, and the schema name goes through the inherited 254-length check.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class IwsServiceSchema_POJO_Id extends HibernatePOJOCompositeId {

  private IwsService_POJO _iwsName;
	


private IwsService_POJO_Id _iwsNameId;

  private String _iwsSchemaName;

  private HibernatePOJOLookup _iwsSchemaType;

  private HibernatePOJOLookup _customizationOwner;

  

  public IwsService_POJO getIwsName() {
    return this._iwsName;
  }

  /**
   * Keeps the id in step with the service object, and a null service clears the id.
   */
  protected void setIwsName(IwsService_POJO aValue) {
    this._iwsName = aValue;
    if (aValue == null) {
      this._iwsNameId = null;
    }
    else {
      this._iwsNameId = aValue.getId();
    }
  }

  protected void setIwsNameId(IwsService_POJO_Id anId) {
    this._iwsNameId = anId;
  }


  public IwsService_POJO_Id getIwsNameId() {
    return this._iwsNameId;
  }
  public String getIwsSchemaName() {
    return this._iwsSchemaName;
  }

  /**
   * Uses the two-argument validator with the same 254 limit as the domain key.
   */
  protected void setIwsSchemaName(String value) {
    this._iwsSchemaName = validateAndFormatStringComponent("IWS_SCHEMA_NAME               ", value, 254);
  }

  public HibernatePOJOLookup getIwsSchemaType() {
    return this._iwsSchemaType;
  }

  /**
   * Unlike the domain key, the lookups are stored as given, without conversion.
   */
  protected void setIwsSchemaType(HibernatePOJOLookup lookup) {
    this._iwsSchemaType = lookup;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return this._customizationOwner;
  }

  protected void setCustomizationOwner(HibernatePOJOLookup lookup) {
    this._customizationOwner = lookup;
  }

  public String getEntityName() {
    return "iwsServiceSchema";
  }

  /**
   * Property lists match the domain key: one many-to-one link to the service and three simple
   * components.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "iwsNameId" };
  }

  public String[] getSimpleProperties() {
    return new String[] { "iwsSchemaName", "iwsSchemaType", "customizationOwner" };
  }

}
