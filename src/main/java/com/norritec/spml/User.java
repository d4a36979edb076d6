package com.norritec.spml;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.openspml.v2.msg.spml.Extensible;
import org.openspml.v2.msg.spml.PSO;
import org.openspml.v2.profiles.dsml.DSMLAttr;
import org.openspml.v2.profiles.dsml.DSMLValue;
import org.openspml.v2.util.Spml2Exception;

/**
 * Maps SPML provisioning requests for users onto the CILTUSES search service and the CILTUSEP page
 * service. The id is matched as the USER_ID key.
 */
public class User extends AbstractObject {

	@Override
	protected PSO add() throws Spml2Exception {
		String value = getAttributeFromAttributes("userId");
		// userId is the only mandatory attribute on add. Null, empty and blank values are all
		// rejected before any service call.
		if (null == value || value.trim().length() == 0) {
			throw new Spml2Exception("Missing required userId value");
		}
		// Ids are stored uppercase. The emptiness check trims, but the stored id keeps any
		// surrounding spaces.
		value = value.toUpperCase();
		
		RequestContext context = createRequestContext();
		
		// Set the objectId
		setObjectId("User:" + value);
		
		// Make sure this user does not already exist
		SearchHeader header = new SearchHeader();
		header.setSearchByFlag("MN");
		header.put("USER_ID", value);
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		List<ListBody> lbs = (List<ListBody>) serviceDispatcher.executeSearch("CILTUSES", header, context).getList();
		// Only the first search row is examined, and it must equal the uppercased id exactly. A
		// result whose first row is a different id is treated as no collision.
		if (lbs.size() != 0) {
			// Fetch the first
			ListBody lb = lbs.get(0);
			// If they are the same, the user already exists
			if (lb.get("USER_ID").equals(value)) {
				// A null result signals that the user already exists. The object id set above
				// stays in place even on this path.
				return null;
			}
		}
		
		// No collision, OK to create this new user
		PageBody pb = new PageBody();
		// Add the required input value
		pb.put("USER_ID", value);
		
		// Now set all the single, optional values
		pb = setSingleValueAttributes(pb);
		
		// Now set all the multiple, optional values
		pb = setMultiValueAttributes(pb);
		
		PageBody newPage = (PageBody) serviceDispatcher.add("CILTUSEP", pb, context);
		
		// A null page from the add service is turned into an exception, so callers never receive
		// an empty PSO for a failed create.
		if (null == newPage) {
			throw new Spml2Exception("Unknown error, could not create a user");
		}
		
		// The PSO is built from the page returned by the service, not from the input, so it
		// reflects what was actually stored.
		return getAll(newPage);
	}
	@Override
	protected Boolean delete() {
		RequestContext context = createRequestContext();
		
		String uid = getObjectId();
		
		SearchHeader header = new SearchHeader();
		header.setSearchByFlag("MN");
		header.put("USER_ID", uid);
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		List<ListBody> lbs = (List<ListBody>) serviceDispatcher.executeSearch("CILTUSES", header, context).getList();
		// No search rows means nothing to delete. False is returned instead of throwing.
		if (lbs.size() == 0) {
			return false;
		}
		// Fetch the first
		ListBody lb = lbs.get(0);
		// Make sure they are the same
		if (!lb.get("USER_ID").equals(uid)) {
			return false;
		}
		
		String toDeleteID = (String) lb.get("USER_ID");
		
		// Read entry
		PageHeader pHeader = new PageHeader();
		pHeader.put("USER_ID", toDeleteID);
		// The delete service is given the full page body, so the entry is read first.
		PageBody toDeleteBody = (PageBody) serviceDispatcher.read("CILTUSEP", pHeader, context);
		
		// Warnings are ignored only around the delete call and restored right after.
		context.ignoreWarnings(true);
		serviceDispatcher.delete("CILTUSEP", toDeleteBody, context);
		context.ignoreWarnings(false);
		
		return true;
	}
	@Override
	public PSO lookup() throws Spml2Exception {
		String uid = getObjectId();
		
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		PageHeader header = new PageHeader();
		header.put("USER_ID", uid);
		PageBody pageBody = (PageBody) serviceDispatcher.read("CILTUSEP", header, createRequestContext());
		// A null page means the id was not found, which is reported as a null PSO.
		if (null == pageBody) {
			return null;
		}

		return getAll(pageBody);
	}
	
