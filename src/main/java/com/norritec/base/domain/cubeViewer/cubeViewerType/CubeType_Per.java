/*
 * Persistent form of a cube type. It holds two XML documents, four entity references (business
 * service, cube viewer business object, business object and zone), and an optional foreign key
 * reference that is loaded on demand. Each of the four references is stored twice: once as the
 * entity and once as its id. The setters and setAbstractDTOValues keep the two copies in step.
 * getDTO builds a snapshot from the ids and plain fields. setAbstractDTOValues copies a DTO back
 * into the fields and returns the snapshot taken before the change. insertGTT and
 * generateStatement run the superclass logic between interceptor notifications to the session.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.businessService.BusinessService_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class CubeType_Per extends CubeType_Impl implements CubeType, FrameworkBusinessEntity<CubeType> {

  private Document businessObjectXMLDataArea;

  private Document viewConfiguration;

  /**
   * Id half of the business service reference. getDTO reads this id, not the entity, so the DTO
   * still carries the id when the entity field is null.
   */
  private BusinessService_Id _id_businessService;

  private BusinessService businessService;

  private BusinessObject_Id _id_cubeViewerBusinessObject;

  private BusinessObject cubeViewerBusinessObject;

  private BusinessObject_Id _id_businessObject;

  private BusinessObject businessObject;

  private ContentZone_Id _id_zone;

  private ContentZone zone;

  /**
   * A null here means there is no reference. setForeignKeyReferenceId stores an id whose isNull()
   * is true as null, so callers only ever see one "empty" form.
   */
  private ForeignKeyReference_Id foreignKeyReferenceId;

  /**
   * Cache of the entity for foreignKeyReferenceId, filled by fetchForeignKeyReference. It must be
   * cleared whenever the id changes, or it would return the entity for the old id.
   */
  private ForeignKeyReference _opt_foreignKeyReference;

  public CubeType_Per() {
    super();
    storePersistentFreshnessInfo(this);
  }

  @Override
  public CubeType_Id getId() {
    // The private id is stored untyped. setId only accepts a CubeType_Id, so this cast holds for
    // ids set through it.
    return (CubeType_Id) getPrivateId();
  }

  public void setId(final CubeType_Id newId) {
    setPrivateId(newId);
  }

  // ----------------------------------------------------------------------
  // Method: getBusinessObjectXMLDataArea
  // ----------------------------------------------------------------------
  @Override
  public Document getBusinessObjectXMLDataArea() {
    verifyFreshState();
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(final Document value) {
    businessObjectXMLDataArea = value;
  }

  // ----------------------------------------------------------------------
  // Method: getViewConfiguration
  // ----------------------------------------------------------------------
  @Override
  public Document getViewConfiguration() {
    verifyFreshState();
    return viewConfiguration;
  }

  public void setViewConfiguration(final Document value) {
    viewConfiguration = value;
  }

  @Override
  public BusinessService getBusinessService() {
    verifyFreshState();
    return businessService;
  }

  public void setBusinessService(final BusinessService theValue) {
    businessService = theValue;
    // Clearing the entity also clears its id, so the next getDTO sends a null business service id.
    if (theValue == null) {
      _id_businessService = null;
    } else {
      _id_businessService = theValue.getId();
    }
  }

  @Override
  public BusinessObject getCubeViewerBusinessObject() {
    verifyFreshState();
    return cubeViewerBusinessObject;
  }

  public void setCubeViewerBusinessObject(final BusinessObject theValue) {
    cubeViewerBusinessObject = theValue;
    if (theValue == null) {
      _id_cubeViewerBusinessObject = null;
    } else {
      _id_cubeViewerBusinessObject = theValue.getId();
    }
  }

  @Override
  public BusinessObject getBusinessObject() {
    verifyFreshState();
    return businessObject;
  }

  public void setBusinessObject(final BusinessObject theValue) {
    businessObject = theValue;
    if (theValue == null) {
      _id_businessObject = null;
    } else {
      _id_businessObject = theValue.getId();
    }
  }

  @Override
  public ContentZone getZone() {
    verifyFreshState();
    return zone;
  }

  public void setZone(final ContentZone theValue) {
    zone = theValue;
    if (theValue == null) {
      _id_zone = null;
    } else {
      _id_zone = theValue.getId();
    }
  }

  @Override
  public ForeignKeyReference_Id getForeignKeyReferenceId() {
    verifyFreshState();
    return foreignKeyReferenceId;
  }

  public void setForeignKeyReferenceId(final ForeignKeyReference_Id newId) {
    // Normalises an id that is present but null-valued to null, so fetchForeignKeyReference skips
    // the lookup for it.
    if ((newId != null) && newId.isNull()) {
      this.foreignKeyReferenceId = null;
    } else {
      this.foreignKeyReferenceId = newId;
    }

    // New Id means the lazy reference is invalid. So set it to null.
    _opt_foreignKeyReference = null;
  }

  @Override
  public ForeignKeyReference fetchForeignKeyReference() {
    verifyFreshState();

    // Loads the entity at most once per id and reuses it after that. If getEntity returns null,
    // the next call tries the lookup again.
    if ((_opt_foreignKeyReference == null) && (foreignKeyReferenceId != null)) {
      _opt_foreignKeyReference = foreignKeyReferenceId.getEntity();
    }

    return _opt_foreignKeyReference;
  }

  @Override
  public void setDTO(final DataTransferObject<CubeType> dto) {
    setDTOEtc(dto);
  }

  @Override
  public CubeType_DTO getDTO() {
    // Reference ids are copied from the _id_ fields, so building the DTO does not load the
    // referenced entities. The language descriptions come through fetchLanguageEntity, and both
    // are null when that entity is absent.
    verifyFreshState();
    final CubeType_DTO dto = new CubeType_DTO();
    dto.setId(getId());
    dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
    dto.setViewConfiguration(viewConfiguration);
    dto.setVersion(getVersion());
    dto.setForeignKeyReferenceId(getForeignKeyReferenceId());
    dto.setBusinessServiceId(_id_businessService);
    dto.setCubeViewerBusinessObjectId(_id_cubeViewerBusinessObject);
    dto.setBusinessObjectId(_id_businessObject);
    dto.setZoneId(_id_zone);
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    return dto;
  }

  @Override
  public String entityName() {
    return "cubeType";
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return CubeType_LanguageId.class;
  }

  @Override
  public CubeType_Language fetchLanguageEntity() {
    verifyFreshState();
    return (CubeType_Language) super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(final DataTransferObject newDTO,
      final DataTransferObject oldDTO) {
    final CubeType_DTO thisNewDTO = (CubeType_DTO) newDTO;
    thisNewDTO.setId(getId());
    // The new DTO, carrying this entity's id, is passed to the language entity before the
    // superclass completes the update. This lets the language row pick up the DTO's values. When
    // there is no language entity this step is skipped.
    CubeType_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();
    final CubeType_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }

  @Override
  public String fetchLanguageLongDescription() {
    verifyFreshState();
    final CubeType_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getLongDescription();
  }

  @Override
  public void delete() {
    executeDelete();
  }

  @Override
  public DataTransferObject<CubeType> setAbstractDTOValues(
      final DataTransferObject<CubeType> newDto) {
    final CubeType_DTO dto = (CubeType_DTO) newDto;
    Id id = getPrivateId();
    // The entity counts as new when it has no id or its id is null-valued. This is decided before
    // any field is changed.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();

    CubeType_DTO oldDTO = null;

    final FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The snapshot of current values is taken before anything is overwritten, and it becomes the
    // return value. It stays null for a new entity or when the session has change handling
    // disabled.
    if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
      // Do nothing.
    } else {
      // Capture the current values before they are changed.
      oldDTO = this.getDTO();
    }

    final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Runs for every call, before the persistence strategy decides whether the fields below are
    // overwritten at all.
    privateSetAbstractDTOValuesMiddle(beingAdded, CubeType_Id.NULL, dto, persistenceStrategy);

    // Use the proposed Id only if it is set.
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or null-valued clears the private id. For example, a DTO
      // carrying CubeType_Id.NULL leaves this entity without an id.
      id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
      setPrivateId(id);

      // Set the simple attributes
      businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
      viewConfiguration = dto.getViewConfiguration();

      // Goes through the setter rather than the field so the cached foreign key reference is
      // dropped along with the old id.
      setForeignKeyReferenceId(dto.getForeignKeyReferenceId());

      // Assign the new Business Service
      _id_businessService = dto.getBusinessServiceId();
      // The id is assigned and validated before its entity is fetched. If the target is archived,
      // the entity is set to null but the id is kept. After that, getBusinessService returns null
      // while getDTO still carries the id. The three blocks below follow the same pattern.
      validateForeignKeyExists(_id_businessService);
      try {
        this.businessService = dto.fetchBusinessService();
      } catch (final EntityIsArchivedError error) {
        this.businessService = null;
      }

      // Assign the new cube viewer Business Object
      _id_cubeViewerBusinessObject = dto.getCubeViewerBusinessObjectId();
      validateForeignKeyExists(_id_cubeViewerBusinessObject);
      try {
        this.cubeViewerBusinessObject = dto.fetchCubeViewerBusinessObject();
      } catch (final EntityIsArchivedError error) {
        this.cubeViewerBusinessObject = null;
      }

      // Assign the new Business Object
      _id_businessObject = dto.getBusinessObjectId();
      validateForeignKeyExists(_id_businessObject);
      try {
        this.businessObject = dto.fetchBusinessObject();
      } catch (final EntityIsArchivedError error) {
        this.businessObject = null;
      }

      // Assign the new zone
      _id_zone = dto.getZoneId();
      validateForeignKeyExists(_id_zone);
      try {
        this.zone = dto.fetchZone();
      } catch (final EntityIsArchivedError error) {
        this.zone = null;
      }

      // Set the updated version
      touchVersion(dto.getVersion());

    }

    // Null for additions, when change handling is disabled, and also when the strategy skipped the
    // field updates for an added entity.
    return oldDTO;
  }

  @Override
  public PreparedStatement insertGTT(final String name, final List<String> listOfColumn) {
    // The registry key is the method's name and parameter types. Returned is reported in finally,
    // so the session hears of the return even when the superclass call throws.
    final BusinessMethodInterceptor businessMethodInterceptor = BusinessMethodInterceptorRegistry
        .get("cubeType_insertGTT(java.lang.String,java.util.List)");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(businessMethodInterceptor);
    try {
      return super.insertGTT(name, listOfColumn);
    } finally {
      session.notifyBusinessMethodReturned(businessMethodInterceptor);
    }
  }

  @Override
  public PreparedStatement generateStatement(final String SQL,
      final Map<String, String> substutionAttributeList, final String chunkColumn,
      final String businessServiceCall) {
    // Same notification bracket as insertGTT, keyed by this method's signature.
    final BusinessMethodInterceptor businessMethodInterceptor = BusinessMethodInterceptorRegistry
        .get(
            "cubeType_generateStatement(java.lang.String,java.util.Map,java.lang.String,java.lang.String)");
    final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(businessMethodInterceptor);
    try {
      return super.generateStatement(SQL, substutionAttributeList, chunkColumn, businessServiceCall);
    } finally {
      session.notifyBusinessMethodReturned(businessMethodInterceptor);
    }
  }

}
