package com.norritec.base.domain.mobile;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.support.context.SessionHolder;

import java.io.IOException;

import org.codehaus.jettison.json.JSONException;

/**
 * <p>
 * This business component writes the labels and descriptions that will be used in the mobile application into files.
 */
public interface GetLanguageLabelsForMsgCat extends BusinessComponent {

	/**
	 * Set the value for property messageCategory
	 * @param objMsgCat
	 */
	public void setMsgCat (MessageCategory objMsgCat);

	/**
	 * Set the value of application name for property applicationNameMDField
	 * @param applicationNameMDField
	 */
	public void setApplicationLabelMDField(String applicationNameMDField);

	/**
	 * This method writes the label and description configured for a message category in the specific language
	 * into the 'labels' file under <Mobile App Directory>/www/gen/ directory
	 * @throws JSONException
	 * @throws IOException
	 */
	public void writeLabelsToFileSystem() throws JSONException , IOException;
	
	/**
	 * This class contains the static methods necessary to create instances of this
	 * business component.
	 */
	public static class Factory {
			
		/**
		 * Instances are obtained from the current session's business component lookup rather than
		 * constructed directly. Callers set the message category and the optional application
		 * label field before writing the labels file.
		 */
		public static GetLanguageLabelsForMsgCat newInstance() {
			return SessionHolder.getSession().getBusinessComponent(GetLanguageLabelsForMsgCat.class);
		}
	}
}
