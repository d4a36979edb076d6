/*
 * Change handler that, before a deployment item is added, gives it the next sequence number within
 * its deployment part if its id has none. It defines no validation rules.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;

import java.math.BigInteger;

public class F1DeploymentItem_CHandler extends AbstractChangeHandler<F1DeploymentItem>
{
	@Override
	public void prepareToAdd(DataTransferObject newDTO)
	{
		F1DeploymentItem_DTO dto = (F1DeploymentItem_DTO)newDTO;
		F1DeploymentItem_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();
		// A null or zero sequence counts as unassigned; any other value is kept as supplied.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO))
		{
			F1DeploymentPart deplPart = originalId.getF1DeploymentPart();
			BigInteger nextSeq = getNextSequence(deplPart);
			// The new id keeps the same parent part and replaces only the sequence.
			F1DeploymentItem_Id newId = new F1DeploymentItem_Id(deplPart, nextSeq);
			dto.setId(newId);
		}
	}
	
	@Override
	public ValidationRule[] getValidationRules()
	{
		return new ValidationRule[0];
	}

	private BigInteger getNextSequence(F1DeploymentPart deploymentPart)
	{
		StringBuilder queryString = new StringBuilder();
		// Counts only items of the same deployment part, so sequences restart per part.
		queryString.append(" from F1DeploymentItem deplItem where deplItem.id.f1DeploymentPart = :deploymentPart ");
		Query query = createQuery(queryString.toString(),"get max deployment sequence number");
		query.bindEntity("deploymentPart", deploymentPart);
		query.addResult("maxValue", "MAX(deplItem.id.sequence)");
		BigInteger result = (BigInteger) query.firstRow();
		// MAX over no rows gives null, so the first item of a part gets 1; with existing sequences
		// 1, 2 and 5 the next one is 6.
		if (result == null)
		{
			return BigInteger.ONE;
		}
		else
		{
			return result.add(BigInteger.ONE);
		}
	}
}
