/*
 * Writes each user's favorite navigation links to CCBFavoriteLink.txt, one line per link with user
 * id, navigation option id and sort sequence.
 */
package com.norritec.base.domain.spml.batch;

import com.norritec.base.domain.security.user.UserNavigationLink;
import com.norritec.base.domain.security.user.UserNavigationLink_Id;
import com.norritec.ccb.domain.security.user.User;
import com.norritec.shared.common.LoggedException;

public class FavoriteLinkCSVObject extends AbstractCSVObject {

	/**
	 * Opens the file under the given name without writing the header lines.
	 */
	public FavoriteLinkCSVObject(String fileName, String filePath) throws LoggedException {
		super(fileName, filePath);
	}

	/**
	 * Writes "###FavoriteLink" and the column header before any data row.
	 */
	public FavoriteLinkCSVObject(String filePath) throws LoggedException {
		super("FavoriteLink", filePath);
		this.writeData(this.getOIMHeader());
		this.writeData(this.getHeader());
	}

	@Override
	protected String getData(User userEntity) {
		
		// A user with no favorites adds nothing to the file.
		Object[] scf = userEntity.getFavorites().asSet().toArray();
		StringBuilder sb = new StringBuilder();
		for(int cnt=0; cnt < scf.length; cnt++) { 
			UserNavigationLink_Id id =((UserNavigationLink)scf[cnt]).getId();
			sb.append(id.getUserId().getTrimmedValue());
			sb.append(",");
			sb.append(id.getNavigationOptionId().getTrimmedValue());
			sb.append(",");
			sb.append(((UserNavigationLink)id.getEntity()).getSortSequence().toString());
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
		sb.append("navOptionId,");
		sb.append("sequence");
		sb.append("\n");
		return sb.toString();
	}

}
