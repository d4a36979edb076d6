/*
 * Writes one line per user to CCBUser.txt with the sixteen columns of getHeader, in the same order
 * that getData builds them. Unlike the other writers, it emits a line for every user rather than
 * one per related record.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class UserCSVObject extends AbstractCSVObject {

	/**
	 * A null value is returned unchanged and later appended as "null". Example: a,b becomes "a,b",
	 * and any quote inside the value is doubled.
	 */
	private static String quoteField(String value) {
		if (value == null || (value.indexOf(',') < 0 && value.indexOf('"') < 0 && value.indexOf('\n') < 0)) {
			return value;
		}
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public UserCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes "###User" and the column header before any data row.
	 */
	public UserCSVObject(String filePath) throws LoggedException {
		super("User", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getHeader()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("userId,");
		sb.append("firstName,");
		sb.append("lastName,");
		sb.append("emailAddress,");
		sb.append("languageCd,");
		sb.append("accessGroup,");
		sb.append("displayProfile,");
		sb.append("homeNavigationOption,");
		sb.append("templateUser,");
		sb.append("toDoEntriesAge1,");
		sb.append("toDoEntriesAge2,");
		sb.append("displayAllPremises,");
		sb.append("tenderSource,");
		sb.append("portalsProfileUser,");
		sb.append("favoritesProfileUser,");
		sb.append("dashboardWidth");
		sb.append("\n");		
		return sb.toString();
	}

	@Override
	protected String getData(User userEntity) {
		
		StringBuilder sb = new StringBuilder();
		// Only the first and last name pass through quoteField; the other values are appended as
		// they are.
		sb.append(userEntity.getId().getTrimmedValue()).append(",");
		sb.append(quoteField(userEntity.getFirstName())).append(",");
		sb.append(quoteField(userEntity.getLastName())).append(",");
		sb.append(userEntity.getEmailAddress()).append(",");
		// A missing related id becomes an empty field, which keeps the column count at sixteen.
		String idValue = userEntity.getLanguage().getId() != null ? userEntity.getLanguage().getId().getIdValue() : "";
		sb.append(idValue).append(",");
		idValue = userEntity.getAccessGroupId() != null ? userEntity.getAccessGroupId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		idValue = userEntity.getDisplayProfileCode().getId() != null ? userEntity.getDisplayProfileCode().getId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		idValue = userEntity.getHomeNavigationOptionId() != null ? userEntity.getHomeNavigationOptionId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		// The templateUser column receives the value of the user type.
		idValue = userEntity.getUserType() != null ? userEntity.getUserType().value() : "";
		sb.append(idValue).append(",");
		sb.append(userEntity.getToDoEntriesAge1().toString()).append(",");
		sb.append(userEntity.getToDoEntriesAge2().toString()).append(",");
		// The premises flag is written as 1 or 0.
		idValue = userEntity.getShouldDisplayAllPremises().isTrue() ? "1" : "0";
		sb.append(idValue).append(",");
		idValue = userEntity.getTenderSourceId() != null ? userEntity.getTenderSourceId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		idValue = userEntity.getPortalsProfileUserId() != null ? userEntity.getPortalsProfileUserId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		idValue = userEntity.getFavoritesProfileUserId() != null ? userEntity.getFavoritesProfileUserId().getTrimmedValue() : "";
		sb.append(idValue).append(",");
		// The last field has no trailing comma, and the line ends with a newline.
		sb.append(userEntity.getDashboardWidth());
		sb.append("\n");		
		return sb.toString();
	}
	
}