	/**
	 * Builds the full attribute set for a page. Single values are always emitted, and each list
	 * becomes one multi-valued attribute, empty when its list has no rows.
	 */
	private PSO getAll(PageBody pb) throws Spml2Exception {		
		PSO pso = new PSO();
		
		// Put all of the fields/attributes into the pso
		Extensible ext = new Extensible();
		ext.addOpenContentElement(new DSMLAttr("objectclass", "User"));
		ext.addOpenContentElement(new DSMLAttr("userId", pb.getString("USER_ID")));
		ext.addOpenContentElement(new DSMLAttr("firstName", pb.getString("FIRST_NAME")));
		ext.addOpenContentElement(new DSMLAttr("lastName", pb.getString("LAST_NAME")));
		ext.addOpenContentElement(new DSMLAttr("emailAddress", pb.getString("EMAILID")));
		ext.addOpenContentElement(new DSMLAttr("languageCd", pb.getString("LANGUAGE_CD")));
		// Lookup fields
		ext.addOpenContentElement(new DSMLAttr("accessGroup", pb.getString("ACCESS_GRP_CD")));
		ext.addOpenContentElement(new DSMLAttr("displayProfile", pb.getString("DISP_PROF_CD")));
		ext.addOpenContentElement(new DSMLAttr("homeNavigationOption", pb.getString("HOME_NAV_OPT_CD")));
		ext.addOpenContentElement(new DSMLAttr("templateUser", pb.getString("USER_TYPE_FLG")));		
		// big integers
		ext.addOpenContentElement(new DSMLAttr("toDoEntriesAge1", pb.getBigInteger("TD_ENTRY_AGE_DAYS1").toString()));
		ext.addOpenContentElement(new DSMLAttr("toDoEntriesAge2", pb.getBigInteger("TD_ENTRY_AGE_DAYS2").toString()));
		// boolean value
		ext.addOpenContentElement(new DSMLAttr("displayAllPremises", pb.getBoolean("DISP_ALL_PREM_SW") ? "1" : "0"));
		// More lookup fields
		ext.addOpenContentElement(new DSMLAttr("tenderSource", pb.getString("TNDR_SOURCE_CD")));
		ext.addOpenContentElement(new DSMLAttr("favoritesProfileUser", pb.getString("FAV_OVRD_USER")));
		ext.addOpenContentElement(new DSMLAttr("portalsProfileUser", pb.getString("PORTAL_OVRD_USER")));
		// String field
		ext.addOpenContentElement(new DSMLAttr("dashboardWidth", pb.getString("DASHBOARD_WIDTH")));
		
		// The list of groups
		ItemList itemList = pb.getList("USER_USR_GRP");
		DSMLValue[] data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			// Multi-valued lists are flattened into comma-joined strings in the same order the
			// set*Attributes methods parse them back. For example, group "ADMIN" with no
			// expiration renders as "ADMIN,", which parses back with no date.
			Object expiration = lb.get(new DateField("EXPIRATION_DT"));
			String value = new StringBuilder(String.valueOf(lb.getString("USR_GRP_ID"))).append(",").append(null == expiration ? "" : expiration).toString();
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("Group", data));
		
