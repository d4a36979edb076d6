/*
 * Maps each schema definition type to what is needed to reference its owner: a typed ID, the
 * include element name, and the owning entity and language entity names. Each method tries the
 * type tests from the generated base in turn and returns on the first match. Service and BPA
 * scripts share one ID class and one entity name, but each gets its own include element name. A
 * value that matches none of the tests ends in an exception raised through the class logger.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.common.uiMap.UiMap_Id;
import com.norritec.base.support.schema.metadata.constants.SchemaSpecialElementName;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Schema Definition Type
 */
public class SchemaTypeLookup_Impl extends SchemaTypeLookup_Gen {

  private static final Logger logger = LoggerFactory.getLogger(SchemaTypeLookup_Impl.class);

  /**
   * Entity names returned by getOwningEntityName; both script kinds share SCRIPT_ENTITY.
   */
  private static final String BUS_OBJ_ENTITY = "businessObject";
  private static final String BUS_SVC_ENTITY = "businessService";
  private static final String DATA_AREA_ENTITY = "dataArea";
  private static final String SCRIPT_ENTITY = "script";
  private static final String MAP_ENTITY = "uiMap";

  @Override
  public StringId getOwningId(final String idValue) {
    if (this.isBusinessObject()) {
      return new BusinessObject_Id(idValue);
    } else if (this.isBusinessService()) {
      return new BusinessService_Id(idValue);
    } else if (this.isDataArea()) {
      return new DataArea_Id(idValue);
    } else if (this.isUiMap()) {
      return new UiMap_Id(idValue);
    } else if (this.isServiceScript() || this.isBpaScript()) {
      return new Script_Id(idValue);
    } else {
      // raised builds the exception from the logger and message, and throwing it here means an
      // unmatched type never yields null.
      throw LoggedException.raised(logger, "Unhandled ID creation for schema type " + this);
    }
  }

  @Override
  public String includeElementName() {
    if (this.isBusinessObject()) {
      return SchemaSpecialElementName.INCLUDE_BUSINESS_OBJECT.elementName();
    } else if (this.isBusinessService()) {
      return SchemaSpecialElementName.INCLUDE_BUSINESS_SERVICE.elementName();
    } else if (this.isDataArea()) {
      return SchemaSpecialElementName.INCLUDE_DATA_AREA.elementName();
    } else if (this.isUiMap()) {
      return SchemaSpecialElementName.INCLUDE_UI_MAP.elementName();
    } else if (this.isServiceScript()) {
      return SchemaSpecialElementName.INCLUDE_SERVICE_SCRIPT.elementName();
    } else if (this.isBpaScript()) {
      return SchemaSpecialElementName.INCLUDE_BPA_SCRIPT.elementName();
    } else {
      throw LoggedException.raised(logger, "Unhandled includeElementName for schema type " + this);
    }
  }

  @Override
  public String getOwningEntityName() {
    if (this.isBusinessObject()) {
      return BUS_OBJ_ENTITY;
    } else if (this.isBusinessService()) {
      return BUS_SVC_ENTITY;
    } else if (this.isDataArea()) {
      return DATA_AREA_ENTITY;
    } else if (this.isUiMap()) {
      return MAP_ENTITY;
    } else if (this.isServiceScript()) {
      return SCRIPT_ENTITY;
    } else if (this.isBpaScript()) {
      return SCRIPT_ENTITY;
    } else {
      throw LoggedException.raised(logger, "Unhandled getOwningEntityName for schema type '" + this + "'");
    }
  }

  @Override
  public String getOwningEntityLanguageName() {
    // Built from the entity name, so "businessObject" becomes "businessObject_Language"; an
    // unhandled type fails inside getOwningEntityName before the suffix is added.
    return getOwningEntityName() + "_Language";
  }
}
