/*
 * Holds the stored state of a notification external id record and moves it to and from
 * NotificationExternalId_DTO objects, while inheriting business behavior from
 * NotificationExternalId_Impl. Reads go through verifyFreshState, which relies on the freshness
 * information the constructor records, whereas the plain setters write fields without that check.
 * Each of the three references to other entities is kept as an id plus a lazily fetched entity,
 * and every id setter empties that cached entity so the next fetch resolves the new id.
 * setAbstractDTOValues takes a snapshot of the old DTO before copying a new DTO in through those
 * same setters, and the description comes from a separate language entity.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExternalSystemUsageLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile;
import com.norritec.base.domain.workflow.notificationDownloadProfile.NotificationDownloadProfile_Id;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile;
import com.norritec.base.domain.workflow.workFlowProcessProfile.WorkFlowProcessProfile_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.HashSet;
import java.util.Set;

public class NotificationExternalId_Per extends NotificationExternalId_Impl implements NotificationExternalId, FrameworkBusinessEntity<NotificationExternalId> {
  private String ourNameInTheirSystem;
  
  private ExternalSystemUsageLookup templateExternalSystem;
  
  private CustomizationOwnerLookup customizationOwner;
  
  private WorkFlowProcessProfile_Id wfProcessProfileId;
  
  /**
   * Cache for the entity behind wfProcessProfileId; null means either not fetched yet or no id,
   * and only fetchWfProcessProfile fills it.
   */
  private WorkFlowProcessProfile _opt_wfProcessProfile;
  
  private NotificationExternalId_Id templateExternalSystemId;
  
  private NotificationExternalId _opt_templateExternalSystem;
  
  private NotificationDownloadProfile_Id notificationDLProfileId;
  
  private NotificationDownloadProfile _opt_notificationDLProfile;
  
  /**
   * Raw child set of outbound message profiles; it starts as an empty set, so a new entity can
   * build its wrapper before any set is assigned.
   */
  private Set<OutboundMessageProfile> outboundMessageProfiles = new HashSet<OutboundMessageProfile>();
  
  /**
   * Wrapper over outboundMessageProfiles, created on the first call to getOutboundMessageProfiles
   * and then reused; setRawOutboundMessageProfiles points it at a replacement set.
   */
  private NotificationExternalIdOutboundMessageProfiles outboundMessageProfilesList;
  
  public NotificationExternalId_Per() {
    // Records the freshness information that the verifyFreshState calls in the getters later check
    // against.
    storePersistentFreshnessInfo(this);
  }
  
  public NotificationExternalId_Id getId() {
    return (NotificationExternalId_Id)getPrivateId();
  }
  
  public void setId(NotificationExternalId_Id newId) {
    setPrivateId(newId);
  }
  
  public String getOurNameInTheirSystem() {
    verifyFreshState();
    return this.ourNameInTheirSystem;
  }
  
  /**
   * Setters skip verifyFreshState, so a value can be written without the check that guards reads.
   */
  public void setOurNameInTheirSystem(String value) {
    this.ourNameInTheirSystem = value;
  }
  
  public ExternalSystemUsageLookup getTemplateExternalSystem() {
    verifyFreshState();
    return this.templateExternalSystem;
  }
  
  public void setTemplateExternalSystem(ExternalSystemUsageLookup value) {
    this.templateExternalSystem = value;
  }
  
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return this.customizationOwner;
  }
  
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }
  
  public WorkFlowProcessProfile_Id getWfProcessProfileId() {
    verifyFreshState();
    return this.wfProcessProfileId;
  }
  
  public void setWfProcessProfileId(WorkFlowProcessProfile_Id newId) {
    // An id object that reports isNull() is stored as null, so getWfProcessProfileId and the DTO
    // see null rather than an empty id; for example, passing such an id makes
    // fetchWfProcessProfile return null without calling getEntity.
    if (newId != null && newId.isNull()) {
      this.wfProcessProfileId = null;
    } else {
      this.wfProcessProfileId = newId;
    } 
    // The cache must be cleared here, or fetchWfProcessProfile would keep returning the profile
    // that belonged to the previous id.
    this._opt_wfProcessProfile = null;
  }
  
  public WorkFlowProcessProfile fetchWfProcessProfile() {
    verifyFreshState();
    // Resolves the entity once per id and caches it; with a null id the result stays null and
    // nothing is looked up.
    if (this._opt_wfProcessProfile == null && this.wfProcessProfileId != null)
      this._opt_wfProcessProfile = this.wfProcessProfileId.getEntity(); 
    return this._opt_wfProcessProfile;
  }
  
  public NotificationExternalId_Id getTemplateExternalSystemId() {
    verifyFreshState();
    return this.templateExternalSystemId;
  }
  
  public void setTemplateExternalSystemId(NotificationExternalId_Id newId) {
    // Same normalization and cache reset as setWfProcessProfileId, applied to the template
    // reference, which points at another NotificationExternalId.
    if (newId != null && newId.isNull()) {
      this.templateExternalSystemId = null;
    } else {
      this.templateExternalSystemId = newId;
    } 
    this._opt_templateExternalSystem = null;
  }
  
  public NotificationExternalId fetchTemplateExternalSystem() {
    verifyFreshState();
    if (this._opt_templateExternalSystem == null && this.templateExternalSystemId != null)
      this._opt_templateExternalSystem = this.templateExternalSystemId.getEntity(); 
    return this._opt_templateExternalSystem;
  }
  
  public NotificationDownloadProfile_Id getNotificationDLProfileId() {
    verifyFreshState();
    return this.notificationDLProfileId;
  }
  
  public void setNotificationDLProfileId(NotificationDownloadProfile_Id newId) {
    if (newId != null && newId.isNull()) {
      this.notificationDLProfileId = null;
    } else {
      this.notificationDLProfileId = newId;
    } 
    this._opt_notificationDLProfile = null;
  }
  
  public NotificationDownloadProfile fetchNotificationDLProfile() {
    verifyFreshState();
    if (this._opt_notificationDLProfile == null && this.notificationDLProfileId != null)
      this._opt_notificationDLProfile = this.notificationDLProfileId.getEntity(); 
    return this._opt_notificationDLProfile;
  }
  
  public void setDTO(DataTransferObject<NotificationExternalId> dto) {
    setDTOEtc(dto);
  }
  
  public NotificationExternalId_DTO getDTO() {
    verifyFreshState();
    // Builds a new DTO on every call from the current fields and ids.
    NotificationExternalId_DTO dto = new NotificationExternalId_DTO();
    dto.setId(getId());
    dto.setOurNameInTheirSystem(this.ourNameInTheirSystem);
    dto.setTemplateExternalSystem(this.templateExternalSystem);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(getVersion());
    dto.setWfProcessProfileId(getWfProcessProfileId());
    dto.setTemplateExternalSystemId(getTemplateExternalSystemId());
    dto.setNotificationDLProfileId(getNotificationDLProfileId());
    // The description is not a field of this class; it comes from the language entity and is null
    // when there is none.
    dto.setLanguageDescription(fetchLanguageDescription());
    return dto;
  }
  
  public String entityName() {
    return "notificationExternalId";
  }
  
  public NotificationExternalIdOutboundMessageProfiles getOutboundMessageProfiles() {
    verifyFreshState();
    // Created lazily and kept, so repeated calls return the same wrapper over the current raw set.
    if (this.outboundMessageProfilesList == null)
      this.outboundMessageProfilesList = new NotificationExternalIdOutboundMessageProfiles_Gen(this, this.outboundMessageProfiles);
    return this.outboundMessageProfilesList;
  }
  
  public Set<OutboundMessageProfile> getRawOutboundMessageProfiles() {
    return this.outboundMessageProfiles;
  }
  
  public void setRawOutboundMessageProfiles(Set<OutboundMessageProfile> newSet) {
    this.outboundMessageProfiles = newSet;
    // Without this update, an existing wrapper would keep referring to the previous set.
    if (this.outboundMessageProfilesList != null)
      ((EntityList)this.outboundMessageProfilesList).updateRawList(this.outboundMessageProfiles); 
  }
  
  public Class getLanguageEntityIdClass() {
    return NotificationExternalId_LanguageId.class;
  }
  
  public NotificationExternalId_Language fetchLanguageEntity() {
    verifyFreshState();
    return (NotificationExternalId_Language)super.fetchAbstractLanguageEntity();
  }
  
  public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
    NotificationExternalId_DTO thisNewDTO = (NotificationExternalId_DTO)newDTO;
    // Copies this entity's id into the new DTO before the language entity receives it, so the
    // language entity sees this entity's id rather than whatever id the caller put in the DTO.
    thisNewDTO.setId(getId());
    NotificationExternalId_Language languageEntity = fetchLanguageEntity();
    if (languageEntity != null) {
      languageEntity.setDTO(thisNewDTO);
    }
    // The superclass step runs last, after the language entity has been updated.
    super.completeSetAbstractDTO(newDTO, oldDTO);
  }
  
  public String fetchLanguageDescription() {
    verifyFreshState();
    NotificationExternalId_Language languageEntity = fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }
  
  public void delete() {
    executeDelete();
  }
  
  public DataTransferObject<NotificationExternalId> setAbstractDTOValues(DataTransferObject<NotificationExternalId> newDto) {
    NotificationExternalId_DTO dto = (NotificationExternalId_DTO)newDto;
    Id id = getPrivateId();
    // A missing id, or one that reports isNull(), marks an insert rather than an update.
    boolean beingAdded = (id == null || id.isNull());
    verifyFreshState();
    NotificationExternalId_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // The old DTO is captured only for updates with change handling enabled; for inserts, or when
    // change handling is disabled, the method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO(); 
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    // Receives NotificationExternalId_Id.NULL and runs before any field is overwritten, so it
    // still works on the entity's current values.
    privateSetAbstractDTOValuesMiddle(beingAdded, NotificationExternalId_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Fields are copied from the DTO only when the persistence strategy asks for it; otherwise the
    // entity keeps its values and only the old DTO is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // An empty proposed id is stored as null, matching how the reference id setters normalize
      // their ids.
      id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
      setPrivateId(id);
      this.ourNameInTheirSystem = dto.getOurNameInTheirSystem();
      this.templateExternalSystem = dto.getTemplateExternalSystem();
      this.customizationOwner = dto.getCustomizationOwner();
      // Uses the setters rather than direct assignment, so the id normalization and cache clearing
      // also apply here.
      setWfProcessProfileId(dto.getWfProcessProfileId());
      setTemplateExternalSystemId(dto.getTemplateExternalSystemId());
      setNotificationDLProfileId(dto.getNotificationDLProfileId());
      touchVersion(dto.getVersion());
    } 
    return oldDTO;
  }
  
  public OutboundMessageProfile getProfileForType(OutboundMessageType msgType) {
    // The interceptor is looked up by a key made of the entity name, the method name and the full
    // parameter type.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("notificationExternalId_getProfileForType(com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType)");
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    // The finally block reports the return even when the inherited method throws, so each
    // intercepted notice is paired with a returned notice.
    try {
      return super.getProfileForType(msgType);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    } 
  }
}
