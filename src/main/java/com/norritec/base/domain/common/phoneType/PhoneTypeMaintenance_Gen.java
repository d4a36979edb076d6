/*
 * Adapts the generic entity page maintenance to phone types by casting each root hook's arguments
 * and passing them to typed overloads. The base class calls the final untyped hooks around
 * reading, adding, changing, deleting and copying the root entity. Each hook casts BusinessEntity
 * to PhoneType, DataTransferObject to PhoneType_DTO or EntityId to PhoneType_Id, then calls the
 * matching protected overload. Those overloads do nothing here, except copyEntityRoot, which
 * delegates to privateCopyEntity, so behaviour is added by overriding them in a subclass.
 * STRUCTURE names the row and header fields of the page data by their element names.
 */
package com.norritec.base.domain.common.phoneType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.PhoneTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Generated base of the phone type page maintenance; casts the generic root hooks to
 * <code>PhoneType</code> types.
 */

abstract class PhoneTypeMaintenance_Gen extends EntityPageMaintenance<PhoneType> {

  /**
   * Field constants keyed by element name. PHONE_TYPE_FLG is read as a PhoneTypeLookup and VERSION
   * as a big integer, while the codes and the description are strings.
   */
  public interface STRUCTURE {

    static final StringRowField PHONE_TYPE_CD = new StringRowField("PHONE_TYPE_CD");
    static final StringRowField DESCR = new StringRowField("DESCR");
    static final StringRowField PHONE_FMT_ALG_CD = new StringRowField("PHONE_FMT_ALG_CD");
    static final LookupRowField<PhoneTypeLookup, PhoneTypeLookup> PHONE_TYPE_FLG = new LookupRowField<PhoneTypeLookup, PhoneTypeLookup>(
        "PHONE_TYPE_FLG");
    static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * The header carries only the phone type code, while the row fields above carry the full
     * record.
     */
    interface HEADER {

      static final StringHeaderField PHONE_TYPE_CD = new StringHeaderField("PHONE_TYPE_CD");

    }

  }

  /**
   * Final so that subclasses cannot bypass the cast; an entity of any other type fails here with a
   * ClassCastException.
   */
  @Override
  protected final void afterReadRoot(final DataElement targetElement,
      final BusinessEntity sourceBusinessEntity) {
    this.afterReadRoot(targetElement, (PhoneType) sourceBusinessEntity);
  }

  /**
   * Empty by default; an override receives the page element and the phone type already cast.
   */
  protected void afterReadRoot(final DataElement targetElement, final PhoneType phoneType) {

  }

  @Override
  protected final void beforeChangeRoot(final DataElement sourceElement,
      final DataTransferObject newDTO, final BusinessEntity originalBusinessEntity) {
    // Passes the new DTO alongside the original entity, so an override can compare the proposed
    // values with those held by the entity.
    this.beforeChangeRoot(sourceElement, (PhoneType_DTO) newDTO, (PhoneType) originalBusinessEntity);
  }

  protected void beforeChangeRoot(final DataElement sourceElement, final PhoneType_DTO newDTO,
      final PhoneType phoneType) {

  }

  @Override
  protected final void afterChangeRoot(final DataElement sourceElement,
      final BusinessEntity targetBusinessEntity) {
    this.afterChangeRoot(sourceElement, (PhoneType) targetBusinessEntity);
  }

  protected void afterChangeRoot(final DataElement sourceElement, final PhoneType phoneType) {

  }

  /**
   * The add hooks are split: this one sees only the proposed DTO, while afterAddRoot receives the
   * resulting entity.
   */
  @Override
  protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject dto) {
    this.beforeAddRoot(sourceElement, (PhoneType_DTO) dto);
  }

  protected void beforeAddRoot(final DataElement sourceElement, final PhoneType_DTO newDTO) {

  }

  @Override
  protected final void afterAddRoot(final DataElement sourceElement,
      final BusinessEntity newBusinessEntity) {
    this.afterAddRoot(sourceElement, (PhoneType) newBusinessEntity);
  }

  protected void afterAddRoot(final DataElement sourceElement, final PhoneType phoneType) {

  }

  @Override
  protected final void aboutToDeleteRoot(final DataElement sourceElement,
      final BusinessEntity targetBusinessEntity) {
    this.aboutToDeleteRoot(sourceElement, (PhoneType) targetBusinessEntity);
  }

  protected void aboutToDeleteRoot(final DataElement sourceElement, final PhoneType phoneType) {

  }

  /**
   * The cast narrows the new id, so overrides of the typed overload work with PhoneType_Id
   * directly.
   */
  @Override
  protected final PhoneType copyEntityRoot(final PhoneType originalBusinessEntity,
      final Map<String, Object> businessKeyFieldValues, final EntityId<? super PhoneType> newId,
      final DataElementDefinition childDataElementToCopy) {
    return this.copyEntityRoot(originalBusinessEntity, businessKeyFieldValues,
        (PhoneType_Id) newId, childDataElementToCopy);
  }

  /**
   * The default copy hands the original entity, the business key values, the new id and the child
   * element to copy to privateCopyEntity. Overrides can call this through super and adjust the
   * result.
   */
  protected PhoneType copyEntityRoot(final PhoneType originalBusinessEntity,
      final Map<String, Object> businessKeyFieldValues, final PhoneType_Id newId,
      final DataElementDefinition childDataElementToCopy) {
    return super.privateCopyEntity(originalBusinessEntity, businessKeyFieldValues, newId,
        childDataElementToCopy);
  }

  public interface DEFAULTS {

  }

}
