/*
 * Copies an algorithm type's id, owner, program type and name, script id, algorithm entity and
 * parameters into final fields when it is constructed. Parameters are sorted by id sequence,
 * wrapped one by one with this object as parent, and exposed as an unmodifiable list.
 * AlgorithmInfo reads the program type, name, script id and entity lookup to choose and build a
 * component.
 */
package com.norritec.base.support.algorithm;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.common.algorithmType.AlgorithmType;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.domain.common.algorithmType.AlgorithmType_Id;
import com.norritec.base.domain.common.script.Script_Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Immutable cache wrapper for an Algorithm Type.
 */
@Immutable
public class AlgorithmTypeInfo extends GenericBusinessObject {
    // Unmodifiable defaults.
    private final AlgorithmType_Id typeId;
    private final ProgramTypeLookup programType;
    private final String programName;
    private final Script_Id scriptId;
    private final AlgorithmEntityLookup algEntityLookup;
    private final List<AlgorithmTypeParameterInfo> parameters;
    private final CustomizationOwnerLookup owner;

    /**
     * Construct the info object from the algorithm type entity.
     */
    public AlgorithmTypeInfo(AlgorithmType algType) {
        this.typeId = algType.getId();
        this.owner = algType.getCustomizationOwner();
        this.programType = algType.getProgramType();
        this.programName = algType.getProgramName();
        this.scriptId = algType.getScriptId();
        this.algEntityLookup = algType.getAlgorithmEntity();
        // Runs last, after every other field is set, because each parameter info receives this
        // object while construction is still going on.
        this.parameters = createTypeParameters(algType);
    }

    private List<AlgorithmTypeParameterInfo> createTypeParameters(
            AlgorithmType algType) {
        // Copies the set into a list, since a set cannot be sorted in place.
        List<AlgorithmTypeParameter> orderedParameters = new ArrayList<AlgorithmTypeParameter>(
                algType.getParameters().asSet());
        Collections.sort(orderedParameters, new Comparator<AlgorithmTypeParameter>() {

            @Override
            public int compare(AlgorithmTypeParameter o1, AlgorithmTypeParameter o2) {
                // Orders by fetchIdSequence, so parameters with sequences 30, 10 and 20 come out
                // as 10, 20, 30. The sort is stable, so equal sequences keep the set's iteration
                // order.
                return o1.fetchIdSequence().compareTo(o2.fetchIdSequence());
            }
        });
        List<AlgorithmTypeParameterInfo> localParams = new ArrayList<AlgorithmTypeParameterInfo>();
        for (AlgorithmTypeParameter typeParam : orderedParameters) {
            localParams.add(new AlgorithmTypeParameterInfo(this, typeParam));
        }
        // Returned as is by getParameters, so callers share this list and any attempt to change it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableList(localParams);
    }

    /**
     * Get the algorithm type id of the algorithm.
     */
    public AlgorithmType_Id getId() {
        return this.typeId;
    }

    public ProgramTypeLookup getProgramType() {
        return this.programType;
    }

    public String getProgramName() {
        return this.programName;
    }

    public Script_Id getScriptId() {
        return this.scriptId;
    }

    public CustomizationOwnerLookup getOwner() {
        return this.owner;
    }

    public AlgorithmEntityLookup getAlgEntityLookup() {
        return this.algEntityLookup;
    }

    /**
     * This list is sorted by id sequence and cannot be changed.
     */
    public List<AlgorithmTypeParameterInfo> getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AlgorithmTypeInfo: \n");
        builder.append("  id=").append(this.typeId).append("\n");
        builder.append("  algEntityType=").append(this.algEntityLookup).append("\n");
        builder.append("  programType=").append(this.programType).append("\n");
        builder.append("  programName=").append(this.programName).append("\n");
        builder.append("  scriptId=").append(this.scriptId).append("\n");
        for (AlgorithmTypeParameterInfo each : this.parameters) {
            each.appendToString(builder, 1);
        }
        return builder.toString();
    }

}
