package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Message Repository for Data Export Control
 */

public class MessageRepository extends CommonMessages {

	private static MessageRepository instance;

	/**
	 * Returns singleton instance of the message repository.
	 */
	private static MessageRepository getInstance() {
		// Created on first use and reused for every later message.
		if (instance == null) {
			instance = new MessageRepository();
		}

		return instance;
	}

	/**
	 * Returns message which indicates the Maintenance Object should be unique,
	 * naming the data export that already uses it.
	 */
	public static ServerMessage moShouldBeUniqueForDataExport(
			String dataExportName) {
		MessageParameters params = new MessageParameters();
		// The data export name is the message's only parameter, added as a raw string.
		params.addRawString(dataExportName);

		return getInstance().getMessage(22103, params);
	}
	
	/**
	 * Returns error message if maintenance Object is not selected 
	 */
	public static ServerMessage moIsRequiredForDataExport() {

		// This message takes no parameters.
		return getInstance().getMessage(19001);
	}
}
