/*
 * Persistent form of a migration object. It holds scalar column values, five references kept both
 * as an id and as the loaded entity, and four child collections that are wrapped lazily in list
 * views. Getters check freshness with verifyFreshState before they read, while setters write
 * fields directly. getDTO exports state to a MigrationObject_DTO, and setAbstractDTOValues copies
 * a DTO back in, returning a prior-state snapshot only for an existing entity whose session has
 * change handling enabled. Business methods run the superclass logic between paired session
 * notifications for an interceptor looked up in a registry.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.api.lookup.MigrationObjectActionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.transaction.MigrationTransaction;
import com.norritec.base.domain.migration.transaction.MigrationTransaction_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.ServerMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Adds storage, DTO conversion and interceptor bracketing on top of MigrationObject_Impl, which
 * supplies the business logic reached through the super calls below.
 */
public class MigrationObject_Per extends com.norritec.base.domain.migration.object.MigrationObject_Impl
	implements MigrationObject, FrameworkBusinessEntity<MigrationObject> 
	{
	private java.lang.String status;
	private com.norritec.base.api.datatypes.DateTime statusDateTime;
	private java.lang.String statusReason;
	private java.lang.String primaryKeyValue1;
	private java.lang.String primaryKeyValue2;
	private java.lang.String primaryKeyValue3;
	private java.lang.String primaryKeyValue4;
	private java.lang.String primaryKeyValue5;
	private java.lang.String tableStructure;
	private MigrationObjectActionLookup objectAction;
	private java.math.BigInteger objectVersion;
	private java.math.BigInteger retryIterationNumber;
	private java.math.BigInteger objectRetryNumber;
	private java.math.BigInteger includedEntities;
	/**
	 * Each reference is held as a pair: an _id_ field plus the resolved entity. The setters keep
	 * the pair in step, getDTO exports only the id half, and setAbstractDTOValues can leave the
	 * entity null while the id stays set.
	 */
	private MigrationTransaction_Id _id_migrationTransaction;
	private MigrationTransaction migrationTransaction;
	private MigrationDataSet_Id _id_migrationDataSet;
	private MigrationDataSet migrationDataSet;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private BusinessObject_Id _id_objectBoCode;
	private BusinessObject objectBoCode;
	private MaintenanceObject_Id _id_maintenanceObject;
	private MaintenanceObject maintenanceObject;
	/**
	 * Each child set starts empty and non-null. Its companion list field on the next line stays
	 * null until the matching getter first builds a wrapper around the set.
	 */
	private Set<MigrationObjectSql> sqls = new HashSet<>();
	private MigrationObjectSqls sqlsList;
	private Set<MigrationObjectAlgorithm> algorithms = new HashSet<>();
	private MigrationObjectAlgorithms algorithmsList;
	private Set<MigrationObjectData> datas = new HashSet<>();
	private MigrationObjectDatas datasList;
	private Set<MigrationObjectLog> logs = new HashSet<>();
	private MigrationObjectLogs logsList;

	/**
	 * Constructor
	 */
	public MigrationObject_Per() 
	{
		super();
		
		// Runs after super() returns, so the freshness information is stored for a fully
		// constructed superclass part; the getters' verifyFreshState calls come later.
		storePersistentFreshnessInfo(this);
	}
	
	@Override
	public MigrationObject_Id getId() 
	{
		// The superclass stores the id untyped, so this cast throws ClassCastException if an Id of
		// another subtype was ever put there with setPrivateId.
		return (MigrationObject_Id)super.getPrivateId();
	}
	
	public void setId(MigrationObject_Id newId) 
	{
		super.setPrivateId(newId);
	}
	
	/**
	 * Migration Object Status
	 */
	@Override
	public java.lang.String getStatus() 
	{
		// Every getter in this class calls verifyFreshState before reading a field; none of the
		// setters do.
		verifyFreshState();
		
		return status;
	}
	
	public void setStatus(java.lang.String value) 
	{
		// Stores the value as given, null included, with no freshness check or other bookkeeping.
		status  = value;
	}
	
	/**
	 * Date Time That Status Was Set
	 */
	@Override
	public com.norritec.base.api.datatypes.DateTime getStatusDateTime() 
	{
		verifyFreshState();
		
		return statusDateTime;
	}
	
	public void setStatusDateTime(com.norritec.base.api.datatypes.DateTime value) 
	{
		statusDateTime  = value;
	}
	
	/**
	 * Status Reason
	 */
	@Override
	public java.lang.String getStatusReason() 
	{
		verifyFreshState();
		
		return statusReason;
	}
	
	public void setStatusReason(java.lang.String value) 
	{
		statusReason  = value;
	}
	
	/**
	 * Primary Key #1
	 */
	@Override
	public java.lang.String getPrimaryKeyValue1() 
	{
		verifyFreshState();
		
		return primaryKeyValue1;
	}
	
	public void setPrimaryKeyValue1(java.lang.String value) 
	{
		primaryKeyValue1  = value;
	}
	
	/**
	 * Primary Key #2
	 */
	@Override
	public java.lang.String getPrimaryKeyValue2() 
	{
		verifyFreshState();
		
		return primaryKeyValue2;
	}
	
	public void setPrimaryKeyValue2(java.lang.String value) 
	{
		primaryKeyValue2  = value;
	}
	
	/**
	 * Primary Key #3
	 */
	@Override
	public java.lang.String getPrimaryKeyValue3() 
	{
		verifyFreshState();
		
		return primaryKeyValue3;
	}
	
	public void setPrimaryKeyValue3(java.lang.String value) 
	{
		primaryKeyValue3  = value;
	}
	
	/**
	 * Primary Key #4
	 */
	@Override
	public java.lang.String getPrimaryKeyValue4() 
	{
		verifyFreshState();
		
		return primaryKeyValue4;
	}
	
	public void setPrimaryKeyValue4(java.lang.String value) 
	{
		primaryKeyValue4  = value;
	}
	
	/**
	 * Primary Key #5
	 */
	@Override
	public java.lang.String getPrimaryKeyValue5() 
	{
		verifyFreshState();
		
		return primaryKeyValue5;
	}
	
	public void setPrimaryKeyValue5(java.lang.String value) 
	{
		primaryKeyValue5  = value;
	}
	
	/**
	 * Table Structure
	 */
	@Override
	public java.lang.String getTableStructure() 
	{
		verifyFreshState();
		
		return tableStructure;
	}
	
	public void setTableStructure(java.lang.String value) 
	{
		tableStructure  = value;
	}
	
	/**
	 * Object Action
	 */
	@Override
	public MigrationObjectActionLookup getObjectAction() 
	{
		verifyFreshState();
		
		return objectAction;
	}
	
	public void setObjectAction(MigrationObjectActionLookup value) 
	{
		objectAction  = value;
	}
	
	/**
	 * Migration Object Version
	 */
	@Override
	public java.math.BigInteger getObjectVersion() 
	{
		verifyFreshState();
		
		return objectVersion;
	}
	
	public void setObjectVersion(java.math.BigInteger value) 
	{
		// Separate from the entity version from getVersion: getDTO exports both, one through
		// setObjectVersion and one through setVersion.
		objectVersion  = value;
	}
	
	/**
	 * Retry Iteration Number
	 */
	@Override
	public java.math.BigInteger getRetryIterationNumber() 
	{
		verifyFreshState();
		
		return retryIterationNumber;
	}
	
	public void setRetryIterationNumber(java.math.BigInteger value) 
	{
		retryIterationNumber  = value;
	}
	
	/**
	 * Object-specific retry number
	 */
	@Override
	public java.math.BigInteger getObjectRetryNumber() 
	{
		verifyFreshState();
		
		return objectRetryNumber;
	}
	
	public void setObjectRetryNumber(java.math.BigInteger value) 
	{
		objectRetryNumber  = value;
	}
	
	/**
	 * Number of Entities on a MO
	 */
	@Override
	public java.math.BigInteger getIncludedEntities() 
	{
		verifyFreshState();
		
		return includedEntities;
	}
	
	public void setIncludedEntities(java.math.BigInteger value) 
	{
		includedEntities  = value;
	}
	
	/**
	 * Migration Transaction
	 */
	@Override
	public MigrationTransaction getMigrationTransaction()
	{
		verifyFreshState();
		
		return migrationTransaction;
	}
	
	public void setMigrationTransaction(MigrationTransaction theValue) 
	{
		// Setting null clears both halves of the reference pair; otherwise the id is taken from
		// the entity's getId at this moment, so a later id change on that entity is not reflected
		// here.
		migrationTransaction  = theValue;
		
		if (theValue == null)
		{
			_id_migrationTransaction = null;
		}
		else
		{
			_id_migrationTransaction = theValue.getId();
		}
	}
	
	/**
	 * Migration Data Set
	 */
	@Override
	public MigrationDataSet getMigrationDataSet()
	{
		verifyFreshState();
		
		return migrationDataSet;
	}
	
	public void setMigrationDataSet(MigrationDataSet theValue) 
	{
		migrationDataSet  = theValue;
		
		if (theValue == null)
		{
			_id_migrationDataSet = null;
		}
		else
		{
			_id_migrationDataSet = theValue.getId();
		}
	}
	
	/**
	 * Business Object
	 */
	@Override
	public BusinessObject getBusinessObject()
	{
		verifyFreshState();
		
		return businessObject;
	}
	
	public void setBusinessObject(BusinessObject theValue) 
	{
		businessObject  = theValue;
		
		if (theValue == null)
		{
			_id_businessObject = null;
		}
		else
		{
			_id_businessObject = theValue.getId();
		}
	}
	
	/**
	 * Object BO Code
	 */
	@Override
	public BusinessObject getObjectBoCode()
	{
		verifyFreshState();
		
		return objectBoCode;
	}
	
	public void setObjectBoCode(BusinessObject theValue) 
	{
		objectBoCode  = theValue;
		
		if (theValue == null)
		{
			_id_objectBoCode = null;
		}
		else
		{
			_id_objectBoCode = theValue.getId();
		}
	}
	
	/**
	 * Maintenance Object
	 */
	@Override
	public MaintenanceObject getMaintenanceObject()
	{
		verifyFreshState();
		
		return maintenanceObject;
	}
	
	public void setMaintenanceObject(MaintenanceObject theValue) 
	{
		maintenanceObject  = theValue;
		
		if (theValue == null)
		{
			_id_maintenanceObject = null;
		}
		else
		{
			_id_maintenanceObject = theValue.getId();
		}
	}
	
	@Override
	public void setDTO(DataTransferObject<MigrationObject> theDTO) 
	{
		// Delegates to the inherited setDTOEtc; the field-by-field copy into this entity is done
		// in setAbstractDTOValues further down.
		setDTOEtc(theDTO);
	}
	
	@Override
	public MigrationObject_DTO getDTO() 
	{
		// Checked once here; the copy below reads the fields directly instead of through the
		// getters.
		verifyFreshState();
		
		MigrationObject_DTO theDTO = new MigrationObject_DTO();
		
		theDTO.setId(this.getId());
		theDTO.setStatus(this.status);
		theDTO.setStatusDateTime(this.statusDateTime);
		theDTO.setStatusReason(this.statusReason);
		theDTO.setPrimaryKeyValue1(this.primaryKeyValue1);
		theDTO.setPrimaryKeyValue2(this.primaryKeyValue2);
		theDTO.setPrimaryKeyValue3(this.primaryKeyValue3);
		theDTO.setPrimaryKeyValue4(this.primaryKeyValue4);
		theDTO.setPrimaryKeyValue5(this.primaryKeyValue5);
		theDTO.setTableStructure(this.tableStructure);
		theDTO.setObjectAction(this.objectAction);
		theDTO.setObjectVersion(this.objectVersion);
		theDTO.setRetryIterationNumber(this.retryIterationNumber);
		theDTO.setObjectRetryNumber(this.objectRetryNumber);
		theDTO.setIncludedEntities(this.includedEntities);
		// This is the entity's own version from getVersion, not the objectVersion field copied
		// above.
		theDTO.setVersion(this.getVersion());
		// References are exported as ids only, and the child collections (SQLs, algorithms, data,
		// logs) are not put into the DTO at all.
		theDTO.setMigrationTransactionId(_id_migrationTransaction);
		theDTO.setMigrationDataSetId(_id_migrationDataSet);
		theDTO.setBusinessObjectId(_id_businessObject);
		theDTO.setObjectBoCodeId(_id_objectBoCode);
		theDTO.setMaintenanceObjectId(_id_maintenanceObject);
		return theDTO;
	}
	
	  @Override
	  public String entityName() 
	  {
	    // Matches the prefix of every interceptor key used by the business methods at the end of
	    // this class.
	    return "migrationObject";
	  }

	  /**
	   * SQLs
	   */
	  @Override
	  public MigrationObjectSqls getSqls() 
	  {
	    verifyFreshState();
	    // Built on first use only, so repeated calls return the same wrapper instance until
	    // setRawSqls swaps the set underneath it.
	    if (this.sqlsList == null) {
	      this.sqlsList = new MigrationObjectSqls_Gen(this, this.sqls);
	    }
	    return this.sqlsList;
	  }
	  
	  public Set<MigrationObjectSql> getRawSqls() {
		    // Returns the field itself rather than a copy, and unlike getSqls it skips
		    // verifyFreshState.
		    return this.sqls;
		  }
	  /**
	   * Sets the set given as argument as the entity list underlying field.
	   * 
	   * Though this method is public, it is **not** inherited by interface.
	   * Therefore, calling {@code someInstanceOfType MigrationObject.setRawSqls(someSet)} won't compile.
	   */
	  public void setRawSqls(Set<MigrationObjectSql> newSet) {
	    // If no wrapper exists yet, nothing else is needed, because the next getSqls call builds
	    // one around the new set; an existing wrapper is repointed through updateRawList.
	    this.sqls = newSet;
	    if (this.sqlsList != null) {
	      ((EntityList) this.sqlsList).updateRawList(this.sqls);
	    }
	  }

	  /**
	   * Algorithms
	   */
	  @Override
	  public MigrationObjectAlgorithms getAlgorithms() 
	  {
	    verifyFreshState();
	    // Same lazy-wrapper rule as getSqls: created once around the current algorithms set.
	    if (this.algorithmsList == null) {
	      this.algorithmsList = new MigrationObjectAlgorithms_Gen(this, this.algorithms);
	    }
	    return this.algorithmsList;
	  }
	  
	  public Set<MigrationObjectAlgorithm> getRawAlgorithms() {
		    return this.algorithms;
		  }
	  /**
	   * Sets the set given as argument as the entity list underlying field.
	   * 
	   * Though this method is public, it is **not** inherited by interface.
	   * Therefore, calling {@code someInstanceOfType MigrationObject.setRawAlgorithms(someSet)} won't compile.
	   */
	  public void setRawAlgorithms(Set<MigrationObjectAlgorithm> newSet) {
	    // Same replacement rule as setRawSqls, applied to the algorithms set and its wrapper.
	    this.algorithms = newSet;
	    if (this.algorithmsList != null) {
	      ((EntityList) this.algorithmsList).updateRawList(this.algorithms);
	    }
	  }

	  /**
	   * MO Data
	   */
	  @Override
	  public MigrationObjectDatas getDatas() 
	  {
	    verifyFreshState();
	    // Created once around the current datas set; later calls reuse that wrapper.
	    if (this.datasList == null) {
	      this.datasList = new MigrationObjectDatas_Gen(this, this.datas);
	    }
	    return this.datasList;
	  }
	  
	  public Set<MigrationObjectData> getRawDatas() {
		    return this.datas;
		  }
	  /**
	   * Sets the set given as argument as the entity list underlying field.
	   * 
	   * Though this method is public, it is **not** inherited by interface.
	   * Therefore, calling {@code someInstanceOfType MigrationObject.setRawDatas(someSet)} won't compile.
	   */
	  public void setRawDatas(Set<MigrationObjectData> newSet) {
	    // Same replacement rule as setRawSqls, applied to the datas set and its wrapper.
	    this.datas = newSet;
	    if (this.datasList != null) {
	      ((EntityList) this.datasList).updateRawList(this.datas);
	    }
	  }

	  /**
	   * Logs
	   */
	  @Override
	  public MigrationObjectLogs getLogs() 
	  {
	    verifyFreshState();
	    // Created once around the current logs set; later calls reuse that wrapper.
	    if (this.logsList == null) {
	      this.logsList = new MigrationObjectLogs_Gen(this, this.logs);
	    }
	    return this.logsList;
	  }
	  
	  public Set<MigrationObjectLog> getRawLogs() {
		    return this.logs;
		  }
	  /**
	   * Sets the set given as argument as the entity list underlying field.
	   * 
	   * Though this method is public, it is **not** inherited by interface.
	   * Therefore, calling {@code someInstanceOfType MigrationObject.setRawLogs(someSet)} won't compile.
	   */
	  public void setRawLogs(Set<MigrationObjectLog> newSet) {
	    // Same replacement rule as setRawSqls, applied to the logs set and its wrapper.
	    this.logs = newSet;
	    if (this.logsList != null) {
	      ((EntityList) this.logsList).updateRawList(this.logs);
	    }
	  }

	  @Override
	  public void delete() 
	  {
	    // Delegates entirely to the inherited executeDelete.
	    executeDelete();
	  }
	  
	  @Override
	  public DataTransferObject<MigrationObject> setAbstractDTOValues(DataTransferObject<MigrationObject> theNewDTO) {
	    // The DTO must be a MigrationObject_DTO; any other implementation makes this cast throw
	    // ClassCastException.
	    MigrationObject_DTO inDTO = (MigrationObject_DTO) theNewDTO;

	    MigrationObject_DTO oldDTO = null;
	    Id idObj = getPrivateId();

	    // An entity counts as new when it has no id or a null-valued id. For example, a freshly
	    // constructed instance has no private id, so isBeingAdded is true and oldDTO stays null.
	    boolean isBeingAdded = ((idObj == null) || (idObj.isNull()));

	    verifyFreshState();

	    FrameworkSession theSession = (FrameworkSession)getSession();  
	    // A snapshot is taken only for an existing entity with change handling enabled. Both
	    // additions and sessions with change handling disabled get null back.
	    if (!(isBeingAdded || theSession.isChangeHandlingDisabled()))
	    {		
	        // Taken before any field is overwritten below, so it reflects the state before this
	        // update.
	        oldDTO = getDTO();
	    }

	    com.norritec.base.support.api.PersistenceStrategy thePersistenceStrategy = getPersistenceStrategy();

	    // Runs before any internal field changes, receiving the add flag, the null id constant,
	    // the incoming DTO and the strategy.
	    privateSetAbstractDTOValuesMiddle(isBeingAdded, MigrationObject_Id.NULL, inDTO, thePersistenceStrategy);

	    Id newId = inDTO.getId();

	    // When the strategy declines, none of the fields, the id or the version are touched here,
	    // yet the snapshot is still returned.
	    if (thePersistenceStrategy.shouldSetInternalValuesFromSetDto())
	    {
	      // A missing id and a null-valued id are both normalized to Java null before being
	      // stored.
	      if (newId == null || newId.isNull())
	      {
	        idObj = null;
	      }
	      else
	      {
	        idObj = newId;
	      }

	      setPrivateId(idObj);

	      // Store the attributes
	      this.status = inDTO.getStatus();
	      this.statusDateTime = inDTO.getStatusDateTime();
	      this.statusReason = inDTO.getStatusReason();
	      this.primaryKeyValue1 = inDTO.getPrimaryKeyValue1();
	      this.primaryKeyValue2 = inDTO.getPrimaryKeyValue2();
	      this.primaryKeyValue3 = inDTO.getPrimaryKeyValue3();
	      this.primaryKeyValue4 = inDTO.getPrimaryKeyValue4();
	      this.primaryKeyValue5 = inDTO.getPrimaryKeyValue5();
	      this.tableStructure = inDTO.getTableStructure();
	      this.objectAction = inDTO.getObjectAction();
	      this.objectVersion = inDTO.getObjectVersion();
	      this.retryIterationNumber = inDTO.getRetryIterationNumber();
	      this.objectRetryNumber = inDTO.getObjectRetryNumber();
	      this.includedEntities = inDTO.getIncludedEntities();
	      
	      // For each of the five references the id is stored first and checked with
	      // validateForeignKeyExists, and only then is the entity fetched.
	      this._id_migrationTransaction = inDTO.getMigrationTransactionId();

	      validateForeignKeyExists(_id_migrationTransaction);
	      
	            
	      try 
	      {
	      // An archived target is not an error here: the entity half becomes null while the id
	      // half keeps the value, so getMigrationTransaction returns null but getDTO still exports
	      // the id.
	      this.migrationTransaction = inDTO.fetchMigrationTransaction();
	      }
	      catch (com.norritec.shared.common.EntityIsArchivedError archivedEx) 
	      {
	          this.migrationTransaction = null;
	      }
	      
	      
	      this._id_migrationDataSet = inDTO.getMigrationDataSetId();

	      validateForeignKeyExists(_id_migrationDataSet);
	      
	            
	      try 
	      {
	      // Same archived-entity handling as the migration transaction: the id is kept and the
	      // entity becomes null.
	      this.migrationDataSet = inDTO.fetchMigrationDataSet();
	      }
	      catch (com.norritec.shared.common.EntityIsArchivedError archivedEx) 
	      {
	          this.migrationDataSet = null;
	      }
	      
	      
	      this._id_businessObject = inDTO.getBusinessObjectId();

	      validateForeignKeyExists(_id_businessObject);
	      
	            
	      try 
	      {
	      // Same archived-entity handling: the id is kept and the business object becomes null.
	      this.businessObject = inDTO.fetchBusinessObject();
	      }
	      catch (com.norritec.shared.common.EntityIsArchivedError archivedEx) 
	      {
	          this.businessObject = null;
	      }
	      
	      
	      this._id_objectBoCode = inDTO.getObjectBoCodeId();

	      validateForeignKeyExists(_id_objectBoCode);
	      
	            
	      try 
	      {
	      // Same archived-entity handling for the object BO code reference.
	      this.objectBoCode = inDTO.fetchObjectBoCode();
	      }
	      catch (com.norritec.shared.common.EntityIsArchivedError archivedEx) 
	      {
	          this.objectBoCode = null;
	      }
	      
	      
	      this._id_maintenanceObject = inDTO.getMaintenanceObjectId();

	      validateForeignKeyExists(_id_maintenanceObject);
	      
	            
	      try 
	      {
	      // Same archived-entity handling for the maintenance object reference.
	      this.maintenanceObject = inDTO.fetchMaintenanceObject();
	      }
	      catch (com.norritec.shared.common.EntityIsArchivedError archivedEx) 
	      {
	          this.maintenanceObject = null;
	      }
	        
	      // Called last, after all fields and references are copied, using the version carried by
	      // the incoming DTO.
	      touchVersion(inDTO.getVersion());
	    }
	    
	    // Null unless the entity already existed and change handling was enabled, as decided
	    // before the update.
	    return oldDTO;
	  }

	public void logMigrationMessage(ServerMessage cvServerMessage, CharacteristicType_Id cvCharTypeId) 
	  {
	    
		// The registry key is this method's signature with fully qualified parameter types,
		// prefixed by the entity name, so it has to change if the signature does. The session
		// comes from SessionHolder, not from getSession as in setAbstractDTOValues.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_logMigrationMessage(com.norritec.shared.common.ServerMessage,com.norritec.base.domain.common.characteristicType.CharacteristicType_Id)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		// The returned notification sits in finally, so intercepted and returned notices stay
		// paired even when the superclass throws.
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.logMigrationMessage(cvServerMessage,cvCharTypeId);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public com.norritec.base.support.migration.MOTableRowData executePrecompareAlgorithms(com.norritec.base.support.migration.MOTableRowData cvExistingRowData, com.norritec.base.support.migration.MOTableRowData cvImportedRowData) 
	  {
	    
		// The superclass result is returned unchanged, but only after the finally block has sent
		// the returned notification.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_executePrecompareAlgorithms(com.norritec.base.support.migration.MOTableRowData,com.norritec.base.support.migration.MOTableRowData)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			return super.executePrecompareAlgorithms(cvExistingRowData,cvImportedRowData);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public java.util.List<java.lang.String> getPKValueStrings() 
	  {
	    
		// A method without parameters gets a key ending in empty parentheses.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_getPKValueStrings()");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			return super.getPKValueStrings();
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public void executeAlgorithms() 
	  {
	    
		// Same bracketing as the other business methods; no value is returned, so only the
		// notifications wrap the superclass call.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_executeAlgorithms()");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.executeAlgorithms();
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public void logExceptionMessage(ServerMessage cvExceptionServerMessage) 
	  {
	    
		// The key lists the single parameter type fully qualified, as in the other keys.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_logExceptionMessage(com.norritec.shared.common.ServerMessage)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.logExceptionMessage(cvExceptionServerMessage);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public void validateObjectVersion(boolean cvCheckVersionsFromMO) 
	  {
	    
		// Primitive parameters appear in the key by their plain type name, here boolean.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_validateObjectVersion(boolean)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.validateObjectVersion(cvCheckVersionsFromMO);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public void executeSQLs(boolean cvCheckForOverlaps) 
	  {
	    
		// The overlap flag is passed straight through to the superclass; only the session
		// notifications are added here.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_executeSQLs(boolean)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.executeSQLs(cvCheckForOverlaps);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public void validateObject() 
	  {
	    
		// Any exception from the superclass validation still reaches the caller, after the
		// returned notification has been sent.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_validateObject()");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			super.validateObject();
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	public java.util.List<MigrationObjectAlgorithm> getAlgorithmsByType(AlgorithmProcessingTypeLookup cvType) 
	  {
	    
		// Returns the superclass list as is, after the returned notification is sent in finally.
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationObject_getAlgorithmsByType(com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup)");
		FrameworkSession tempSession = (FrameworkSession) SessionHolder.getSession();
		tempSession.notifyBusinessMethodIntercepted(interceptor);
		try
		{
			return super.getAlgorithmsByType(cvType);
		}
		finally 
		{
			tempSession.notifyBusinessMethodReturned(interceptor);
		}
	    
	  }

	}
