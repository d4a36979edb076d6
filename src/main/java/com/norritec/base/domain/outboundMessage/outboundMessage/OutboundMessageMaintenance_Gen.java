/*
 * Declares the field names of the outbound message maintenance service and turns the framework's
 * untyped root callbacks into typed ones. Each final override casts the generic entity or DTO to
 * OutboundMessage or OutboundMessage_DTO and forwards it to a protected overload of the same name,
 * which does nothing here. A subclass customizes read, add, change and delete by overriding those
 * overloads. DEFAULTS declares no defaults.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;

/**
 * Outbound message maintenance: field names of the outbound message service and the typed root
 * callbacks. The field names are also those of the outbound message mediator's request.
 */
public abstract class OutboundMessageMaintenance_Gen extends EntityPageMaintenance<OutboundMessage> {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    /**
     * The header carries only the id, and OUTMSG_ID is also declared below as a row field, so the
     * header and the row each have their own constant.
     */
    interface HEADER {
      StringHeaderField OUTMSG_ID = new StringHeaderField("OUTMSG_ID");
    }

    StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");

    StringRowField OUTMSG_TYPE_CD = new StringRowField("OUTMSG_TYPE_CD");

    StringRowField NT_XID_CD = new StringRowField("NT_XID_CD");

    /**
     * The processing method, status and creation time travel as their plain text values.
     */
    StringRowField OUTMSG_PROC_METH_FLG = new StringRowField("OUTMSG_PROC_METH_FLG");

    StringRowField OUTMSG_STATUS_FLG = new StringRowField("OUTMSG_STATUS_FLG");

    StringRowField CRE_DTTM = new StringRowField("CRE_DTTM");

    StringRowField XML_SOURCE = new StringRowField("XML_SOURCE");

    StringRowField XML_RESPONSE = new StringRowField("XML_RESPONSE");

    /**
     * Only the business object data area is typed as XML; the source and response XML travel as
     * plain strings.
     */
    XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

    StringRowField EXT_SYS_DESCR = new StringRowField("EXT_SYS_DESCR");

    StringRowField BATCH_DESCR = new StringRowField("BATCH_DESCR");

    StringRowField OUTMSG_TYPE_DESCR = new StringRowField("OUTMSG_TYPE_DESCR");

    StringRowField OUTMSG_INFO = new StringRowField("OUTMSG_INFO");

    StringRowField ERROR_MSG = new StringRowField("ERROR_MSG");

    BooleanRowField XSLT_SW = new BooleanRowField("XSLT_SW");

    BooleanRowField XSL_TRANSF_SW = new BooleanRowField("XSL_TRANSF_SW");

    StringRowField XSL_TRANSF_SOURCE = new StringRowField("XSL_TRANSF_SOURCE");

    BooleanRowField PEND_SW = new BooleanRowField("PEND_SW");

    BooleanRowField CANC_SW = new BooleanRowField("CANC_SW");
  }

  /**
   * These overrides are final, so subclasses cannot skip the cast. An entity that is not an
   * OutboundMessage fails here with a ClassCastException before any typed hook runs.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, (OutboundMessage) sourceEntity);
  }

  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    // Both the new DTO and the original entity are cast before the typed overload sees them.
    beforeChangeRoot(sourceElement, (OutboundMessage_DTO) newDTO, (OutboundMessage) originalEntity);
  }

  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (OutboundMessage) targetEntity);
  }

  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (OutboundMessage_DTO) newDTO);
  }

  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (OutboundMessage) newEntity);
  }

  /**
   * As with the other callbacks, the typed overload is the extension point, and this override only
   * casts.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (OutboundMessage) targetEntity);
  }

  /**
   * Empty default hooks: a hook that is not overridden adds nothing to its step.
   */
  protected void afterReadRoot(DataElement targetElement, OutboundMessage sourceOutboundMessage) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, OutboundMessage_DTO newDTO,
      OutboundMessage originalOutboundMessage) {
  }

  protected void afterChangeRoot(DataElement sourceElement, OutboundMessage targetOutboundMessage) {
  }

  /**
   * An add has no existing entity, so the before-add hook gets only the new DTO.
   */
  protected void beforeAddRoot(DataElement sourceElement, OutboundMessage_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, OutboundMessage newOutboundMessage) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, OutboundMessage targetOutboundMessage) {
  }
}
