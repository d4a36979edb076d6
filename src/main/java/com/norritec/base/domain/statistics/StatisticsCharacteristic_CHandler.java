package com.norritec.base.domain.statistics;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

/**
 * Change handler for statistics characteristics. It normalises values on add or change, validates
 * the characteristic value, and assigns a sequence when none is supplied.
 */
public class StatisticsCharacteristic_CHandler extends AbstractChangeHandler<StatisticsCharacteristic>
{	
    /**
     * Reformats the adhoc value and updates the search value on add or change
     *  
     * @param businessEntity the entity that is being added or changed 
     */
    public void handleAddOrChange(StatisticsCharacteristic businessEntity, 
        DataTransferObject<StatisticsCharacteristic> oldDTO)
    {
    	// The adhoc value is reformatted before the search value is refreshed. Keep this order so
    	// the search value is set from the reformatted entity.
    	CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
    	CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
    }


    /**
     * Return a validation rule to check the characteristic value
     *  
     * @return the validation rule
     */
    public final static ValidationRule validateCharValue() 
    {
        return RestrictRule.validateCharacteristicValue(StatisticsCharacteristic.properties, CharacteristicEntityLookup.constants.STATISTICS);
    }


    /**
     * Get the validation rules
     * 
     * @return the list of validation rules
     */
    public ValidationRule[] getValidationRules() 
    {
        return new ValidationRule[]{validateCharValue()};
    }

    /**
     * A null or zero sequence means "not yet assigned", and the next free number for the same
     * statistics and characteristic type is used. A non-zero sequence is kept as supplied.
     */
    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        StatisticsCharacteristic_DTO dto = (StatisticsCharacteristic_DTO)newDTO;
        StatisticsCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // Zero is also the sequence in StatisticsCharacteristic_Id.NULL, so an id built from
        // defaults gets a real sequence here.
        if ( originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            Statistics statistics = originalId.getStatistics();
            CharacteristicType charType = originalId.getCharacteristicType();
            BigInteger nextSeq = getNextSequence( statistics, charType);
            // The id has no public setters, so a new id is built and put on the DTO instead of
            // changing the old one.
            StatisticsCharacteristic_Id newId = new StatisticsCharacteristic_Id(statistics, charType, nextSeq);
            dto.setId(newId);
        }
    }


    /**
     * Method to get the next sequence number for the specific Statistic
     * and Characteristic Type.
     * @param statistics the statistics the characteristic belongs to
     * @param charType the characteristic type
     * @return the highest existing sequence plus one, or one if there is none
     */
    private BigInteger getNextSequence(Statistics statistics, CharacteristicType charType)
    {
        // Sequences are numbered per pair of statistics and characteristic type, not per
        // statistics alone.
        String queryString = "from StatisticsCharacteristic characteristic where" +
            " characteristic.id.statistics = :statistics" +
            " and characteristic.id.characteristicType = :charType";

        Query query = this.createQuery(queryString, this.getClass().getSimpleName());
        query.bindEntity("statistics", statistics);
        query.bindEntity("charType", charType);

        query.addResult("maxValue", "MAX(characteristic.id.sequence)");  
        // MAX yields null when the pair has no rows yet. For example, existing sequences 1, 2 and
        // 5 give 6, and no rows give 1. Gaps are never reused.
        BigInteger result = (BigInteger)query.firstRow();
        if ( result == null ) {
            return BigInteger.ONE;
        } else {
            return result.add(BigInteger.ONE);
        }
    }
}
