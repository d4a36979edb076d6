package com.norritec.base.domain.common.language;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DisplayOrderLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Adapts the generic EntityPageMaintenance callbacks to Language types. Each final override casts
 * its arguments and calls a protected overload that does nothing unless a subclass overrides it.
 */
abstract class LanguageMaintenance_Gen extends EntityPageMaintenance<Language> {

  /**
   * Row field names match the CI_LANGUAGE column names used in Language.EntityProperties.
   */
  public interface STRUCTURE {

    com.norritec.base.support.service.constants.StringRowField COLLATOR_STRENGTH =
        new com.norritec.base.support.service.constants.StringRowField("COLLATOR_STRENGTH");

    com.norritec.base.support.service.constants.StringRowField DESCR =
        new com.norritec.base.support.service.constants.StringRowField("DESCR");

    com.norritec.base.support.service.constants.LookupRowField<DisplayOrderLookup, DisplayOrderLookup> DISP_ORD_FLG =
        new com.norritec.base.support.service.constants.LookupRowField<DisplayOrderLookup, DisplayOrderLookup>(
            "DISP_ORD_FLG");

    com.norritec.base.support.service.constants.StringRowField LANGUAGE_CD =
        new com.norritec.base.support.service.constants.StringRowField("LANGUAGE_CD");

    com.norritec.base.support.service.constants.StringRowField LOCALE =
        new com.norritec.base.support.service.constants.StringRowField("LOCALE");

    com.norritec.base.support.service.constants.LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
        new com.norritec.base.support.service.constants.LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
            "OWNER_FLG");

    com.norritec.base.support.service.constants.BooleanRowField SUPPORT_SW =
        new com.norritec.base.support.service.constants.BooleanRowField("SUPPORT_SW");

    com.norritec.base.support.service.constants.BigIntegerRowField VERSION =
        new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

    /**
     * The header carries only the language code key.
     */
    interface HEADER {
      com.norritec.base.support.service.constants.StringHeaderField LANGUAGE_CD =
          new com.norritec.base.support.service.constants.StringHeaderField("LANGUAGE_CD");
    }
  }

  public interface DEFAULTS {
  }

  /**
   * Callback from base class that lets this class know that it is reading a root entity.
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // Final so subclasses hook in through the typed overload only. The cast throws
    // ClassCastException if the base class passes a non-Language entity.
    afterReadRoot(targetElement, (Language) sourceEntity);
  }

  /**
   * Callback from base class that lets this class know that it is changing a root entity.
   */
  @Override
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    beforeChangeRoot(sourceElement, (Language_DTO) newDTO, (Language) originalEntity);
  }

  /**
   * Callback from base class that lets this class know that it is changing a root entity.
   */
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, (Language) targetEntity);
  }

  /**
   * Callback from base class that lets this class know that it is adding a root entity.
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, (Language_DTO) newDTO);
  }

  /**
   * Callback from base class that lets this class know that it is adding a root entity.
   */
  @Override
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (Language) newEntity);
  }

  /**
   * Callback from base class that lets this class know that it is deleting a root entity.
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, (Language) targetEntity);
  }

  /**
   * Callback from base class that lets this class change how a root business entity is copied.
   */
  @Override
  protected final Language copyEntityRoot(Language original, Map<String, Object> newIdFields,
      EntityId<? super Language> newId, DataElementDefinition childDefinition) {
    // newId must be a Language_Id, or the cast throws ClassCastException.
    return copyEntityRoot(original, newIdFields, (Language_Id) newId, childDefinition);
  }

  /**
   * Callback from base class that lets this class know that it is reading a root entity.
   */
  protected void afterReadRoot(DataElement targetElement, Language sourceLanguage) {
  }

  /**
   * Callback from base class that lets this class know that it is changing a root entity.
   */
  protected void beforeChangeRoot(DataElement sourceElement, Language_DTO newDTO,
      Language originalLanguage) {
  }

  /**
   * Callback from base class that lets this class know that it is changing a root entity.
   */
  protected void afterChangeRoot(DataElement sourceElement, Language targetLanguage) {
  }

  /**
   * Callback from base class that lets this class know that it is adding a root entity.
   */
  protected void beforeAddRoot(DataElement sourceElement, Language_DTO newDTO) {
  }

  /**
   * Callback from base class that lets this class know that it is adding a root entity.
   */
  protected void afterAddRoot(DataElement sourceElement, Language newLanguage) {
  }

  /**
   * Callback from base class that lets this class know that it is deleting a root entity.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, Language targetLanguage) {
  }

  protected Language copyEntityRoot(Language originalLanguage, Map<String, Object> newIdFields,
      Language_Id newId, DataElementDefinition childDefinition) {
    // Default copy delegates to privateCopyEntity; override to change how a copied language is
    // built.
    return privateCopyEntity(originalLanguage, newIdFields, newId, childDefinition);
  }

}
