/*
 * Turns stored message entities into MessageBean copies, either every message of one category or
 * one message picked by category and number. Both methods parse the category text as a BigInteger,
 * wrap it in a category id and resolve it to an entity. They throw a RuntimeException when that
 * entity is null. Each bean gets the same six fields from the message, with the numeric id parts
 * narrowed to int. No state is kept between calls beyond the logger.
 */
package com.norritec.base.domain.mobile.common;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CategoryProcessor {
	private static final Logger logger = LoggerFactory
			.getLogger(CategoryProcessor.class);
 
	/**
	 * Returns one new bean per message of the category, so a category with no messages yields an
	 * empty list. A non-numeric categoryName fails in the BigInteger constructor with a
	 * NumberFormatException before any lookup.
	 */
	public List<MessageBean> constructCategoryMessagesList(
			String categoryName) {
		List<MessageBean> messageBeanList = new ArrayList<MessageBean>();
		com.norritec.base.domain.common.message.MessageCategory_Id messageCategoryId = new com.norritec.base.domain.common.message.MessageCategory_Id(
				new BigInteger(categoryName));
		com.norritec.base.domain.common.message.MessageCategory messageCategory = messageCategoryId
				.getEntity();
		if (null == messageCategory) {
			throw new RuntimeException(
					"There are no messages with the Message Category : "
							+ categoryName);
		}
		// The list follows this set's iteration order, so callers should not rely on it being
		// sorted by message number.
		Set messagesSet = messageCategory.getMessages().asSet();
		Iterator messagesIter = messagesSet.iterator();
		MessageBean messageBean = null;
		while (messagesIter.hasNext()) {
			// A fresh bean on each pass keeps list entries from sharing state.
			messageBean = new MessageBean();
			com.norritec.base.domain.common.message.Message message = (com.norritec.base.domain.common.message.Message) messagesIter
					.next();
			messageBean.setMessageNumber(message.fetchIdMessageNumber()
					.intValue());
			// The category number is read back from the message's own id; intValue keeps only the
			// low 32 bits of the BigInteger.
			messageBean.setMessageCategory(message.fetchIdMessageCategory()
					.getId().getIdValue().intValue());
			messageBean.setMessageText(message.fetchLanguageMessageText());
			messageBean.setDetailedDescription(message
					.fetchLanguageLongDescription());
			messageBean.setCustomerSpecficMessageText(message
					.fetchLanguageCustomerSpecificMessageText());
			messageBean.setCustomerSpecficDescription(message
					.fetchLanguageLongDescriptionOverride());
			messageBeanList.add(messageBean);
		}
		return messageBeanList;
	}

	/**
	 * Does the same category lookup as constructCategoryMessagesList, then builds the message id
	 * from the resolved category entity plus the parsed number, so "12" and "305" select message
	 * 305 of category 12.
	 */
	public MessageBean contructMessageBean(String categoryName,
			String messageNumberString) {
		logger.info("Construct Message for Category : " + categoryName
				+ " and Message number : " + messageNumberString);
		MessageBean messageBean = new MessageBean();
		com.norritec.base.domain.common.message.MessageCategory_Id messageCategoryId = new com.norritec.base.domain.common.message.MessageCategory_Id(
				new BigInteger(categoryName));
		com.norritec.base.domain.common.message.MessageCategory messageCategory = messageCategoryId
				.getEntity();
		if (null == messageCategory) {
			throw new RuntimeException(
					"There are no messages with the Message Category : "
							+ categoryName);
		}
		// Long.parseLong throws NumberFormatException on non-numeric text, so bad input fails here
		// rather than at lookup.
		long messageNumber = Long.parseLong(messageNumberString);
		com.norritec.base.domain.common.message.Message_Id messageId = new com.norritec.base.domain.common.message.Message_Id(
				messageCategory, BigInteger.valueOf(messageNumber));
		com.norritec.base.domain.common.message.Message message = messageId
				.getEntity();

		messageBean.setMessageNumber(message.fetchIdMessageNumber().intValue());
		messageBean.setMessageCategory(message.fetchIdMessageCategory().getId().getIdValue().intValue());
		messageBean.setMessageText(message.fetchLanguageMessageText());
		messageBean.setDetailedDescription(message.fetchLanguageLongDescription());
		messageBean.setCustomerSpecficMessageText(message.fetchLanguageCustomerSpecificMessageText());
		messageBean.setCustomerSpecficDescription(message.fetchLanguageLongDescriptionOverride());
		return messageBean;
	}

}
