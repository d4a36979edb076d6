/*
 * Abstract base for the migration request instruction entity. It casts itself to the interface
 * type, and almost every accessor (id, selection type, SQL text, owner, plan, algorithm, DTO,
 * child entities, language data, owning lists) throws UnsupportedOperationException unless a
 * subclass overrides it. The one method with real behaviour is addLanguageEntity, which builds a
 * language row from a DTO and appends it to the language entity collection. getMigrationObjectKeys
 * and getEntityIdsViaSQL are abstract, so every concrete subclass has to supply them.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * @see com.norritec.base.domain.migration.request.MigrationRequestInstruction
 */ 
public abstract class MigrationRequestInstruction_Gen
	extends GenericLocaleDependentBusinessEntity<MigrationRequestInstruction> {

	/**
	 * The unchecked cast works only when the concrete subclass also implements
	 * MigrationRequestInstruction; otherwise it throws ClassCastException.
	 */
	protected MigrationRequestInstruction thisEntity(){
		return (MigrationRequestInstruction)this;
	}

	public MigrationRequestInstruction_Id getId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public PkSelectTypeLookup getSelectionType(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSqlStatementText(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationPlan getMigrationPlan(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Algorithm_Id getAlgorithmId(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Algorithm fetchAlgorithm(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This typed overload is separate from the generic setDTO further down; both throw unless a
	 * subclass overrides them.
	 */
	public void setDTO(MigrationRequestInstruction_DTO lowestDto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public MigrationRequestInstruction_DTO getDTO(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MigrationRequestInstructionEntities getEntities(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the language row for this instruction; fetchLanguageDescription is declared
	 * separately for the description text.
	 */
	public MigrationRequestInstruction_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Unlike the accessors around it, this method has a body, so subclasses inherit it as is.
	 */
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// The state check runs before the language row is created, so the row is built only after
		// verifyFreshState has returned.
		verifyFreshState();
		MigrationRequestInstruction_Language languageEntity = new MigrationRequestInstruction_Language();
		// The DTO is cast to MigrationRequestInstruction_DTO, so passing a DTO of any other type
		// throws ClassCastException before anything is added to the collection.
		languageEntity.setDTO((MigrationRequestInstruction_DTO) dto, language);
		getLanguageEntities().add(languageEntity);
	}

	/**
	 * @see com.norritec.base.domain.migration.request.MigrationRequestInstruction#fetchIdMigrationRequest
	 */ 
	public MigrationRequest fetchIdMigrationRequest(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger fetchIdRequestInstrSeq(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageDescription(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	/**
	 * Abstract, so the compiler forces every concrete subclass to implement it.
	 */
	public abstract java.util.Set<com.norritec.base.domain.migration.dataset.export.MigrationObjectKey> getMigrationObjectKeys();

	public abstract java.util.Set<com.norritec.base.domain.migration.dataset.export.MigrationObjectKey> getEntityIdsViaSQL();

	/**
	 * Generic DTO setter inherited from the base entity type, next to the typed overload above.
	 */
	@Override
	public void setDTO(DataTransferObject<MigrationRequestInstruction> dto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<MigrationRequestInstruction>> getOwningLists(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
