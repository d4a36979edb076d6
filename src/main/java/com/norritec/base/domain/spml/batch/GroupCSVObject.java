/*
 * Writes each user's group memberships to CCBGroup.txt, one line per membership with user id,
 * group id and expiration date.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.domain.security.userGroup.UserGroupUser_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class GroupCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public GroupCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes "###Group" and the column header before any data row.
	 */
	public GroupCSVObject(String filePath) throws LoggedException {
		super("Group", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user with no memberships gives an empty string and no line.
		Object[] scf = userEntity.getGroups().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			UserGroupUser_Id id =((UserGroupUser)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getUserGroupId().getTrimmedValue());
			sb.append(",");
			// The date is written in its toString form, unquoted.
			sb.append(((UserGroupUser)id.getEntity()).getExpirationDate().toString());
			sb.append("\n");
		}
		
		return sb.toString();
	}

	@Override
	protected String getHeader() {
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("groupId,"); 
		sb.append("expirationDate"); 
		sb.append("\n");
		return sb.toString();
	}

	
}
