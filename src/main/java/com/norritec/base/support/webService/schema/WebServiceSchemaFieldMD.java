/*
 * Holds metadata for one field element of a web service schema, read from a dom4j Element.
 * initialize captures the element name, its path and its mapTo, usage and help text attributes.
 * For _LINK and _SELF elements it also parses the get-operation attribute into a
 * WebSchemaGetOperation before handing off to SchemaNodeMD. Validation problems are recorded with
 * addParseError using MessageRepository messages instead of being thrown, and parsing carries on.
 * The node name decides which attributes are allowed, so initialize must set it before
 * isSpecialField or getAllowedAttributeNames runs.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaAttribute;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaGetOperationAttributeValuePrefix;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaSpecialElementName;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Element;

public class WebServiceSchemaFieldMD extends SchemaNodeMD {
	private final static Logger logger = LoggerFactory.getLogger(WebServiceSchemaFieldMD.class);

	/**
	 * Finds mo:'name'; anywhere in the value, ignoring case. Group 1 is the name, which may
	 * contain word characters, hyphens and spaces, and a semicolon must follow the closing quote.
	 */
	private static final Pattern GET_OPERATION_MO_PATTERN = Pattern.compile("mo:'([\\w- ]+)';", Pattern.CASE_INSENSITIVE);
	/**
	 * Captures one run of pk1 to pk5 entries, each written as pkN:value; with values limited to
	 * word characters, slashes and dots. Group 1 is the whole run, for example pk1:a;pk2:b/c; .
	 */
	private static final Pattern GET_OPERATION_PK_PATTERN = Pattern.compile("((pk[1-5]:[\\w/.]+;)+)", Pattern.CASE_INSENSITIVE);
	/**
	 * Same shape as the mo pattern, but for the service name after iws:.
	 */
	private static final Pattern GET_OPERATION_IWS_PATTERN = Pattern.compile("iws:'([\\w- ]+)';", Pattern.CASE_INSENSITIVE);
	/**
	 * Same shape again, capturing the operation name after operation:.
	 */
	private static final Pattern GET_OPERATION_OPERATION_PATTERN = Pattern.compile("operation:'([\\w- ]+)';",
			Pattern.CASE_INSENSITIVE);
	/**
	 * Matches parms:[...] holding one or more name:value; pairs. Group 1 is the pairs without the
	 * brackets, so parms:[id:x;ver:y;] gives id:x;ver:y; .
	 */
	private static final Pattern GET_OPERATION_PARMS_PATTERN = Pattern.compile("parms:\\[(([\\w]+:[\\w/.]+;)+)\\]",
			Pattern.CASE_INSENSITIVE);

	protected SchemaMD internalSchemaMD = null;

	
	private String mapTo;
	private String usage;
	private String helpText;
	private String helpTextResponse;
	

	/**
	 * Stays null for non-special fields, and whenever parsing produced no operation.
	 */
	private WebSchemaGetOperation getOperation = null;
	private String nodeName;
	/**
	 * Starts empty so the getter has a value before initialize runs.
	 */
	private String webSchemaPath = "";

	/**
	 * nodeName is assigned first because isSpecialField and the error messages in
	 * parseAndValidateGetOperation both read it. All local fields are set before super.initialize,
	 * so any override the base class invokes during initialization sees this node's name.
	 */
	@Override
	public void initialize(Element each) {

		nodeName = each.getName();
		webSchemaPath =  each.getPath();
		mapTo = getAttribute(each, WebServiceSchemaAttribute.MAP_TO);
		usage = getAttribute(each, WebServiceSchemaAttribute.USAGE);
		helpText = getAttribute(each, WebServiceSchemaAttribute.HELP_TEXT);		
		helpTextResponse = getAttribute(each, WebServiceSchemaAttribute.HELP_TEXT_RESPONSE);
		if (isSpecialField()) {
			getOperation = parseAndValidateGetOperation(each);
		}

		super.initialize(each);

		

	}

	/**
	 * Special fields allow only the get-operation attribute on top of the base names. Every other
	 * field allows mapTo, usage, both help texts and role. isSpecialField dereferences nodeName,
	 * so this must run after initialize.
	 */
	@Override
	protected Set<String> getAllowedAttributeNames() {
		Set<String> allowedAttributeNames = super.getAllowedAttributeNames();

		if (isSpecialField()) {
			allowedAttributeNames.add(WebServiceSchemaAttribute.GET_OPERATION.attributeName());
		} else {
			allowedAttributeNames.add(WebServiceSchemaAttribute.MAP_TO.attributeName());
			allowedAttributeNames.add(WebServiceSchemaAttribute.USAGE.attributeName());
			allowedAttributeNames.add(WebServiceSchemaAttribute.HELP_TEXT.attributeName());			
			allowedAttributeNames.add(WebServiceSchemaAttribute.HELP_TEXT_RESPONSE.attributeName());
			allowedAttributeNames.add(WebServiceSchemaAttribute.ROLE.attributeName());
		}
		return allowedAttributeNames;
	}

	/**
	 * Returns null when the attribute is absent. Otherwise it checks the trimmed value against two
	 * forms: mo-based, as mo:'X'; plus pk entries, or service-based, as iws:'S'; operation:'O';
	 * parms:[...]. It returns whatever operation it managed to build, which can be null even
	 * though errors were recorded.
	 */
	public WebSchemaGetOperation parseAndValidateGetOperation(Element node) {

		String getOperationValue = getAttribute(node, WebServiceSchemaAttribute.GET_OPERATION);
		if (getOperationValue == null) {
			return null;
		}

		getOperationValue = getOperationValue.trim();

		// No early return here. An empty value matches no pattern, so it also reaches the final
		// else and records an invalid-value error, giving two errors in total.
		if (getOperationValue.length() == 0) {
			addParseError(MessageRepository.emptyAttributeValues(nodeName, node.getPath(),
					WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue));
		}

		WebSchemaGetOperation getOperation = null;

		// Every matcher is created up front, but find runs only on those the chosen branch needs.
		// group(1) is read only after a successful find on the same matcher.
		Matcher moMatcher = GET_OPERATION_MO_PATTERN.matcher(getOperationValue);
		Matcher iwsMatcher = GET_OPERATION_IWS_PATTERN.matcher(getOperationValue);
		Matcher pkMatcher = GET_OPERATION_PK_PATTERN.matcher(getOperationValue);
		Matcher operationMatcher = GET_OPERATION_OPERATION_PATTERN.matcher(getOperationValue);
		Matcher parmMatcher = GET_OPERATION_PARMS_PATTERN.matcher(getOperationValue);

		Boolean moFound = moMatcher.find();
		Boolean iwsFound = iwsMatcher.find();

		// Both forms at once are rejected, and null is returned.
		if (moFound && iwsFound) {
			addParseError(MessageRepository.moOrIwsRequiredForGetOperatorAttribute(nodeName, node.getPath(),
					WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue));

		} else if (moFound) {

			String moName = moMatcher.group(1);
			MaintenanceObject_Id moId = new MaintenanceObject_Id(moName);
			// A null result from the cache means the MO name is unknown, which is reported below
			// with the mo prefix.
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

			int requiredPkCount = 0;

			if (moInfo != null) {
				// Example: for mo:'X'; pk1:a;pk2:b; the pk group is pk1:a;pk2:b;. Splitting it on
				// ';' yields 2 entries because split drops trailing empty strings. If the MO's
				// primary key constraint has 2 fields, no error is added.
				if (pkMatcher.find()) {
					// Verify the pk in mo and parms .. use PK from mo
					Constraint pkConstraint = moInfo.getPrimaryTableId().getEntity().fetchPrimeKeyConstraint();
					requiredPkCount = pkConstraint.getFields().size();
					String[] givenPks = pkMatcher.group(1).split(";");
					if (requiredPkCount != givenPks.length) {

						addParseError(MessageRepository.pkFldCountDoesNotMatchForMOInGetOperation(nodeName,node.getPath(),
								WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,moName, requiredPkCount));
					}

					// Built from the raw pk text whether or not the count check added an error.
					getOperation = new WebSchemaGetOperation(moName, pkMatcher.group(1));

				} else {
					addParseError(MessageRepository.requiredElementsMissingForGetOperatorAttribute(nodeName,node.getPath(),
							WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,
							WebServiceSchemaGetOperationAttributeValuePrefix.pk.prefixValue()));

				}

			} else {
				addParseError(MessageRepository.parameterInGetOperatorAttributeAreIncorrect(nodeName,node.getPath(),
						WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,
						WebServiceSchemaGetOperationAttributeValuePrefix.mo.prefixValue(),moName));
				
			}

		} else if (iwsFound) {
			String iwsName = iwsMatcher.group(1);

			// Each level must resolve in turn: the service by name, the operation within it, a GET
			// HTTP method, and then a parms list. The first failure records its error, and no
			// operation is built.
			IwsService iws = (new IwsService_Id(iwsName)).getEntity();
			if (iws != null) {
				if (operationMatcher.find()) {
					String operationName = operationMatcher.group(1);

					IwsServiceOperation iwsOperation = (new IwsServiceOperation_Id(iws, operationName)).getEntity();

					if (iwsOperation != null) {
						if (iwsOperation.getRestHTTPMethod().isGet()) {
							if (parmMatcher.find()) {
								String[] parms = parmMatcher.group(1).split(";");
								// Each pair is split on ':' and only its name is checked against
								// the operation's parameters. An unknown name adds one error per
								// pair. Each known name rebuilds the operation from the full parms
								// text, so a single valid name gives a non-null result.
								for (String parm : parms) {
									String[] parameter = parm.split(":");
									IwsServiceOperationParameter iwsOperPrm = (new IwsServiceOperationParameter_Id(
											iwsOperation, parameter[0])).getEntity();
									if (iwsOperPrm == null) {

										addParseError(MessageRepository.parameterInGetOperatorAttributeAreIncorrect(nodeName, node.getPath(),
												WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,
												WebServiceSchemaGetOperationAttributeValuePrefix.parms.prefixValue(),parameter[0]));

									} else {
										getOperation = new WebSchemaGetOperation(iwsName, operationName,
												parmMatcher.group(1));
									}
								}

							} else {
								addParseError(MessageRepository.requiredElementsMissingForGetOperatorAttribute(nodeName,node.getPath(),
											WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,WebServiceSchemaGetOperationAttributeValuePrefix.parms.prefixValue()));

							}
						} else {
							addParseError(MessageRepository.iwsOperationMentionedMustHaveGetHttpMethod(nodeName,node.getPath(),
									WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue, iwsName, operationName));
									
						}
					} else {
						addParseError(MessageRepository.parameterInGetOperatorAttributeAreIncorrect(nodeName, node.getPath(),
									WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,
									WebServiceSchemaGetOperationAttributeValuePrefix.operation.prefixValue(),operationName));
												

					}
				} else {
					addParseError(MessageRepository.requiredElementsMissingForGetOperatorAttribute(nodeName,node.getPath(),
									WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,WebServiceSchemaGetOperationAttributeValuePrefix.operation.prefixValue()));
								
				}
			} else {
				addParseError(MessageRepository.parameterInGetOperatorAttributeAreIncorrect(nodeName,node.getPath(),
						WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue,
						WebServiceSchemaGetOperationAttributeValuePrefix.iws.prefixValue(),iwsName));
				
			}

		} else if (pkMatcher.find() || operationMatcher.find() || parmMatcher.find()) {
			addParseError(MessageRepository.moOrIwsRequiredForGetOperatorAttribute(nodeName, node.getPath(),
					WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue));
		} else {
			addParseError(MessageRepository.invalidGetOperationValue(nodeName, node.getPath(),
					WebServiceSchemaAttribute.GET_OPERATION.attributeName(), getOperationValue));
		}

		return getOperation;
	}

	/**
	 * Compares the element name, ignoring case, with the _LINK and _SELF special element names. It
	 * throws NullPointerException if called before initialize assigns nodeName.
	 */
	private Boolean isSpecialField() {
		return (nodeName.equalsIgnoreCase(WebServiceSchemaSpecialElementName._LINK.elementName())
				|| nodeName.equalsIgnoreCase(WebServiceSchemaSpecialElementName._SELF.elementName()));
	}

	public final String getMapToValue() {
		return mapTo;
	}

	public final String getUsageValue() {
		return usage;
	}

	public final WebSchemaGetOperation getOperationValue() {
		return getOperation;
	}

	public final String getHelpTextValue() {
		return helpText;
	}

	public final String getHelpTextResponseValue() {
		return helpTextResponse;
	}

	@Override
	public void accept(SchemaVisitor visitor) {// placeHolder to override abstract method from SchemaNodeMD
	}

	/**
	 * Routes this node to the visitor's field handler.
	 */
	@Override
	public void accept(WebServiceSchemaVisitor visitor) {
		visitor.visitField(this);
	}

	@Override
	public String getNodeName() {
		return nodeName;
	}

	@Override
	public final SchemaElementType getType() {
		return SchemaElementType.FIELD;
	}

	@Override
	public boolean isField() {
		return true;
	}

	public String getWebSchemaPath() {
		return webSchemaPath;
	}

	/**
	 * Replaces the path captured from the element in initialize.
	 */
	public void setWebSchemaPath(String webSchemaPath) {
		this.webSchemaPath = webSchemaPath;
	}

	/**
	 * Describes a parsed get operation: either an MO name with its raw pk text, or a service name,
	 * operation name and raw parms text, with the other parts null. The two-argument constructor
	 * sets moBased and the three-argument one sets iwsBased. An instance from the five-argument
	 * constructor reports neither.
	 */
	public static class WebSchemaGetOperation {
		private final String mo;
		/**
		 * Raw matched text such as pk1:a;pk2:b;, not split into entries.
		 */
		private final String pks;
		private final String iwsOperationId;
		private final String iwsId;
		/**
		 * Raw pairs without brackets, such as id:x; .
		 */
		private final String parms;
		private boolean moBased = false;
		private boolean iwsBased = false;

		protected WebSchemaGetOperation(String mo, String pks, String iwsId, String iwsOperationId,
				String parms) {
			super();
			this.mo = mo;
			this.pks = pks;
			this.iwsId = iwsId;
			this.iwsOperationId = iwsOperationId;
			this.parms = parms;
		}

		protected WebSchemaGetOperation(String mo, String pks) {
			super();
			this.mo = mo;
			this.pks = pks;
			this.iwsId = null;
			this.iwsOperationId = null;
			this.parms = null;
			this.moBased = true;

		}

		protected WebSchemaGetOperation(String iwsId, String iwsOperationId, String parms) {
			super();
			this.mo = null;
			this.pks = null;
			this.iwsId = iwsId;
			this.iwsOperationId = iwsOperationId;
			this.parms = parms;
			this.iwsBased = true;
		}

		public String getMo() {
			return mo;
		}

		public String getPks() {
			return pks;
		}

		public String getIwsOperationId() {
			return iwsOperationId;
		}

		public String getIwsId() {
			return iwsId;
		}

		public String getParms() {
			return parms;
		}

		public boolean isMoBased() {
			return moBased;
		}

		public boolean isIwsBased() {
			return iwsBased;
		}

	}

}
