/*
 * Holds one extended lookup value's id and usage with its business object's information, and reads
 * the full value back as a business object instance. The description is fetched from the entity
 * through the id on each call rather than kept. getXMLRepresentation builds a read request whose
 * root is named after the business object, fills only the fields mapped to the business object
 * code and value service fields, and reads it through BusinessObjectDispatcher.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;

/**
 * A value of an extended lookup business object.
 */
public class ExtendedLookupValueInfo implements SimpleExtendedLookupValueInfo {

  /**
   * The fields that key an extended lookup value.
   */
  private static final String BUSINESS_OBJECT_FIELD = "BUS_OBJ_CD";

  /**
   * Second key field: the service field that holds the lookup value itself.
   */
  private static final String VALUE_FIELD = "F1_EXT_LOOKUP_VALUE";

  private final ExtendedLookupValue_Id id;

  private final F1ExtendedLookupUsageLookup lookupUsage;

  private final BusinessObjectInfo businessObjectInfo;

  /**
   * Only the id and usage are kept from the entity; everything else is fetched again when needed.
   */
  ExtendedLookupValueInfo(ExtendedLookupValue value, BusinessObjectInfo businessObjectInfo) {
    this.id = value.getId();
    this.lookupUsage = value.getLookupUsage();
    this.businessObjectInfo = businessObjectInfo;
  }

  public ExtendedLookupValue_Id getId() {
    return id;
  }

  @Override
  public String getValue() {
    // Trimmed, so padding in the stored id does not reach callers or the request built below.
    return id.getValue().trim();
  }

  @Override
  public F1ExtendedLookupUsageLookup getLookupUsage() {
    return lookupUsage;
  }

  public boolean isActive() {
    // A value without a usage counts as inactive.
    return lookupUsage != null && lookupUsage.isActive();
  }

  @Override
  public String fetchLanguageDescription() {
    // Returns null when the entity no longer exists.
    ExtendedLookupValue value = id.getEntity();
    return value == null ? null : value.fetchLanguageDescription();
  }

  /**
   * @return the value read as an instance of its business object, through the business object's
   *         fields mapped to the business object code and the value
   */
  @Override
  public Document getXMLRepresentation() {
    Document request = Dom4JHelper.createDocument(businessObjectInfo.getName());
    for (MappedSchemaNodeMD each : businessObjectInfo.getSchemaMD().getMappedChildren()) {
      // Groups and lists among the mapped children are skipped; only fields can carry the key
      // values.
      if (!(each instanceof SchemaFieldMD)) {
        continue;
      }
      // For example, a field mapped to BUS_OBJ_CD gets the business object's name and one mapped
      // to F1_EXT_LOOKUP_VALUE gets the trimmed value; every other field is left out of the
      // request.
      if (BUSINESS_OBJECT_FIELD.equals(each.getMappedServiceField())) {
        request.getRootElement().addElement(each.getName()).setText(businessObjectInfo.getName());
      } else if (VALUE_FIELD.equals(each.getMappedServiceField())) {
        request.getRootElement().addElement(each.getName()).setText(getValue());
      }
    }
    return BusinessObjectDispatcher.read(request, true);
  }

  @Override
  public String toString() {
    return getValue();
  }
}
