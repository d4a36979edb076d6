/*
 * Composite key of a businessObjectStatusOption, made of the owning status's id, an option type
 * lookup and a sequence number, and convertible to and from a map keyed by column name. A key can
 * be built from the owning status entity, from its id, or from such a map; toMap turns it back
 * into a map with the same four keys, flattening the status id into its two columns. The status
 * entity itself is held only as a transient cache, filled on demand from the stored status id.
 */
package com.norritec.base.domain.common.businessObject;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of businessObjectStatusOption: businessObjectStatus, businessObjectStatusOptionType, sequence.
 */
public class BusinessObjectStatusOption_Id extends EntityCompositeId<BusinessObjectStatusOption> {

  /**
   * Passed by BusinessObjectStatusOption_Per.setAbstractDTOValues to
   * privateSetAbstractDTOValuesMiddle; it reuses BusinessObjectStatus_Id.NULL for the status part
   * and a zero sequence.
   */
  public final static BusinessObjectStatusOption_Id NULL = new BusinessObjectStatusOption_Id(BusinessObjectStatus_Id.NULL, LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, ""), BigInteger.ZERO);

  /**
   * Column names this id is built from.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  static {
    // The order here matches the key order toMap writes, and getConstructorFields hands this same
    // static list to the base class.
    constructorFields.add("BUS_OBJ_CD");
    constructorFields.add("BO_STATUS_CD");
    constructorFields.add("BO_OPT_FLG");
    constructorFields.add("SEQ_NUM");
  }

  /**
   * Transient, so it is dropped on serialization and getBusinessObjectStatus reloads it from the
   * id afterwards.
   */
  private transient BusinessObjectStatus _businessObjectStatus;
  private BusinessObjectStatus_Id _businessObjectStatusId;
  private BusinessObjectStatusOptionTypeLookup _businessObjectStatusOptionType;
  private BigInteger _sequence;

  public BusinessObjectStatusOption_Id(BusinessObjectStatus businessObjectStatus, BusinessObjectStatusOptionTypeLookup businessObjectStatusOptionType, BigInteger sequence) {
    setBusinessObjectStatus(businessObjectStatus);
    setBusinessObjectStatusOptionType(businessObjectStatusOptionType);
    setSequence(sequence);
  }

  public BusinessObjectStatusOption_Id(BusinessObjectStatus_Id businessObjectStatusId, BusinessObjectStatusOptionTypeLookup businessObjectStatusOptionType, BigInteger sequence) {
    setBusinessObjectStatusId(businessObjectStatusId);
    setBusinessObjectStatusOptionType(businessObjectStatusOptionType);
    setSequence(sequence);
  }

  /**
   * Example: {BUS_OBJ_CD: a, BO_STATUS_CD: b, BO_OPT_FLG: t, SEQ_NUM: 7} gives a status id built
   * from {a, b}, the lookup instance for t and sequence 7. A missing key yields null for that
   * part, and a flag that is not a Lookup or a sequence that is not a BigInteger fails the cast.
   */
  public BusinessObjectStatusOption_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    Map<String, Object> subMap;
    subMap = new HashMap<String, Object>();
    subMap.put("BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    subMap.put("BO_STATUS_CD", valuePairs.get("BO_STATUS_CD"));
    setBusinessObjectStatusId(new BusinessObjectStatus_Id(subMap));
    setBusinessObjectStatusOptionType(LookupHelper.getLookupInstance(BusinessObjectStatusOptionTypeLookup.class, (Lookup) valuePairs.get("BO_OPT_FLG")));
    setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
  }

  private BusinessObjectStatusOption_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    // Without a status id the two status columns still appear, filled from
    // BusinessObjectStatus_Id.NULL, so the map always has all four keys in constructor order.
    subMap = (_businessObjectStatusId != null) ? _businessObjectStatusId.toMap() : BusinessObjectStatus_Id.NULL.toMap();
    map.put("BUS_OBJ_CD", subMap.get("BUS_OBJ_CD"));
    map.put("BO_STATUS_CD", subMap.get("BO_STATUS_CD"));
    map.put("BO_OPT_FLG", _businessObjectStatusOptionType);
    map.put("SEQ_NUM", _sequence);
    return map;
  }

  public BusinessObjectStatus getBusinessObjectStatus() {
    // Loaded from the id on first call.
    if (_businessObjectStatus == null) {
      _businessObjectStatus = _businessObjectStatusId.getEntity();
    }
    return _businessObjectStatus;
  }

  private void setBusinessObjectStatus(BusinessObjectStatus aValue) {
    _businessObjectStatus = aValue;
    // Keeps the id consistent with the cached entity; a null entity clears the id too.
    _businessObjectStatusId = (aValue == null) ? null : aValue.getId();
  }

  private void setBusinessObjectStatusId(BusinessObjectStatus_Id anId) {
    _businessObjectStatusId = anId;
  }

  public BusinessObjectStatus_Id getBusinessObjectStatusId() {
    return _businessObjectStatusId;
  }

  public BusinessObjectStatusOptionTypeLookup getBusinessObjectStatusOptionType() {
    return _businessObjectStatusOptionType;
  }

  private void setBusinessObjectStatusOptionType(BusinessObjectStatusOptionTypeLookup value) {
    _businessObjectStatusOptionType = value;
  }

  public BigInteger getSequence() {
    return _sequence;
  }

  private void setSequence(BigInteger value) {
    _sequence = value;
  }

  @Override
  public String getEntityName() {
    return "businessObjectStatusOption";
  }

  @Override
  public String[] getManyToOneProperties() {
    // These names match getters of this class: one many-to-one part here and two simple parts
    // below.
    return new String[] {"businessObjectStatusId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"businessObjectStatusOptionType", "sequence"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // Returns a new empty list on each call, so no key part is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

  @Override
  public Class<BusinessObjectStatusOption> getEntityInterface() {
    return BusinessObjectStatusOption.class;
  }
}
