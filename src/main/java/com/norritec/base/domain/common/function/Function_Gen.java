/*
 * Base of the Function entity, a locale-dependent business entity. Besides thisEntity's cast,
 * addLanguageEntity is the only method that does work: it checks the entity's fresh state, builds
 * a Function_Language row from the given language and DTO, and appends it to the entity's language
 * rows. Every other method throws UnsupportedOperationException unless a subclass overrides it.
 */
package com.norritec.base.domain.common.function;

/*
 * Function: a service called by an application with a set of named parameters.
 */
public abstract class Function_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<Function> {

/**
 * Gives the generated base code the entity typed as Function.
 */
protected Function thisEntity()
{
	// The cast succeeds only when the runtime object is a Function; otherwise it throws
	// ClassCastException.
	return (Function) this;
}

public com.norritec.base.domain.common.function.Function_Id getId(){
	// Calling any of these throwing methods on an object whose class does not override them fails
	// at run time.
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public void setDTO(com.norritec.base.domain.common.function.Function_DTO dto){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public com.norritec.base.domain.common.function.Function_DTO getDTO(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public com.norritec.base.domain.common.function.Function_Language fetchLanguageEntity(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public Class getLanguageEntityIdClass(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public void addLanguageEntity(com.norritec.base.domain.common.language.Language language, com.norritec.base.api.DataTransferObject dto){
	// The freshness check runs before any row is built or added.
	verifyFreshState();

	com.norritec.base.domain.common.function.Function_Language languageEntity = new com.norritec.base.domain.common.function.Function_Language();
	// The dto must be a Function_DTO, otherwise the cast throws ClassCastException before anything
	// is added.
	languageEntity.setDTO((Function_DTO) dto, language);
	// Nothing here checks for an existing row of the same language, so the new row is appended
	// regardless.
	getLanguageEntities().add(languageEntity);

}

public java.lang.String fetchLanguageDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public void setDTO(com.norritec.base.api.DataTransferObject<Function> dto){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public void delete(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

}
