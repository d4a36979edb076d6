/*
 * Writes allclasses-frame.html in the destination directory by running the shared class list
 * through allclasses-frame.xsl.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;
import java.util.List;

public class AllClassesFrameWriter extends AllClassesAbstractWriter {

	private static final String FILE_NAME = "allclasses-frame.html";
	private static final String XSL_FILE = "allclasses-frame.xsl";
	
	
	public AllClassesFrameWriter(Configuration configuration, List packageFrameFileList) throws IOException {
		super(configuration, FILE_NAME);
		
		setPackageFrameFiles(packageFrameFileList);
	}

	/**
	 * The constructor opens the output file, generateContents writes the transformed page into it,
	 * and close flushes the buffered writer so the file is complete.
	 */
	public static void startGeneration(Configuration configuration, List packageFrameFiles) throws Exception {
		AllClassesFrameWriter me = new AllClassesFrameWriter(configuration, packageFrameFiles);
		
		me.generateContents();

		me.close();
	}

	
	String getXslName() {
		return XSL_FILE;
	}
}
