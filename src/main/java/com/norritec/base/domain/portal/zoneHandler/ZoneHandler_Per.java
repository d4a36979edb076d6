/*
 * Holds the persisted state of a zone handler entity, namely a Java class name, a customization
 * owner lookup and a set of parameter children. It exposes that state through getters, DTO
 * conversion and descriptions read from a per-language entity; most getters call verifyFreshState
 * first, while setters write fields directly. setAbstractDTOValues copies an incoming DTO into the
 * fields and returns a snapshot of the prior state. completeSetAbstractDTO then passes the new DTO
 * on to the language entity. The business methods at the end bracket each superclass call with
 * interceptor notifications on the current session.
 */
package com.norritec.base.domain.portal.zoneHandler;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * The implementation for an entity managed by the OLTP framework. This class extends ZoneHandler_Impl where this class
 * will contain all methods which are modifiers.
 * 
 * @see com.norritec.base.domain.portal.zoneHandler.ZoneHandler
 * @see com.norritec.base.domain.portal.zoneHandler.ZoneHandler_Impl
 * @see com.norritec.base.domain.portal.zoneHandler.ZoneHandler_Gen
 */


public class ZoneHandler_Per extends ZoneHandler_Impl implements ZoneHandler, FrameworkBusinessEntity<ZoneHandler> {

  private String javaClassName;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * Raw backing set for the parameters wrapper, starting empty; it is replaced as a whole by
   * setRawParameters rather than mutated here.
   */
  private Set<ZoneHandlerParameter> parameters = new HashSet();

  /**
   * Wrapper over the raw set, built lazily by getParameters and kept in step with the raw set by
   * setRawParameters once it exists.
   */
  private ZoneHandlerParameters parametersList;

  public ZoneHandler_Per() {
    // Records freshness information for each new instance at construction, before any getter can
    // run verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public ZoneHandler_Id getId() {
    // Narrows the framework's generic id to this entity's id type; it yields null while no id has
    // been assigned, as setAbstractDTOValues treats that case as an entity being added.
    return (ZoneHandler_Id) getPrivateId();
  }

  public void setId(ZoneHandler_Id newId) {
    setPrivateId(newId);
  }

  public String getJavaClassName() {
    verifyFreshState();
    return javaClassName;
  }

  public void setJavaClassName(String value) {
    // Unlike the getter, no freshness check is done before writing.
    javaClassName = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public void setDTO(DataTransferObject<ZoneHandler> dto) {
    setDTOEtc(dto);
  }

  public ZoneHandler_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on every call. Both language descriptions come back null when no language
    // entity exists.
    ZoneHandler_DTO dto = new ZoneHandler_DTO();
    dto.setId(getId());
    dto.setJavaClassName(javaClassName);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "zoneHandler";
  }

  public ZoneHandlerParameters getParameters() {
    verifyFreshState();
    // Built on first use from whatever raw set is current at that moment; later calls return the
    // same wrapper.
    if (parametersList == null) {
      parametersList = new ZoneHandlerParameters_Gen(this, parameters);
    }

    return parametersList;
  }

  public Set<ZoneHandlerParameter> getRawParameters() {
    return parameters;
  }

  public void setRawParameters(Set<ZoneHandlerParameter> newSet) {
    parameters = newSet;
    // An existing wrapper would otherwise keep the old set, so it is handed the replacement. When
    // no wrapper exists yet, the next getParameters builds one from the new set.
    if (parametersList != null) {
      ((EntityList) parametersList).updateRawList(parameters);
    }
  }

  public Class getLanguageEntityIdClass() {
    return ZoneHandler_LanguageId.class;
  }

  public ZoneHandler_Language fetchLanguageEntity() {
    verifyFreshState();
    return (ZoneHandler_Language) super.fetchAbstractLanguageEntity();
  }

  /**
   * The owner's id is stamped onto the new DTO before the language entity receives it, so both
   * carry the same id. When no language entity exists, that step is skipped, and the superclass
   * completion always runs last.
   */
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    ZoneHandler_DTO thisNewDTO = (ZoneHandler_DTO) newDTO;
    thisNewDTO.setId(getId());
    ZoneHandler_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageLongDescription() {
    verifyFreshState();
    ZoneHandler_Language languageEntity = fetchLanguageEntity();
    // Returns null rather than failing when the entity has no language row.
    return (languageEntity == null) ? null : languageEntity.getLongDescription();
  }

  public String fetchLanguageDescription() {
    verifyFreshState();
    ZoneHandler_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<ZoneHandler> setAbstractDTOValues(DataTransferObject<ZoneHandler> newDto) {
    ZoneHandler_DTO dto = (ZoneHandler_DTO) newDto;
    Id id = getPrivateId();
    // The entity counts as new when it has no id object or only a null-valued one.
    boolean beingAdded = (id == null) || id.isNull();

    verifyFreshState();

    ZoneHandler_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // A snapshot of the current state is taken only for an existing entity with change handling
    // enabled. For a new entity (id null, so beingAdded is true) or with change handling disabled,
    // the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The middle step runs before any field is overwritten, so it still sees the entity's current
    // values next to the incoming DTO.
    privateSetAbstractDTOValuesMiddle(beingAdded, ZoneHandler_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied only when the persistence strategy asks for it. Otherwise the entity is
    // left unchanged and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is stored as plain null. For example, a DTO whose id reports
      // isNull() leaves the private id null, so a later call again treats the entity as being
      // added.
      id = ((proposedId == null) || proposedId.isNull()) ? null : (Id) proposedId;
      setPrivateId(id);

      javaClassName = dto.getJavaClassName();
      customizationOwner = dto.getCustomizationOwner();

      // The DTO's version is passed to touchVersion rather than assigned directly.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  public Map<String, String> getZoneParameters() {
    // The interceptor is looked up by entity name plus method signature. The finally block sends
    // the returned notification even when the superclass call throws.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("zoneHandler_getZoneParameters()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getZoneParameters();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  public String getZoneParameterValue(String parameterName) {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("zoneHandler_getZoneParameterValue(java.lang.String)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getZoneParameterValue(parameterName);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  public Map<String, String> getOverrideZoneTypeParameters() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("zoneHandler_getOverrideZoneTypeParameters()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getOverrideZoneTypeParameters();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  public String getZoneHandlerParameterDescription(String parameterName) {
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("zoneHandler_getZoneHandlerParameterDescription(java.lang.String)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getZoneHandlerParameterDescription(parameterName);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  /**
   * Same bracketing as the other business methods, under its own registry key.
   */
  public List<ContentZone> getAllImplementingZones() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("zoneHandler_getAllImplementingZones()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getAllImplementingZones();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  public Map<String, String> getOverrideZoneParameters() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("zoneHandler_getOverrideZoneParameters()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getOverrideZoneParameters();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  /**
   * Each wrapper uses the session held by SessionHolder for the current call, not the entity's own
   * getSession.
   */
  public Map<String, String> getZoneTypeParameters() {
    BusinessMethodInterceptor interceptor =
        BusinessMethodInterceptorRegistry.get("zoneHandler_getZoneTypeParameters()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getZoneTypeParameters();
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

}
