package com.norritec.base.web.common.zoneParameterValidation;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * A repository for all the fixed number messages specific to the Portal Zone.
 * 
 */
public class MessageRepository extends PortalZoneMessages {

  /**
   * Created on the first call and reused after that; every message method below gets its
   * repository from here.
   */
  private static MessageRepository instance;

  static MessageRepository getInstance() {

    if (instance == null)
      instance = new MessageRepository();

    return instance;
  }

  /**
   * Standard field missing message for the given parameter.
   */
  public static ServerMessage zoneParamValueIsRequired(String parameterName) {
          // Returns the standard field-missing message, not a numbered message from this
          // repository.
          return StandardMessages.fieldMissing(parameterName); 
  }
  
	/**
	 * 11020 - Mnemonic {0} in the {1} parameter must be added to the page.
	 */
	public static ServerMessage requiredMnemonic(String parm, String mnemonic) {

		// Parameters are positional: the order of the addRawString calls sets {0}, {1} and so on.
		// The mnemonic goes first as {0} and the parameter name second as {1}, the reverse of the
		// argument order.
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		return repo.getMessage(11020, messageParms);

	}

	/**
	 * 11019 - The value for the {1} parameter requires the {0} mnemonic.
	 */
	public static ServerMessage missingMnemonicValue(String parm,
			String mnemonic) {

		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Same order as 11020: the mnemonic fills {0} and the parameter name fills {1}.
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		return repo.getMessage(11019, messageParms);

	}

	/**
	 * 11018 - Mnemonic name {0} in the {1} parameter is not a valid mnemonic.
	 */
	public static ServerMessage invalidMnemonicValue(String parm,
			String mnemonic) {

		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The mnemonic fills {0} and the parameter name fills {1}, matching the text above.
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		return repo.getMessage(11018, messageParms);

	}
	
