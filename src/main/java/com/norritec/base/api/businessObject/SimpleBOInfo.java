package com.norritec.base.api.businessObject;

import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.util.List;
import java.util.Set;

/**
 * What scripts and services may ask of a business object's configuration: its options (with those
 * inherited from its parent business objects), its states and its extended lookup values.
 */
public interface SimpleBOInfo {

  BusinessObject_Id getBusinessObjectId();

  /**
   * @return the option types that the business object (or a parent) defines
   */
  Set<BusinessObjectOptionLookup> getDefinedOptionTypes();

  /**
   * @return every option of the type, in sequence order, including those replaced by the maintenance
   *         object's replacement options
   */
  List<? extends SimpleBOOptionInfo> getAllOptionInfos(BusinessObjectOptionLookup optionType);

  /**
   * @return the state of the business object's life cycle with the given status, or null
   */
  SimpleBOStateInfo getOptionalStateInfo(String status);

  /**
   * @return the extended lookup value of the business object with the given value, or null
   */
  SimpleExtendedLookupValueInfo getExtendedLookupValue(String value);
}
