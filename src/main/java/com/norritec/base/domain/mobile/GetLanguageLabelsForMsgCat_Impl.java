/*
 * Writes the labels of one message category for the active language to a JavaScript file for the
 * mobile application. writeLabelsToFileSystem puts each message number and its text into a JSON
 * object, adding APPLICATION_NAME when a label field is set. It nests that object under the
 * language code and replaces labels-<lang>.js in www/gen under the directory named by an
 * application property. setMsgCat must be called first, because the category is read without a
 * null check. labelsJson and languageJson are rebuilt on each call.
 */
package com.norritec.base.domain.mobile;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.mobile.common.CategoryProcessor;
import com.norritec.base.domain.mobile.common.MessageBean;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * This business component writes the labels and descriptions that will be used in the mobile application into files.
 */

public class GetLanguageLabelsForMsgCat_Impl extends GenericBusinessComponent implements GetLanguageLabelsForMsgCat {

	private static final Logger logger = LoggerFactory.getLogger(GetLanguageLabelsForMsgCat_Impl.class);

	private static final String MOBILE_APPLICATION_DIRECTORY = "com.oracle.ouaf.mobile.appdir";

	private static final String LABELS_FOLDER_PATH="/www/gen/";

	private MessageCategory msgCat;

	private JSONObject labelsJson;

	private JSONObject languageJson;

	private Field appLabelMDField;
	
	private static final String LABEL_JS_FILE = "labels";
	
	/**
	 * Written before the JSON, so the file declares ouml when it is absent and assigns the map to
	 * ouml.Labels, in effect ouml.Labels = {"ENG":{"101":"Save"}}.
	 */
	private static final StringBuffer LABELS_JS_FILE_CONTENT = new StringBuffer(
		"if(!ouml)\n" + "\tvar ouml = {};\n" +  "ouml.Labels = ");

	

	/**
	 * This is the setter method for the property msgCat. 
	 */
	public void setMsgCat(MessageCategory msgCat){
		this.msgCat = msgCat;
	}

	public void setApplicationLabelMDField(String applicationLabelMDField){
		// Resolves the given id string to a Field entity when set; its effective-language label is
		// read later.
		this.appLabelMDField  = new Field_Id(applicationLabelMDField).getEntity();
	}

	public void writeLabelsToFileSystem() throws JSONException , IOException{

		//Getting the language from the context.
		String sLanguageCode = getActiveContextLanguage().getId().getIdValue();

		labelsJson = new JSONObject();

		// Without an application label field, the APPLICATION_NAME key is left out.
		if (appLabelMDField!=null){
			//Insert APPLICATION_NAME into labels
			String appLabelString = appLabelMDField.fetchEffectiveLanguageLabel();

			labelsJson.put("APPLICATION_NAME", appLabelString);
		}

		//Getting the Message beans list for the given message category.
		List<MessageBean> msgBeanList = getLabelWithGivenMsgCategory(msgCat);

		Iterator messageBeanListIter = msgBeanList.iterator();

		MessageBean messageBean;

		int msgNumber;
		String msgText;

		// Message numbers become string keys, and put replaces on a repeated number, so the last
		// bean with that number wins.
		while (messageBeanListIter.hasNext()){
			messageBean = (MessageBean)messageBeanListIter.next();

			//Getting the label from the bean.
			msgNumber = messageBean.getMessageNumber();

			//Getting the message text from the bean.
			msgText = messageBean.getMessageText();

			//Adding the labels into JSON object
			labelsJson.put(String.valueOf(msgNumber), msgText);
		}

		languageJson = new JSONObject();

		// The language code is upper-cased for the JSON key but lower-cased for the file name:
		// "eng" gives the key ENG and the file labels-eng.js.
		languageJson.put(sLanguageCode.toUpperCase(), labelsJson);

		//Getting the root directory of mobile application
		String appDirectory = getMobileApplicationRootDirectory();
		String filePath = appDirectory +	LABELS_FOLDER_PATH ;

		logger.info("The current language is ::" + sLanguageCode);
		String fileName = LABEL_JS_FILE + "-"+sLanguageCode.toLowerCase()+".js";

		// For example, /opt/app with /www/gen/ and labels-eng.js normalizes to
		// /opt/app/www/gen/labels-eng.js.
		File file = Paths.get(filePath, fileName).normalize().toFile();
		if(file.exists())
			file.delete();

		BufferedWriter writer = null;
		try {

			writer = new BufferedWriter(new FileWriter(file));
			writer.append(LABELS_JS_FILE_CONTENT);
			// Pretty-prints the JSON with an indent of 10 spaces per level.
			writer.append(languageJson.toString(10));

			writer.flush();
			writer.close();

		} catch (IOException e) {
			// Only IOException is wrapped and logged here; a JSONException leaves the method as
			// declared.
			throw LoggedException.wrap(logger, "Error writing labels to file", e);
		}
		finally{
			// Closes the writer when an exception skipped the close above.
			if (writer != null) writer.close();
		}

	}

	private String getMobileApplicationRootDirectory() {
		String MOBAPIDIR = ApplicationProperties.getNullableProperty(MOBILE_APPLICATION_DIRECTORY);
		// A missing or empty property is only logged, and the value is still returned to the
		// caller.
		if (StringUtilities.isEmptyOrNull(MOBAPIDIR))
			logger.error(MessageRepository.couldNotDetermineMobAppDirProperty());
		logger.info("The mobile application root directory path is ::"+MOBAPIDIR);
		return MOBAPIDIR;
	}


	private List<MessageBean> getLabelWithGivenMsgCategory (MessageCategory messageCategory){

		String msgCategory =	messageCategory.getId().getIdValue().toString() ;

		CategoryProcessor objCategoryProcessor  = new CategoryProcessor();

		List<MessageBean> messageBeanList = objCategoryProcessor.constructCategoryMessagesList(msgCategory);

		return  messageBeanList;
	}
}
