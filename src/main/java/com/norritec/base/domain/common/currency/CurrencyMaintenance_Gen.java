package com.norritec.base.domain.common.currency;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;

/**
 * Page maintenance for currencies.
 */
abstract class CurrencyMaintenance_Gen extends EntityPageMaintenance<Currency> {

  /**
   * Field name constants for the root currency element. They use the same names as the list row
   * fields.
   */
  static public interface STRUCTURE {

    // Unique identifier of the currency.
    static public final com.norritec.base.support.service.constants.CurrencyRowField CURRENCY_CD = new com.norritec.base.support.service.constants.CurrencyRowField("CURRENCY_CD");

    // Determines the position of the currency symbol.
    static public final com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CurrencyPositionLookup, com.norritec.base.api.lookup.CurrencyPositionLookup> CUR_POS_FLG = new com.norritec.base.support.service.constants.LookupRowField<com.norritec.base.api.lookup.CurrencyPositionLookup, com.norritec.base.api.lookup.CurrencyPositionLookup>("CUR_POS_FLG");

    // The symbol associated with this currency.
    static public final com.norritec.base.support.service.constants.StringRowField CUR_SYMBOL = new com.norritec.base.support.service.constants.StringRowField("CUR_SYMBOL");

    // The decimal positions
    static public final com.norritec.base.support.service.constants.BigIntegerRowField DECIMAL_POSITIONS = new com.norritec.base.support.service.constants.BigIntegerRowField("DECIMAL_POSITIONS");

    // The row description
    static public final com.norritec.base.support.service.constants.StringRowField DESCR = new com.norritec.base.support.service.constants.StringRowField("DESCR");

    // An external reference to a currency code.
    static public final com.norritec.base.support.service.constants.StringRowField EXT_CURRENCY_CD = new com.norritec.base.support.service.constants.StringRowField("EXT_CURRENCY_CD");

    // The scale positions
    static public final com.norritec.base.support.service.constants.BigIntegerRowField SCALE_POSITIONS = new com.norritec.base.support.service.constants.BigIntegerRowField("SCALE_POSITIONS");

    /**
     * Row version of the root currency, alongside the entity's version property.
     */
    static public final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

    static public interface HEADER {

      // Header ID for the Currency Entity
      static public final com.norritec.base.support.service.constants.CurrencyHeaderField CURRENCY_CD = new com.norritec.base.support.service.constants.CurrencyHeaderField("CURRENCY_CD");
    }
  }

  /**
   * This interface is intended to hold defaults for the attributes in this page maintenance class.
   */
  static public interface DEFAULTS {
  }

  /**
   * Final bridge: it casts and forwards to the typed overload. Subclasses override the typed one,
   * not this.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, ((Currency) sourceEntity));
  }

  /**
   * Both casts fail with ClassCastException if the DTO or entity is not a currency type.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, ((Currency_DTO) newDTO), ((Currency) originalEntity));
  }

  /**
   * Forwards the changed entity to the typed hook.
   */
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, ((Currency) targetEntity));
  }

  /**
   * Forwards the new DTO to the typed hook before the currency is created.
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, ((Currency_DTO) newDTO));
  }

  /**
   * Forwards the created entity to the typed hook.
   */
  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, ((Currency) newEntity));
  }

  /**
   * Forwards to the typed hook while the entity still exists, before it is deleted.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, ((Currency) targetEntity));
  }

  /**
   * The ID parameter accepts any supertype ID, but the cast requires a Currency_Id. Any other ID
   * type throws ClassCastException.
   */
  @Override
  protected final Currency copyEntityRoot(Currency original, java.util.Map<String, Object> newIdFields, EntityId<? super Currency> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, ((Currency_Id) newId), childDefinition);
  }

  /**
   * Make changes to the data element after it has been initialized from the entity.
   * <p>
   * @param targetDataElement
   *          the target data element
   * @param sourceCurrency
   *          the source currency
   */
  protected void afterReadRoot(DataElement targetDataElement, Currency sourceCurrency) {
  }

  /**
   * Called before an existing currency is changed with data from the data element.
   * <p>
   * @param sourceDataElement
   *          the source data element
   * @param newDTO
   *          the DTO containing the entity's changed attributes
   * @param originalCurrency
   *          the original currency
   */
  protected void beforeChangeRoot(DataElement sourceDataElement, Currency_DTO newDTO, Currency originalCurrency) {
  }

  /**
   * Called after an existing currency has been changed.
   * <p>
   * @param sourceDataElement
   *          the source data element
   * @param targetCurrency
   *          the changed currency
   */
  protected void afterChangeRoot(DataElement sourceDataElement, Currency targetCurrency) {
  }

  /**
   * Called before a new currency is created from the data element.
   * <p>
   * @param sourceDataElement
   *          the source data element
   * @param newDTO
   *          the entity's initialized attributes
   */
  protected void beforeAddRoot(DataElement sourceDataElement, Currency_DTO newDTO) {
  }

  /**
   * Called after a new currency has been created.
   * <p>
   * @param sourceDataElement
   *          the source data element
   * @param newCurrency
   *          the new entity
   */
  protected void afterAddRoot(DataElement sourceDataElement, Currency newCurrency) {
  }

  /**
   * Called just before the currency is deleted.
   * <p>
   * @param sourceDataElement
   *          the source data element
   * @param targetCurrency
   *          the currency about to be deleted
   */
  protected void aboutToDeleteRoot(DataElement sourceDataElement, Currency targetCurrency) {
  }

  /**
   * Create a new entity with the desired ID as a copy of the original.
   * <p>
   * @param originalCurrency
   *          The existing entity.
   * @param newIdFields
   *          the new ID values
   * @param newId
   *          the new ID instance
   * @param childDefinition
   *          the data element definition
   * @return the newly created entity
   */
  protected Currency copyEntityRoot(Currency originalCurrency, java.util.Map<String, Object> newIdFields, Currency_Id newId, DataElementDefinition childDefinition) {
    // The default copy hook. Override it to adjust the copy before it is returned.
    return privateCopyEntity(originalCurrency, newIdFields, newId, childDefinition);
  }
}
