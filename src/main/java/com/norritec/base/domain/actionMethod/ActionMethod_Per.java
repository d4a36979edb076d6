/*
 * Persistent form of the action method entity, holding the stored fields and overriding the
 * accessors that ActionMethod_Gen leaves unimplemented. Reads go through verifyFreshState. Values
 * arrive from an ActionMethod_DTO in two steps. setAbstractDTOValues snapshots the old state,
 * copies the fields and resolves the business object, and completeSetAbstractDTO pushes the
 * language descriptions onto the existing language row. getDTO works the other way, combining the
 * stored fields with the current language row's descriptions, while retrieveActionMethodDetails
 * wraps the inherited dispatch in interceptor notifications.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Persistent class of the action method entity.
 */
public class ActionMethod_Per extends ActionMethod_Impl implements ActionMethod, FrameworkBusinessEntity<ActionMethod> {
  /**
   * This is the persistent fields of the entity.
   */
  private String actionMethodRole;
  private Document businessObjectXMLDataArea;
  /**
   * Id of the referenced business object, kept separately from the entity reference below. getDTO
   * exports this id, and it stays set even when the referenced entity is archived and cannot be
   * loaded.
   */
  private BusinessObject_Id _id_businessObject;
  private BusinessObject businessObject;
  private Set<ActionMethodCharacteristic> characteristics = new HashSet<ActionMethodCharacteristic>();
  /**
   * Wrapper list over the characteristics set; getCharacteristics creates it lazily and
   * setRawCharacteristics keeps it pointing at the current set.
   */
  private ActionMethodCharacteristics characteristicsList;

  public ActionMethod_Per() {
    // initialization of the persistent freshness fields.
    storePersistentFreshnessInfo(this);
  }

  @Override
  public ActionMethod_Id getId() {
    return (ActionMethod_Id) getPrivateId();
  }

  public void setId(ActionMethod_Id newId) {
    this.setPrivateId(newId);
  }

  @Override
  public String getActionMethodRole() {
    verifyFreshState();
    return actionMethodRole;
  }

  public void setActionMethodRole(String value) {
    this.actionMethodRole = value;
  }

  @Override
  public Document getBusinessObjectXMLDataArea() {
    verifyFreshState();
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    this.businessObjectXMLDataArea = value;
  }

  @Override
  public BusinessObject getBusinessObject() {
    verifyFreshState();
    return businessObject;
  }

  /**
   * Keeps the id field in step with the entity reference: null clears both, otherwise the id is
   * taken from the entity.
   */
  public void setBusinessObject(BusinessObject theValue) {
    this.businessObject = theValue;

    if (theValue == null) {
      this._id_businessObject = null;
    } else {
      this._id_businessObject = theValue.getId();
    }
  }

  @Override
  public void setDTO(DataTransferObject<ActionMethod> dto) {
    setDTOEtc(dto);
  }

  @Override
  public ActionMethod_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call. The business object is exported only as its id, and the two
    // description fields come from the language row fetched at this moment.
    ActionMethod_DTO dto = new ActionMethod_DTO();
    dto.setId(getId());
    dto.setActionMethodRole(actionMethodRole);
    dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
    dto.setVersion(getVersion());
    dto.setBusinessObjectId(_id_businessObject);
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    return dto;
  }

  @Override
  public String entityName() {
    return "actionMethod";
  }

  @Override
  public ActionMethodCharacteristics getCharacteristics() {
    verifyFreshState();
    // Created on first use and then reused, so callers share one list backed by the
    // characteristics set.
    if (characteristicsList == null) {
      characteristicsList = new ActionMethodCharacteristics_Gen(this, this.characteristics);
    }
    return characteristicsList;
  }

  /**
   * Raw access to the characteristics set behind the characteristics entity list.
   */
  public Set<ActionMethodCharacteristic> getRawCharacteristics() {
    return this.characteristics;
  }

  public void setRawCharacteristics(Set<ActionMethodCharacteristic> newSet) {
    this.characteristics = newSet;

    // An already created wrapper list is given the new set so that it stops reading the replaced
    // one.
    if (characteristicsList != null) {
      ((EntityList) characteristicsList).updateRawList(characteristics);
    }
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return ActionMethod_LanguageId.class;
  }

  @Override
  public ActionMethod_Language fetchLanguageEntity() {
    verifyFreshState();
    return (ActionMethod_Language) super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    ActionMethod_DTO thisNewDTO = (ActionMethod_DTO) newDTO;
    thisNewDTO.setId(this.getId());
    // The new DTO receives this entity's id first, because the language row's setDTO builds its
    // key from the DTO id. Without a language row no descriptions are stored here, and the base
    // step runs last either way.
    ActionMethod_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();
    ActionMethod_Language languageEntity = this.fetchLanguageEntity();
    // Returns null when there is no language row; the long description below follows the same
    // rule.
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  @Override
  public String fetchLanguageLongDescription() {
    verifyFreshState();
    ActionMethod_Language languageEntity = this.fetchLanguageEntity();
    return languageEntity == null ? null : languageEntity.getLongDescription();
  }

  @Override
  public void delete() {
    this.executeDelete();
  }

  @Override
  public DataTransferObject<ActionMethod> setAbstractDTOValues(DataTransferObject<ActionMethod> newDto) {

    ActionMethod_DTO dto = (ActionMethod_DTO) newDto;
    Id id = getPrivateId();
    // An entity with no id, or with a null-valued id, is treated as being added.
    boolean beingAdded = (id == null || id.isNull());

    verifyFreshState();
    ActionMethod_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The previous state is captured only for an existing entity, and only when change handling is
    // enabled; in every other case the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, ActionMethod_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are copied only when the persistence strategy asks for it; otherwise only the base
    // step above has run.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // A null or null-valued proposed id is stored as null rather than as an empty id object.
      id = (proposedId != null && !proposedId.isNull() ? proposedId : null);
      this.setPrivateId(id);

      this.actionMethodRole = dto.getActionMethodRole();
      this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
      this._id_businessObject = dto.getBusinessObjectId();
      // The referenced business object id is validated before the entity itself is fetched.
      validateForeignKeyExists(_id_businessObject);

      // The referenced business object may be archived; then only its id is kept and the entity reference stays null.
      try {
        this.businessObject = dto.fetchBusinessObject();
      } catch (EntityIsArchivedError error) {
        this.businessObject = null;
      }
      // The version is touched with the DTO's version only after every field has been set.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  @Override
  public List<ActionMethodDetailsData> retrieveActionMethodDetails(List<ActionMethodCriteriaData> actionMethodCriteria) {

    // The interceptor is looked up by a method signature key, and the session is notified before
    // and after the inherited dispatch. The finally block sends the return notification even when
    // the call throws.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("actionMethod_retrieveActionMethodDetails(java.util.List)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.retrieveActionMethodDetails(actionMethodCriteria);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

}
