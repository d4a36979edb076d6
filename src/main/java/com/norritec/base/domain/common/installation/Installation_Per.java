/*
 * Persistent form of the installation record: it holds the record's attributes, its references to
 * language, currency, time zone and country, and three child collections, and it delegates
 * business logic to Installation_Impl. The attribute and reference getters call verifyFreshState
 * before they return a value, while the setters assign without that check. Language and currency
 * store both the entity and its id. Time zone and country store only the id and load the entity
 * lazily into a cache. getDTO and setAbstractDTOValues copy state out to and in from
 * Installation_DTO, and each business method wraps its super call in interceptor notifications on
 * the current session.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AdminMenuOrderLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.attachment.Attachment;
import com.norritec.base.domain.common.attachment.scanner.AttachmentMalwareScanAlgorithmSpot;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.email.EmailServiceAttachmentData;
import com.norritec.base.domain.common.email.InstallationEmailServiceAlgorithmSpot;
import com.norritec.base.domain.common.geocoding.GeocodeAddressData;
import com.norritec.base.domain.common.geocoding.InstallationGeocodingAlgorithmSpot;
import com.norritec.base.domain.common.globalContext.GlobalContext;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.sms.InstallationSmsRecvAlgorithmSpot;
import com.norritec.base.domain.common.sms.InstallationSmsSendAlgorithmSpot;
import com.norritec.base.domain.common.timeZone.TimeZone;
import com.norritec.base.domain.common.timeZone.TimeZone_Id;
import com.norritec.base.domain.health.HealthCheckResults;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryData;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Installation_Per extends Installation_Impl
	implements Installation, FrameworkBusinessEntity<Installation> {

	
	/** The default constructor. */
	public Installation_Per() {
        // Runs at construction so the new instance takes part in the freshness checks that
        // verifyFreshState performs in the getters below.
        storePersistentFreshnessInfo(this);
	}

	

	public Installation_Id getId() {
		// The private id is held as the generic Id type, so it is cast back to Installation_Id
		// here. setId stores it through setPrivateId without converting it.
		return ((Installation_Id) getPrivateId());
	}

	public void setId(Installation_Id newId) {
		setPrivateId(newId);
	}
	
	/**
	 * <code>timeShiftRequired</code> holds the value of the time shift required
	 * attribute.
	 * 
	 */
	private Bool timeShiftRequired;
	
	public Bool getTimeShiftRequired() {
	    // The getter checks freshness, but the setter below does not, so writes are possible even
	    // when a read would be rejected.
	    verifyFreshState();
		return timeShiftRequired;
	}
	
	
	public void setTimeShiftRequired(Bool value) {
		timeShiftRequired = value;
	}
	

	/**
	 * <code>characteristicDefaultDate</code> holds the value of the
	 * Characteristic Default Date attribute.
	 * 
	 */
	private Date characteristicDefaultDate;
	
	public Date getCharacteristicDefaultDate() {
	    verifyFreshState();
		return characteristicDefaultDate;
	}
	
	
	public void setCharacteristicDefaultDate(Date value) {
		characteristicDefaultDate = value;
	}
	

	/**
	 * <code>licenseKey</code> holds the value of the License Key attribute.
	 * 
	 */
	private String licenseKey;
	
	public String getLicenseKey() {
	    verifyFreshState();
		return licenseKey;
	}
	
	
	public void setLicenseKey(String value) {
		licenseKey = value;
	}
	

	/**
	 * <code>adminMenuOrder</code> holds the value of the Admin Menu Order
	 * attribute.
	 * 
	 */
	private AdminMenuOrderLookup adminMenuOrder;
	
	public AdminMenuOrderLookup getAdminMenuOrder() {
	    verifyFreshState();
		return adminMenuOrder;
	}
	
	
	public void setAdminMenuOrder(AdminMenuOrderLookup value) {
		adminMenuOrder = value;
	}
	

	/**
	 * <code>environmentId</code> holds the value of the Environment Identifier
	 * attribute.
	 * 
	 */
	private BigInteger environmentId;
	
	public BigInteger getEnvironmentId() {
	    verifyFreshState();
		return environmentId;
	}
	
	
	public void setEnvironmentId(BigInteger value) {
		environmentId = value;
	}
	

	/**
	 * <code>customizationOwner</code> holds the value of the Customization
	 * Owner ID attribute.
	 * 
	 */
	private CustomizationOwnerLookup customizationOwner;
	
	public CustomizationOwnerLookup getCustomizationOwner() {
	    verifyFreshState();
		return customizationOwner;
	}
	
	
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		customizationOwner = value;
	}
	
	

	/**
	 * Kept next to the language entity so getDTO can report the language id without touching the
	 * entity.
	 */
	private Language_Id _id_language;
	
	
	
	private Language language;
	
	
	public Language getLanguage() {
	    verifyFreshState();
		return this.language;
	}
	/**
	 * Keeps the entity and _id_language in step. A null language clears both fields, and any other
	 * value takes its id from the entity itself.
	 */
	public void setLanguage(Language theValue) {
		this.language = theValue;
		if(theValue == null) {
			this._id_language = null;
			return;
		}
		this._id_language = theValue.getId();
	}
	
	
	
	/**
	 * Same pairing as for language: the id is read by getDTO, and the entity is returned by
	 * getCurrency.
	 */
	private Currency_Id _id_currency;
	
	
	
	private Currency currency;
	
	
	public Currency getCurrency() {
	    verifyFreshState();
		return this.currency;
	}
	/**
	 * A null currency clears the stored id too, so getDTO then reports no currency id.
	 */
	public void setCurrency(Currency theValue) {
		this.currency = theValue;
		if(theValue == null) {
			this._id_currency = null;
			return;
		}
		this._id_currency = theValue.getId();
	}
		
	/**
	 * <code>timeZoneId</code> holds the value of the Time Zone Reference
	 * attribute.
	 * 
	 */
	private TimeZone_Id timeZoneId;
	
	public TimeZone_Id getTimeZoneId() {
	    verifyFreshState();
		return timeZoneId;
	}
	
	
	
    /**
     * Cache for the time zone entity. It stays null until fetchTimeZone loads it, and
     * setTimeZoneId resets it.
     */
    private TimeZone _opt_timeZone;
    /**
     * Loads the entity only on the first call with a non-null id and reuses the cached one after
     * that. With a null id it returns null, because setTimeZoneId has already cleared the cache.
     */
    public TimeZone fetchTimeZone() {
        verifyFreshState();
        if (_opt_timeZone == null && timeZoneId != null) {
            _opt_timeZone = timeZoneId.getEntity();
        }
        return _opt_timeZone;
    }
    
    
	
	public void setTimeZoneId(TimeZone_Id newId) {
	    // An id object whose isNull() is true is stored as plain null, so getTimeZoneId never
	    // returns a null-valued id. For example, passing such an id makes getTimeZoneId return
	    // null and fetchTimeZone return null.
	    if((newId!=null)&& newId.isNull()){
	        timeZoneId= null;
	    } else {
		    timeZoneId = newId;
	    }
	    // Clearing the cache here is what stops fetchTimeZone from returning the entity of a
	    // previous id.
	    _opt_timeZone = null; // drop the cached entity for the old id
	}
	
	
	/**
	 * <code>countryId</code> holds the value of the Country Reference
	 * attribute.
	 * 
	 */
	private Country_Id countryId;
	
	public Country_Id getCountryId() {
	    verifyFreshState();
		return countryId;
	}
	
	
	
    /**
     * Cache for the country entity, filled by fetchCountry and reset by setCountryId.
     */
    private Country _opt_country;
    /**
     * Works like fetchTimeZone: the entity is loaded from countryId once and reused until the id
     * changes.
     */
    public Country fetchCountry() {
        verifyFreshState();
        if (_opt_country == null && countryId != null) {
            _opt_country = countryId.getEntity();
        }
        return _opt_country;
    }
    
	
	public void setCountryId(Country_Id newId) {
	    // A null-valued id is normalized to null, just as in setTimeZoneId.
	    if((newId!=null)&& newId.isNull()){
	        countryId= null;
	    } else {
		    countryId = newId;
	    }
	    _opt_country = null; // drop the cached entity for the old id
	}
	

	/**
	 * <code>algorithmsList</code> holds the value of the Algorithms
	 * collection.
	 * 
	 */
	private Set<InstallationAlgorithm> algorithms = new HashSet<InstallationAlgorithm>();
	/**
	 * A list view over the raw algorithms set. It is created on the first call to getAlgorithms
	 * and shares that set rather than copying it.
	 */
	private InstallationAlgorithms algorithmsList;
	
	public InstallationAlgorithms getAlgorithms() {
	    verifyFreshState();
		if (algorithmsList == null) {
			// The wrapper receives this entity and the current raw set, so changes made through
			// the view show up in getRawAlgorithms.
			algorithmsList = new InstallationAlgorithms_Gen(this,algorithms);
		}
		return algorithmsList;
	}
	
	/**
	 * Returns the backing set directly and skips the freshness check that getAlgorithms makes.
	 */
	public Set<InstallationAlgorithm> getRawAlgorithms() {
		return algorithms;
	}

	/**
	 * Replaces the backing set. If a view already exists it is pointed at the new set, so
	 * getAlgorithms does not keep showing the old contents.
	 */
	public void setRawAlgorithms(Set<InstallationAlgorithm> newSet) {
		algorithms = newSet;
		if (algorithmsList != null) {
		    ((EntityList)algorithmsList).updateRawList(algorithms);
		}
		
	}

	
	/**
	 * <code>messagesList</code> holds the value of the Messages collection.
	 * 
	 */
	private Set<InstallationMessage> messages = new HashSet<InstallationMessage>();
	/**
	 * Lazy view over messages, with the same lifecycle as algorithmsList.
	 */
	private InstallationMessages messagesList;
	
	public InstallationMessages getMessages() {
	    verifyFreshState();
		if (messagesList == null) {
			messagesList = new InstallationMessages_Gen(this,messages);
		}
		return messagesList;
	}
	
	public Set<InstallationMessage> getRawMessages() {
		return messages;
	}

	/**
	 * If messagesList has not been built yet, nothing else needs updating, because getMessages
	 * will later wrap the new set.
	 */
	public void setRawMessages(Set<InstallationMessage> newSet) {
		messages = newSet;
		if (messagesList != null) {
		    ((EntityList)messagesList).updateRawList(messages);
		}
		
	}

	
	/**
	 * <code>productsList</code> holds the value of the Products collection.
	 * 
	 */
	private Set<InstallationProduct> products = new HashSet<InstallationProduct>();
	/**
	 * Lazy view over products, with the same lifecycle as algorithmsList.
	 */
	private InstallationProducts productsList;
	
	public InstallationProducts getProducts() {
	    verifyFreshState();
		if (productsList == null) {
			productsList = new InstallationProducts_Gen(this,products);
		}
		return productsList;
	}
	
	public Set<InstallationProduct> getRawProducts() {
		return products;
	}

	/**
	 * Keeps an existing products view in line with the replaced set.
	 */
	public void setRawProducts(Set<InstallationProduct> newSet) {
		products = newSet;
		if (productsList != null) {
		    ((EntityList)productsList).updateRawList(products);
		}
		
	}

	
	/**
	 * Removal is handled entirely by the inherited executeDelete.
	 */
	public void delete() {
		executeDelete();
	}
    
	/**
	 * Builds a snapshot from the field values. Language and currency are exported as the stored
	 * ids rather than the entities, so no entity is loaded here.
	 */
	public Installation_DTO getDTO() {
        verifyFreshState();
        
        Installation_DTO dto = new Installation_DTO();
        dto.setId(this.getId());
		dto.setTimeShiftRequired(this.timeShiftRequired);
        dto.setCharacteristicDefaultDate(this.characteristicDefaultDate);
        dto.setLicenseKey(this.licenseKey);
        dto.setAdminMenuOrder(this.adminMenuOrder);
        dto.setEnvironmentId(this.environmentId);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setVersion(this.getVersion());
		// Time zone and country go out as ids through their getters, which call verifyFreshState
		// once more.
		dto.setTimeZoneId(this.getTimeZoneId());
		dto.setCountryId(this.getCountryId());
		
        dto.setLanguageId(this._id_language);
        
        dto.setCurrencyId(this._id_currency);
        
		return dto;
	}
    
    /**
     * Incoming DTOs are handled by the inherited setDTOEtc, which is presumably what reaches
     * setAbstractDTOValues.
     */
    public void setDTO(DataTransferObject<Installation> dto) {
    	setDTOEtc(dto);
    }

    public String entityName() {
        return "installation";
    }
	


	/**
	 * Returns the record's state as it was before the update, or null when the record is new or
	 * change handling is turned off. The fields are overwritten only when the persistence strategy
	 * allows it.
	 */
	@Override
	public DataTransferObject<Installation> setAbstractDTOValues(
		DataTransferObject<Installation> newDto) {
		Installation_DTO dto = (Installation_DTO) newDto;
		final Id id = getPrivateId();
		// A missing id or a null-valued id both mark the record as new, and a new record has no
		// earlier state to report.
		boolean beingAdded = ((id == null) || id.isNull());
		
		verifyFreshState();
		Installation_DTO oldDTO = null;
		
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
			
		} else {
		    // The snapshot must be taken before the fields are overwritten further down, or it
		    // would show the new values instead of the old ones.
		    oldDTO = getDTO();
		}
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();	
		
		// The middle step runs before any field is copied, passing Installation_Id.NULL and the
		// strategy along with the new-record flag.
		this.privateSetAbstractDTOValuesMiddle(beingAdded,
			Installation_Id.NULL, (Installation_DTO) dto,persistenceStrategy);
		
        final Id proposedId = dto.getId();
		// When the strategy says no, the fields stay unchanged and only oldDTO is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, which matches the test used for
			// beingAdded.
			setPrivateId((proposedId == null || proposedId.isNull()) ? null
				: proposedId);
			timeShiftRequired = dto.getTimeShiftRequired();
			characteristicDefaultDate = dto.getCharacteristicDefaultDate();
			licenseKey = dto.getLicenseKey();
			adminMenuOrder = dto.getAdminMenuOrder();
			environmentId = dto.getEnvironmentId();
			customizationOwner = dto.getCustomizationOwner();
			// Going through the setters means the ids are normalized and the cached time zone and
			// country entities are dropped.
			this.setTimeZoneId(dto.getTimeZoneId());
			this.setCountryId(dto.getCountryId());

			this._id_language = dto.getLanguageId();
            
            // The foreign key is checked before fetchLanguage is called for the entity.
            validateForeignKeyExists(_id_language);
            try {
		    this.language = dto.fetchLanguage();
            } catch (EntityIsArchivedError ear) {
                // If the language is archived, the entity is set to null but _id_language keeps
                // the id. getLanguage then returns null while getDTO still reports the id.
                this.language = null;
            }
   			
            this._id_currency = dto.getCurrencyId();
            
            validateForeignKeyExists(_id_currency);
            try {
		    this.currency = dto.fetchCurrency();
            } catch (EntityIsArchivedError ear) {
                // Same outcome as for language: an archived currency leaves the id stored and the
                // entity null.
                this.currency = null;
            }
   			
			// The version is updated last, after all other values have been copied from the DTO.
			touchVersion(dto.getVersion());
		}
		
		 
		 return oldDTO;
	}

    
    /**
     * Returns the first algorithm defined for the given entity type.
     */
    public InstallationAlgorithm getFirstAlgorithm(InstallationAlgorithmEntityTypeLookup lookupValue) {
        
        // The registry key names the method and its parameter types, so it has to change whenever
        // the signature does.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_getFirstAlgorithm(com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // The session is told the method has been entered before the superclass logic runs.
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getFirstAlgorithm(lookupValue);
        } finally {
            // Because this is in finally, the returned notification is sent even when
            // super.getFirstAlgorithm throws, so enter and return calls stay paired.
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the SMS inbound algorithm.
     */
    public InstallationSmsRecvAlgorithmSpot executeSmsRecvAlgorithm(String phoneNumber, String message) {
        
        // Follows the same enter, delegate, return pattern, keyed by the two String parameters.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_executeSmsRecvAlgorithm(java.lang.String,java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.executeSmsRecvAlgorithm(phoneNumber, message);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the Email Service Validation algorithm.
     */
    public InstallationEmailServiceAlgorithmSpot executeEmailServiceValidationAlgorithm(List<EmailServiceAttachmentData> attachmentClobDataSizeList) {
        
        // The key records only java.util.List, because generic type arguments are not part of the
        // key.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_executeEmailServiceValidationAlgorithm(java.util.List)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.executeEmailServiceValidationAlgorithm(attachmentClobDataSizeList);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the Attachment Malware Scanning algorithm.
     */
    public AttachmentMalwareScanAlgorithmSpot executeAttachmentMalwareScan(Attachment attachment) {
        
        // Delegates the scan to the superclass between the enter and return notifications.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_executeAttachmentMalwareScan(com.norritec.base.domain.common.attachment.Attachment)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.executeAttachmentMalwareScan(attachment);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method retrieves all the Algorithms for the given entity type.
     */
    public List<InstallationAlgorithm> getAlgorithms(InstallationAlgorithmEntityTypeLookup lookupValue) {
        
        // This overload takes a lookup value, which keeps it separate from the no-argument
        // getAlgorithms view above. Its key reflects that parameter.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_getAlgorithms(com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getAlgorithms(lookupValue);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the To Do pre creation algorithms.
     */
    public InstallationToDoEntryPreCreationAlgorithmSpot performToDoPreCreationAlgorithms(ToDoEntryData toDoEntryData, Bool booleanDomainValue) {
        
        // The key lists both parameter types in declaration order.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_performToDoPreCreationAlgorithms(com.norritec.base.domain.todo.toDoEntry.ToDoEntryData,com.norritec.base.api.datatypes.Bool)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.performToDoPreCreationAlgorithms(toDoEntryData, booleanDomainValue);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method performs the Health Check algorithms.
     */
    public InstallationHealthCheckAlgorithmSpot performHealthCheckAlgorithms(List<HealthCheckResults> healthCheckResults) {
        
        // The health check list is passed through to the superclass unchanged.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_performHealthCheckAlgorithms(java.util.List)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.performHealthCheckAlgorithms(healthCheckResults);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the SMS Outbound algorithm.
     */
    public InstallationSmsSendAlgorithmSpot executeSmsSendAlgorithm(String phoneNumber, String message) {
        
        // Same wrapping as executeSmsRecvAlgorithm, but under its own key.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_executeSmsSendAlgorithm(java.lang.String,java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.executeSmsSendAlgorithm(phoneNumber, message);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * Identify and return the product based on the customization owner supplied.
     */
    public InstallationProduct findProduct(CustomizationOwnerLookup productId) {
        
        // Although the parameter is called productId, its type is CustomizationOwnerLookup, and
        // the key uses that type.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_findProduct(com.norritec.base.api.lookup.CustomizationOwnerLookup)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.findProduct(productId);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method completes global context with information from installation record.
     */
    public GlobalContext completeGlobalContext(GlobalContext globalContext) {
        
        // The superclass returns the GlobalContext it completed, and it is passed back to the
        // caller.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_completeGlobalContext(com.norritec.base.domain.common.globalContext.GlobalContext)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.completeGlobalContext(globalContext);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

    
    /**
     * This method executes the geocode algorithm.
     */
    public InstallationGeocodingAlgorithmSpot executeGeocodeAlgorithm(GeocodeAddressData geocodeAddressData, String algorithmTypes, Bool throwException) {
        
        // All three parameters appear in the key, and the finally block still sends the return
        // notification if the geocode call throws.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("installation_executeGeocodeAlgorithm(com.norritec.base.domain.common.geocoding.GeocodeAddressData,java.lang.String,com.norritec.base.api.datatypes.Bool)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.executeGeocodeAlgorithm(geocodeAddressData, algorithmTypes, throwException);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
        
    }

}
