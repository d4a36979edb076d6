package com.norritec.base.support.schema.rules;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Changes an entities state via DTO.
 * <p>
 * A visitor that goes through a BO's dto and changes the status to something specific.
 * <p>
 * This class changes the state of an entity ONLY; the status can only be changed once per
 * visitor.
 * 
 * 
 */
public final class StateChangingDTOVisitor<E extends BusinessEntity<E>> extends
    AbstractStateDTOVisitor<E> {

  private final static Logger logger = LoggerFactory.getLogger(StateChangingDTOVisitor.class);

  /**
   * Set by the single setStatusValue call. Null if no status element was visited.
   */
  private String oldStatus;

  private final String newStatus;

  /**
   * Enforces one change per visitor; a second status element in the DTO info raises.
   */
  private boolean stateWasChanged = false;


  private StateChangingDTOVisitor(DataTransferObject<E> dto, String statusFieldName,
      String newStatus) {
    super(dto, statusFieldName);
    this.newStatus = newStatus;
  }


  /**
   * Utility method to change a state of an EntityId
   * 
   * @param entityId the entity to change
   * @param newStatus the status to change to
   * @param statusFieldName the name of the status field
   * @param newReasonId the status reason to set, or <b>null</b> to leave it unchanged
   * @param reasonFieldName the name of the status reason field
   */
  public static <E extends BusinessEntity<E>> void changeState(EntityId<E> entityId,
      BusinessObjectStatusCode newStatus, String statusFieldName,
      BusinessObjectStatusReason_Id newReasonId, String reasonFieldName) {
    E entity = entityId.getEntity();
    DataTransferObject<E> dto = entity.getDTO();
    // The status is changed before the reason, and both go onto the same DTO before it is set back
    // on the entity.
    String oldStatus = changeState(dto, newStatus, statusFieldName);

    if (newReasonId != null) {
      StateReasonChangingDTOVisitor.changeReason(dto, newReasonId, reasonFieldName);
    }

    // Logged at info level whenever debug is enabled or the request traces to standard out.
    if (shouldLog()) {
      logger.info("Changing status of " + entityId + " from " + oldStatus + " to "
          + newStatus.getStatusString() + " via DTO");
    }
    // The status and reason changes reach the entity through this call.
    entity.setDTO(dto);
  }


  private static boolean shouldLog() {
    return logger.isDebugEnabled()
        || SessionHolder.getSession().getRequestContext().traceStandardOut();
  }


  /**
   * Changes the status held in the given DTO.
   * 
   * @param dto the DTO to change
   * @param newStatus the status to change to
   * @param statusFieldName the name of the status field
   * @return the status before the change
   */
  public static <E extends BusinessEntity<E>> String changeState(DataTransferObject<E> dto,
      BusinessObjectStatusCode newStatus, String statusFieldName) {
    ContainerRegisteredEntityData data = dto.metaInfo();
    Document dtoInfo = data.getDtoInfo();
    // A fresh visitor per call, because stateWasChanged locks a visitor after one change.
    StateChangingDTOVisitor<E> newMe =
        new StateChangingDTOVisitor<E>(dto, statusFieldName, newStatus.getStatusString());
    // Accepting the visitor on the DTO metadata document drives the status callbacks below.
    dtoInfo.accept(newMe);
    return newMe.oldStatus;
  }


  /** {@inheritDoc} */
  @Override
  protected void visitLookupStatus(Element element) {
    String fieldName = element.attributeValue("name");
    // The lookup is resolved from the field name and the untrimmed new status string.
    Lookup lookup =
        ContextHolder.getContext().getContainer().getLookupFor(fieldName, this.newStatus);
    setStatusValue(element, lookup);
  }


  /** {@inheritDoc} */
  @Override
  protected void visitStringStatus(Element element) {
    // String statuses are stored trimmed.
    setStatusValue(element, this.newStatus.trim());
  }


  private void setStatusValue(Element element, Object value) {
    if (stateWasChanged) {
      throw LoggedException.raised(logger, "State was already changed!");
    }
    String property = buildProperty(element);
    try {
      Object statusObject = PropertyUtils.getSimpleProperty(getDTO(), property);
      // The old lookup status is recorded trimmed, while a string status is kept as read. Any
      // other type fails the cast and is wrapped below as a LoggedException.
      if (statusObject instanceof Lookup) {
        oldStatus = ((Lookup) statusObject).trimmedValue();
      } else {
        oldStatus = (String) statusObject;
      }
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to get old status from property: '" + property
          + "'", e);
    }

    try {
      PropertyUtils.setSimpleProperty(this.getDTO(), property, value);
      // The flag is set only after the set succeeds.
      stateWasChanged = true;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to set new status via property: '" + property
          + "'", e);
    }
  }
}
