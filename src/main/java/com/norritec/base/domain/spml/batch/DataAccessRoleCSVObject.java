/*
 * Writes each user's data access role links to CCBDataAccessRole.txt, one line per link with user
 * id, role id and expire date.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.security.dataAccessRole.DataAccessUser;
import com.norritec.base.domain.security.dataAccessRole.DataAccessUser_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class DataAccessRoleCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public DataAccessRoleCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes "###DataAccessRole" and the column header before any data row.
	 */
	public DataAccessRoleCSVObject(String filePath) throws LoggedException {
		super("DataAccessRole", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user with no links gives an empty string and no line.
		Object[] scf = userEntity.getDataAccesses().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			DataAccessUser_Id id =((DataAccessUser)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getDataAccessRoleId().getTrimmedValue());
			sb.append(",");
			// The date is written in its toString form, unquoted.
			sb.append(((DataAccessUser)id.getEntity()).getExpireDate().toString());
			sb.append("\n");
		}
		
		return sb.toString();
	}

	@Override
	protected String getHeader() {
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("darId,"); 
		sb.append("expirationDate"); 
		sb.append("\n");
		return sb.toString();
	}

}
