/*
 * Writes each user's scripts to CCBScript.txt, one line per script with user id, script id and
 * sort sequence.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.security.user.UserScript;
import com.norritec.base.domain.security.user.UserScript_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class ScriptCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public ScriptCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes "###Script" and the column header before any data row.
	 */
	public ScriptCSVObject(String filePath) throws LoggedException {
		super("Script", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user with no scripts adds nothing to the file.
		Object[] scf = userEntity.getScripts().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			UserScript_Id id =((UserScript)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getScriptId().getTrimmedValue());
			sb.append(",");
			sb.append(((UserScript)id.getEntity()).getSortSequence().toString());
			sb.append("\n");
		}
		
		return sb.toString();
	}

	/**
	 * The header columns match the three fields in getData.
	 */
	@Override
	protected String getHeader() {
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("scriptId,"); 
		sb.append("sequence"); 
		sb.append("\n");
		return sb.toString();
	}

	
}
