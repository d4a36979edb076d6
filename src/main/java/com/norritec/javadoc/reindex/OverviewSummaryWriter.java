/*
 * Writes overview-summary.html in the destination directory by running this instance's package
 * list through overview-summary.xsl.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;
import java.util.List;

public class OverviewSummaryWriter extends OverviewAbstractWriter {

    private static final String FILE_NAME = "overview-summary.html";
	private static final String XSL_FILE = "overview-summary.xsl";
    
    
	public OverviewSummaryWriter(Configuration configuration, List packageFrameFileList) throws IOException {
		super(configuration, FILE_NAME);
		
 		setPackageFrameFiles(packageFrameFileList);
	}

    /**
     * The constructor opens the output file, generateContents writes the transformed page into it,
     * and close flushes the buffered writer so the file is fully written.
     */
    public static void startGeneration(Configuration configuration, List packageFrameFiles)
        throws Exception {
        
		OverviewSummaryWriter me = new OverviewSummaryWriter(configuration, packageFrameFiles);
		me.generateContents();
        me.close();
    }

	String getXslName() {
		return XSL_FILE;
	}
}
