/*
 * Queries a policy-automation determinations server over SOAP, building on the generic web service
 * client for sending requests and reading responses. The static rule-base lookup first works out a
 * WSDL address from the given URL and reads the ListRulebases action from it. It then sends a
 * list-rulebases-request on a fresh client and turns the response into a map from names to WSDL
 * text. The instance goals lookup takes the ListGoals action from this client's WSDL, falls back
 * to a fixed action when none is found, and returns the response document.
 */
package com.norritec.base.api.webServices.opa;

import com.norritec.base.api.webServices.GenericWebServiceClient;
import com.norritec.base.api.webServices.SingleServiceWSDL;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.common.webService.WebService_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Implementation of a WebService for Oracle Policy Automation
 * 
 */
public class OPAWebServiceClient extends GenericWebServiceClient {

	/**
	 * Action that getGoalsDoc uses when the WSDL yields no ListGoals operation name.
	 */
	private static final String DEFAULT_LIST_GOALS_STRING = "http://oracle.com/determinations/server/10.0/appeal_validation/types/ListGoals";

	public OPAWebServiceClient(WebService_Id id) {
		super(id);
	}
	
	/**
	 * getRuleBases uses this constructor and then sets the URL directly, so no service id is
	 * needed.
	 */
	public OPAWebServiceClient() {
	}	
	
	/**
	 * Gets the rule bases offered by the server at the given URL.
	 * @return the WSDL text per rule base name, or per "rulebase:service" name
	 */
	public static Map<String,String> getRuleBases(String url) {
		OPAWebServiceClient webServiceClient = new OPAWebServiceClient();
		webServiceClient.setURL(url);
		Map<String,String> wsdlMap = new HashMap<String, String>();

		//we want to find the operation in the WSDL with the WDSL for list Rulbases in it
		String action = getListRuleBasesActionFromWSDL(url);
		webServiceClient.setAction(action);
		webServiceClient.setRequestBodyContent(Dom4JHelper.createDocument("list-rulebases-request"));
		webServiceClient.sendRequest();
		Document responseBodyContent = webServiceClient.getResponseBodyContent();	
		// Matches rulebase children of a typ-prefixed list-rulebases-response element anywhere in
		// the response, in document order.
		List ruleBases = responseBodyContent.selectNodes("//typ:list-rulebases-response/typ:rulebase");
		for (int i = 0; i < ruleBases.size(); i++) {
			Element ruleBase = (Element) ruleBases.get(i);
			String ruleBaseName = ruleBase.attributeValue("name");
			//The rulebase can either have a specific wsdl or lists its available services
			List specificWSDLNode = ruleBase.selectNodes("typ:specific-wsdl");
			// A rule base with exactly one specific-wsdl child is keyed by its plain name.
			// Otherwise it must have exactly one available-services element, or an
			// ApplicationError ends the whole lookup.
			if (specificWSDLNode.size() == 1){
				Element wsdlElement = (Element) specificWSDLNode.get(0);
				wsdlMap.put(ruleBaseName, wsdlElement.getText());
			} else {
				specificWSDLNode = ruleBase.selectNodes("typ:available-services");
				if (specificWSDLNode.size() != 1){
					throw new ApplicationError(MessageRepository.wsdlNotInRulebase());
				}
				Element node = (Element) specificWSDLNode.get(0);
				Iterator services = node.selectNodes("typ:service").iterator();
				while(services.hasNext()){
					Element serviceElement = (Element) services.next();
					// Each service gets its own key joined by a colon, so rule base "Benefits"
					// with service "Assess" becomes "Benefits:Assess". A repeated key replaces the
					// earlier HashMap entry.
					wsdlMap.put(ruleBaseName + ":" + serviceElement.attributeValue("name"), serviceElement.getText());
				}
			}
		}
		
		return wsdlMap;
	}
	private static String getListRuleBasesActionFromWSDL(String url){
		String wsdlURL = url;
		if (!wsdlURL.endsWith("soap?wsdl")){
			Pattern p = Pattern.compile("(^.+/determinations-server/server/)");
			Matcher m = p.matcher(url);
			if (m.find()){
				wsdlURL = m.group() + "soap?wsdl";
			} else {
				wsdlURL = wsdlURL + "?wsdl";
			}
		}
		SingleServiceWSDL wsdl = new SingleServiceWSDL(wsdlURL);
		Map<String,String> operationsMap = wsdl.getOperations();
		return operationsMap.get("ListRulebases");
	}
	
	public Document getGoalsDoc() {
		String opName = getWSDLOperationName("ListGoals");
		if (opName == null) {
			opName =  DEFAULT_LIST_GOALS_STRING;
		}
		this.setAction(opName);
		this.setRequestBodyContent( Dom4JHelper.createDocument("list-goals-request"));
		this.sendRequest();
		return this.getResponseDoc();
	}

}
