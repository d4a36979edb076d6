package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the data object by the class of the characteristic type: a predefined value is described
 * by its description, an adhoc value by itself, and a foreign key value by its reference's
 * information of the referenced entity.
 */
public class CharacteristicTypeInformationRetriever_Impl extends GenericBusinessComponent implements
		CharacteristicTypeInformationRetriever {

	private CharacteristicTypeInformationData data;

	public void setCharTypeInformationData(CharacteristicTypeInformationData data) {
		this.data = data;
	}

	public void retrieveCharTypeInformation() {
		CharacteristicType charType = data.getCharType();
		if (charType == null) {
			return;
		}
		CharacteristicTypeLookup typeClass = charType.getCharacteristicType();
		data.setCharTypeClass(typeClass);

		if (typeClass.isPredefinedValue()) {
			CharacteristicValue value = data.getCharacteristicValue();
			data.setFormattedCharValInformation(value == null ? "" : value.fetchLanguageDescription());
		} else if (typeClass.isForeignKeyValue()) {
			retrieveForeignKeyInformation(charType);
		} else {
			// Adhoc and file location values describe themselves.
			String adhoc = data.getAdhocCharVal();
			data.setFormattedCharValInformation(adhoc == null ? "" : adhoc);
		}
	}

	private void retrieveForeignKeyInformation(CharacteristicType charType) {
		ForeignKeyReference fkReference = charType.fetchForeignKeyReference();
		if (fkReference == null) {
			return;
		}
		if (fkReference.getZoneId() != null) {
			data.setSearchZone(fkReference.getZoneId().getTrimmedValue());
		}
		if (fkReference.getNavigationOptionId() != null) {
			data.setFkRefNavigationOption(fkReference.getNavigationOptionId().getTrimmedValue());
		}
		Table table = fkReference.getTable();
		if (table != null) {
			Constraint primeKey = table.fetchPrimeKeyConstraint();
			if (primeKey != null) {
				data.setPKFieldsList(primeKey.getFields());
			}
		}

		List<String> keyValues = getForeignKeyValues();
		if (keyValues.isEmpty()) {
			data.setFormattedCharValInformation("");
			return;
		}
		EntityId entityId = fkReference.getEntityId(keyValues);
		data.setFormattedCharValInformation(entityId == null ? "" : fkReference.getInfo(entityId));
	}

	/**
	 * The foreign key values given, in order, up to the first one left blank.
	 */
	private List<String> getForeignKeyValues() {
		String[] given = { data.getCharValFK1(), data.getCharValFK2(), data.getCharValFK3(), data.getCharValFK4(),
				data.getCharValFK5() };
		List<String> values = new ArrayList<String>();
		for (String each : given) {
			if (each == null || each.trim().length() == 0) {
				break;
			}
			values.add(each);
		}
		return values;
	}
}
