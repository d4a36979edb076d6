/*
 * Builds a package's summary page next to its frame page: the target is package-summary.html in
 * the same directory as the given package-frame.html. startGeneration creates the writer, runs
 * generateContents and then closes it.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.IOException;

public class PackageSummaryWriter extends PackageAbstractWriter {
    private static final String XSL_FILE = "package-summary.xsl";
    private static final String FILE_NAME = "package-summary.html";

    public PackageSummaryWriter(Configuration configuration, File packageFrameFile) throws IOException {
        super(configuration, getPackageSummaryFile(packageFrameFile));
    }

    /**
     * Only the parent directory of the frame file is kept; for example
     * docs/com/acme/package-frame.html gives docs/com/acme/package-summary.html.
     */
    private static File getPackageSummaryFile(File packageFrameFile) {
        return new File(packageFrameFile.getParent() + File.separator + FILE_NAME);
    }

    public static void startGeneration(Configuration configuration, File packageFrame) throws Exception {
        PackageSummaryWriter me = new PackageSummaryWriter(configuration, packageFrame);
        me.generateContents();
        me.close();
    }

    String getXslName() {
        return XSL_FILE;
    }
}
