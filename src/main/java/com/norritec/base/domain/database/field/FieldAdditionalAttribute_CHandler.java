/*
 * Change handler that runs before a new additional attribute is added. It reaches the parent Field
 * through the new DTO's id and drops every attribute already in that parent's list that has no PII
 * class.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;

public class FieldAdditionalAttribute_CHandler extends AbstractChangeHandler<FieldAdditionalAttribute> {
	@Override
	public void prepareToAdd(DataTransferObject<FieldAdditionalAttribute> newDTO) {
	        // The DTO's id must already carry the parent; FieldFieldAdditionalAttributes_Gen.add
	        // sets it before the entity is created.
	        FieldAdditionalAttribute_DTO dto = (FieldAdditionalAttribute_DTO) newDTO;
	        FieldFieldAdditionalAttributes additionalAttributes = dto.getId().getField()
	                .getFieldAdditionalAttributes();
	        // An empty list leaves nothing to prune, so the handler returns early.
	        if (0 == additionalAttributes.size())
	            return;
	        
		  for (FieldAdditionalAttribute additionalAttribute : additionalAttributes)
		    if (null == additionalAttribute.getPiiClass())
		      additionalAttributes.remove(additionalAttribute);
		
	}
}
