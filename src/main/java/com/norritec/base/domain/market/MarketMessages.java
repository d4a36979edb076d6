package com.norritec.base.domain.market;

import com.norritec.base.domain.common.message.AbstractMessageRepository;

/**
 * The following class is the message repository for all error and description messages in the
 * category 11028.  This class also defines constants for each message defined in the
 * category.
 *
 */
public class MarketMessages extends AbstractMessageRepository {


	/**
   * Creates the repository for the message category.
   */
	public MarketMessages() {
		// The category is passed up when the repository is built, so every message number below,
		// such as 11001, belongs to category 11028.
		super(MESSAGE_CATEGORY);
	}

	/**
	 * The following constant defines the category to which these messages belong.
	 */
	public static final int MESSAGE_CATEGORY = 11028;

	/**
	 * <pre>
	 *
	 * The Market Message already exists with the same business object and status. Inbound message will be rejected
	 *
	 * </pre>
	 */
	public static final int NON_UNIQUE_EVENT_BO_AND_STATUS_COMBINATION = 11001;

}
