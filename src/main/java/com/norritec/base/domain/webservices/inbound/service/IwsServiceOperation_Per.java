package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An IWS Service Operation.
 * <p>
 * Business keyed entity persistent class implementation.
 * 
 */
public class IwsServiceOperation_Per extends IwsServiceOperation_Impl implements
    com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation,
    FrameworkBusinessEntity<IwsServiceOperation> {
  // instance variables:________________________________________

  // PROPERTIES: +++++++++++++++++++++++++++++++++++ 

  private String requestSchema;
  private String responseSchema;
  private String requestXSL;
  private String responseXSL;
  private String schemaName;
  private SchemaTypeLookup schemaType;
  private TransactionTypeLookup transactionType;
  private SearchTypeLookup searchType;
  private BigInteger sequence;
  private RestHTTPMethodLookup restHTTPMethod;
  private String resourceURI;
  private CustomizationOwnerLookup customizationOwner;

  // External references ================================  

  private MaintenanceObject_Id maintenanceObjectId; // OPTIONAL 
  // a local cache variable for the optional reference
  private MaintenanceObject _opt_maintenanceObject;

  // CHILD COLLECTIONS - one-to-Manys: =======================

  private Set<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter> operationParameters = new HashSet<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter>();
  private IwsServiceOperationOperationParameters operationParametersList;

  private Set<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption> operationOptions = new HashSet<com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationOption>();
  private IwsServiceOperationOperationOptions operationOptionsList;

  // constructors/finalizers:___________________________________  

  /**
   * Constructs an <code>IwsServiceOperation</code> with default values.
   */
  public IwsServiceOperation_Per() {
    super();
    // Getters below call verifyFreshState(). Setters do not, so writes reach the fields without
    // that check.
    storePersistentFreshnessInfo(this);
  }

  // accessor methods:__________________________________________  

  // PKs properties

  @Override
  public IwsServiceOperation_Id getId() {
    return (IwsServiceOperation_Id) getPrivateId();
  }

  public void setId(final IwsServiceOperation_Id newId) {
    setPrivateId(newId);
  }

  @Override
  public String getRequestSchema() {
    verifyFreshState();
    return requestSchema;
  }

  /**
   * Setters assign directly, with no freshness check and no version change. Null is accepted.
   */
  public void setRequestSchema(final String value) {
    this.requestSchema = value;
  }

  @Override
  public String getResponseSchema() {
    verifyFreshState();
    return responseSchema;
  }

  public void setResponseSchema(final String value) {
    this.responseSchema = value;
  }

  @Override
  public String getRequestXSL() {
    verifyFreshState();
    return requestXSL;
  }

  public void setRequestXSL(final String value) {
    this.requestXSL = value;
  }

  @Override
  public String getResponseXSL() {
    verifyFreshState();
    return responseXSL;
  }

  public void setResponseXSL(final String value) {
    this.responseXSL = value;
  }

  @Override
  public String getSchemaName() {
    verifyFreshState();
    return schemaName;
  }

  public void setSchemaName(final String value) {
    this.schemaName = value;
  }

  @Override
  public SchemaTypeLookup getSchemaType() {
    verifyFreshState();
    return schemaType;
  }

  public void setSchemaType(final SchemaTypeLookup value) {
    this.schemaType = value;
  }

  @Override
  public TransactionTypeLookup getTransactionType() {
    verifyFreshState();
    return transactionType;
  }

  public void setTransactionType(final TransactionTypeLookup value) {
    this.transactionType = value;
  }

  @Override
  public SearchTypeLookup getSearchType() {
    verifyFreshState();
    return searchType;
  }

  public void setSearchType(final SearchTypeLookup value) {
    this.searchType = value;
  }

  @Override
  public BigInteger getSequence() {
    verifyFreshState();
    return sequence;
  }

  public void setSequence(final BigInteger value) {
    this.sequence = value;
  }

  @Override
  public RestHTTPMethodLookup getRestHTTPMethod() {
    verifyFreshState();
    return restHTTPMethod;
  }

  public void setRestHTTPMethod(final RestHTTPMethodLookup value) {
    this.restHTTPMethod = value;
  }

  @Override
  public String getResourceURI() {
    verifyFreshState();
    return resourceURI;
  }

  public void setResourceURI(final String value) {
    this.resourceURI = value;
  }

  @Override
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(final CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  //======================================
  // maintenanceObjectId (optional ref)
  //======================================

  @Override
  public MaintenanceObject_Id getMaintenanceObjectId() {
    verifyFreshState();
    return maintenanceObjectId;
  }

  public void setMaintenanceObjectId(final MaintenanceObject_Id newId) {
    // An id object whose value is null is stored as null, so the field is always either null or a
    // real id.
    if ((newId != null) && newId.isNull()) {
      maintenanceObjectId = null;
    }
    else {
      this.maintenanceObjectId = newId;
    }
    // The cached entity is dropped on every set, so fetchMaintenanceObject() never returns the
    // entity of a previous id.
    _opt_maintenanceObject = null;
  }

  /**
   * Convenience method to get the Maintenance Object entity for our optional
   * reference to it.
   * NOTE: You could use this method rather than getMaintenanceObjectId()
   * 
   * @return the Maintenance Object Entity that this object is associated with
   */
  @Override
  public MaintenanceObject fetchMaintenanceObject() {
    verifyFreshState();
    // Loads lazily and caches only a non-null result. With no id the method returns null.
    if ((_opt_maintenanceObject == null) && (maintenanceObjectId != null)) {
      _opt_maintenanceObject = maintenanceObjectId.getEntity();
    }

    return _opt_maintenanceObject;
  }

  // DTO methods:_____________________  

  @Override
  public void setDTO(final DataTransferObject<IwsServiceOperation> dto) {
    setDTOEtc(dto);
  }

  @Override
  public IwsServiceOperation_DTO getDTO() {
    verifyFreshState();

    // Builds a new DTO from the current fields. Later reassignments on this entity do not reach
    // it.
    final IwsServiceOperation_DTO dto = new IwsServiceOperation_DTO();
    dto.setId(getId());

    dto.setRequestSchema(this.requestSchema);
    dto.setResponseSchema(this.responseSchema);
    dto.setRequestXSL(this.requestXSL);
    dto.setResponseXSL(this.responseXSL);
    dto.setSchemaName(this.schemaName);
    dto.setSchemaType(this.schemaType);
    dto.setTransactionType(this.transactionType);
    dto.setSearchType(this.searchType);
    dto.setSequence(this.sequence);
    dto.setRestHTTPMethod(this.restHTTPMethod);
    dto.setResourceURI(this.resourceURI);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(this.getVersion());
    // Optional 
    dto.setMaintenanceObjectId(this.getMaintenanceObjectId());
    // Both descriptions are null when no language entity exists.
    dto.setLanguageDescription(fetchLanguageDescription());
    dto.setLanguageLongDescription(fetchLanguageLongDescription());

    return dto;
  }

  @Override
  public String entityName() {
    // The same name prefixes the interceptor registry keys used below.
    return "iwsServiceOperation";
  }

  /**
   * Returns the list of IwsServiceOperationParameter entities
   * that are associated with this IwsServiceOperation.
   * 
   * @return IwsServiceOperationOperationParameters
   */
  @Override
  public IwsServiceOperationOperationParameters getOperationParameters() {
    verifyFreshState();
    // The wrapper is created once and wraps the current set. setRawOperationParameters() keeps it
    // in step when the set is replaced.
    if (operationParametersList == null) {
      operationParametersList = new IwsServiceOperationOperationParameters_Gen(
          this, operationParameters);
    }
    return this.operationParametersList;
  }

  /**
   * Similar to getOperationParameters(), but retrieves the information directly from
   * the 'set' attribute. No consistency checks are done and as such, it might not 
   * be up-to-date.
   * 
   * @return Set
   */
  public Set<IwsServiceOperationParameter> getRawOperationParameters() {
    // No verifyFreshState() here, and the set is returned as is, not copied.
    return this.operationParameters;
  }

  /**
   * Sets the given Set of IwsServiceOperationParameter entities to be the new list
   * that is associated with this IwsServiceOperation.
   * 
   * @param newSet
   */
  public void setRawOperationParameters(
      final Set<IwsServiceOperationParameter> newSet) {
    this.operationParameters = newSet;
    // Without this update, an existing wrapper would keep reading the old set.
    if (this.operationParametersList != null) {
      ((EntityList) operationParametersList)
          .updateRawList(this.operationParameters);
    }
  }

  /**
   * Returns the list of IwsServiceOperationOption entities
   * that are associated with this IwsServiceOperation.
   * 
   * @return IwsServiceOperationOperationOptions
   */
  @Override
  public IwsServiceOperationOperationOptions getOperationOptions() {
    verifyFreshState();
    if (operationOptionsList == null) {
      operationOptionsList = new IwsServiceOperationOperationOptions_Gen(this,
          operationOptions);
    }
    return this.operationOptionsList;
  }

  /**
   * Similar to getOperationOptions(), but retrieves the information directly from
   * the 'set' attribute. No consistency checks are done and as such, it might not 
   * be up-to-date.
   * 
   * @return Set
   */
  public Set<IwsServiceOperationOption> getRawOperationOptions() {
    return this.operationOptions;
  }

  /**
   * Sets the given Set of IwsServiceOperationOption entities to be the new list
   * that is associated with this IwsServiceOperation.
   * 
   * @param newSet
   */
  public void setRawOperationOptions(
      final Set<IwsServiceOperationOption> newSet) {
    this.operationOptions = newSet;
    // As for parameters, an existing wrapper is pointed at the new set.
    if (operationOptionsList != null) {
      ((EntityList) operationOptionsList)
          .updateRawList(this.operationOptions);
    }
  }

  @Override
  public IwsService fetchIdIwsName() {
    // Bridge to the key's service, so it needs a non-null id.
    return getId().getIwsName();
  }

  @Override
  public String fetchIdOperationName() {
    return getId().getOperationName();
  }

  @Override
  public Class getLanguageEntityIdClass() {
    return IwsServiceOperation_LanguageId.class;
  }

  /**
   * This method fetches the language entity associated with this
   * IwsServiceOperation.
   * Access to this entity provides the language versions of fields such as the
   * description and long description.
   * This method might return null.
   * 
   * It is a convenience method that casts the return value from fetchAbstractLanguageEntity().
   * 
   * @return Language entity for the language more suitable to the entity
   */
  @Override
  public IwsServiceOperation_Language fetchLanguageEntity() {
    verifyFreshState();
    // May return null when no language entity exists.
    return (IwsServiceOperation_Language) super.fetchAbstractLanguageEntity();

  }

  @Override
  public void completeSetAbstractDTO(final DataTransferObject newDTO,
      final DataTransferObject oldDTO) {
    // The id is set first, then the language entity copies its fields onto the new DTO, then the
    // superclass completes it. This path needs fetchLanguageEntity() to return an entity.
    final IwsServiceOperation_DTO thisNewDTO = (IwsServiceOperation_DTO) newDTO;

    // These are the values for the pk in the DTO
    thisNewDTO.setId(this.getId());
    // These are the optional values from the language entity
    final IwsServiceOperation_Language languageEntity = this
        .fetchLanguageEntity();
    languageEntity.setDTO(thisNewDTO);

    super.completeSetAbstractDTO(newDTO, oldDTO);
  }

  /**
   * Convenience method for getting our language entities description
   * if a language entity exists, else return null
   * 
   * @return The language description if the language entity exists
   */
  @Override
  public String fetchLanguageDescription() {
    verifyFreshState();

    final IwsServiceOperation_Language languageEntity = this
        .fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity.getDescription();
  }

  /**
   * Convenience method for getting our language entities long description
   * if a language entity exists, else return null
   * 
   * @return The language long description if the language entity exists
   */
  @Override
  public String fetchLanguageLongDescription() {
    verifyFreshState();

    final IwsServiceOperation_Language languageEntity = this
        .fetchLanguageEntity();
    return (languageEntity == null) ? null : languageEntity
        .getLongDescription();
  }

  // Business methods:__________________________________________

  /**
   * A entity list of other entities to sync in the event of implicit changes.
   * 
   * @return A list of entity lists
   */
  @Override
  @SuppressWarnings("unchecked")
  public final List<SimpleEntityList<IwsServiceOperation>> getOwningLists() {
    // The only owner is the parent service's operations list. The result is empty when the key has
    // no service.
    final List<SimpleEntityList<IwsServiceOperation>> owners = new ArrayList<SimpleEntityList<IwsServiceOperation>>();
    final IwsService myIwsService = getId().getIwsName();
    if (myIwsService != null) {
      owners.add(myIwsService.getOperations());
    }
    return owners;
  }

  @Override
  public DataTransferObject<IwsServiceOperation> setAbstractDTOValues(
      final DataTransferObject<IwsServiceOperation> newDto) {

    final IwsServiceOperation_DTO dto = (IwsServiceOperation_DTO) newDto;

    Id id = getPrivateId();
    // An entity with no id, or an id whose value is null, is treated as being added.
    final boolean beingAdded = id == null || id.isNull();

    verifyFreshState();

    IwsServiceOperation_DTO oldDTO = null;
    final FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot is taken only for existing entities with change handling on. It must be
    // taken before any field below is overwritten. Otherwise null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded,
        IwsServiceOperation_Id.NULL, dto, persistenceStrategy);

    Id proposedId;
    proposedId = dto.getId();
    // When the strategy declines, no field below changes, but the old DTO is still returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id whose value is null is stored as null, matching the beingAdded test above.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      this.requestSchema = dto.getRequestSchema();
      this.responseSchema = dto.getResponseSchema();
      this.requestXSL = dto.getRequestXSL();
      this.responseXSL = dto.getResponseXSL();
      this.schemaName = dto.getSchemaName();
      this.schemaType = dto.getSchemaType();
      this.transactionType = dto.getTransactionType();
      this.searchType = dto.getSearchType();
      this.sequence = dto.getSequence();
      this.restHTTPMethod = dto.getRestHTTPMethod();
      this.resourceURI = dto.getResourceURI();
      this.customizationOwner = dto.getCustomizationOwner();
      // Optional property code 
      this.setMaintenanceObjectId(dto.getMaintenanceObjectId());
      // The version is taken from the DTO last. By then the reference setter above has turned a
      // null-valued id into null and cleared the cached entity.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  // other methods:_____________________________________________ 

  @Override
  public IwsServiceSchema getIwsServiceSchema() {

    // The registry key must match the name this method is registered under. The finally block
    // sends the returned notice even when the call throws, so every intercepted notice has its
    // pair.
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("iwsServiceOperation_getIwsServiceSchema()");
    final FrameworkSession session = (FrameworkSession) SessionHolder
        .getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getIwsServiceSchema();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public Collection<IwsServiceSchema> getListOfF1_IWS_SVC_SCHEMAforBORead() {

    // Same interception pattern and pairing as getIwsServiceSchema().
    final BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
        .get("iwsServiceOperation_getListOfF1_IWS_SVC_SCHEMAforBORead()");
    final FrameworkSession session = (FrameworkSession) SessionHolder
        .getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getListOfF1_IWS_SVC_SCHEMAforBORead();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

}
