/*
 * Builds ServerMessage objects for errors found while validating web service schema definitions.
 * Each static factory copies its arguments, in argument order, into a fresh MessageParameters. It
 * then asks the shared instance for the message with a fixed number. Message lookup itself is
 * inherited from StandardMessages. The single instance is created lazily by getInstance on first
 * use, and the factories reach it only through that method.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

// Message repository to support the Web Service Schema
public class MessageRepository extends StandardMessages {

	private final static Logger logger = LoggerFactory.getLogger(MessageRepository.class);

	/**
	 * Stays null until the first getInstance call creates the shared repository.
	 */
	private static MessageRepository instance;

	/**
	 * Creates the repository on the first call and hands back that same object on later calls.
	 */
	public static MessageRepository getInstance() {
		if (instance == null) {
			instance = new MessageRepository();
		}
		return instance;
	}

	/**
	 * Builds message 1700 from two raw strings, the schema node name first and the offending name
	 * second. Swapping the add calls would swap which value fills each parameter position.
	 */
	public static ServerMessage invalidRootSchemaName(String schemaNodeName, String badNodeName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(schemaNodeName);
		params.addRawString(badNodeName);
		return getInstance().getMessage(1700, params);
	}

	/**
	 * Message 4801 receives three raw strings in this order: short node name, full node name, then
	 * the XSD name.
	 */
	public static ServerMessage nodeDoesNotExist(String nodeName, String fullNodeName, String xsdName) {

		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullNodeName);
		params.addRawString(xsdName);
		return getInstance().getMessage(4801, params);
	}

	/**
	 * Like most factories below, this takes the element name and its full name first.
	 * WebServiceSchemaFieldMD passes node.getPath() as the full name. Attribute name and value
	 * follow, and together they form the four raw parameters of message 4802.
	 */
	public static ServerMessage invalidMapToAttributeValue(String nodeName, String fullName,
			String attributeName, String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4802, params);
	}

	/**
	 * Message 4816 takes only the node name and the full name, with no attribute details.
	 */
	public static ServerMessage cantAssignReservedFieldName(String nodeName, String fullName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		return getInstance().getMessage(4816, params);
	}

	/**
	 * Same four-string layout as the other attribute messages, sent as message 4804.
	 */
	public static ServerMessage dataToBeMappedToList(String nodeName, String fullName, String attributeName,
			String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4804, params);
	}

	/**
	 * Carries the attribute name but no value, giving three parameters for message 4820.
	 */
	public static ServerMessage dataMustHaveMapToAttribute(String nodeName, String fullName, String attributeName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		return getInstance().getMessage(4820, params);
	}

	/**
	 * Four raw parameters for message 4803, in the shared node, full name, attribute, value order.
	 */
	public static ServerMessage mapToAttributeValueCantBeReservedElement(String nodeName, String fullName,
			String attributeName, String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4803,
				params);
	}

	/**
	 * Same four-parameter layout, sent as message 4817.
	 */
	public static ServerMessage mapToAttributeValueShouldBeRelativeXpath(String nodeName, String fullName,
			String attributeName, String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4817,
				params);
	}

	/**
	 * Message 4807 uses the standard four-parameter layout.
	 */
	public static ServerMessage requiredElementsMissingForRole(String nodeName, String fullName, String attributeName,
			String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4807, params);
	}

	/**
	 * Adds the field name as a fifth parameter after the standard four.
	 */
	public static ServerMessage invalidHelpTextFieldName(String nodeName, String fullName, String attributeName,
			String attributeValue, String fieldName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(fieldName);
		return getInstance().getMessage(4809, params);
	}

	/**
	 * The hierarchy lookup name becomes the fifth parameter of message 4818.
	 */
	public static ServerMessage invalidAttributeValueOfLookup(String nodeName, String fullName, String attributeName,
			String attributeValue, String hierarchyLookupName) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(hierarchyLookupName);
		return getInstance().getMessage(4818, params);
	}

	/**
	 * WebServiceSchemaFieldMD raises this in two cases. The first is a get-operation value that
	 * has both mo and iws parts. The second is a value with pk, operation or parms parts but
	 * neither mo nor iws.
	 */
	public static ServerMessage moOrIwsRequiredForGetOperatorAttribute(String nodeName, String fullName,
			String attributeName, String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4810,
				params);
	}

	/**
	 * missingValue is the prefix of the part that was absent from the get-operation value (pk,
	 * parms or operation), appended as the fifth parameter.
	 */
	public static ServerMessage requiredElementsMissingForGetOperatorAttribute(String nodeName, String fullName,
			String attributeName, String attributeValue, String missingValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(missingValue);
		return getInstance().getMessage(4811,
				params);
	}

	/**
	 * The prefix says which part failed a lookup (mo, iws, operation or parms). incorrectAttrValue
	 * is the name that could not be resolved. These two become parameters five and six.
	 */
	public static ServerMessage parameterInGetOperatorAttributeAreIncorrect(String nodeName, String fullName,
			String attributeName, String attributeValue, String prefix, String incorrectAttrValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(prefix);
		params.addRawString(incorrectAttrValue);
		return getInstance().getMessage(
				4819, params);

	}

	/**
	 * The required count is added as a BigInteger after the five raw strings, so it reaches
	 * message 4812 as a numeric parameter. For example, a count of 2 becomes BigInteger 2.
	 */
	public static ServerMessage pkFldCountDoesNotMatchForMOInGetOperation(String nodeName, String fullName, String attributeName,
			String attributeValue, String mo, int requiredPkFldCount) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(mo);
		params.addBigInteger(BigInteger.valueOf(requiredPkFldCount));
		return getInstance().getMessage(4812, params);

	}

	/**
	 * Used when the get-operation value contains none of the recognized parts.
	 */
	public static ServerMessage invalidGetOperationValue(String nodeName, String fullName, String attributeName,
			String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4813, params);
	}

	/**
	 * Message 4814 also carries the service name and operation name, so the report identifies the
	 * operation whose HTTP method is not GET.
	 */
	public static ServerMessage iwsOperationMentionedMustHaveGetHttpMethod(String nodeName, String fullName,
			String attributeName, String attributeValue, String iwsName, String iwsOperation) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		params.addRawString(iwsName);
		params.addRawString(iwsOperation);
		return getInstance().getMessage(4814,
				params);
	}

	/**
	 * Raised for a get-operation attribute that is empty after trimming. The trimmed value is
	 * passed as the fourth parameter.
	 */
	public static ServerMessage emptyAttributeValues(String nodeName, String fullName, String attributeName,
			String attributeValue) {
		MessageParameters params = new MessageParameters();
		params.addRawString(nodeName);
		params.addRawString(fullName);
		params.addRawString(attributeName);
		params.addRawString(attributeValue);
		return getInstance().getMessage(4815, params);
	}

	/**
	 * Node names are read from the containers with getName, so a null container throws
	 * NullPointerException before any message is built. The two factories below share this exact
	 * layout and differ only in message number (1891 and 1892).
	 */
	public static ServerMessage schemaNonListPredicateInPath(SchemaMDContainer terminalNode, String xPath,
			SchemaMDContainer problemNode, String relativeLocation) {
		MessageParameters params = new MessageParameters();
		params.addRawString(terminalNode.getName());
		params.addRawString(xPath);
		params.addRawString(problemNode.getName());
		params.addRawString(relativeLocation);
		return getInstance().getMessage(1890, params);
	}

	public static ServerMessage schemaNonListAddDirectiveInPath(SchemaMDContainer terminalNode, String xPath,
			SchemaMDContainer problemNode, String relativeLocation) {
		MessageParameters params = new MessageParameters();
		params.addRawString(terminalNode.getName());
		params.addRawString(xPath);
		params.addRawString(problemNode.getName());
		params.addRawString(relativeLocation);
		return getInstance().getMessage(1891, params);
	}

	public static ServerMessage schemaNonTerminalNonContainer(SchemaMDContainer terminalNode, String xPath,
			SchemaMDContainer problemNode, String relativeLocation) {
		MessageParameters params = new MessageParameters();
		params.addRawString(terminalNode.getName());
		params.addRawString(xPath);
		params.addRawString(problemNode.getName());
		params.addRawString(relativeLocation);
		return getInstance().getMessage(1892, params);
	}

}
