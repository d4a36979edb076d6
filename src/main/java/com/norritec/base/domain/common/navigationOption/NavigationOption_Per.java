/*
 * Persistent form of a navigation option entity: it stores lookup values, a search group string
 * and id references to content zones, a script, user-interface references and a field. Each
 * reference is kept as an id plus a cache field that the matching fetch method fills on first use
 * and the id setter clears. Every public getter and fetch method calls verifyFreshState first. DTO
 * conversion runs both ways: getDTO builds a fresh snapshot, and setAbstractDTOValues copies an
 * incoming DTO into the fields and returns the snapshot taken before the change. The two business
 * methods wrap the inherited logic in interceptor notifications on the current session.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NavigationModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.NavigationOptionUsageLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.UsageTypeLookup;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds storage, lazy reference loading and DTO mapping to the inherited NavigationOption_Impl
 * behaviour.
 */
public class NavigationOption_Per extends NavigationOption_Impl implements NavigationOption, FrameworkBusinessEntity<NavigationOption> {
  private SearchTypeLookup searchType;

  private NavigationModeLookup navigationMode;

  private CustomizationOwnerLookup customizationOwner;

  private String searchGroup;

  private UsageTypeLookup usageType;

  private NavigationOptionTypeLookup navigationOptionType;

  /**
   * Each reference uses two fields: the id is what gets stored and copied into DTOs, and the _opt_
   * field caches the resolved entity; the pair stays consistent because the id setter always nulls
   * the cache.
   */
  private ContentZone_Id multiQueryZoneCodeId;
  private ContentZone _opt_multiQueryZoneCode;

  private ContentZone_Id subQueryZoneCodeId;
  private ContentZone _opt_subQueryZoneCode;

  private Script_Id scriptId;
  private Script _opt_script;

  private MetaDataUserInterfaceReference_Id tabPageNavigationKeyId;
  private MetaDataUserInterfaceReference _opt_tabPageNavigationKey;

  private MetaDataUserInterfaceReference_Id searchNavigationKeyId;
  private MetaDataUserInterfaceReference _opt_searchNavigationKey;

  private MetaDataUserInterfaceReference_Id targetNavigationKeyId;
  private MetaDataUserInterfaceReference _opt_targetNavigationKey;

  private Field_Id gotoTooltipFieldId;
  private Field _opt_gotoTooltipField;

  /**
   * Both raw sets start empty; the typed wrapper below is created only on the first getContexts
   * call.
   */
  private Set<NavigationOptionContext> contexts = new HashSet<NavigationOptionContext>();
  private NavigationOptionContexts contextsList;

  private Set<NavigationOptionUsage> usages = new HashSet<NavigationOptionUsage>();
  private NavigationOptionUsages usagesList;

  public NavigationOption_Per() {
    // Records freshness information for this instance at construction; the getters below all check
    // it through verifyFreshState before reading a field.
    this.storePersistentFreshnessInfo(this);
  }

  @Override
  public NavigationOption_Id getId() {
    // The id is held as a generic Id by the superclass, so this cast assumes only a
    // NavigationOption_Id was ever stored through setId.
    return (NavigationOption_Id) getPrivateId();
  }

  public void setId(NavigationOption_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public SearchTypeLookup getSearchType() {
    this.verifyFreshState();
    return this.searchType;
  }

  public void setSearchType(SearchTypeLookup value) {
    // Plain setters assign directly, with no freshness check and no validation.
    this.searchType = value;
  }

  @Override
  public NavigationModeLookup getNavigationMode() {
    this.verifyFreshState();
    return this.navigationMode;
  }

  public void setNavigationMode(NavigationModeLookup value) {
    this.navigationMode = value;
  }

  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    this.verifyFreshState();
    return this.customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  @Override
  public String getSearchGroup() {
    this.verifyFreshState();
    return this.searchGroup;
  }

  public void setSearchGroup(String value) {
    this.searchGroup = value;
  }

  @Override
  public UsageTypeLookup getUsageType() {
    this.verifyFreshState();
    return this.usageType;
  }

  public void setUsageType(UsageTypeLookup value) {
    this.usageType = value;
  }

  @Override
  public NavigationOptionTypeLookup getNavigationOptionType() {
    this.verifyFreshState();
    return this.navigationOptionType;
  }

  public void setNavigationOptionType(NavigationOptionTypeLookup value) {
    this.navigationOptionType = value;
  }

  @Override
  public ContentZone_Id getMultiQueryZoneCodeId() {
    this.verifyFreshState();
    return this.multiQueryZoneCodeId;
  }

  /**
   * An id whose isNull() is true is stored as Java null, so getters, fetches and DTOs see one form
   * of "no reference". For example, a null-valued ContentZone_Id leaves the field null and
   * fetchMultiQueryZoneCode returns null without calling getEntity.
   */
  public void setMultiQueryZoneCodeId(ContentZone_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.multiQueryZoneCodeId = null;
    } else {
      this.multiQueryZoneCodeId = newId;
    }
    // Clearing the cache forces the next fetch to resolve the new id instead of returning the
    // entity of the old one.
    this._opt_multiQueryZoneCode = null;
  }

