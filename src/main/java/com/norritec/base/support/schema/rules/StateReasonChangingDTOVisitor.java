/*
 * Writes a status reason into a DTO by walking the DTO's dom4j metadata with a visitor.
 * changeReason makes a visitor for one field name and sends it through the metadata. visit acts on
 * the first element whose name attribute equals that field name, finds the property it maps to and
 * sets it. The changed flag stops later matches, and it also tells changeReason whether any
 * element matched.
 */
package com.norritec.base.support.schema.rules;

import java.beans.PropertyDescriptor;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;
import org.dom4j.VisitorSupport;

/**
 * Sets the status reason of an entity in its DTO: the field of the given name holds the reason's
 * code.
 */
public final class StateReasonChangingDTOVisitor extends VisitorSupport {

  private static final Logger logger = LoggerFactory.getLogger(StateReasonChangingDTOVisitor.class);

  private final DataTransferObject<?> dto;

  private final String reasonFieldName;

  private final BusinessObjectStatusReason_Id reasonId;

  /**
   * Set once a property has been written, and read by changeReason after the walk.
   */
  private boolean changed = false;

  private StateReasonChangingDTOVisitor(DataTransferObject<?> dto, String reasonFieldName,
      BusinessObjectStatusReason_Id reasonId) {
    this.dto = dto;
    // The name is trimmed so the name attribute is compared without surrounding blanks, which is
    // why changeReason must reject a null name before building the visitor.
    this.reasonFieldName = reasonFieldName.trim();
    this.reasonId = reasonId;
  }

  public static <E extends BusinessEntity<E>> void changeReason(DataTransferObject<E> dto,
      BusinessObjectStatusReason_Id reasonId, String reasonFieldName) {
    if (reasonFieldName == null) {
      throw LoggedException.raised(logger, "No status reason field to set reason " + reasonId + " in");
    }
    StateReasonChangingDTOVisitor newMe = new StateReasonChangingDTOVisitor(dto, reasonFieldName, reasonId);
    dto.metaInfo().getDtoInfo().accept(newMe);
    if (!newMe.changed) {
      throw LoggedException.raised(logger, "No status reason field " + reasonFieldName + " in the DTO of " + dto);
    }
  }

  @Override
  public void visit(Element element) {
    if (changed || !reasonFieldName.equals(element.attributeValue("name"))) {
      return;
    }
    String property = element.attributeValue("property");
    if (property == null) {
      StringBuilder camel = new StringBuilder();
      boolean upper = false;
      // Without a property attribute, the field name is turned to camel case: BO_STATUS_REASON_CD
      // becomes bo_status_reason_cd, then each underscore is dropped and the next letter raised,
      // giving boStatusReasonCd.
      for (char c : reasonFieldName.toLowerCase().toCharArray()) {
        if (c == '_') {
          upper = true;
        } else {
          camel.append(upper ? Character.toUpperCase(c) : c);
          upper = false;
        }
      }
      property = camel.toString();
    }
    try {
      Object current = PropertyUtils.getSimpleProperty(dto, property);
      // When the property is empty, its declared type decides; when it holds a value, that value's
      // class decides. The reason id object is set if it fits, otherwise its plain id value is
      // set.
      Object value = (current == null
          ? new PropertyDescriptor(property, dto.getClass()).getPropertyType().isInstance(reasonId)
          : current instanceof BusinessObjectStatusReason_Id) ? reasonId
          : reasonId.getIdValue();
      PropertyUtils.setSimpleProperty(dto, property, value);
      changed = true;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to set the status reason via property '" + property + "'", e);
    }
  }
}
