/*
 * Builds the top-level package-list file from every collected package frame file. The constructor
 * fixes the output name and then stores the frame list, so the list is in place before
 * startGeneration calls generateContents and then close.
 */
package com.norritec.javadoc.reindex;

import java.io.IOException;
import java.util.List;

public class PackageListWriter extends OverviewAbstractWriter {
    private static final String FILE_NAME = "package-list";
    private static final String XSL_FILE = "package-list.xsl";

    /**
     * The list is passed through unchanged, so its order (sorted by package directory in the
     * caller) is the order the writer receives.
     */
    public PackageListWriter(Configuration configuration, List packageFrameFileList) throws IOException {
        super(configuration, FILE_NAME);
        setPackageFrameFiles(packageFrameFileList);
    }

    public static void startGeneration(Configuration configuration, List packageFrameFiles) throws Exception {
        PackageListWriter me = new PackageListWriter(configuration, packageFrameFiles);
        me.generateContents();
        me.close();
    }

    String getXslName() {
        return XSL_FILE;
    }
}
