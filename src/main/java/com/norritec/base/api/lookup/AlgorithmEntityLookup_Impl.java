/*
 * Answers capability checks for one algorithm entity value. Java support is membership in the
 * helper's Java-enabled set. COBOL callability checks a special extra set first, then the entity's
 * spot definition. A third check matches this value against another lookup field's values by
 * trimmed id. The field name and the per-entity predicates come from the generated superclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.algorithms.AlgorithmHelper;
import com.norritec.base.domain.common.algorithmType.SpecialAlgorithmHelper;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.shared.environ.AlgorithmSpotDefinition;

import java.util.Set;

public class AlgorithmEntityLookup_Impl extends AlgorithmEntityLookup_Gen {

    /**
     * Returns true if this algorithm entity is among the Java enabled algorithm entities.
     */
    @Override
    public boolean isJavaEnabled() {
        return AlgorithmHelper.getJavaEnabledAlgEntities().contains(this);
    }

    /**
     * Extra COBOL callable entities are accepted first; otherwise the algorithm spot definition
     * decides.
     */
    @Override
    public boolean isCallableFromCobol() {
        Set<AlgorithmEntityLookup> extraCobolCallableAlgorithmEntities = SpecialAlgorithmHelper.Factory
                .newInstance().getExtraCallableFromCobol();
        // A null set counts as empty, so control falls through to the spot definition.
        if (extraCobolCallableAlgorithmEntities != null
                && extraCobolCallableAlgorithmEntities.contains(this)) {
            return true;
        }
        AlgorithmSpotDefinition algSpotDef = AlgorithmHelper.getAlgorithmSpotDefinition(this);
        return algSpotDef.isCallableFromCobol();
    }

    @Override
    public boolean isOneOfSpecificAlgorithmEntities(LookupField_Id lookupFieldId) {
        // Trimming lets padded ids match: "S   " and "S" both become "S".
        String rawValue = this.getLookupValue().fetchIdFieldValue().trim();

        for (LookupValue lookupValue : lookupFieldId.getEntity().getLookups())
            if (lookupValue.fetchIdFieldValue().trim().equals(rawValue))
                return true;
        // Also reached when the field's entity has no lookup values.
        return false;
    }
}
