/*
 * Persistent form of one schema entry of an inbound web service. It stores only the schema
 * definition text; the composite id carries the owning service, schema name, schema type and
 * customization owner, and the fetchId methods read those parts from it. Reads check freshness
 * first. getDTO copies the id, definition and version into a new DTO, and setAbstractDTOValues
 * writes them back, returning a snapshot of the prior state for change handling. getOwningLists
 * ties the entity to its service's schema list, and getCustomizationOwner reports its call to the
 * session before and after running.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IwsSchemaTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent implementation of an IWS Service Schema.
 */
public class IwsServiceSchema_Per extends IwsServiceSchema_Impl implements IwsServiceSchema,
FrameworkBusinessEntity<IwsServiceSchema>
{
  private String		iwsSchemaDefinition;

  public IwsServiceSchema_Per()
  {
    
	  // Records freshness info when the object is built, so the verifyFreshState calls in the
	  // getters below have something to check against.
	  storePersistentFreshnessInfo(this);
  }

  /**
   * get the id
   */
  @Override
public IwsServiceSchema_Id getId()
  {
    return (IwsServiceSchema_Id) getPrivateId();
  }

  /**
   * set the id
   */
  public void setId(IwsServiceSchema_Id newId)
  {
    setPrivateId(newId);
  }

  /**
  * get the schema definition.
  * @return the schema definition.
  */
  @Override
public String getIwsSchemaDefinition()
  {
    verifyFreshState();
    return iwsSchemaDefinition;
  }
  /**
  * set the schema definition.
  * @param value value for the schema definition.
  */
  public void setIwsSchemaDefinition(String value)
  {
    iwsSchemaDefinition = value;
  }
  /**
   * load the entity from the dto
   */
  @Override
  public void setDTO(DataTransferObject<IwsServiceSchema> dto)
  {
    setDTOEtc(dto);
  }

  /**
   * Business service to transform an entity to of data transfer object.
   * @return the data transfer object
   */
  @Override
  public IwsServiceSchema_DTO getDTO()
  {
    verifyFreshState();
    IwsServiceSchema_DTO dto = new IwsServiceSchema_DTO();
    dto.setId(getId());
    // Reads the field directly instead of through the getter, so freshness is checked only once,
    // at the top of this method.
    dto.setIwsSchemaDefinition(iwsSchemaDefinition);
    dto.setVersion(getVersion());
    return dto;
  }
  
  @Override
	public String entityName() {
		return "iwsServiceSchema";
  }
  
  @Override
public IwsService fetchIdIwsName() {
		return getId().getIwsName();
	}
  
	@Override
public String fetchIdIwsSchemaName() {
		return getId().getIwsSchemaName();
	}
  
	@Override
public IwsSchemaTypeLookup fetchIdIwsSchemaType() {
		return getId().getIwsSchemaType();
	}
  
	@Override
public CustomizationOwnerLookup fetchIdCustomizationOwner() {
			return getId().getCustomizationOwner();
  }
	@Override
	public final List<SimpleEntityList<IwsServiceSchema>> getOwningLists() {

		List<SimpleEntityList<IwsServiceSchema>> owners = new ArrayList<SimpleEntityList<IwsServiceSchema>>();
		// When the id has no owning service, the returned list stays empty and the schema is
		// linked to no owner list.
		IwsService myIwsService = getId().getIwsName();
		if (myIwsService != null) {
			owners.add(myIwsService.getSchemas());
		}
		return owners;

	}

	@Override
	public DataTransferObject<IwsServiceSchema> setAbstractDTOValues(DataTransferObject<IwsServiceSchema> newDto) {
		IwsServiceSchema_DTO dto = (IwsServiceSchema_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or a null-valued id marks a new entity, which has no earlier state to
		// snapshot.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		IwsServiceSchema_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for an existing entity with change handling on; otherwise
		// null is returned to the caller.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, IwsServiceSchema_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// The id, definition and version are copied only when the persistence strategy asks for
		// internal values to be set from the DTO.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as a plain null, so later checks treat it like a
			// missing id.
			id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			this.iwsSchemaDefinition = dto.getIwsSchemaDefinition();
			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}
    @Override
	public CustomizationOwnerLookup getCustomizationOwner() {
    	// The interceptor is looked up by a fixed method key, and the session is told before the
    	// call runs.
    	BusinessMethodInterceptor bi = BusinessMethodInterceptorRegistry.get("iwsServiceSchema_getCustomizationOwner()");
    	FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
  		session.notifyBusinessMethodIntercepted(bi);
  		try {
			return super.getCustomizationOwner();
  		}
	  	finally {
	  		// Placed in finally so the session is told the call returned even when the superclass
	  		// method throws.
	  		session.notifyBusinessMethodReturned(bi);
	  	}
	}
	

  }
