package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Works out the information of a characteristic value: its type's class, the value described
 * for display and, for a foreign key value, where the referenced entity is searched and
 * navigated to.
 */
public interface CharacteristicTypeInformationRetriever extends BusinessComponent {

	void setCharTypeInformationData(CharacteristicTypeInformationData data);

	/**
	 * Reads the input of the data object and fills its output.
	 */
	void retrieveCharTypeInformation();

	public static class Factory {

		public static CharacteristicTypeInformationRetriever newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CharacteristicTypeInformationRetriever.class);
		}
	}
}
