/*
 * Writes overview-frame.html in the destination directory by running this instance's package list
 * through overview-frame.xsl.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;
import java.util.List;

public class OverviewFrameWriter extends OverviewAbstractWriter {

    private static final String FILE_NAME = "overview-frame.html";
	private static final String XSL_FILE = "overview-frame.xsl";


	public OverviewFrameWriter(Configuration configuration, List packageFrameFileList) throws IOException {
		super(configuration, FILE_NAME);
		
 		setPackageFrameFiles(packageFrameFileList);
	}

    /**
     * The constructor opens the output file, generateContents writes the transformed page into it,
     * and close flushes the buffered writer so the file is complete.
     */
    public static void startGeneration(Configuration configuration, List packageFrameFiles)
        throws Exception {
        
		OverviewFrameWriter me = new OverviewFrameWriter(configuration, packageFrameFiles);
        
		me.generateContents();
        me.close();
    }

	String getXslName() {
		return XSL_FILE;
	}
}