	/**
	 * 11038 - The value for the {1} parameter requires the {2} mnemonic 
	 * under the multi mnemonic {0} .
	 */
	public static ServerMessage missingMultiMnemonicValue(String parm,
			String mnemonic, String subMnemonic) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		// The sub-mnemonic is added last, so it fills the {2} placeholder in the text above.
		messageParms.addRawString(subMnemonic);
		return repo.getMessage(11038, messageParms);

	}
	
	/**
	 * 11037 - Mnemonic name {0} under the multi mnemonic for the {1} parameter 
	 * is not a valid mnemonic in the system.
	 */
	public static ServerMessage invalidMultiMnemonicValue(String parm,
			String mnemonic, String subMnemonic) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		// The sub-mnemonic is supplied as {2}, beyond the {0} and {1} that the text above uses.
		messageParms.addRawString(subMnemonic);
		return repo.getMessage(11037, messageParms);

	}

	/**
	 * 11021 - The {0} value is invalid.
	 */
	public static ServerMessage invalidParameterValue(String parm) {

		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		messageParms.addRawString(parm);
		return repo.getMessage(11021, messageParms);

	}

	/**
	 * 11022 - Mnemonic name {0} in the name of the {1} parameter is not a valid
	 * mnemonic in the system.
	 */
	public static ServerMessage invalidMnemonicNameError(String parm,
			String mnemonic) {

		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The mnemonic fills {0} and the parameter name fills {1}.
		messageParms.addRawString(mnemonic);
		messageParms.addRawString(parm);
		return repo.getMessage(11022, messageParms);

	}
	/**
	 * 11024 - Invalid value of mnemonic {0} in the {1} parameter for allowing rows.
	 */

	public static ServerMessage invalidValueForAllowRowSSError(String parm,
            String mnemonic) {
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters messageParms = new MessageParameters();
        // The mnemonic fills {0} and the parameter name fills {1}.
        messageParms.addRawString(mnemonic);
        messageParms.addRawString(parm);
        return repo.getMessage(11024, messageParms);
    }

	/**
	 * 11027 - Parameter {0} can only have the mnemonic {1} or {2} specified in the name, not both.
	 */

	public static ServerMessage multipleMnemonicNameError(String parm,
			String mnemonic1, String mnemonic2) {
		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// Unlike the mnemonic messages above, the parameter name comes first here as {0}, followed
		// by the two mnemonics as {1} and {2}.
		messageParms.addRawString(parm);
		messageParms.addRawString(mnemonic1);
		messageParms.addRawString(mnemonic2);
		return repo.getMessage(11027, messageParms);
	}

	/**
	 * 11026 - The maximum rows required parameter cannot be specified for SQL
	 * for standard visual {0}.
	 */
	public static ServerMessage paginationNotSupportedForMultiSql(EntityId anId){

		MessageRepository repo = MessageRepository.getInstance();
		MessageParameters messageParms = new MessageParameters();
		// The entity id's values become the message parameters, so {0} is filled from anId.
		messageParms.addEntityIdValues(anId);
		return repo.getMessage(11026, messageParms);

	}
	
	/**
	 * 11035 - The maximum rows required parameter cannot be specified for {0}.
	 */
	public static ServerMessage invalidPaginationForVisualOption(String parameterDescription) {

	      MessageRepository repo = MessageRepository.getInstance();
	      MessageParameters messageParms = new MessageParameters();
	      messageParms.addRawString(parameterDescription);
	      return repo.getMessage(11035, messageParms);
	  }
	
	/**
	 * 11033 - The configuration area display options parameter cannot include the drag drop area because
	 * the minimum rows required parameter is {2} on {0} with {1}.
	 */
	public static ServerMessage invalidDragDropForVisualOption(String parameterDescription, String mnemonic,
	      String mnemonicValue) {

	      MessageRepository repo = MessageRepository.getInstance();
	      MessageParameters messageParms = new MessageParameters();
	      // The order gives {0} the description, {1} the mnemonic and {2} its value, which fits
	      // the text's "{2} on {0} with {1}".
	      messageParms.addRawString(parameterDescription);
	      messageParms.addRawString(mnemonic);
	      messageParms.addRawString(mnemonicValue);
	      return repo.getMessage(11033, messageParms);
	  }
	
	/**
	 *11034 - A reference to the grid visual option is required for {0} with {1} because the
	 *configuration area display options parameter includes the drag drop or personalize area.
	 */
	  public static ServerMessage gridVisualOptionIsMissing(String parameterDescription, String mnemonic,
	      String mnemonicValue) {

	      MessageRepository repo = MessageRepository.getInstance();
	      MessageParameters messageParms = new MessageParameters();
	      // Three values are supplied although the text above uses only {0} and {1}; the mnemonic
	      // value fills {2}.
	      messageParms.addRawString(parameterDescription);
	      messageParms.addRawString(mnemonic);
	      messageParms.addRawString(mnemonicValue);
	      return repo.getMessage(11034, messageParms);
	  }

	  /**
	 *11036 - Only one grid visual option can be specified for {0} with {1}.
	 */
	  public static ServerMessage onlyOneGridVisualOptionIsAllowed(String parameterDescription, String mnemonic,
	      String mnemonicValue) {

	      MessageRepository repo = MessageRepository.getInstance();
	      MessageParameters messageParms = new MessageParameters();
	      // Three values are supplied although the text above uses only {0} and {1}; the mnemonic
	      // value fills {2}.
	      messageParms.addRawString(parameterDescription);
	      messageParms.addRawString(mnemonic);
	      messageParms.addRawString(mnemonicValue);
	      return repo.getMessage(11036, messageParms);
	  }

	  /**
	 *11028 - The {0} parameter is required if the configuration area display options parameter on {1} with 
	 *{2} is open or closed.
	 */
	  public static ServerMessage initialDisplayColumnsIsRequiredIfConfigurationAreaDisplayOptionsDragDropAreaIsOpenOrClosed(
	           String initialDisplayColumnsDescription, String configurationAreaDisplayOptionsDescription,
	           String dragDropAreaMnemonic, String dragDropAreaMnemonicValue){
		  
         MessageRepository repo = MessageRepository.getInstance();
         MessageParameters messageParms = new MessageParameters();
         // Four values in order: the columns description as {0}, the display options description
         // as {1}, the mnemonic as {2} and its value as {3}.
         messageParms.addRawString(initialDisplayColumnsDescription);
         messageParms.addRawString(configurationAreaDisplayOptionsDescription);
         messageParms.addRawString(dragDropAreaMnemonic);
         messageParms.addRawString(dragDropAreaMnemonicValue);
         return repo.getMessage(11028, messageParms);	  
     }
	  
	  /**
	 *11029 - The {0} parameter cannot be populated if the configuration area display options parameter on {1} with 
	 *{2} is never.
	 */
	  public static ServerMessage initialDisplayColumnsShouldNotBePopulatedIfConfigurationAreaDisplayOptionsDragDropAreaIsNever(
	           String initialDisplayColumnsDescription, String configurationAreaDisplayOptionsDescription,
	           String dragDropAreaMnemonic, String dragDropAreaMnemonicValue){
		  
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters messageParms = new MessageParameters();
        // Same four-part order as 11028, so the mnemonic value fills {3}.
        messageParms.addRawString(initialDisplayColumnsDescription);
        messageParms.addRawString(configurationAreaDisplayOptionsDescription);
        messageParms.addRawString(dragDropAreaMnemonic);
        messageParms.addRawString(dragDropAreaMnemonicValue);
        return repo.getMessage(11029, messageParms);	  
    }
	  
	  /**
	 *11030 - Column {1} must be included in the {0} parameter because it is required for personalization.
	 */
	  public static ServerMessage initialDisplayColumnsMissingColumn(String initialDisplayColumnsDescription,
	           String columnDescription){
		  
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters messageParms = new MessageParameters();
        // The parameter description fills {0} and the missing column fills {1}.
        messageParms.addRawString(initialDisplayColumnsDescription);
        messageParms.addRawString(columnDescription);
        return repo.getMessage(11030, messageParms);	  
    }
	  
	  /**
	 *11031 - Column {2} must not be included in the {0} parameter because it is not returned by the {1} query.
	 */
	  public static ServerMessage initialDisplayColumnsMismatchedColumn(String initialDisplayColumnsDescription,
	           String firstQuerysColumnDescription, String mismatchedColumnDescription){
		  
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters messageParms = new MessageParameters();
        // {1} is the first query's column and {2} is the mismatched column, as the text above
        // expects.
        messageParms.addRawString(initialDisplayColumnsDescription);
        messageParms.addRawString(firstQuerysColumnDescription);
        messageParms.addRawString(mismatchedColumnDescription);
        return repo.getMessage(11031, messageParms);	  
    }
	  
	  /**
	 *11032 - Column {1} must not be included in the {0} parameter for mnemonic {2} with {3}, because this column does not belong to any of the queries.
	 */
	  public static ServerMessage initialDisplayColumnsExtraColumn(String initialDisplayColumnsDescription,
	           String extraColumnDescription, String mnemonicName, String mnemonicValue){
		  
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters messageParms = new MessageParameters();
        // The parameter description fills {0}, the extra column {1}, the mnemonic name {2} and its
        // value {3}.
        messageParms.addRawString(initialDisplayColumnsDescription);
        messageParms.addRawString(extraColumnDescription);
        messageParms.addRawString(mnemonicName);
        messageParms.addRawString(mnemonicValue);
        return repo.getMessage(11032, messageParms);	  
    }
	  
	  /**
     * 11200 - The {0} and {1} parameters must either both be specified or both omitted.
     * 
     */
    public static ServerMessage urlAndTextParametersMustBeSpecifiedTogether(String parm1, String parm2) {
        MessageRepository repo = MessageRepository.getInstance();
        MessageParameters params = new MessageParameters();
        // parm1 fills {0} and parm2 fills {1}.
        params.addRawString(parm1);
        params.addRawString(parm2);
        return repo.getMessage(11200, params);

    }

}
