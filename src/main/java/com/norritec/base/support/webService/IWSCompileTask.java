package com.norritec.base.support.webService;

import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Javac;
import org.apache.tools.ant.types.FileList;
import org.apache.tools.ant.types.Path;

/**
 * Ant task that compiles generated web service source files one at a time.
 */
public class IWSCompileTask extends Task {

  /** Version File name. */
  public static final String        VERSION_FILE = "gen_version.txt";

  /** Compilation/compreation failures. */
  private static final String COMPILE_FAILURE_PROPERTY
    = "inbound.webservices.compilefailure.list";

	private File buildDir;
	private File sourceDir;
	private File tempDir;
	private List<File> fileList;
	private StringBuffer failedServiceList;
	private Properties versionProperties;

	/** Sets the build directory. 
   * @param buildDir a Build Directory.*/
	public void setBuildDir(File buildDir) {
		this.buildDir = buildDir;
	}

	/** Sets the source directory. 
   * @param sourceDir a Source Directory.*/
	public void setSourceDir(File sourceDir) {
		this.sourceDir = sourceDir;
	}
	
	/** Uses ant's compile task to compile java source files. */
	public void execute() throws BuildException {

		// Both collections are reset on every run, so running the task again does not add to
		// earlier results.
		fileList = new ArrayList<File>();
		
		failedServiceList = new StringBuffer();
		
		if (buildDir == null){
			throw new BuildException("Build directory not specified");
		}

		// Runs before the sourceDir check, so the temp directory is created or emptied even when
		// that check then fails.
		createOrCleanTempDir();
		
		if (sourceDir == null) {
			throw new BuildException("Source directory not specified");
		} 

		readVersionFile();
		
		getFiles(sourceDir.listFiles());
		
		if (fileList.isEmpty()) {
			log("No files to compile");
		} else {
			log("Compiling " + fileList.size() + " files");
			compileFiles();
		}

		writeVersionFile();

		// Save compile failures
		if (failedServiceList.length() > 0) {
		  // The property is set only when at least one file failed.
		  getProject()
		    .setProperty(COMPILE_FAILURE_PROPERTY,
				 failedServiceList.toString());
		}
	}

	/**
	 * Does nothing; the version file is not written.
	 */
	private void writeVersionFile() {
		return;
	}

	/**
	 * Create oR Clean Temporary Directory
	 */
	private void createOrCleanTempDir() {
		File parent = buildDir.getParentFile();
		// The temp directory is a sibling of buildDir, not a child of it.
		tempDir = new File(parent, "temp");
		if (tempDir.exists()) {
			// Only entries directly inside temp are deleted; subdirectories are left in place.
			for (File file : tempDir.listFiles()) {
				file.delete();
			}
		} else {
			try {
				tempDir.mkdirs();
			} catch (Exception e) {
				throw new BuildException("Could not create temp directory");
			}
		}
	}

	/**
	 * Compile Files
	 */
	private void compileFiles() {
		for (File file : fileList) {
			try {
				// Each file is compiled alone in a freshly emptied temp directory, so a failure
				// affects only that file and the loop moves on.
				createOrCleanTempDir();
				copyFile(tempDir, file);
				Javac javac = new Javac();
				javac.setProject(getProject());
				FileList list = new FileList();
				list.setFiles(tempDir.getAbsolutePath());
				Path path = new Path(getProject());
				path.addFilelist(list);
				javac.setSrcdir(path);
				javac.setDestdir(buildDir);
				javac.execute();
			} catch (Exception e) {
				log("Error compiling file: " + file.getAbsolutePath());
				log("  caught error: " + e.getLocalizedMessage());
				if (failedServiceList.length() > 0) {
					failedServiceList.append(",");
				}
				// Failures are recorded as a comma-separated list of names without the suffix,
				// e.g. "AbcService_Gen.java" becomes "AbcService".
				failedServiceList.append(file.getName().substring(0, file.getName().indexOf("_Gen.java")));
			}
		}
	}
	
	/**
	 * Get Files
	 * @param files a file Array.
	 */
	private void getFiles(File[] files) {
		for (File file : files) {
			if (file.isDirectory()) {
			  // Recurses into subdirectories, so .java files at any depth are collected.
			  getFiles(file.listFiles());
			} else {
				String fileName = file.getName();
				if (fileName.endsWith(".java")) {
					fileList.add(file);
				}
			}
		}
	}

	/**
	 * Copy file to target directory.
	 * 
	 * @param tartgetDir
	 *            Target directory
	 * @param file
	 *            File to copy to target directory.
	 * @throws IOException
	 *             IOException
	 */
	private void copyFile(File tartgetDir, File file) throws IOException {
		if (file == null || StringUtilities.isBlankOrNull(file.getName())) {
			return;
		}
		String orig = file.getAbsolutePath();
		File dest = new File(tartgetDir, file.getName());
		InputStream in = new FileInputStream(orig);
		OutputStream out = new FileOutputStream(dest);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	/** 
	 * @return Returns the fileList.
	 */
	public List<File> getFileList() {
		return fileList;
	}

	public static String getCompilefailureproperty(){
	  return COMPILE_FAILURE_PROPERTY;
	}
	
	private void readVersionFile() {
		versionProperties = new Properties();
		String outputDirectory = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.sourcedir");
        File versionsFile = new File(
                        outputDirectory, VERSION_FILE);
		// When there is no version file, the properties stay empty.
		if (versionsFile.exists()) {
			try {
				versionProperties.load(new FileInputStream(versionsFile));
			} catch (IOException e) {
				// an unreadable version file is ignored
			}
		}
	}
	
}