		// Now put in ToDo roles
		itemList = pb.getList("USER_ROLE");
		data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			String value = lb.getString("ROLE_ID");
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("ToDoRole", data));
		// Scripts
		itemList = pb.getList("FAV_SCR");
		data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			String value = new StringBuilder(String.valueOf(lb.getString("SCR_CD"))).append(",").append(lb.getInteger("SORT_SEQ")).toString();
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("Script", data));
		// Data access roles
		itemList = pb.getList("USD");
		data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			Object expiration = lb.get(new DateField("EXPIRE_DT"));
			String value = new StringBuilder(String.valueOf(lb.getString("DAR_CD"))).append(",").append(null == expiration ? "" : expiration).toString();
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("DataAccessRole", data));
		// Characteristics
		itemList = pb.getList("USER_CHAR");
		data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			// Four parts are written: type,seq,value,adhocValue. For example "CT1,1,RED,null" when
			// the ad hoc value is absent.
			String value = new StringBuilder(String.valueOf(lb.getString("CHAR_TYPE_CD"))).append(",").append(lb.getInteger("SEQ_NUM")).append(",").append(lb.getString("CHAR_VAL")).append(",").append(lb.getString("ADHOC_CHAR_VAL")).toString();
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("Characteristic", data));
		// Portal favorites
		itemList = pb.getList("USR_FAV");
		data = new DSMLValue[itemList.size()];
		for (int cnt = 0; cnt < itemList.size(); cnt++) {
			List<ListBody> listBodies = itemList.getDataElements();
			ListBody lb = listBodies.get(cnt);
			String value = new StringBuilder(String.valueOf(lb.getString("NAV_OPT_CD"))).append(",").append(lb.getInteger("SORT_SEQ")).toString();
			data[cnt] = new DSMLValue(value);
		}
		ext.addOpenContentElement(new DSMLAttr("FavoriteLink", data));
		// Finally, add it all to the pso
		pso.setData(ext);
	
		return pso;
	}
	
	@Override
	protected PSO search() throws Spml2Exception {
		return null;
	}

	@Override
	protected PSO modify() throws Spml2Exception {
		String uid = getObjectId();
		RequestContext context = createRequestContext();
		
		SearchHeader header = new SearchHeader();
		header.setSearchByFlag("MN");
		header.put("USER_ID", uid);
		IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		List<ListBody> lbs = (List<ListBody>) serviceDispatcher.executeSearch("CILTUSES", header, context).getList();
		// An unknown id yields null here, whereas delete reports the same case as false.
		if (lbs.size() == 0) {
			return null;
		}
		// Fetch the first
		ListBody lb = lbs.get(0);
		// Make sure they are the same
		if (!lb.get("USER_ID").equals(uid)) {
			return null;
		}
		
		String toChangeID = (String) lb.get("USER_ID");
		
		// Read entry
		PageHeader pHeader = new PageHeader();
		pHeader.put("USER_ID", toChangeID);
		PageBody toChangeBody = (PageBody) serviceDispatcher.read("CILTUSEP", pHeader, context);
		
		// Warnings are ignored for the attribute updates and the change call, then re-enabled
		// before mapping the result.
		context.ignoreWarnings(true);
		
		// Now set all the single, optional values
		toChangeBody = setSingleValueAttributes(toChangeBody);
		
		// Now set all the multiple, optional values
		toChangeBody = setMultiValueAttributes(toChangeBody);
		
		PageBody newPage = (PageBody) serviceDispatcher.change("CILTUSEP", toChangeBody, context);
		
		context.ignoreWarnings(false);
		
		return getAll(newPage);
	}

	/**
	 * Each helper applies at most one entry for its list, taken from the single value of its
	 * attribute.
	 */
	private PageBody setMultiValueAttributes(PageBody pb) {
		PageBody localPb = pb;
		
		// Group
		localPb = setGroupAttributes(localPb);
		
		// Characteristic
		localPb = setCharacteristicAttributes(localPb);
		
		// ToDoRole
		localPb = setToDoRoleAttributes(localPb);
		
		// Scripts
		localPb = setScriptAttributes(localPb);
		
		// Portals favorites
		localPb = setPortalFavoritesAttributes(localPb);
	
		// Data Access group
		localPb = setDataAccessGroupAttributes(localPb);
		
		return localPb;
	}

	/**
	 * Returns the same page instance it was given, after updating it in place.
	 */
	private PageBody setSingleValueAttributes(PageBody pb) {
		// a temporary holder
		String value = null;
		
		// String fields with no look up
		value = getAttributeFromAttributes("firstName");
		// Each field is written only when the attribute is present. On modify, absent attributes
		// leave the value already read from the page unchanged, while an empty string is still
		// written.
		if (null != value) {
			pb.put(new StringField("FIRST_NAME"), value);
		}
		value = getAttributeFromAttributes("lastName");
		if (null != value) {
			pb.put(new StringField("LAST_NAME"), value);
		}
		value = getAttributeFromAttributes("externalUserId");
		if (null != value) {
			pb.put(new StringField("EXT_USER_ID"), value);
		}
		value = getAttributeFromAttributes("emailAddress");
		if (null != value) {
			pb.put(new StringField("EMAILID"), value);
		}
		
		// String fields with look up
		value = getAttributeFromAttributes("languageCd");
		if (null != value) {
			pb.put(new LookupField("LANGUAGE_CD"), value);
		}
		value = getAttributeFromAttributes("displayProfile");
		if (null != value) {
			pb.put(new LookupField("DISP_PROF_CD"), value);
		}
		
		// Biginteger fields
		value = getAttributeFromAttributes("toDoEntriesAge1");
		// Parsed through Long, so the value must be a base-10 integer within long range. Anything
		// else throws NumberFormatException instead of being skipped.
		if (null != value) {
			pb.put(new BigIntegerField("TD_ENTRY_AGE_DAYS1"), BigInteger.valueOf(Long.valueOf(value).longValue()));
		}
		value = getAttributeFromAttributes("toDoEntriesAge2");
		if (null != value) {
			pb.put(new BigIntegerField("TD_ENTRY_AGE_DAYS2"), BigInteger.valueOf(Long.valueOf(value).longValue()));
		}
		
		// Now specialize the input fields
		value = getAttributeFromAttributes("accessGroup");
		if (null != value) {
			// Add an accessGroup to the pb
			pb.put(new LookupField("ACCESS_GRP_CD"), value);
		}
		
		value = getAttributeFromAttributes("displayAllPremises");
		if (null != value) {
			// Add a displayAllPremises to the pb
			pb.put(new BooleanField("DISP_ALL_PREM_SW"), "0".equals(value) ? Boolean.FALSE : Boolean.TRUE);
		}
		
		value = getAttributeFromAttributes("tenderSource");
		if (null != value) {
			pb.put(new LookupField("TNDR_SOURCE_CD"), value);
		}
		
		value = getAttributeFromAttributes("homeNavigationOption");
		if (null != value) {
			pb.put(new LookupField("HOME_NAV_OPT_CD"), value);
		}
		
		value = getAttributeFromAttributes("favoritesProfileUser");
		if (null != value) {
			pb.put(new LookupField("FAV_OVRD_USER"), value);
		}
		
		value = getAttributeFromAttributes("portalsProfileUser");
		if (null != value) {
			pb.put(new LookupField("PORTAL_OVRD_USER"), value);
		}
		
		value = getAttributeFromAttributes("dashboardWidth");
		if (null != value) {
			pb.put(new StringField("DASHBOARD_WIDTH"), value);
		}
		
		value = getAttributeFromAttributes("templateUser");
		// Unlike the other single values, an empty templateUser is skipped rather than written.
		if (null != value && value.length() > 0) {
			pb.put(new LookupField("USER_TYPE_FLG"), value);
		}
		
		return pb;
	}

	private PageBody setGroupAttributes(PageBody pb) {
		
		String value = getAttributeFromAttributes("Group");
		String name = "USER_USR_GRP";
		String dataListKenName = "USR_GRP_ID";
		String dataTimeListKeyName = "EXPIRATION_DT";
		boolean ignore = false;
		
		// See if there is a Group entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			String time = values.length > 1 ? values[1].trim() : "";
			// Attempt to change an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						// The delete marker is only recognised as the last comma-separated part,
						// e.g. "ADMIN,_DELETE_ME_" or "ADMIN,2030-01-01,_DELETE_ME_". In the short
						// form the marker also lands in time, which is harmless because no date is
						// written when deleting.
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						} else {
							// Update the time
							lb.put(new DateField(dataTimeListKeyName), time);
							lb.prepareToChange();
						}
					}
				}
				// Reached only when no existing row has this key. The new ItemList holds just the
				// new row, which is marked for add before being attached to the page.
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new DateField(dataTimeListKeyName), time);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new DateField(dataTimeListKeyName), time);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}
	
	private PageBody setCharacteristicAttributes(PageBody pb) {
		
		String value = getAttributeFromAttributes("Characteristic");
		String name = "USER_CHAR";
		String dataListKenName = "CHAR_TYPE_CD";
		String dataTimeListKeyName = "SEQ_NUM";
		String dataTimeListKeyName1 = "CHAR_VAL";
		String dataTimeListKeyName2 = "ADHOC_CHAR_VAL";
		boolean ignore = false;
		
		// See if there is a Characteristic entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			String time = values.length > 1 ? values[1].trim() : "";
			String time1 = values.length > 2 ? values[2].trim() : "";
			String time2 = values.length > 3 ? values[3].trim() : "";
			// Attempt to change an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						} else {
							lb.prepareToChange();
							// Update the sequence and values
							lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
							lb.put(new StringField(dataTimeListKeyName1), time1);
							lb.put(new StringField(dataTimeListKeyName2), time2);
						}
					}
				}
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					lb.put(new StringField(dataTimeListKeyName1), time1);
					lb.put(new StringField(dataTimeListKeyName2), time2);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					lb.put(new StringField(dataTimeListKeyName1), time1);
					lb.put(new StringField(dataTimeListKeyName2), time2);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}
	
	private PageBody setToDoRoleAttributes(PageBody pb) {
		
		String value = getAttributeFromAttributes("ToDoRole");
		String name = "USER_ROLE";
		String dataListKenName = "ROLE_ID";
		boolean ignore = false;
		
		// See if there is a Role entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			// Attempt to delete an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					// Roles carry only a key. A matching row without the delete marker is left
					// untouched, so re-sending an existing role changes nothing.
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						}
					}
				}
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}
	
	private PageBody setScriptAttributes(PageBody pb) {
		String value = getAttributeFromAttributes("Script");
		String name = "FAV_SCR";
		String dataListKenName = "SCR_CD";
		String dataTimeListKeyName = "SORT_SEQ";
		boolean ignore = false;
		
		// See if there is a Script entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			String time = values.length > 1 ? values[1].trim() : "";
			// Attempt to change an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						} else {
							lb.prepareToChange();
							// Update the sort sequence
							lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
						}
					}
				}
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}
	
	private PageBody setPortalFavoritesAttributes(PageBody pb) {
		
		String value = getAttributeFromAttributes("FavoriteLink");
		String name = "USR_FAV";
		String dataListKenName = "NAV_OPT_CD";
		String dataTimeListKeyName = "SORT_SEQ";
		boolean ignore = false;
		
		// See if there is a FavoriteLink entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			String time = values.length > 1 ? values[1].trim() : "";
			// Attempt to change an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						} else {
							lb.prepareToChange();
							// Update the sort sequence
							lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
						}
					}
				}
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new BigIntegerField(dataTimeListKeyName), new BigInteger(time));
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}
	
