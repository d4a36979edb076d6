package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

/**
 * Abstract implementation class for Tree.
 */
public abstract class Tree_Gen extends GenericLocaleDependentBusinessEntity<Tree> {
    
    /**
     * This cast works only because the runtime object also implements Tree.
     */
    protected Tree thisEntity() {
        return (Tree) this;
    }
    
    /**
     * These accessors only throw and must be overridden by a persistence subclass. Tree_Impl adds
     * no overrides, so calling them on it throws UnsupportedOperationException.
     */
    public Tree_Id getId() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    public ApplyHeaderStyleLookup getApplyHeaderStyle() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    public CustomizationOwnerLookup getCustomizationOwner() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    public BusinessObject getBusinessObject() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 

    /**
     * Both setDTO overloads throw here. This one takes the concrete DTO type; the other takes the
     * generic interface.
     */
    public void setDTO(Tree_DTO lowestDto) {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    @Override
    public Tree_DTO getDTO() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }  

    public TreeNodes getNodes() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    
	public Tree_Language fetchLanguageEntity() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
 	@Override
 	public Class getLanguageEntityIdClass() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    /**
     * Add a language entity to this entity.
     * @param language The specific language to add to.
     * @param dto The dto used for creating the language entity
     */
    @Override
    public void addLanguageEntity( Language language, DataTransferObject dto ) {
    	// Freshness is checked before anything is built or added.
    	verifyFreshState();
    	Tree_Language languageEntity = new Tree_Language();
        // The dto must be a Tree_DTO, or this throws ClassCastException. The new language entity
        // is keyed by the DTO's id and the given language.
        languageEntity.setDTO((Tree_DTO) dto, language);
        // The entity is added to this parent's language entities; nothing here checks for an
        // existing entry for the same language.
        getLanguageEntities().add(languageEntity);    
    } 
    public String fetchLanguageDescription() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 

   /**
     * Set the entity values from the dto.
     *
     * @param dto
     */
    @Override
    public void setDTO(DataTransferObject<Tree> dto) {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    } 
    
    /**
     * Delete the entity.
     */     
     public void delete() {
        //to be overridden by implementation class
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }     
}
