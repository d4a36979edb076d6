/*
 * Carries one validation error or warning: its category and number, parameters, text and
 * descriptions, plus context such as table, field, program, call sequence and the primary keys of
 * the entity at fault. The data is filled in through setters and then read back as a debug string,
 * a short warning string or a small XML document. `isSimilarTo` decides whether two messages carry
 * the same id and parameters, optionally comparing string parameters cut to the precision of the
 * `MSG_PARM_VAL` field.
 */
package com.norritec.shared.common;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.web.common.FieldMDRepositoryFactory;
import com.norritec.base.web.common.IFieldMDRepository;
import com.norritec.base.web.common.IFieldMetaData;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 *	Structure in which a validation error or warning is saved server side.
 */

public class ServerMessage implements IServerMessage, Serializable {

//  -------------------------
//  Class Variables
//  -------------------------

	private static final int	INITIAL_BUFFER_SIZE	= 80;


//  --------------------------
//  Instance Variables
//  --------------------------

	private	BigInteger category;
	private	BigInteger number;
	private	MessageParameters messageParameters;
	private	Map<String,String> primeKeys;
	private	String tableName;
	private	String fieldName;
	private	String messageText;
	private	String longDescription;
	private	String programName;
    private String errorElementPath;
    private String callSequence;
    /**
     * Marked transient, so it is not carried along when the message is serialized and is null
     * after deserialization.
     */
    private transient ValidationRule relatedRule;
    /**
     * Created eagerly, so `getAlertRow` never returns null.
     */
    private AlertRow alertRow = new AlertRow();
    private String originalMessage;
    	      
	public ValidationRule getRelatedRule() {
		return relatedRule;
	}

	public void setRelatedRule(ValidationRule theRelatedRule) {
		this.relatedRule = theRelatedRule;
	}

	public String getCallSequence() {
		return callSequence;
	}

	@Override
	public void setCallSequence(String theCallSequence) {
		this.callSequence = theCallSequence;
	}

	public BigInteger getCategory() {
		return this.category;
	}

