package com.norritec.xai.adapters.LDAPImport;

import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.formatconversion.XAI_FormatConversion;
import com.norritec.xai.formatconversion.XAI_FormatConversionResult;

import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * Works out the value of one CD/X request field from a mapping parameter set. The value comes from
 * a Java class, an LDAP attribute or a default.
 */
class CDXValueSetter {
	
	// Mapping Parm Names
	private static final String ATTR_MAP_LDAP_ATTR_PARM_NAME = "ldapAttr";        // Name of LDAP attribute to use
	private static final String ATTR_MAP_NAME_IN_REQUEST_PARM_NAME = "cdxName";   // Field name in CD/X Xai request
	private static final String ATTR_MAP_JAVA_CLASS_PARM_NAME = "javaClass";      // name of Java class
	private static final String ATTR_MAP_METHOD_PARM_PARM_NAME = "idParm";        // Parameter passed to ICDXValueObtainer.getValue() method
	private static final String ATTR_MAP_DEFAULT_PARM_NAME = "default";            // Default value
	private static final String ATTR_MAP_FORMAT_PARM_NAME = "format";            // format type
	
	public static final int SRC_LDAP_ATTR = 1;
	public static final int SRC_JAVA_CLASS = 2;
	public static final int SRC_DEFAULT_VALUE = 3;
	
	private int oValueSource;
	private String oLDAPAttrName;     // Name of LDAP attribute to use
	private String oCDXFieldName;     // Field name in CD/X Xai request
	private String oDefaultValue;
	
	private ICDXValueObtainer oValueObtainer;   // object from given java class used to obtain the value
	private String oValueObtainerParm;    // Parameter passed to ICDXValueObtainer.getValue() method
	private String oFormat;          // format value
	
	// Created based on information supplied in mapping parameters object
	//
	protected void init(IExternalParameters pMappingParms, Map pJavaClassMap) {
		
		// Reset on every init; the key setter is switched to uppercase after init.
		oUpperCaseValue = false;
		oCDXFieldName = pMappingParms.getParameterValue(ATTR_MAP_NAME_IN_REQUEST_PARM_NAME);
		String JavaClassName = pMappingParms.getParameterValue(ATTR_MAP_JAVA_CLASS_PARM_NAME);
		
		if (JavaClassName == null || JavaClassName.length() == 0) {   // no Java Class to get value from.  Get it from LDAP attribute or use a default
			
			oLDAPAttrName = pMappingParms.getParameterValue(ATTR_MAP_LDAP_ATTR_PARM_NAME);
			if (oLDAPAttrName != null && oLDAPAttrName.length() > 0) {
				
				oValueSource = CDXValueSetter.SRC_LDAP_ATTR;
				
			} else {
				
				oValueSource = CDXValueSetter.SRC_DEFAULT_VALUE;
			
			}
			
		} else {   // a Java Class is defined
			
			oValueSource = CDXValueSetter.SRC_JAVA_CLASS;
			
			// see if there is a value obtainer object for the Java class in our running list
			oValueObtainer = (ICDXValueObtainer) pJavaClassMap.get(JavaClassName);
			
			if (oValueObtainer == null) {  // none yet, go create one
			
				try {
					// The class needs an accessible no-argument constructor and must implement
					// ICDXValueObtainer. If loading fails, init returns before idParm, default and
					// format are read, so this setter never produces a value.
					oValueObtainer = (ICDXValueObtainer)Class.forName(JavaClassName).newInstance();
				} catch (Throwable t) {
					// bad class name
					oValueObtainer = null;  // no object to use
					return;
				}
				
				pJavaClassMap.put(JavaClassName, oValueObtainer);
				
			}
			
			oValueObtainerParm = pMappingParms.getParameterValue(ATTR_MAP_METHOD_PARM_PARM_NAME);
		}
		
		oDefaultValue = pMappingParms.getParameterValue(ATTR_MAP_DEFAULT_PARM_NAME);
		// An empty default or format counts as none.
		if (oDefaultValue != null && oDefaultValue.length() == 0){
			oDefaultValue = null;
		}
		
		oFormat = pMappingParms.getParameterValue(ATTR_MAP_FORMAT_PARM_NAME);
		if (oFormat != null && oFormat.length() == 0){
			oFormat = null;
		}
	}

	protected void setValue(ICDXEntityXAIRequest pXAIRequest, String pValue) {

		pXAIRequest.setField(getCDXFieldName(), pValue);
		
	}	
	
	/**
	 * When no value results, nothing is set and the field is left out of the request.
	 */
	protected void setValue(ICDXEntityXAIRequest pXAIRequest, Attributes pLDAPEntryAttributes, boolean pIsUseDefault) throws NamingException {

		String Value = getValueToSet(pLDAPEntryAttributes, pIsUseDefault);
		
		if (Value != null) {
			setValue(pXAIRequest, Value);
		}
			
	}
	
	
	/**
	 * pIsUseDefault controls the default both as a source and as a fallback. If it is false, the
	 * result may be null.
	 */
	protected String getValueToSet(Attributes pLDAPEntryAttributes, boolean pIsUseDefault) throws NamingException {

		String Value = null;
		
		switch (oValueSource) {		
			
			case CDXValueSetter.SRC_LDAP_ATTR :
			
				Attribute LDAPAttr = pLDAPEntryAttributes.get(oLDAPAttrName);

				if (LDAPAttr != null) {
				
					Object CurrValue;
					
					// if more than 1 value for the attribute, use the 1st value
					if (LDAPAttr.size() > 1) {

						CurrValue = LDAPAttr.get(0);
						
					} else {
						
						CurrValue = LDAPAttr.get();
						
					}
					
					if (CurrValue != null) {
						
						Value = CurrValue.toString();
						
					}
					
				}
				
				break;
				
			case CDXValueSetter.SRC_JAVA_CLASS :
				
				try {
					if (oValueObtainer != null) {
						
						Value = oValueObtainer.getValue(oValueObtainerParm, pLDAPEntryAttributes);
						
					}
				} catch (Throwable t) {
					
					Value = null;  // class not setup as predicted ... use default value
					
				}
				
				break;
				
			case CDXValueSetter.SRC_DEFAULT_VALUE :
				
				if (pIsUseDefault) {
					
					Value = oDefaultValue;
					
				}
				
				break;
				
		}

		// Format conversion applies only to values that were found, never to the default. A failed
		// conversion gives "", not null, so the field is still sent, just empty.
		if (Value == null) {
			
			if (pIsUseDefault && oDefaultValue != null) {
				
				Value = oDefaultValue;
				
			}
			
		} else {
			if(oFormat != null){
				XAI_FormatConversionResult ConvResult = XAI_FormatConversion.convertToFormat(Value,oFormat);
				if(ConvResult.isConverted()){
					Value = ConvResult.getResultData().toString(); 
				}else{
					Value = ""; 
				}
			}
		}
		
		// Uppercasing runs last and also covers defaults, e.g. default "jsmith" becomes "JSMITH".
		if (oUpperCaseValue && Value != null) {
			Value = Value.toUpperCase();
		}
		
		return Value;
		
	}
	
	protected String getCDXFieldName() {
		
		return oCDXFieldName;
		
	}	
	
	private boolean oUpperCaseValue;
	
	protected void turnOnUppercaseConversaion() {

		oUpperCaseValue = true;
		
	}
	
}
