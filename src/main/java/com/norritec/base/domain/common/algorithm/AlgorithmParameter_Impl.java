/*
 * Links a stored parameter to its definition. It walks from this parameter's key to its version,
 * then to the version's algorithm and that algorithm's type. It then scans the type's parameters
 * for one whose sequence equals this row's sequence, and returns null when none does.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameters;

import java.util.Iterator;

public class AlgorithmParameter_Impl extends AlgorithmParameter_Gen 
	implements NonCustomizableChildEntity {

	public AlgorithmTypeParameter fetchAlgorithmTypeParameter() {
		AlgorithmTypeParameters params = 
			this.getId().getAlgorithmVersion().fetchIdAlgorithm().getAlgorithmType().getParameters();
		
		for( Iterator<AlgorithmTypeParameter> iter = params.iterator(); iter.hasNext(); ) {
			AlgorithmTypeParameter typeParam = iter.next();
			// The comparison uses equals, and the first type parameter with an equal sequence is
			// returned.
			if( typeParam.fetchIdSequence().equals(this.getId().getSequence())) {
				return typeParam; 
			}
		}
		return null;
	}
}
