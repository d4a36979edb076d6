/*
 * Writes each user's to do roles to CCBToDoRole.txt, one line per role with user id and role id.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.todo.role.RoleUser;
import com.norritec.base.domain.todo.role.RoleUser_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class ToDoRoleCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public ToDoRoleCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	public ToDoRoleCSVObject(String filePath) throws LoggedException {
		super("ToDoRole", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user with no roles adds nothing to the file.
		Object[] scf = userEntity.getRoles().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			RoleUser_Id id =((RoleUser)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getToDoRoleId().getTrimmedValue());
			sb.append("\n");
		}
		
		return sb.toString();
	}

	/**
	 * The header columns match the two fields in getData.
	 */
	@Override
	protected String getHeader() {
		
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("roleId");
		sb.append("\n");
		return sb.toString();
	}

	
}
