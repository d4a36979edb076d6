/*
 * Writes each user's characteristics to CCBCharacteristic.txt, one line per characteristic with
 * user id, type id, sequence, value and ad-hoc value.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.UserCharacteristic_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class CharacteristicCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public CharacteristicCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes the "###Characteristic" line and the column header before any data row.
	 */
	public CharacteristicCSVObject(String filePath) throws LoggedException {
		super("Characteristic", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user without characteristics yields an empty string, so no line is written for that
		// user.
		Object[] scf = userEntity.getCharacteristics().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			UserCharacteristic_Id id =((UserCharacteristic)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getCharacteristicTypeId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getSequence().toString());
			sb.append(",");
			// Values are appended unquoted, except an ad-hoc value holding a comma, quote or line
			// break, which is quoted. A null value is written as the text "null".
			sb.append(((UserCharacteristic)id.getEntity()).getCharacteristicValue());
			sb.append(",");
			sb.append(quoteIfNeeded(((UserCharacteristic)id.getEntity()).getAdhocCharacteristicValue()));
			sb.append("\n");
		}
		
		return sb.toString();
	}

	/**
	 * String.valueOf turns null into "null". Example: a,"b becomes "a,""b", with the inner quote
	 * doubled and the whole value wrapped in quotes.
	 */
	private static String quoteIfNeeded(Object value) {
		String text = String.valueOf(value);
		if (text.indexOf(',') < 0 && text.indexOf('"') < 0 && text.indexOf('\n') < 0 && text.indexOf('\r') < 0) {
			return text;
		}
		return "\"" + text.replace("\"", "\"\"") + "\"";
	}

	/**
	 * The five columns follow the order of the fields that getData writes.
	 */
	@Override
	protected String getHeader() {
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("charTypeId,");
		sb.append("sequence,");
		sb.append("charValue,");
		sb.append("adhocCharVal"); 
		sb.append("\n");
		return sb.toString();
	}

}
