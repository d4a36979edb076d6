/*
 * Accepts only regular, non-hidden files whose lowercased name ends in .html and is not one of the
 * standard javadoc page names, so that what remains is the per-class pages of a package directory.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.FileFilter;
import java.util.HashSet;
import java.util.Set;

public class ClassHtmlFileFilter implements FileFilter {
	/**
	 * Entries are lowercase because they are compared against the lowercased file name.
	 */
	private static Set javadocFiles = new HashSet();
	
	static {
		javadocFiles.add ("allclasses-frame.html");
		javadocFiles.add ("allclasses-noframe.html");
		javadocFiles.add ("constant-values.html");
		javadocFiles.add ("help-doc.html");
		javadocFiles.add ("index.html");
		javadocFiles.add ("overview-frame.html");
		javadocFiles.add ("overview-summary.html");
		javadocFiles.add ("package-frame.html");
		javadocFiles.add ("package-list");
		javadocFiles.add ("packages.html");
		javadocFiles.add ("package-summary.html");
		javadocFiles.add ("package-use.html");
		javadocFiles.add ("serialized-form.html");
		javadocFiles.add ("stylesheet.css");
	}
	
	public boolean accept(File pathname) {
		// Lowercasing first makes the checks case-insensitive, e.g. "Index.HTML" becomes
		// "index.html" and is rejected.
		String lowercase = pathname.getName().toLowerCase();
		if (!pathname.isDirectory() &&
			lowercase.endsWith(".html") &&
			!(javadocFiles.contains(lowercase)) &&
			!(pathname.isHidden())) {
				return true;
		} else return false;
	}
}
