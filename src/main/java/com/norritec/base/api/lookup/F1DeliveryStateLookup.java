package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Messages states that can be used by recipient after the message is delivered.
 * It may be used by incoming messages in error and or processed states to initiate a resend.
 * This is meant to provide the client system with additional context in order to handle failures on their end.
 * For example, a receiving system may reject the message with error and the client system can initiate a retry for those specific messages.
*/
public interface F1DeliveryStateLookup extends Lookup {
	/**
	Constant holder for the delivery state lookup values
	*/
	public static final F1DeliveryStateLookup.Constants constants = new F1DeliveryStateLookup.Constants ();

	/**
	 * One check per constant in Constants. Add a state to both lists together.
	 */
	public boolean isError ();
	public boolean isProcessed ();
	public boolean isDelivered ();
	public boolean isQueued ();


	/**
	Delivery state lookup values.
	*/
	static class Constants {
		/**
		The web service call encountered an error.
		*/
		public F1DeliveryStateLookup ERROR;
		/**
		The web service call did not return an error and the message was processed successfully by the recipient.
		*/
		public F1DeliveryStateLookup PROCESSED;
		/**
		The message was sent to the recipient queue.
		*/
		public F1DeliveryStateLookup DELIVERED;
		/**
		The message has been enqueued but is yet to be picked up by the sender to publish to the recipient.
		*/
		public F1DeliveryStateLookup QUEUED;
		
		/**
		 * Until this runs, ERROR, PROCESSED, DELIVERED and QUEUED stay null. The class argument
		 * scopes each code, so "F1ER" here is a different value from the "F1ER" level in
		 * F1MdtLogLevelLookup.
		 */
		public void initialize () {
			ERROR = LookupHelper.getLookupInstance (F1DeliveryStateLookup.class,
				"F1ER");
			PROCESSED = LookupHelper.getLookupInstance (F1DeliveryStateLookup.class,
				"F1PR");
			DELIVERED = LookupHelper.getLookupInstance (F1DeliveryStateLookup.class,
				"F1DE");
			QUEUED = LookupHelper.getLookupInstance (F1DeliveryStateLookup.class,
				"F1QD");
		}
	}
}
