/*
 * Handles saving of snapshot characteristics. Before an add, it fills in a sequence number when
 * none was given, taking the highest existing sequence for the same snapshot and characteristic
 * type and adding one. On every add or change it reformats the adhoc value and then refreshes the
 * search value. It validates the characteristic value against the statistics snapshot lookup
 * constant.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class StatisticsSnapshotCharacteristic_CHandler extends AbstractChangeHandler<StatisticsSnapshotCharacteristic> {

	@Override
	public void handleAddOrChange(StatisticsSnapshotCharacteristic businessEntity,
			DataTransferObject<StatisticsSnapshotCharacteristic> oldDTO) {
		CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
		CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
	}

	/**
	 * Static so the rule can be built without a handler instance; it works on the shared root
	 * properties holder.
	 */
	public static final ValidationRule validateCharValue() {
		return RestrictRule.validateCharacteristicValue(StatisticsSnapshotCharacteristic.properties,
				CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateCharValue() };
	}

	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		StatisticsSnapshotCharacteristic_DTO dto = (StatisticsSnapshotCharacteristic_DTO) newDTO;
		StatisticsSnapshotCharacteristic_Id originalId = dto.getId();

		BigInteger originalSeq = originalId.getSequence();

		// A null or zero sequence means the caller left it unassigned; any other value is kept
		// exactly as given.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {

			StatisticsSnapshot statisticsSnapshot = originalId.getSnapshot();
			CharacteristicType charType = originalId.getCharacteristicType();
			// Example: if rows for this snapshot and type have sequences 1, 2 and 5, MAX returns 5
			// and the new id gets 6.
			BigInteger nextSeq = getNextSequence(statisticsSnapshot, charType);

			StatisticsSnapshotCharacteristic_Id newId = new StatisticsSnapshotCharacteristic_Id(statisticsSnapshot, charType, nextSeq);

			dto.setId(newId);
		}
	}

	private BigInteger getNextSequence(StatisticsSnapshot statisticsSnapshot, CharacteristicType charType) {
		Query query = createQuery(
				"from StatisticsSnapshotCharacteristic characteristic where characteristic.id.snapshot = :statisticsSnapshot "
						+ "and characteristic.id.characteristicType = :charType", this.getClass().getSimpleName());

		query.bindEntity("statisticsSnapshot", statisticsSnapshot);
		query.bindEntity("charType", charType);

		// Asks only for the aggregate, so firstRow yields a single BigInteger, or null when no row
		// matches.
		query.addResult("maxValue", "MAX(characteristic.id.sequence)");
		BigInteger result = (BigInteger) query.firstRow();

		if (result == null) {
			// No existing rows for this pair, so numbering starts at 1.
			return BigInteger.ONE;
		}

		return result.add(BigInteger.ONE);
	}

}