private PageBody setDataAccessGroupAttributes(PageBody pb) {
		
		String value = getAttributeFromAttributes("DataAccessRole");
		String name = "USD";
		String dataListKenName = "DAR_CD";
		String dataTimeListKeyName = "EXPIRE_DT";
		boolean ignore = false;
		
		// See if there is a DataAccessRole entry for the User in the attributes
		if (null != value) {
			ignore = false;
			// Split the value on the ,
			String[] values = value.split(",");
			String key = values[0];
			String time = values.length > 1 ? values[1].trim() : "";
			// Attempt to change an existing entry in the page, if one matches
			ItemList itemList = pb.getList(name);
			if (null != itemList) {
				for (int cnt = 0; cnt < itemList.size(); cnt++) {
					List<ListBody> listBodies = itemList.getDataElements();
					ListBody lb = listBodies.get(cnt);
					if (key.trim().equals(lb.getString(dataListKenName).trim())) {
						ignore = true;
						if ("_DELETE_ME_".equals(values[values.length - 1])) {
							lb.prepareToDelete();
						} else {
							// Update the time
							lb.put(new DateField(dataTimeListKeyName), time);
							lb.prepareToChange();
						}
					}
				}
				if (!ignore && !"_DELETE_ME_".equals(values[values.length - 1])) {
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new DateField(dataTimeListKeyName), time);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			} else {
				if (!"_DELETE_ME_".equals(values[values.length - 1])) {
					// No matching entries, make a new itemList
					itemList = new ItemList();
					itemList.setName(name);
					List<ListBody> listBodies = new ArrayList<ListBody>();
					itemList.setList(listBodies);
					// Now add a ListBody to add the new entry, start it out empty
					ListBody lb = new ListBody();
					lb.put(dataListKenName, key);
					lb.put(new DateField(dataTimeListKeyName), time);
					listBodies.add(lb);
					lb.prepareToAdd();
					pb.addList(itemList);
				}
			}
		}
		
		return pb;
	}

}
