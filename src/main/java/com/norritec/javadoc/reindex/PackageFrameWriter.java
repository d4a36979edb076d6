/*
 * Builds one package's frame page: the given file is handed straight to the parent writer, and
 * startGeneration runs generateContents and then close on a new instance, using package-frame.xsl
 * as the stylesheet.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.IOException;

public class PackageFrameWriter extends PackageAbstractWriter {
    private static final String XSL_FILE = "package-frame.xsl";

    public PackageFrameWriter(Configuration configuration, File packageFrameFile) throws IOException {
        super(configuration, packageFrameFile);
    }

    public static void startGeneration(Configuration configuration, File packageFrame) throws Exception {
        PackageFrameWriter me = new PackageFrameWriter(configuration, packageFrame);
        me.generateContents();
        me.close();
    }

    String getXslName() {
        return XSL_FILE;
    }
}
