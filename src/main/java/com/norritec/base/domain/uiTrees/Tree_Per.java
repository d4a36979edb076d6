package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Business entity class that represents the Tree persistent class. 
 */
public class Tree_Per extends Tree_Impl implements Tree, FrameworkBusinessEntity<Tree> {

	/*
	 * Private fields of the entity
	 */
	private ApplyHeaderStyleLookup applyHeaderStyle;
	private CustomizationOwnerLookup customizationOwner;
	private BusinessObject_Id _id_businessObject;
	private BusinessObject businessObject;
	private Set<TreeNode> nodes = new HashSet<TreeNode>();	
	private TreeNodes nodesList;
	
	
	/*
	 * Constructors for the entity.
	 */
	/**
	 * Constructor that creates and object of this entity.
	 */
	public Tree_Per() {
		storePersistentFreshnessInfo(this);
	}
	
	/*
	 * Getters and Setters of the entity primary key field.
	 */
	/**
	 * Gets the ID for this instance.
	 * @return the ID
	 */
	public Tree_Id getId() {
		return (Tree_Id) this.getPrivateId();
	}
	
	
	/** 
	 * Sets the value of ID
	 * @param newId the new ID value
	 */
	public void setId(Tree_Id newId) {
		setPrivateId(newId);
	}
	public ApplyHeaderStyleLookup getApplyHeaderStyle() {
		verifyFreshState();
		return applyHeaderStyle;
	}
	public void setApplyHeaderStyle(ApplyHeaderStyleLookup value) {
		this.applyHeaderStyle = value;
	}
	public CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}
	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}
	public BusinessObject getBusinessObject() {
		verifyFreshState();
		return businessObject;
	}
	public void setBusinessObject(BusinessObject theValue) {
		this.businessObject=theValue;
		if (theValue == null){
			_id_businessObject = null;
		}
		else{
			_id_businessObject = theValue.getId();
		}
	}
	/*
	 * Implementation of the abstract DTO getter/setter functions.
	 */
	/**
	 * Copy the contents of the DataTransferObject into this object, including all children
	 * @param dto 
	 */
	public void setDTO(DataTransferObject<Tree> dto) {
		setDTOEtc(dto);			
	}
	
	/**
	 * Constructs a dto and fills it with values.
	 * @return the filled DataTransferObject
	 */
	public Tree_DTO getDTO() {
		verifyFreshState();
		Tree_DTO newDTO = new Tree_DTO();
		newDTO.setId(getId());
		newDTO.setApplyHeaderStyle(applyHeaderStyle);
		newDTO.setCustomizationOwner(customizationOwner);
		newDTO.setVersion(getVersion());
		newDTO.setBusinessObjectId(_id_businessObject);
		newDTO.setLanguageDescription(fetchLanguageDescription());
		return newDTO;
	}
	
	/**
	 * Gets the name for the entity.
	 * @return the name of the entity.
	 */
	public String entityName() {
		return "tree"; 
	}
	public TreeNodes getNodes() {
		verifyFreshState();
		if (nodesList == null) {
		  nodesList = new TreeNodes_Gen(this, nodes);
		}
		return nodesList;
	}
	public void setRawNodes(Set<TreeNode> newSet) {
		nodes = newSet;
		if (nodesList != null) {
			((EntityList)nodesList).updateRawList(nodes);	// update the existing nodesList access class
		}
	}
	public Set<TreeNode> getRawNodes() {
		return nodes;
	}
	/*
	 * Implementation of language methods.
	 */
	public Class getLanguageEntityIdClass() {
		return Tree_LanguageId.class;
	}
	
	public Tree_Language fetchLanguageEntity() {
		verifyFreshState();
		return (Tree_Language) super.fetchAbstractLanguageEntity();
	}
	
	public void completeSetAbstractDTO(DataTransferObject newDTO, 
			DataTransferObject oldDTO)
	{
		Tree_DTO thisNewDTO = (Tree_DTO)newDTO;
		thisNewDTO.setId(getId());
		Tree_Language languageEntity = fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}
	
	public String fetchLanguageDescription() {
		verifyFreshState();
		Tree_Language languageEntity = fetchLanguageEntity();
		return (languageEntity == null ? null : languageEntity.getDescription());
	}
	
	public void delete() {
		executeDelete();
	}

	public DataTransferObject<Tree> setAbstractDTOValues(DataTransferObject<Tree> newDto)
	{
		Tree_DTO dto = (Tree_DTO)newDto;
		FrameworkSession fwSession;

		Id id = getPrivateId();
		boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();
		Tree_DTO oldDTO = null;
		fwSession = (FrameworkSession)getSession();
		if (!beingAdded && !fwSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, Tree_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			if ((proposedId != null) && !proposedId.isNull()) {
				id = proposedId;
			}
			else {
				id = null;
			}
			setPrivateId(id);
			this.applyHeaderStyle = dto.getApplyHeaderStyle();
			this.customizationOwner = dto.getCustomizationOwner();
			this._id_businessObject = dto.getBusinessObjectId();
			validateForeignKeyExists(_id_businessObject);
			try {
				this.businessObject=dto.fetchBusinessObject();
			} catch(EntityIsArchivedError eia) {
				// Ignore the businessObject in case of any archived Business Objects.
				this.businessObject = null;
			}

			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