  @Override
  public ContentZone fetchMultiQueryZoneCode() {
    this.verifyFreshState();
    // The entity is loaded only when nothing is cached and an id exists; if getEntity returns null
    // the cache stays empty and the lookup is repeated on every call.
    if ((this._opt_multiQueryZoneCode == null) && (this.multiQueryZoneCodeId != null)) {
      this._opt_multiQueryZoneCode = this.multiQueryZoneCodeId.getEntity();
    }
    return this._opt_multiQueryZoneCode;
  }

  @Override
  public ContentZone_Id getSubQueryZoneCodeId() {
    this.verifyFreshState();
    return this.subQueryZoneCodeId;
  }

  public void setSubQueryZoneCodeId(ContentZone_Id newId) {
    // Same null-id normalisation as setMultiQueryZoneCodeId.
    if ((newId != null) && (newId.isNull())) {
      this.subQueryZoneCodeId = null;
    } else {
      this.subQueryZoneCodeId = newId;
    }
    this._opt_subQueryZoneCode = null;
  }

  @Override
  public ContentZone fetchSubQueryZoneCode() {
    this.verifyFreshState();
    if ((this._opt_subQueryZoneCode == null) && (this.subQueryZoneCodeId != null)) {
      this._opt_subQueryZoneCode = this.subQueryZoneCodeId.getEntity();
    }
    return this._opt_subQueryZoneCode;
  }

  @Override
  public Script_Id getScriptId() {
    this.verifyFreshState();
    return this.scriptId;
  }

