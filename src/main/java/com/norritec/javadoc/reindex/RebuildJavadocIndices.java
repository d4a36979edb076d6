/*
 * Command-line tool that rebuilds the javadoc index pages under a destination directory. main
 * parses flag/value pairs into a Configuration, then startGeneration walks the tree and collects
 * every package-frame.html, sorts them by package directory and writes the package list. Unless
 * package-list-only is set, it then rewrites the frame and summary of each package that is not
 * skipped, followed by the root index, overview, all-classes and updated files. The collected list
 * is instance state shared by every step, so the directory walk must run before any writer. A
 * FileNotFoundException from a writer is dropped when ignore-file-errors is set; any other
 * exception ends the run and is printed.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RebuildJavadocIndices {

    /**
     * Filled by compilePackageFramesFiles and sorted in startGeneration before any writer reads
     * it; nothing here clears it.
     */
    private List<File> packageFrameFiles = new ArrayList<File>();

    /**
     * Flag names are matched exactly, case included, by parseArgs, and each one takes its value
     * from the argument that follows it.
     */
    private static final String IGNOREFILEERRORS = "-ignorefileerrors";
    private static final String PACKAGELISTONLY = "-packagelistonly";
    private static final String HELP = "-help";
    private static final String XSLDIR = "-xsldir";
    private static final String WINDOWTITLE = "-windowtitle";
    private static final String SKIPPACKAGES = "-skippackages";
    private static final String HEADER = "-header";
    private static final String BOTTOM = "-bottom";
    private static final String DESTDIR = "-destdir";

    private Configuration configuration;

    public RebuildJavadocIndices(Configuration config) {
        this.configuration = config;
        logInfo(config.toString());
    }

    public static void main(String[] args) throws Exception {
        Configuration configuration = new Configuration();
        if (!parseArgs(args, configuration, 0)) {
            return;
        }
        RebuildJavadocIndices me = new RebuildJavadocIndices(configuration);
        me.startGeneration();
    }

    /**
     * Reads arguments two at a time and recurses with startingArg + 2. For example, with -destdir
     * /docs -header H, the call at 0 sets the destination, the call at 2 sets the header, and 4 is
     * not below 4, so it returns true. An unknown flag is ignored together with the argument after
     * it. A false return means usage was printed and nothing should run.
     */
    public static boolean parseArgs(String[] args,
            Configuration configuration,
            int startingArg) throws Exception {
        // The check is on the whole array, so a lone -help (length 1) prints the
        // incorrect-arguments message instead of reaching the help branch.
        if (args.length < 2) {
            printUsage("Incorrect arguments.  See usage");
            return false;
        }
        String arg = args[startingArg];
        int nextArg = startingArg + 1;
        if (arg.equals(HELP)) {
            printUsage();
            return false;
        } else if (arg.equals(DESTDIR)) {
            // If a flag is the last argument, args[nextArg] is past the end and throws
            // ArrayIndexOutOfBoundsException.
            configuration.setDestinationDir(args[nextArg]);
        } else if (arg.equals(XSLDIR)) {
            configuration.setXslDir(args[nextArg]);
        } else if (arg.equals(HEADER)) {
            configuration.setHeader(args[nextArg]);
        } else if (arg.equals(BOTTOM)) {
            configuration.setBottom(args[nextArg]);
        } else if (arg.equals(WINDOWTITLE)) {
            configuration.setWindowTitle(args[nextArg]);
        } else if (arg.equals(SKIPPACKAGES)) {
            configuration.setSkipPackages(args[nextArg]);
        } else if (arg.equals(IGNOREFILEERRORS)) {
            // Boolean.valueOf gives true only for "true" in any case; any other text sets false.
            configuration.setShouldIgnoreFileErrors(Boolean.valueOf(args[nextArg]));
        } else if (arg.equals(PACKAGELISTONLY)) {
            configuration.setShouldGeneratePackageListOnly(Boolean.valueOf(args[nextArg]));
        }
        int nextStartingArg = startingArg + 2;
        if (nextStartingArg < args.length) {
            return parseArgs(args, configuration, nextStartingArg);
        }
        return true;
    }

    private static void printUsage(Object o) {
        System.out.println(o);
        printUsage();
    }

    private static void printUsage() {
        System.out.println("usage: RebuildJavadocIndices -destdir <path> [-header <header> -bottom <bottom> - windowtitle <windowtitle> -skippackages <skippackages> -xsldir <path>] ");
        System.out.println(DESTDIR + "    REQUIRED.  Specify the directory to find the javadoc index.html file.");
        System.out.println(BOTTOM + "       Include bottom text for each page.");
        System.out.println(HEADER + "       Include header text for each page.");
        System.out.println(HELP + "       Print usage and exit.");
        System.out.println("-ignoreFileErrors    EXPERIMENTAL - use with caution.  set to true.  Allows skipping of readonly files to process only those that have been marked writeable");
        System.out.println("-packageListOnly  Set to true to generate only the package-list file. ");
        System.out.println(SKIPPACKAGES + "       delimited list of packages to skip reindexing. eg. com.norritec.base.api;com.norritec.base.domain. This includes all subpackages.");
        System.out.println(WINDOWTITLE + "       Browser window title for the documentation.");
        System.out.println(XSLDIR + "    Specify the directory to find the javadoc xsl files (uses the classLoader by default).");
    }

    /**
     * Any exception stops the remaining steps and is printed here rather than rethrown, so main
     * still returns normally.
     */
    protected void startGeneration() {
        File destinationDir = new File(configuration.getDestinationDir());
        try {
            compilePackageFramesFiles(destinationDir);
            // Sorting compares parent directory paths, so docs/com/a comes before docs/com/a/b and
            // docs/com/b.
            Collections.sort(packageFrameFiles, new PackageNameComparator());
            // The package list is written before the package-list-only check, so that option still
            // produces it.
            generatePackageList();
            if (configuration.shouldGeneratePackageListOnly()) {
                return;
            }
            for (Iterator<File> iter = packageFrameFiles.iterator(); iter.hasNext();) {
                File packageFrame = iter.next();
                // Skipping affects only the per-package pages; the package list and the root
                // writers still get the full unfiltered list.
                if (shouldSkipFile(packageFrame)) {
                    continue;
                }
                generatePackageFiles(packageFrame);
            }
            generateRootFiles();
            WarningTracker.printWarnings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only FileNotFoundException is tolerated, and only when ignore-file-errors is true; every
     * other exception goes up to startGeneration.
     */
    private void generatePackageList() throws Exception {
        try {
            PackageListWriter.startGeneration(configuration, packageFrameFiles);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
    }

    /**
     * Frame and summary are guarded separately, so when errors are ignored, a missing frame output
     * does not stop the summary from being written.
     */
    private void generatePackageFiles(File packageFrame) throws Exception {
        try {
            PackageFrameWriter.startGeneration(configuration, packageFrame);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            PackageSummaryWriter.startGeneration(configuration, packageFrame);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
    }

    /**
     * Each root writer is guarded on its own, so one FileNotFoundException (when ignored) does not
     * prevent the later writers from running.
     */
    private void generateRootFiles() throws Exception, FileNotFoundException {
        try {
            IndexWriter.startGeneration(configuration);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            OverviewFrameWriter.startGeneration(configuration, packageFrameFiles);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            OverviewSummaryWriter.startGeneration(configuration, packageFrameFiles);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            AllClassesFrameWriter.startGeneration(configuration, packageFrameFiles);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            AllClassesNoFrameWriter.startGeneration(configuration, packageFrameFiles);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
        try {
            UpdatedWriter.startGeneration(configuration);
        } catch (FileNotFoundException e) {
            if (!configuration.shouldIgnoreFileErrors()) {
                throw e;
            }
        }
    }

    /**
     * The package name is derived from the directory that holds the frame file, and the
     * configuration decides whether to skip it.
     */
    private boolean shouldSkipFile(File packageFrame) {
        File packageDirectory = packageFrame.getParentFile();
        String packageName = JavadocTransformer.getFullyQualifiedJavaName(configuration,
                                                                          packageDirectory);
        return configuration.shouldSkipPackage(packageName);
    }

    /**
     * Walks the tree depth-first and appends matches in directory-listing order, which is why the
     * caller sorts afterwards. If the directory cannot be listed, listFiles returns null and the
     * loop throws NullPointerException, which startGeneration catches and prints.
     */
    private void compilePackageFramesFiles(File packageDir) {
        File[] packageFiles = packageDir.listFiles();
        for (int i = 0; i < packageFiles.length; i++) {
            File file = packageFiles[i];
            // Directories named class-use or src-html, in any case, are not searched.
            if (file.isDirectory() && !file.getName().equalsIgnoreCase("class-use")
                    && !file.getName().equalsIgnoreCase("src-html")) {
                compilePackageFramesFiles(file);
            } else if (file.getName().toLowerCase().equals("package-frame.html")) {
                packageFrameFiles.add(file);
            }
        }
    }

    static void logInfo(Object o) {
        System.out.println(o);
    }

    /**
     * Orders frame files by their parent directory path, using File.compareTo, so the order
     * follows the platform's path comparison.
     */
    private static class PackageNameComparator implements Comparator<File> {

        public int compare(File packageFile1, File packageFile2) {
            File packageDir1 = packageFile1.getParentFile();
            File packageDir2 = packageFile2.getParentFile();
            return packageDir1.compareTo(packageDir2);

        }
    }
}
