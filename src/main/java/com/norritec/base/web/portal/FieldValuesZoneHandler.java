package com.norritec.base.web.portal;

import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.StringUtilities;

import java.util.Map;

import javax.xml.transform.Transformer;

import org.dom4j.Element;

/**
 * This dynamic parameter zone handler allows the user to specify arbitrary
 * field names as parameters to the XSL and will build them into a source
 * document that is passed to the XSL.
 * 
 * Each parameter whose name starts with FIELD_AND_LABEL holds a "field" attribute
 * and OPTIONALLY a "label" attribute.  For each such parameter a field element is
 * added to the source document with the field name and its label.  A quoted label
 * is used as is; otherwise the label is looked up from the label (or, if there is
 * no label, from the field name).  Empty parameters are ignored.
 */
public class FieldValuesZoneHandler extends DynamicParameterZoneHandler {
	static final String FIELD_AND_LABEL = "FIELD_AND_LABEL";
    static final String LABEL_ATTRIBUTE = "label";
    static final String NAME_ATTRIBUTE = "name";
	static final String FIELD_ELEMENT = "field";
	
    /**
     * Handle an individual parameter, for this case all we are interested in are the
     * FIELD_AND_LABEL parameters, which are added as field elements to the source document.
     */
    @Override
    protected void handleParameter(IUserZone zone, Transformer transformer, String parameterName, String parameterValue) {
        // With a prefix match, FIELD_AND_LABEL1, FIELD_AND_LABEL2 and so on each add one field, in
        // sorted name order. This override passes no parameter of any name to the transformer.
        if ( !parameterName.startsWith( FIELD_AND_LABEL)) {
        	return;
        }
        
    	// If the parameter value is not specified then this can't be used as a field.  
    	if ( parameterValue.length() == 0) {
    		return;
    	}
        
    	// The element is attached before the value is parsed.
    	Element fieldElement  = getSourceDocument().getRootElement().addElement( FIELD_ELEMENT);
        // So in any case there is a field to add. Turn it into a map.
		Map<String,String> attributes = StringUtilities.extractRawZoneParameterAttributes(parameterValue);
		String fieldName = attributes.get("field");
        fieldElement.addAttribute( NAME_ATTRIBUTE, StringUtilities.stripQuotes(fieldName));
        String label = getLabel(attributes, fieldName, zone.getLanguage());
        fieldElement.addAttribute( LABEL_ATTRIBUTE, label);
    }
    /**
     * Get the label for the field: a quoted label is used literally, otherwise the
     * label is looked up from the label or the field name.
     * @param attributes
     * @param fieldName
     * @param lang : language of the zone used for the label lookup
     * @return the label
     */
    private static String getLabel(Map<String,String> attributes, String fieldName, String lang){
        String rawLabel = attributes.get(LABEL_ATTRIBUTE);
        if(rawLabel == null){
            // Without a label, the unquoted field name is looked up with a "$" prefix.
            return FieldLabelRepository.getLabel("$"+StringUtilities.stripQuotes(fieldName), lang);
        }else{
            String label =  StringUtilities.stripQuotes(rawLabel);
            // An unchanged length means the label was not quoted, so it is looked up. Example:
            // label=ACCT_ID is looked up as "$ACCT_ID", while a quoted label is used as written.
            if(label.length() == rawLabel.length()){
                return FieldLabelRepository.getLabel("$"+label, lang);
            }
            return label;
        }
        
    }

}