  /**
   * Same normalisation and cache clearing as the content zone setters.
   */
  public void setScriptId(Script_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.scriptId = null;
    } else {
      this.scriptId = newId;
    }
    this._opt_script = null;
  }

  @Override
  public Script fetchScript() {
    this.verifyFreshState();
    // Lazy load as in fetchMultiQueryZoneCode.
    if ((this._opt_script == null) && (this.scriptId != null)) {
      this._opt_script = this.scriptId.getEntity();
    }
    return this._opt_script;
  }

  @Override
  public MetaDataUserInterfaceReference_Id getTabPageNavigationKeyId() {
    this.verifyFreshState();
    return this.tabPageNavigationKeyId;
  }

  public void setTabPageNavigationKeyId(MetaDataUserInterfaceReference_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.tabPageNavigationKeyId = null;
    } else {
      this.tabPageNavigationKeyId = newId;
    }
    this._opt_tabPageNavigationKey = null;
  }

  @Override
  public MetaDataUserInterfaceReference fetchTabPageNavigationKey() {
    this.verifyFreshState();
    // Lazy load as in fetchMultiQueryZoneCode.
    if ((this._opt_tabPageNavigationKey == null) && (this.tabPageNavigationKeyId != null)) {
      this._opt_tabPageNavigationKey = this.tabPageNavigationKeyId.getEntity();
    }
    return this._opt_tabPageNavigationKey;
  }

  @Override
  public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {
    this.verifyFreshState();
    return this.searchNavigationKeyId;
  }

  public void setSearchNavigationKeyId(MetaDataUserInterfaceReference_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.searchNavigationKeyId = null;
    } else {
      this.searchNavigationKeyId = newId;
    }
    this._opt_searchNavigationKey = null;
  }

  @Override
  public MetaDataUserInterfaceReference fetchSearchNavigationKey() {
    this.verifyFreshState();
    if ((this._opt_searchNavigationKey == null) && (this.searchNavigationKeyId != null)) {
      this._opt_searchNavigationKey = this.searchNavigationKeyId.getEntity();
    }
    return this._opt_searchNavigationKey;
  }

  @Override
  public MetaDataUserInterfaceReference_Id getTargetNavigationKeyId() {
    this.verifyFreshState();
    return this.targetNavigationKeyId;
  }

  public void setTargetNavigationKeyId(MetaDataUserInterfaceReference_Id newId) {
    if ((newId != null) && (newId.isNull())) {
      this.targetNavigationKeyId = null;
    } else {
      this.targetNavigationKeyId = newId;
    }
    this._opt_targetNavigationKey = null;
  }

  @Override
  public MetaDataUserInterfaceReference fetchTargetNavigationKey() {
    this.verifyFreshState();
    if ((this._opt_targetNavigationKey == null) && (this.targetNavigationKeyId != null)) {
      this._opt_targetNavigationKey = this.targetNavigationKeyId.getEntity();
    }
    return this._opt_targetNavigationKey;
  }

  @Override
  public Field_Id getGotoTooltipFieldId() {
    this.verifyFreshState();
    return this.gotoTooltipFieldId;
  }

  public void setGotoTooltipFieldId(Field_Id newId) {
    // Same normalisation and cache clearing as the other id setters.
    if ((newId != null) && (newId.isNull())) {
      this.gotoTooltipFieldId = null;
    } else {
      this.gotoTooltipFieldId = newId;
    }
    this._opt_gotoTooltipField = null;
  }

  @Override
  public Field fetchGotoTooltipField() {
    this.verifyFreshState();
    // Lazy load as in fetchMultiQueryZoneCode.
    if ((this._opt_gotoTooltipField == null) && (this.gotoTooltipFieldId != null)) {
      this._opt_gotoTooltipField = this.gotoTooltipFieldId.getEntity();
    }
    return this._opt_gotoTooltipField;
  }

  @Override
  public void setDTO(DataTransferObject<NavigationOption> dto) {
    // Incoming DTOs go to the inherited setDTOEtc; the overrides below are the hooks this class
    // supplies for that step.
    setDTOEtc(dto);
  }

  @Override
  public NavigationOption_DTO getDTO() {
    this.verifyFreshState();
    // A new DTO is built on each call. Plain values are read straight from the fields, while ids
    // go through their getters, each of which repeats the freshness check.
    NavigationOption_DTO dto = new NavigationOption_DTO();
    dto.setId(getId());
    dto.setSearchType(this.searchType);
    dto.setNavigationMode(this.navigationMode);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setSearchGroup(this.searchGroup);
    dto.setUsageType(this.usageType);
    dto.setNavigationOptionType(this.navigationOptionType);
    dto.setVersion(getVersion());
    dto.setMultiQueryZoneCodeId(getMultiQueryZoneCodeId());
    dto.setSubQueryZoneCodeId(getSubQueryZoneCodeId());
    dto.setScriptId(getScriptId());
    dto.setTabPageNavigationKeyId(getTabPageNavigationKeyId());
    dto.setSearchNavigationKeyId(getSearchNavigationKeyId());
    dto.setTargetNavigationKeyId(getTargetNavigationKeyId());
    dto.setGotoTooltipFieldId(getGotoTooltipFieldId());
    // The description comes from the language entity, so building a DTO can load that entity; it
    // is null when none exists.
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }

  @Override
  public String entityName() {
    // The same string prefixes the interceptor keys used by the business methods at the end of the
    // class.
    return "navigationOption";
  }

  @Override
  public NavigationOptionContexts getContexts() {
    this.verifyFreshState();
    // The wrapper is built once around the current raw set; later raw-set replacements are pushed
    // into it, so a wrapper already handed out stays current.
    if (this.contextsList == null) {
      this.contextsList = new NavigationOptionContexts_Gen(this, this.contexts);
    }
    return this.contextsList;
  }

  public Set<NavigationOptionContext> getRawContexts() {
    // Returns the live set itself, not a copy, and skips the freshness check.
    return this.contexts;
  }

  public void setRawContexts(Set<NavigationOptionContext> newSet) {
    // When no wrapper exists yet there is nothing to update; the next getContexts wraps the new
    // set.
    this.contexts = newSet;
    if (this.contextsList != null) {
      ((EntityList)this.contextsList).updateRawList(this.contexts);
    }
  }

  @Override
  public NavigationOptionUsages getUsages() {
    this.verifyFreshState();
    // Lazily built wrapper, kept in step by setRawUsages in the same way as for contexts.
    if (this.usagesList == null) {
      this.usagesList = new NavigationOptionUsages_Gen(this, this.usages);
    }
    return this.usagesList;
  }

  public Set<NavigationOptionUsage> getRawUsages() {
    return this.usages;
  }

  public void setRawUsages(Set<NavigationOptionUsage> newSet) {
    this.usages = newSet;
    if (this.usagesList != null) {
      ((EntityList)this.usagesList).updateRawList(this.usages);
    }
  }

  @Override
  public Class getLanguageEntityIdClass() {
    // Identifies the id class of the companion language entity; fetchLanguageEntity casts the
    // inherited lookup result to the matching type.
    return NavigationOption_LanguageId.class;
  }

  @Override
  public NavigationOption_Language fetchLanguageEntity() {
    this.verifyFreshState();
    return (NavigationOption_Language)super.fetchAbstractLanguageEntity();
  }

  @Override
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    // The entity's current id is written onto the new DTO before it reaches the language entity,
    // so the language record is updated under this option's id and not whatever id the DTO
    // carried.
    NavigationOption_DTO thisNewDTO = (NavigationOption_DTO)newDTO;
    thisNewDTO.setId(getId());
    NavigationOption_Language languageEntity = fetchLanguageEntity();
    // With no language entity, only the inherited completion runs.
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  @Override
  public String fetchLanguageDescription() {
    this.verifyFreshState();
    NavigationOption_Language languageEntity = fetchLanguageEntity();
    // Null when no language entity exists.
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }

  @Override
  public void delete() {
    // Delegates to the inherited delete logic.
    executeDelete();
  }

  @Override
  public DataTransferObject<NavigationOption> setAbstractDTOValues(DataTransferObject<NavigationOption> newDto) {
    NavigationOption_DTO dto = (NavigationOption_DTO)newDto;

    Id id = getPrivateId();
    // An entity without an id, or with a null-valued id, counts as new. A freshly constructed
    // instance has no id yet, so beingAdded is true and no old snapshot is taken.
    boolean beingAdded = (id == null) || (id.isNull());

    verifyFreshState();
    NavigationOption_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The before-image is captured only for existing entities while change handling is on;
    // otherwise the method returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // The inherited middle step runs before proposedId is read, so the id used below is whatever
    // the DTO holds after that step.
    privateSetAbstractDTOValuesMiddle(beingAdded, NavigationOption_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();

    // Fields change only when the persistence strategy allows it; otherwise the entity is left as
    // it was and only the old snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // Same normalisation as the reference setters: a null-valued proposed id becomes Java null.
      id = ((proposedId == null) || (proposedId.isNull())) ? null : proposedId;
      setPrivateId(id);
      this.searchType = dto.getSearchType();
      this.navigationMode = dto.getNavigationMode();
      this.customizationOwner = dto.getCustomizationOwner();
      this.searchGroup = dto.getSearchGroup();
      this.usageType = dto.getUsageType();
      this.navigationOptionType = dto.getNavigationOptionType();
      // References go through their setters so the null-id rule and cache clearing apply, while
      // the plain values above are assigned directly.
      setMultiQueryZoneCodeId(dto.getMultiQueryZoneCodeId());
      setSubQueryZoneCodeId(dto.getSubQueryZoneCodeId());
      setScriptId(dto.getScriptId());
      setTabPageNavigationKeyId(dto.getTabPageNavigationKeyId());
      setSearchNavigationKeyId(dto.getSearchNavigationKeyId());
      setTargetNavigationKeyId(dto.getTargetNavigationKeyId());
      setGotoTooltipFieldId(dto.getGotoTooltipFieldId());

      // The version is taken from the DTO after all fields have been copied.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  @Override
  public boolean canBeNavigatedToBy(User user) {
    // The interceptor key is built from the entity name, the method name and the parameter type.
    // The session is told before the inherited check runs, and the finally block sends the return
    // notification even if that check throws.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("navigationOption_canBeNavigatedToBy(com.norritec.base.domain.security.user.User)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.canBeNavigatedToBy(user);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public boolean isUsableOn(NavigationOptionUsageLookup usage) {
    // Same notification pattern as canBeNavigatedToBy, under this method's own key.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("navigationOption_isUsableOn(com.norritec.base.api.lookup.NavigationOptionUsageLookup)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.isUsableOn(usage);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
