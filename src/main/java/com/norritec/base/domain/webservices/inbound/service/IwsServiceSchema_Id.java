/*
 * Composite key of a web service schema, made of the service id, the schema name, the schema type
 * lookup and the customization owner lookup. A key can be built from the service entity, from the
 * service id, or from a column map, and toMap turns it back into that map. The same four column
 * names are listed as the constructor fields, and the service entity is fetched lazily from its
 * id.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Generate
 */
 public class IwsServiceSchema_Id
    extends
     EntityCompositeId<IwsServiceSchema> {

  
/**
 * Key with an empty name and empty lookups, used where no real schema key is given; toMap on a key
 * with no service id borrows the service part from IwsService_Id.NULL.
 */
public static final IwsServiceSchema_Id NULL = new IwsServiceSchema_Id(IwsService_Id.NULL, "", LookupHelper.getLookupInstance(IwsSchemaTypeLookup.class, ""), LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, ""));

/**
 * Shared by every instance. It lists the four columns in the same order that toMap writes them.
 */
private static Collection<String> constructorFields = new ArrayList<String>();

  /**
   * Transient cache of the service entity; only the id part is kept when the key is serialized.
   */
  private transient IwsService _iwsName;

private IwsService_Id _iwsNameId;

  private String _iwsSchemaName;

  private IwsSchemaTypeLookup _iwsSchemaType;

  private CustomizationOwnerLookup _customizationOwner;

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("IWS_SCHEMA_NAME");
    constructorFields.add("IWS_SCHEMA_TYPE_FLG");
    constructorFields.add("OWNER_FLG");
  }

  public IwsServiceSchema_Id(IwsService iwsName, String iwsSchemaName, IwsSchemaTypeLookup iwsSchemaType, CustomizationOwnerLookup customizationOwner) {
    this.setIwsName(iwsName);
    this.setIwsSchemaName(iwsSchemaName);
    this.setIwsSchemaType(iwsSchemaType);
    this.setCustomizationOwner(customizationOwner);
  }

  public IwsServiceSchema_Id(IwsService_Id iwsNameId, String iwsSchemaName, IwsSchemaTypeLookup iwsSchemaType, CustomizationOwnerLookup customizationOwner) {
    this.setIwsNameId(iwsNameId);
    this.setIwsSchemaName(iwsSchemaName);
    this.setIwsSchemaType(iwsSchemaType);
    this.setCustomizationOwner(customizationOwner);
  }

  /**
   * The service id is built from a one-entry map that holds only IN_SVC_NAME. The lookups are cast
   * from the map, so the map must hold Lookup values under those keys.
   */
  public IwsServiceSchema_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap = new HashMap<String, Object>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    this.setIwsNameId(new IwsService_Id(subMap));
    this.setIwsSchemaName((String) valuePairs.get("IWS_SCHEMA_NAME"));
    this.setIwsSchemaType((Lookup) valuePairs.get("IWS_SCHEMA_TYPE_FLG"));
    this.setCustomizationOwner((Lookup) valuePairs.get("OWNER_FLG"));
  }

  private IwsServiceSchema_Id() {
  }

  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // A key with no service id still yields an IN_SVC_NAME entry, taken from the NULL service id.
    if (_iwsNameId != null) {
      subMap = _iwsNameId.toMap();
    }
    else {
      subMap = IwsService_Id.NULL.toMap();
    }
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    map.put("IWS_SCHEMA_NAME", _iwsSchemaName);
    map.put("IWS_SCHEMA_TYPE_FLG", _iwsSchemaType);
    map.put("OWNER_FLG", _customizationOwner);
    return map;
  }

  /**
   * Loads the service from its id on first use and keeps it for later calls.
   */
  public IwsService getIwsName() {
    if (_iwsName == null) {
      _iwsName = _iwsNameId.getEntity();
    }
    return _iwsName;
  }

  /**
   * Keeps the id in step with the entity. A null entity also clears the id.
   */
  private void setIwsName(IwsService aValue) {
    this._iwsName = aValue;
    if (aValue == null) {
      this._iwsNameId = null;
    }
    else {
      this._iwsNameId = aValue.getId();
    }
  }

private void setIwsNameId(IwsService_Id anId) {
     this._iwsNameId = anId;
   }

public IwsService_Id getIwsNameId() {
     return _iwsNameId;
   }
  public String getIwsSchemaName() {
    return this._iwsSchemaName;
  }

  private void setIwsSchemaName(String value) {
    // Schema names longer than 254 characters are checked by the shared validator before being
    // stored; the padded label is the column name passed to it.
    this._iwsSchemaName = validateAndFormatStringComponent("IWS_SCHEMA_NAME               ", value, 254, true);
  }

  public IwsSchemaTypeLookup getIwsSchemaType() {
    return this._iwsSchemaType;
  }

  /**
   * Every incoming lookup is converted to the schema-type lookup class through LookupHelper before
   * being kept.
   */
  private void setIwsSchemaType(Lookup lookup) {
    this._iwsSchemaType = LookupHelper.getLookupInstance(IwsSchemaTypeLookup.class, lookup);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return this._customizationOwner;
  }

  private void setCustomizationOwner(Lookup lookup) {
    this._customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, lookup);
  }

  
  public String getEntityName() {
    return "iwsServiceSchema";
  }

  
  /**
   * The service id is the one component named as a many-to-one link; the other three are listed as
   * simple properties.
   */
  public String[] getManyToOneProperties() {
    return new String[] { "iwsNameId" };
  }

  
  public String[] getSimpleProperties() {
    return new String[] { "iwsSchemaName", "iwsSchemaType", "customizationOwner" };
  }

  /**
   * {@inheritDoc}
   *
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getConstructorFields()
   */
  
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.norritec.base.api.datatypes.BaseCompositeId#getAllowedNullProperties()
   */
  
  public List<String> getAllowedNullProperties() {
    // Returns an empty list, so no key component is named as allowed to be null.
    List<String> props = new ArrayList<String>();

    return props;
  }

  /**
   * {@inheritDoc}
   *
   * @see com.norritec.base.api.datatypes.EntityCompositeId#getEntityInterface()
   */
  
  public Class<IwsServiceSchema> getEntityInterface() {
    return IwsServiceSchema.class;
  }

}
