/*
 * Reads an entity's status from its DTO. extractStatus walks the DTO info document with a new
 * visitor, and the base class hands over only a lookup or string element whose name matches the
 * status field. read marks the field as found and reads the DTO property by reflection, and the
 * status is stored trimmed. The caller then turns a non-blank result into a status of the life
 * cycle business object.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;

/**
 * Reads the status of an entity from its DTO, as a status of its business object's life cycle.
 */
public final class ExtractStatusDTOVisitor<E extends BusinessEntity<E>> extends AbstractStateDTOVisitor<E> {

  private static final Logger logger = LoggerFactory.getLogger(ExtractStatusDTOVisitor.class);

  private String status;

  /**
   * Stays false when no element matches the field name, or when the matching element is neither a
   * lookup nor a string.
   */
  private boolean found = false;

  private ExtractStatusDTOVisitor(DataTransferObject<E> dto, String statusFieldName) {
    super(dto, statusFieldName);
  }

  /**
   * @param mustHaveStatus whether a blank status is an error
   * @return the status in the DTO, or null when it is blank (and allowed to be)
   */
  public static <E extends BusinessEntity<E>> BusinessObjectStatusCode extractStatus(BusinessObjectInfo boInfo,
      DataTransferObject<E> dto, String statusFieldName, boolean mustHaveStatus) {
    ExtractStatusDTOVisitor<E> newMe = new ExtractStatusDTOVisitor<E>(dto, statusFieldName);
    dto.metaInfo().getDtoInfo().accept(newMe);
    if (!newMe.found) {
      throw LoggedException.raised(logger, "No status field " + statusFieldName + " in the DTO of " + dto);
    }
    // Covers both a null property value and text that trims to empty.
    if (StringUtilities.isBlankOrNull(newMe.status)) {
      if (mustHaveStatus) {
        throw LoggedException.raised(logger, "The status field " + statusFieldName + " of " + dto + " is blank");
      }
      return null;
    }
    return new BusinessObjectStatusCode(boInfo.getLifeCycleBusinessObjectId(), newMe.status, true);
  }

  @Override
  protected void visitLookupStatus(Element element) {
    Object value = read(element);
    // The property must hold a Lookup here and a String below, or the cast fails.
    status = value == null ? null : ((Lookup) value).trimmedValue();
  }

  @Override
  protected void visitStringStatus(Element element) {
    Object value = read(element);
    status = value == null ? null : ((String) value).trim();
  }

  private Object read(Element element) {
    String property = buildProperty(element);
    found = true;
    try {
      return PropertyUtils.getSimpleProperty(getDTO(), property);
    } catch (Exception e) {
      // Any failure of the reflective read, such as a missing property, comes out as a
      // LoggedException.
      throw LoggedException.wrap(logger, "Unable to read the status via property '" + property + "'", e);
    }
  }
}
