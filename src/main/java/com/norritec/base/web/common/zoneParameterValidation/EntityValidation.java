package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.shared.common.ApplicationError;

import java.util.function.Function;

/**
 * Checks that a zone parameter value names an existing entity. The value may be quoted; quotes
 * and surrounding blanks are removed before the look-up.
 */
final class EntityValidation {

    private EntityValidation() {
    }

    /**
     * @return the entity the value names, or null if the value is blank, can not be an id of that
     *         kind or names no entity
     */
    static <I extends EntityId<?>> Object find(String value, Function<String, I> idFactory) {
        String plain = ParameterValidationHelper.plainValue(value);
        if (plain == null || plain.isEmpty()) {
            return null;
        }
        try {
            return idFactory.apply(plain).getEntity();
        } catch (ApplicationError e) {
            return null;
        }
    }

    static <I extends EntityId<?>> boolean exists(String value, Function<String, I> idFactory) {
        return find(value, idFactory) != null;
    }
}
