/*
 * Holds the run settings every writer reads: the destination and stylesheet directories, the
 * header, bottom and window title passed to the stylesheets, packages to skip, and two flags. The
 * directory setters check the path and throw on an invalid one; the other setters store values as
 * given.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Configuration {

	/**
	 * getRelativePath strips this path's length plus one separator from scanned file paths, so
	 * scanned files must be built on this same prefix.
	 */
	private String destdirname;

	/**
	 * Null means the stylesheets are loaded from the built-in resources instead of a user
	 * directory.
	 */
	private String xsldir;

	private String header;

	private String bottom;

	private String windowTitle;

	/**
	 * Starts empty, so shouldSkipPackage returns false until setSkipPackages is called.
	 */
	private List skipPackages = new ArrayList();

	private boolean shouldIgnoreFileErrors = false;
    
	private boolean shouldGeneratePackageListOnly = false;
    
    /**
     * Sets the destination directory, creating it if it does not exist.
     */
    public void setDestinationDir(String path) throws Exception {
        // The path is kept as given by File.getPath and is not made absolute.
        File target = new File(path);
        
        if (target.isDirectory()) {
            destdirname = target.getPath();
        	return;
		}

		// mkdirs also creates missing parents; it returns false if creation fails or the path
		// already exists as a plain file, which ends in the exception below.
		if (target.mkdirs()) {
		    destdirname = target.getPath();
		    return;
		}

		throw new Exception("Destination directory invalid.");
    }
    
    public void setXslDir(String path) throws Exception {
        
        File target = new File(path);

		if (target.isDirectory()) {
		    xsldir = target.getPath();
			return;
		}
		
		throw new Exception("Xsl directory invalid");
    }

	public String getDestinationDir() {
		return destdirname;
	}

	public String getXslDir() {
		return xsldir;
	}

	/**
	 * The packagelist and ignoreErrors lines appear only when their flag is true; one skippackage
	 * line follows for each skipped package.
	 */
	public String toString() {
		String myDescription = (new StringBuilder())
			.append("destdirname [")
			.append(destdirname)
			.append("] xsldir [")
			.append(xsldir)
			.append("]\nheader [")
			.append(header)
			.append("]\nbottom [")
			.append(bottom)
			.append("]\n windowtitle [")
			.append(windowTitle)
			.append("]")
			.toString();

    	if (shouldGeneratePackageListOnly) {
	    	myDescription = (new StringBuilder())
	    		.append(myDescription)
	    		.append("\npackagelist [")
	    		.append(shouldGeneratePackageListOnly)
	    		.append("]")
	    		.toString();
    	}
    	
    	if (shouldIgnoreFileErrors) {
	    	myDescription = (new StringBuilder())
	    		.append(myDescription)
	    		.append("\nignoreErrors [")
	    		.append(shouldIgnoreFileErrors)
	    		.append("]")
	    		.toString();
    	}

    	//for each package skipped
    	Iterator iter = skipPackages.iterator();
    	while (iter.hasNext()) {
    		String packageName = (String)iter.next();
	    	myDescription = (new StringBuilder())
	    		.append(myDescription)
	    		.append("\nskippackage [")
	    		.append(packageName)
	    		.append("]")
	    		.toString();
    	}
    	
		return myDescription;
	}

	public void setHeader(String headerHtml) {
		this.header = headerHtml;
	}

	public String getHeader() {
		return header;
	}

	public void setWindowTitle(String titleString) {
		this.windowTitle = titleString;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public String getBottom() {
		return bottom;
	}

	public void setBottom(String bottomHtml) {
		this.bottom = bottomHtml;
		
	}

	/**
	 * Splits on ":" unless there is no colon, then on ";", e.g. "a.b;c.d" gives ["a.b", "c.d"],
	 * but "a.b:c.d;e" keeps "c.d;e" as one entry. The resulting list is fixed-size.
	 */
	public void setSkipPackages(String delimitedPackages) {
		
    	String delimiter = ":";
    	if (delimitedPackages.indexOf(delimiter) == -1) delimiter = ";";

    	String[] packages = delimitedPackages.split(delimiter);

		skipPackages = Arrays.asList(packages);

	}

	/**
	 * Matches by prefix, so an entry "com.x" also skips "com.xyz" and "com.x.sub". An empty entry,
	 * as "a::b" produces, matches every package.
	 */
	public boolean shouldSkipPackage(String packageName) {

    	Iterator iter = skipPackages.iterator();
    	while (iter.hasNext()) {
    		String skipPackageName = (String)iter.next();
    		if (packageName.startsWith(skipPackageName)) {
    			return true;
    		}
    	}
    	
		return false;
	}

	public void setShouldIgnoreFileErrors(boolean shouldIgnore) {
		shouldIgnoreFileErrors = shouldIgnore;
	}
    
    public boolean shouldIgnoreFileErrors()
    {
		return shouldIgnoreFileErrors;
	} 
   
    public void setShouldGeneratePackageListOnly(boolean shouldGenPackageListOnly) {
			shouldGeneratePackageListOnly = shouldGenPackageListOnly;
		}

    
    public boolean shouldGeneratePackageListOnly ()
    {
		return shouldGeneratePackageListOnly;
	}

}
