/*
 * Builds the ServerMessage objects reported for process definition validation rules. Each static
 * method maps to one fixed message number and asks the inherited getMessage for it through a
 * single shared instance from getInstance. Methods that take a panel name first wrap it in
 * MessageParameters as a raw string and pass those parameters along with the number. The numbers
 * do not follow method order; each method simply owns its own.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * 
 * This class generates ServerMessages for the messages defined in the
 * "Process Definition" function area.
 *
 */
public class MessageRepository extends ProcessDefinitionMessages {

	/**
	 * Shared instance, created on the first getInstance call and reused by every factory method
	 * afterwards.
	 */
	static private MessageRepository instance;

	/**
	 * Package-private, so outside code reaches messages only through the public static methods.
	 */
	static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * Methods without arguments pass only the message number, with no parameters.
	 */
	public static ServerMessage panelTypeDAMustHaveOnlyDAPopulated() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10001);
	}

	public static ServerMessage dataAreaIsRequiredWhenPanelTypeEqualsDataArea() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10013);
	}

	public static ServerMessage panelTypeUIMapMustHaveOnlyUIMapPopulated() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10002);
	}

	public static ServerMessage uiMapIsRequiredWhenPanelTypeEqualsUiMap() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10014);
	}

	public static ServerMessage panelTypePanelSetCannotHaveDAOrUIMapOrParentPanelPopulated() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10003);
	}

	public static ServerMessage uiMapMustBeAFragment() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10004);
	}

	public static ServerMessage preProcessingScriptMustBeAServiceScript() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10006);
	}

	public static ServerMessage postProcessingScriptMustBeAServiceScript() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10007);
	}

	/**
	 * The panel name is added as the only raw string parameter before the lookup.
	 */
	public static ServerMessage panelAndNextPanelMustHaveSameParentPanel(
			String panel) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panel);
		MessageRepository repo = getInstance();
		return repo.getMessage(10008, parms);
	}

	public static ServerMessage parentPanelMustHaveAPanelTypeOfPanelSet(
			String panelName) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panelName);
		MessageRepository repo = getInstance();
		return repo.getMessage(10005, parms);
	}

	public static ServerMessage onePanelMustBeMarkedAsInitial() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10009);
	}

	public static ServerMessage onePanelInThePanelSetMustBeMarkedAsInitial() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10015);
	}

	public static ServerMessage nextPanelMustBeAPanelOnThePanelList(
			String panel) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panel);
		MessageRepository repo = getInstance();
		return repo.getMessage(10010, parms);
	}

	/**
	 * Same single-parameter pattern as the other panel-name messages, under its own message
	 * number.
	 */
	public static ServerMessage initialOrFinalMustNotBeMarkedForThePanelTypeOfPanelSet(
			String panelName) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panelName);
		MessageRepository repo = getInstance();
		return repo.getMessage(10018, parms);
	}

	public static ServerMessage processStoreServiceScriptMustBeAServiceScript() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10019);
	}

	public static ServerMessage processBpaScriptMustBeABpaScript() {   
		MessageRepository repo = getInstance();
		return repo.getMessage(10020);
	}

	public static ServerMessage panelMustBeMarkedAsInitial(
			String panelName) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panelName);
		MessageRepository repo = getInstance();
		return repo.getMessage(10021, parms);
	}

	public static ServerMessage panelCannotHaveANextPanelEqualToItsOwnPanel(
			String panel) {   
		MessageParameters parms = new MessageParameters();
		parms.addRawString(panel);
		MessageRepository repo = getInstance();
		// The panel name goes in as a raw string, like every other parameterized message here.
		return repo.getMessage(10022, parms);
	}

}
