/*
 * Declares the abstract base of the time zone entity. Conversion to Java time types and the
 * seasonal shift arithmetic are left abstract, and the field and language accessors throw
 * UnsupportedOperationException until a subclass overrides them. Only thisEntity and
 * addLanguageEntity carry working code: the latter builds a language row from a DTO and appends it
 * to the entity's language collection.
 */
package com.norritec.base.domain.common.timeZone;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.InputDateIsInDSTLookup;

import java.time.ZoneId;

/*
 * TimeZone defines time zones used in the application, and how the time in these various time zones are related to the base time zone.
 */
public abstract class TimeZone_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<TimeZone> {

/**
 * The cast succeeds only when the runtime object is a TimeZone; for any other subclass it throws
 * ClassCastException.
 */
protected TimeZone thisEntity()
{
	return (TimeZone) this;
}

public abstract java.util.TimeZone getJavaTimeZone();

public abstract ZoneId getZoneId();

public abstract DateTimeInTimeZone applyShiftFrom(DateTimeInTimeZone theBaseTimeZoneTime);

public abstract DateTime applySeasonalShift(DateTime dateTime);

/**
 * Two overloads: this one declares the checked AmbiguousLegalDateTimeException, while the one
 * taking an InputDateIsInDSTLookup declares none.
 */
public abstract DateTime unapplySeasonalShift(DateTime dateTimeWithDaylightSavings) throws AmbiguousLegalDateTimeException ;

public abstract DateTime unapplySeasonalShift(DateTime dateTimeWithDaylightSavings, InputDateIsInDSTLookup inputDstLookup) ;

/**
 * Every accessor from here down, except addLanguageEntity, throws unless overridden, so calling it
 * on this class directly always fails.
 */
public com.norritec.base.domain.common.timeZone.TimeZone_Id getId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public java.math.BigInteger getShiftInMinutes(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public java.lang.String getTimeZoneName(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift_Id getSeasonalTimeShiftId(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift fetchSeasonalTimeShift(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public void setDTO(com.norritec.base.domain.common.timeZone.TimeZone_DTO dto){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public com.norritec.base.domain.common.timeZone.TimeZone_DTO getDTO(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public com.norritec.base.domain.common.timeZone.TimeZone_Language fetchLanguageEntity(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public Class getLanguageEntityIdClass(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

@Override
public void addLanguageEntity(com.norritec.base.domain.common.language.Language language, com.norritec.base.api.DataTransferObject dto){
	// Runs first, so the state check happens before the new language row is built or added.
	verifyFreshState();
		
	com.norritec.base.domain.common.timeZone.TimeZone_Language languageEntity = new com.norritec.base.domain.common.timeZone.TimeZone_Language();
	// The DTO must be a TimeZone_DTO; any other DataTransferObject causes a ClassCastException
	// before anything is added.
	languageEntity.setDTO((TimeZone_DTO) dto, language);
	// The row is added only after setDTO returns, so a failing setDTO leaves the language
	// collection unchanged.
	getLanguageEntities().add(languageEntity);
	
}

public java.lang.String fetchLanguageDescription(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public java.lang.String fetchLanguageStandardLabel(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public java.lang.String fetchLanguageShiftedLabel(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}


/**
 * Generic overload of setDTO; like the TimeZone_DTO-typed one above, it throws unless overridden.
 */
@Override
public void setDTO(com.norritec.base.api.DataTransferObject<TimeZone> dto){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

public void delete(){
	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}

}