	@Override
	public void setCategory(BigInteger aCategory) {
		this.category = aCategory;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldName(String aFieldName) {
		this.fieldName = aFieldName;
	}

	public String getLongDescription() {
		return this.longDescription;
	}

	@Override
	public void setLongDescription(String aLongDescription) {
		this.longDescription = aLongDescription;
	}

	public  MessageParameters getMessageParameters() {
        return messageParameters;

    }


    public void setMessageParameters(MessageParameters theMessageParameters){
      messageParameters = theMessageParameters;
    }

    public String getOriginalMessageText(){
      return originalMessage;
    }
    
	public String getMessageText() {
		return this.messageText;
	}
	
	/**
	 * The first message text that is set is also kept in originalMessage.
	 */
	
	@Override
	public void setMessageText(String newMessageText) {
		// The check is on originalMessage itself, so if the first call passes null, the next
		// non-null text becomes the original.
		if(originalMessage == null){
		  originalMessage = newMessageText;
		}
		this.messageText = newMessageText;
	}

	public BigInteger getNumber() {
		return this.number;
	}

	@Override
	public void setNumber(BigInteger aNumber) {
		this.number = aNumber;
	}

	public Map<String,String> getPrimeKeys() {
		return this.primeKeys;
	}

	@Override
	public void setPrimeKeys(Map<String,String> thePrimeKeys) {
		this.primeKeys = thePrimeKeys;
	}

	public String getProgramName() {
		return this.programName;
	}

	@Override
	public void setProgramName(String aProgramName) {
		this.programName = aProgramName;
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(String aTableName) {
		this.tableName = aTableName;
	}

	public ServerMessageKey getKey() {
		// Builds a fresh key on each call; it holds only category and number, not the parameters.
		ServerMessageKey key = new ServerMessageKey();
		key.setCategory(this.category);
		key.setNumber(this.number);
		return key;
	}

	public String getErrorElementPath() {
		return errorElementPath;
	}

    public void setErrorElementPath(String pathToElement) {
        errorElementPath = pathToElement;
    }


    @Override
    public String toString() {
		StringBuffer	buffer;

		buffer = new StringBuffer(INITIAL_BUFFER_SIZE);
		
		buffer.append("(Server Message)");
		buffer.append("\n\tCategory: ");
		buffer.append(this.category);
		buffer.append("\n\tNumber: ");
		buffer.append(this.number);
		buffer.append("\n\tCall Sequence: ");
		buffer.append(this.callSequence);
		buffer.append("\n\tProgram Name: ");
		buffer.append(this.programName);
		buffer.append("\n\tText: ");
		buffer.append(this.messageText);


		buffer.append("\n\tDescription: ");
		buffer.append(this.longDescription);
		buffer.append("\n\tTable: ");
		buffer.append(this.tableName);
		buffer.append("\n\tField: ");
		buffer.append(this.fieldName);
		// Parameters are listed only when no text is set, since a resolved text would already
		// contain them.
		if (this.messageText == null
				&& this.getMessageParameters() != null) {
		    buffer.append("\n\tParameters: {");
		    Iterator iter = this.getMessageParameters().iterator();
		    while (iter.hasNext()) {
		        buffer.append("'").append(iter.next()).append("'");
		        if (iter.hasNext()) {
		            buffer.append(", ");
		        }
		    }
            buffer.append("}");

		}
		return buffer.toString();
	}

	public Document toXML() {
		Document	    doc;
		Element			context;
	
		doc = Dom4JHelper.createDocument("serverMessage");
	
		context = doc.getRootElement();
	
		// Category and number are converted without a null check and must be set before calling.
		// The other four fields become empty elements when null.
		context.addElement("category").addText(category.toString());
		context.addElement("number").addText(number.toString());
		context.addElement("callSequence").addText(callSequence == null ? "" : callSequence);
		context.addElement("programName").addText(programName == null ? "" : programName);
		context.addElement("text").addText(messageText == null ? "" : messageText);
		context.addElement("description").addText(longDescription == null ? "" : longDescription);
	
		return doc; 
	}

	public String toWarningString() {
		StringBuffer	buffer;

		buffer = new StringBuffer(INITIAL_BUFFER_SIZE);
		
		// For text "Bad", category 10 and number 5 this gives "Bad (10/5)".
		buffer.append(this.messageText);
		buffer.append(" (");
		buffer.append(this.category);
		buffer.append("/");
		buffer.append(this.number);
		buffer.append(")");
		// Requires longDescription to be non-null. The description is added on a new line only
		// when it is not blank and differs from the text.
		if (this.longDescription.trim().length()>0 && !this.longDescription.equals(this.messageText)) {
		    buffer.append("\n");
		    buffer.append(this.longDescription);
		}
		return buffer.toString();
	}


    public AlertRow getAlertRow() {
        return alertRow;
    }



    /**
     * Sets the primary keys, based on given entity instance.
     * If keys are provided (thus not null and not empty) this method returns without changing them. 
     */
    public <T extends BusinessEntity> void setPrimeKeysFrom(T problemEntity) {
        // Returns early when keys are already present, so earlier specific keys win over ones
        // derived from the entity.
        if (null != primeKeys &&  !primeKeys.isEmpty()) {
            // don't overwrite existing prime keys
            return;
        }

        EntityId<T> id = (EntityId<T>) IdHelper.getEntityIdFrom(problemEntity);
        // A new map replaces any null or empty one. Id parts with null values are skipped, and the
        // rest are stored as their toString form.
        primeKeys = new HashMap<String, String>();

        Map<String, Object> idValues = id.toMap();
        Iterator<Map.Entry<String, Object>> iter = idValues.entrySet().iterator();
        while (iter.hasNext()) { 
            Map.Entry<String, Object> each = iter.next();
            Object value = each.getValue();
            if (value == null) {
                continue;
            }
            primeKeys.put(each.getKey(), value.toString());
        }
    }
    
    /**
     * Return the message category id and number from the ServerMessage
     */
    public Message_Id getMessageId() {
      return new Message_Id(new MessageCategory_Id(getCategory()), getNumber());
    }

    /**
     * 
     * @param inputMessage ServerMessage that is being checked
     * @return true if the parameter has the same message id and parameters as this message and false otherwise
     */
    public boolean isSimilarTo(ServerMessage inputMessage) {
      return isSimilarTo(inputMessage,false);
    }
    
    /**
     * Correctly compare each MessageParameter to see if the messages are the same
     *  
     * @param inputMessage ServerMessage that is being checked
     * @return true if the parameter has the same message id and parameters as this message and false otherwise
     */
    public boolean isSimilarTo(ServerMessage inputMessage, boolean compareTruncatedParameters) {
      
      // A different category or number ends the comparison before any parameters are read.
      if(!this.getMessageId().equals(inputMessage.getMessageId())){
        return false;
      } 
      
      // Both messages must have parameters set, and each types list is indexed in step with its
      // raw values list, so it needs at least as many entries.
      List<Object> existingRawParameters = this.getMessageParameters().getRawParameters();
      List<MessageParameterTypeLookup> existingTypes = this.getMessageParameters().getParameterTypes();
      List<Object> inputRawParameters = inputMessage.getMessageParameters().getRawParameters();
      List<MessageParameterTypeLookup> inputTypes = inputMessage.getMessageParameters().getParameterTypes();
      
      int numParams = existingRawParameters.size();
      
      // A differing count means no match, even if the common prefix is equal.
      if(inputRawParameters.size() != numParams){
        return false;
      }
      
      for(int i = 0; i < numParams; i++){
        MessageParameterTypeLookup existingType = existingTypes.get(i);
        MessageParameterTypeLookup inputType = inputTypes.get(i);
        Object existingValue = existingRawParameters.get(i);
        Object inputValue = inputRawParameters.get(i);
        
        if(!parametersMatch(existingType, existingValue, inputType, inputValue, compareTruncatedParameters)){
          return false;
        }
      }
      
      return true;
    }
    
    private boolean parametersMatch(MessageParameterTypeLookup existingType, Object existingValue, MessageParameterTypeLookup inputType, Object inputValue, boolean compareTruncatedParameters){
      // Types match when both are null or when they are equal; any other combination fails before
      // the values are compared.
      if(inputType == null){
        if(existingType != null){
          return false;
        }
      } else if(!inputType.equals(existingType)){
        return false;
      }
      return parameterValuesMatch(existingValue, inputValue, compareTruncatedParameters);
    }
    
    private boolean parameterValuesMatch(Object existingValue, Object inputValue, boolean compareTruncatedParameters){
      // A null input value matches only a null existing value.
      if(inputValue == null){
        return (existingValue == null);      
      }
      boolean paramIsString = (inputValue instanceof String);
      // The truncating comparison applies only when the input is a String; other values, and all
      // values when the flag is false, fall through to plain equals.
      if(paramIsString && compareTruncatedParameters){
        if(!(existingValue instanceof String)){
          // The input is a non-null string, so a null or non-string existing value cannot match.
          return false;
        }
        String existingString = (String)existingValue;
        String inputString = (String)inputValue;
        
        // For string make sure to trim them for the length of the parameter field
        IFieldMDRepository repo = FieldMDRepositoryFactory.getFactory();
        IFieldMetaData parmValMD = repo.getFieldMetaData("MSG_PARM_VAL");
        // The field's precision gives the stored length of a parameter. If it is 5, "abcdefg" and
        // "abcde " both reduce to "abcde" and match.
        int maxSize = (int)parmValMD.getPrecision();
        existingString = trimmedSize(existingString, maxSize);
        inputString = trimmedSize(inputString, maxSize);
        return existingString.equals(inputString);                  
      } 
      return inputValue.equals(existingValue);               
    }
    
    private String trimmedSize(String existingString, int maxSize){
      if(existingString.length() > maxSize){
        // Trims after cutting, so whitespace exposed by the cut is removed, and trims shorter
        // strings too, so " a" and "a" match in this mode.
        return existingString.substring(0, maxSize).trim();
      } else {
        return existingString.trim();
      }
    }
}
