/*
 * Handles one sequence request: it reads a sequence name, an action flag and optional numbers from
 * a data element, then makes the matching call on the shared DocumentNumberSequenceHelper
 * instance. The change method assigns the helper field before it calls any private wrapper,
 * because each wrapper reads the field through getHelper. Read actions write their result back
 * into the same element before the override result is set.
 */
package com.norritec.base.domain.documentsequence;

import com.norritec.base.api.lookup.SequenceActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.common.installation.DocumentNumberSequenceHelper;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

/**
 * This is the implementation class for the generator service DocumentNumberSequence.
 */
public class DocumentNumberSequenceAccessorService extends
DocumentNumberSequenceAccessorService_Gen {

	/**
	 * Stays null until change runs, so getHelper and every wrapper depend on change having
	 * assigned it first.
	 */
	private DocumentNumberSequenceHelper helper = null;

	@Override
	protected void change(final DataElement item) throws ApplicationError {
		String sequenceName = item.get(STRUCTURE.SEQ_NAME);
		SequenceActionLookup action = item.get(STRUCTURE.F1_SEQ_ACTION_FLG);
		helper = DocumentNumberSequenceHelper.getInstance();
		BigInteger increment;
		// A missing increment defaults to one, so a get-next request with no SEQ_NBR_INCR advances
		// by one step.
		if (item.get(STRUCTURE.SEQ_NBR_INCR) == null) {
			increment = BigInteger.ONE;
		} else {
			increment = item.get(STRUCTURE.SEQ_NBR_INCR);
		}
		BigInteger newNumber;
		// A missing new number defaults to zero, and both add and set use this value, so an add
		// with no SEQ_NBR_NEW starts the sequence at zero.
		if (item.get(STRUCTURE.SEQ_NBR_NEW) == null) {
			newNumber = BigInteger.ZERO;
		} else {
			newNumber = item.get(STRUCTURE.SEQ_NBR_NEW);
		}
		// At most one branch runs per call; an action that matches none of them changes nothing
		// here but still reaches the override step.
		if (action.isAddSequence()) {
			addSequence(sequenceName, newNumber);
		} else if (action.isDeleteSequence()) {
			deleteSequence(sequenceName);
		} else if (action.isGetCurrSequenceNumber()) {
			// Current and next numbers land in different fields, SEQ_NBR_CUR and SEQ_NBR, so a
			// caller must read the field that matches the action it sent.
			item.put(STRUCTURE.SEQ_NBR_CUR,
					getCurrentSequenceNumber(sequenceName));
		} else if (action.isGetNextNumber()) {
			item.put(STRUCTURE.SEQ_NBR,
					getNextSequenceNumber(sequenceName, increment));
		} else if (action.isSetSequenceNumber()) {
			setSequenceNumber(sequenceName, newNumber);
		}

		// Runs for every action, including one that matched no branch.
		setOverrideResultForChange(item);
	}

	private DocumentNumberSequenceHelper getHelper() {
		return helper;
	}

	private void addSequence(final String sequenceName,
			final BigInteger newNumber) {
		getHelper().addNewSequence(sequenceName, newNumber);
	}

	private void deleteSequence(final String sequenceName) {
		getHelper().deleteSequence(sequenceName);

	}

	private BigInteger getNextSequenceNumber(final String sequenceName,
			final BigInteger increment) {
		return getHelper().getNextSequenceNumber(sequenceName, increment);
	}

	private void setSequenceNumber(final String sequenceName,
			final BigInteger newSequenceNumber) {
		// Setting a number maps onto the helper's resetSequence.
		getHelper().resetSequence(sequenceName, newSequenceNumber);
	}

	private BigInteger getCurrentSequenceNumber(final String sequenceName) {
		return getHelper().getCurrentSequenceNumber(sequenceName);
	}
}
