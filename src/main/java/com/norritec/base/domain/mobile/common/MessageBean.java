/*
 * Carries the category, number, texts and descriptions of one message as plain mutable fields with
 * getters and setters. Its toString lists every field, and clone copies all six fields into a new
 * instance.
 */
package com.norritec.base.domain.mobile.common;

public class MessageBean {
	
	
	/**
	 * Category and number are ints with default zero, so an unset bean reports category 0 and
	 * message 0.
	 */
	private int messageCategory;
	private int messageNumber;
	private String messageText;
	/**
	 * The customer-specific text and description sit beside the standard text and description, and
	 * nothing here chooses between them.
	 */
	private String customerSpecficMessageText;
	private String detailedDescription;
	private String customerSpecficDescription;
	
	@Override
	public String toString()
	{
		return "MessageBean [messageCategory=" + messageCategory + ", messageNumber=" + messageNumber
				+ ", messageText=" + messageText + ", customerSpecficMessageText=" + customerSpecficMessageText
				+ ", detailedDescription=" + detailedDescription + ", customerSpecficDescription="
				+ customerSpecficDescription + "]";
	}

	public String getCustomerSpecficDescription() {
		return customerSpecficDescription;
	}

	public void setCustomerSpecficDescription(String customerSpecficDescription) {
		this.customerSpecficDescription = customerSpecficDescription;
	}

	public String getCustomerSpecficMessageText() {
		return customerSpecficMessageText;
	}

	public void setCustomerSpecficMessageText(String customerSpecficMessageText) {
		this.customerSpecficMessageText = customerSpecficMessageText;
	}

	public String getDetailedDescription() {
		return detailedDescription;
	}

	public void setDetailedDescription(String detailedDescription) {
		this.detailedDescription = detailedDescription;
	}

	public int getMessageCategory() {
		return messageCategory;
	}

	public void setMessageCategory(int messageCategory) {
		this.messageCategory = messageCategory;
	}

	public int getMessageNumber() {
		return messageNumber;
	}

	public void setMessageNumber(int messageNumber) {
		this.messageNumber = messageNumber;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}
	
	/**
	 * Builds a new bean through the setters instead of calling super.clone, so no
	 * CloneNotSupportedException can arise even though the class does not implement Cloneable. The
	 * String fields are shared, which is harmless because Strings are immutable.
	 */
	@Override
	public  Object clone()
	{
		MessageBean messageBean = new MessageBean();
		messageBean.setMessageCategory(this.messageCategory);
		messageBean.setMessageNumber(this.messageNumber);
		messageBean.setMessageText(this.messageText);
		messageBean.setDetailedDescription(this.detailedDescription);
		messageBean.setCustomerSpecficMessageText(this.customerSpecficMessageText);
		messageBean.setCustomerSpecficDescription(this.customerSpecficDescription);
		return messageBean;
	}

}
