/*
 * A doclet taglet registered under each listed custom tag name so the standard doclet accepts
 * those tags and renders them as empty text: every in* method returns false and both toString
 * methods return "".
 */
package com.norritec.javadoc.reindex;

import com.sun.javadoc.Tag;
import com.sun.tools.doclets.Taglet;

import java.util.Map;

public class IgnoreCustomTags  implements Taglet {
	
	/**
	 * Adding a name here is enough to have that tag accepted and rendered as nothing.
	 */
	private static final String[] TAGS_TO_IGNORE = {
		"BusinessComponent",
		"BusinessMethod", 
		"MaintenanceExtension",
		"BusinessEntity",
		"AlgorithmSpot",
		"AlgorithmFromCobol",
		"AlgorithmComponent",
		"CobolAlgorithmWrapper",
		"EntityPageMaintenance",
		"SearchService",
		"ChangeHandler",
		"BatchJob",
		"EntityListPageMaintenance",
		"ExceptionListMaintenance",
		"ListService",
		"QueryPage",
		"EntityCodeDescriptionQuery",
		"PageMaintenance"
	};
	
	/**
	 * Registration keys come from TAGS_TO_IGNORE, not from this name.
	 */
	public String getName() {
		return "";
	}

	/**
	 * Puts a fresh instance under each name, replacing any taglet already mapped there;
	 * newInstance relies on the implicit public no-argument constructor and any failure
	 * propagates.
	 */
	public void register(Map<String, Taglet> map) throws Exception {
		for (int i=0; i < TAGS_TO_IGNORE.length; i++) {
			String key = TAGS_TO_IGNORE[i];
			
			map.put(key, IgnoreCustomTags.class.newInstance());
		}
	}

	public boolean inConstructor() {
		return false;
	}

	public boolean inField() {
		return false;
	}

	public boolean inMethod() {
		return false;
	}

	public boolean inOverview() {
		return false;
	}

	public boolean inPackage() {
		return false;
	}

	public boolean inType() {
		return false;
	}

	public boolean isInlineTag() {
		return false;
	}

	public String toString(Tag tag) {
		return "";
	}

	public String toString(Tag[] tags) {
		return "";
	}
}
