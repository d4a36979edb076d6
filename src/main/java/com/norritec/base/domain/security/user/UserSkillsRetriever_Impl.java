/*
 * Builds a skill-level map from a user's characteristics by parsing each value as an integer and
 * keeping, per characteristic type, the level found at the lowest sequence.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the numeric characteristics of a user into skill levels.
 */
public class UserSkillsRetriever_Impl extends GenericBusinessComponent implements UserSkillsRetriever {

    public Map<String, Integer> getSkillLevels(User user) {
        Map<String, Integer> levels = new LinkedHashMap<String, Integer>();
        Map<String, BigInteger> sequences = new HashMap<String, BigInteger>();
        for (UserCharacteristic characteristic : user.getCharacteristics()) {
            UserCharacteristic_Id id = characteristic.getId();
            // The regular value is tried first and the adhoc value only when it yields no number;
            // for example, value "HIGH" with adhoc " 3 " gives 3.
            Integer level = parseLevel(characteristic.getCharacteristicValue());
            if (level == null) {
                level = parseLevel(characteristic.getAdhocCharacteristicValue());
            }
            if (level == null) {
                continue;
            }
            String skill = id.getCharacteristicTypeId().getTrimmedValue();
            // A missing sequence counts as zero, which puts it ahead of any positive sequence.
            BigInteger sequence = id.getSequence() == null ? BigInteger.ZERO : id.getSequence();
            BigInteger kept = sequences.get(skill);
            // Only a strictly lower sequence replaces the kept level: sequence 2 (level 5) and
            // then sequence 1 (level 3) leave the skill at 3, and on a tie the first one seen
            // stays.
            if (kept == null || sequence.compareTo(kept) < 0) {
                sequences.put(skill, sequence);
                levels.put(skill, level);
            }
        }
        return levels;
    }

    /**
     * The whole number held by the value, or null when it holds none.
     */
    static Integer parseLevel(String value) {
        if (StringUtilities.isBlankOrNull(value)) {
            return null;
        }
        try {
            // Surrounding blanks are trimmed and a leading sign is accepted; a value beyond int
            // range such as "9999999999" throws and yields null.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
