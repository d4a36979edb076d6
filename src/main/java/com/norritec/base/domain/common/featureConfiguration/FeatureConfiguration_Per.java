/*
 * Persistent form of a feature configuration entity. It holds a feature type and sets of option
 * and message children, and moves values between itself and a FeatureConfiguration_DTO. The
 * feature type, DTO, wrapped lists and language data are read only after verifyFreshState; the raw
 * set accessors and setFeatureType skip that check. The option and message wrappers are built
 * lazily over the raw sets and are repointed when a raw set is replaced. The two option lookups
 * wrap the inherited logic in interceptor notifications on the current session.
 */
package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureConfiguration_Per extends FeatureConfiguration_Impl
    implements FeatureConfiguration, FrameworkBusinessEntity<FeatureConfiguration> {
private ExternalSystemTypeLookup featureType;
  /**
   * Starts as an empty set, so a wrapper built before any setRawOptions call sees an empty
   * collection, not null.
   */
  private Set<FeatureConfigurationOption> options = new HashSet();
  /**
   * Stays null until the first getOptions call, then is reused.
   */
  private FeatureConfigurationOptions optionsList;
  private Set<FeatureConfigurationMessage> messages = new HashSet();
  private FeatureConfigurationMessages messagesList;

  public FeatureConfiguration_Per() {
    // Freshness info is stored at construction, before any getter runs verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public FeatureConfiguration_Id getId() {
    return (FeatureConfiguration_Id)getPrivateId();
  }

  public void setId(FeatureConfiguration_Id newId) {
    setPrivateId(newId);
  }

  public ExternalSystemTypeLookup getFeatureType() {
    verifyFreshState();
    return this.featureType;
  }

  public void setFeatureType(ExternalSystemTypeLookup value) {
    this.featureType = value;
  }

  public void setDTO(DataTransferObject<FeatureConfiguration> dto) {
    setDTOEtc(dto);
  }

  public FeatureConfiguration_DTO getDTO() {
    verifyFreshState();
    // Only the id, feature type, version and language description go into the DTO; the option and
    // message sets are left out.
    FeatureConfiguration_DTO dto = new FeatureConfiguration_DTO();
    dto.setId((FeatureConfiguration_Id)getId());
    dto.setFeatureType(this.featureType);
    dto.setVersion(getVersion());
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  public String entityName() {
    return "featureConfiguration";
  }

  public FeatureConfigurationOptions getOptions() {
    verifyFreshState();
    // The wrapper is created once over the set current at that moment, and later replacements
    // reach it only through setRawOptions.
    if (this.optionsList == null) {
      this.optionsList = new FeatureConfigurationOptions_Gen(this, this.options);
    }
    return this.optionsList;
  }

  public Set<FeatureConfigurationOption> getRawOptions() {
    return this.options;
  }

  public void setRawOptions(Set<FeatureConfigurationOption> newSet) {
    this.options = newSet;
    // A wrapper already handed out must be repointed at the new set, or getOptions would keep
    // serving the replaced contents; with no wrapper yet, the next getOptions builds one over the
    // new set.
    if (this.optionsList != null)
      ((EntityList) this.optionsList).updateRawList(this.options);
  }

  public FeatureConfigurationMessages getMessages() {
    verifyFreshState();
    if (this.messagesList == null) {
      this.messagesList = new FeatureConfigurationMessages_Gen(this, this.messages);
    }
    return this.messagesList;
  }

  public Set<FeatureConfigurationMessage> getRawMessages() {
    return this.messages;
  }

  public void setRawMessages(Set<FeatureConfigurationMessage> newSet) {
    this.messages = newSet;
    // Same rule as setRawOptions: an existing wrapper is repointed so it does not keep the
    // replaced set.
    if (this.messagesList != null)
      ((EntityList) this.messagesList).updateRawList(this.messages);
  }

  public Class getLanguageEntityIdClass() {
    return FeatureConfiguration_LanguageId.class;
  }

  public FeatureConfiguration_Language fetchLanguageEntity() {
    verifyFreshState();
    return (FeatureConfiguration_Language)super.fetchAbstractLanguageEntity();
  }

  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    FeatureConfiguration_DTO thisNewDTO = (FeatureConfiguration_DTO)newDTO;

    // The DTO's id is overwritten with the entity's own id before the language entity and
    // superclass see it, so a different id supplied by the caller does not reach them.
    thisNewDTO.setId((FeatureConfiguration_Id)getId());

    FeatureConfiguration_Language languageEntity = fetchLanguageEntity();
    // Without a language entity the DTO goes straight to the superclass.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  public String fetchLanguageDescription() {
    verifyFreshState();
    FeatureConfiguration_Language languageEntity = fetchLanguageEntity();
    // Null when no language entity exists.
    return languageEntity == null ? null : languageEntity.getDescription();
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<FeatureConfiguration> setAbstractDTOValues(DataTransferObject<FeatureConfiguration> newDto)
  {
    FeatureConfiguration_DTO dto = (FeatureConfiguration_DTO)newDto;

    Id id = getPrivateId();
    // A missing id and an id whose isNull() is true both mark the entity as being added.
    boolean beingAdded = (id == null) || (id.isNull());

    verifyFreshState();
    FeatureConfiguration_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old DTO is captured only for an existing entity with change handling on, and before any
    // field changes, so it reflects the pre-update state; otherwise the method returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled()))
      oldDTO = getDTO();

    PersistenceStrategy persistenceStrategy =
      getPersistenceStrategy();
    // Superclass logic gets the add flag, the NULL id sentinel and the strategy before this class
    // touches its own fields.
    privateSetAbstractDTOValuesMiddle(
      beingAdded,
      FeatureConfiguration_Id.NULL,
      dto,
      persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields change only when the strategy asks for it. A DTO id that is null or reports isNull is
    // stored as a null private id.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = proposedId;
      if ((id == null) || (id.isNull())) {
        id = null;
      }
      setPrivateId(id);

      this.featureType = dto.getFeatureType();
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }

  public FeatureConfigurationOption getSingleOption(Lookup optionType)
  {
    // The key names the entity and the method signature; a different string selects a different
    // interceptor.
    BusinessMethodInterceptor interceptor =
      BusinessMethodInterceptorRegistry.get("featureConfiguration_getSingleOption(com.norritec.base.api.datatypes.Lookup)");

    FrameworkSession frameworkSession = (FrameworkSession)SessionHolder.getSession();
    frameworkSession.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getSingleOption(optionType);
    } finally {
      frameworkSession.notifyBusinessMethodReturned(interceptor);
    }
  }

  public List<FeatureConfigurationOption> getOptions(Lookup optionType)
  {
    BusinessMethodInterceptor interceptor =
      BusinessMethodInterceptorRegistry.get("featureConfiguration_getOptions(com.norritec.base.api.datatypes.Lookup)");

    FrameworkSession frameworkSession = (FrameworkSession)SessionHolder.getSession();
    frameworkSession.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getOptions(optionType);
    } finally {
      frameworkSession.notifyBusinessMethodReturned(interceptor);
    }
  }
}
