/*
 * Data object handed to the characteristic type information retriever. Callers set the input: the
 * type, and either a predefined value, an adhoc value or up to five foreign key values; the
 * retriever then sets the output fields. The Factory takes the instance from the current session's
 * business components, so the session decides the implementing class.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.support.context.SessionHolder;

/**
 * What is known of one characteristic value: its type and value as given, and what
 * CharacteristicTypeInformationRetriever works out from them.
 */
public interface CharacteristicTypeInformationData extends BusinessComponent {

	// Input

	CharacteristicType getCharType();

	void setCharType(CharacteristicType charType);

	CharacteristicValue getCharacteristicValue();

	void setCharacteristicValue(CharacteristicValue characteristicValue);

	String getAdhocCharVal();

	void setAdhocCharVal(String adhocCharVal);

	/**
	 * The retriever reads FK1 to FK5 in order and stops at the first null or blank one, so parts
	 * after a gap are ignored.
	 */
	String getCharValFK1();

	void setCharValFK1(String value);

	String getCharValFK2();

	void setCharValFK2(String value);

	String getCharValFK3();

	void setCharValFK3(String value);

	String getCharValFK4();

	void setCharValFK4(String value);

	String getCharValFK5();

	void setCharValFK5(String value);

	// Output

	CharacteristicTypeLookup getCharTypeClass();

	void setCharTypeClass(CharacteristicTypeLookup charTypeClass);

	String getFormattedCharValInformation();

	void setFormattedCharValInformation(String information);

	String getSearchZone();

	void setSearchZone(String searchZone);

	String getFkRefNavigationOption();

	void setFkRefNavigationOption(String navigationOption);

	/**
	 * Set only when the foreign key reference names a table that has a primary key constraint.
	 */
	ConstraintFields getPKFieldsList();

	void setPKFieldsList(ConstraintFields pkFields);

	public static class Factory {

		public static CharacteristicTypeInformationData newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CharacteristicTypeInformationData.class);
		}
	}
}
