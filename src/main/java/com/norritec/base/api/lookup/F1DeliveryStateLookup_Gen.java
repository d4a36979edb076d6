package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Messages states that can be used by recipient after the message is delivered.
 * It may be used by incoming messages in error and or processed states to initiate a resend.
 * This is meant to provide the client system with additional context in order to handle failures on their end.
 * For example, a receiving system may reject the message with error and the client system can initiate a retry for those specific messages.
*/
public class F1DeliveryStateLookup_Gen extends AbstractComponentLookup<F1DeliveryStateLookup>  {
	/**
	 * Returns the column name padded with trailing spaces to 30 characters:
	 * "F1_DELIVERY_STATE_FLG" is 21 characters plus 9 spaces. Keep the padding when editing.
	 */
	public String fieldName() {
		return "F1_DELIVERY_STATE_FLG         ";
	}

	/**
	 * Compares against the shared constant, so this is false until Constants.initialize() has
	 * filled it in.
	 */
	public boolean isError () {
		return getLookup().equals(F1DeliveryStateLookup.constants.ERROR);
	}
	public boolean isProcessed () {
		return getLookup().equals(F1DeliveryStateLookup.constants.PROCESSED);
	}
	public boolean isDelivered () {
		return getLookup().equals(F1DeliveryStateLookup.constants.DELIVERED);
	}
	public boolean isQueued () {
		return getLookup().equals(F1DeliveryStateLookup.constants.QUEUED);
	}

}
