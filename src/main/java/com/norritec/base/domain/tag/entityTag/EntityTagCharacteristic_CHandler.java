/*
 * Change handler for tag characteristic rows. Before an add, prepareToAdd fills in a missing or
 * zero sequence with one more than the highest stored for the same tag and characteristic type. On
 * each add or change, handleAddOrChange reformats the adhoc value and then updates the search
 * value through CharacteristicHelper. getValidationRules supplies a single rule that checks the
 * characteristic value for the entity tag.
 */
package com.norritec.base.domain.tag.entityTag;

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
 * Uses the updateSearchCharacteristicValue method on CharacteristicHelper to update the Search Characteristic Value property.
 */
public class EntityTagCharacteristic_CHandler extends AbstractChangeHandler<EntityTagCharacteristic> {
    public EntityTagCharacteristic_CHandler() {
    }

    @Override
    public void handleAddOrChange(EntityTagCharacteristic businessEntity, DataTransferObject<EntityTagCharacteristic> oldDTO) {
        // The adhoc value is reformatted first, so the search value update runs on an entity that
        // already holds the reformatted value.
        CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
        CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
    }

    public static final ValidationRule validateCharValue() {
        // Built from this entity's shared metadata and the ENTITY_TAG constant; getValidationRules
        // calls it again each time.
        return RestrictRule.validateCharacteristicValue(EntityTagCharacteristic.properties, CharacteristicEntityLookup.constants.ENTITY_TAG);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateCharValue() };
    }

    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        EntityTagCharacteristic_DTO dto = (EntityTagCharacteristic_DTO) newDTO;
        EntityTagCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();

        // Only a null or zero sequence is replaced; any other sequence the caller supplies is
        // kept. The DTO must already carry an id with its tag and characteristic type, because
        // both are copied into the new id.
        if ((originalSeq == null) || originalSeq.equals(BigInteger.ZERO)) {
            EntityTag entityTag = originalId.getTag();
            CharacteristicType charType = originalId.getCharacteristicType();
            BigInteger nextSeq = getNextSequence(entityTag, charType);

            EntityTagCharacteristic_Id newId = new EntityTagCharacteristic_Id(entityTag, charType, nextSeq);
            dto.setId(newId);
        }
    }

    private BigInteger getNextSequence(EntityTag entityTag, CharacteristicType charType) {
        String hql = "from EntityTagCharacteristic characteristic where characteristic.id.tag = :entityTag and characteristic.id.characteristicType = :charType";
        Query query = createQuery(hql, getClass().getSimpleName());
        query.bindEntity("entityTag", entityTag);
        query.bindEntity("charType", charType);
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();

        // MAX over no rows gives null, so the first row for a tag and type gets 1. If sequences 1,
        // 2 and 5 are stored, the result is 5 and the new row gets 6.
        if (result == null) {
            return BigInteger.ONE;
        }
        return result.add(BigInteger.ONE);
    }
}
