package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes one page per package. The output path is the package file's own path relative to destDir.
 */
public abstract class PackageAbstractWriter extends JavadocTransformer {

	private File packageFile;
	
	
	public PackageAbstractWriter(Configuration configuration, File targetPackageFile) throws IOException {
		// For example, "/out/com/foo/package-frame.html" is written back to
		// "com/foo/package-frame.html". FileWriter truncates the file here, before its directory
		// is listed.
		super(configuration, JavadocTransformer.getRelativePath(configuration, targetPackageFile));
		
		this.packageFile = targetPackageFile;
	}

	/**
	 * Builds a Document Object Model describing the package and the class
	 * html files found in its directory.
	 * 
	 * @return The DOM object built for the package.
	 * @throws ParserConfigurationException
	 */
	public Document getDocumentToTransform() throws ParserConfigurationException, ClassNotFoundException {

		Document doc = createNewDocument();

		// write root element
		Element root = (Element)doc.appendChild(doc.createElement("package"));

		File packageDir = packageFile.getParentFile();
		String packageName = getFullyQualifiedJavaName(packageDir);
		root.setAttribute("name", packageName);
		
		// Separators become "/" because the value is used in HTML links.
		String pathToRoot = getPathToRoot(packageFile).replace(File.separatorChar, '/');
		root.setAttribute("pathToRoot", pathToRoot);

		FileFilter htmlFilter = new ClassHtmlFileFilter();
		
		// The filter leaves out the package pages themselves, including the file being written.
		File[] htmlFiles = packageDir.listFiles(htmlFilter);
		
		//sort files by class name
		Arrays.sort(htmlFiles, new ClassNameComparator());
		
		// add all the other items
		for (int i = 0; i < htmlFiles.length; i++) {
			File file = htmlFiles[i];
			
			Element elem = (Element)root.appendChild(doc.createElement("object"));

			String className = getClassName(file);
			elem.setAttribute("name", className);

			// Passing true lets package pages tell exceptions and errors apart from plain classes.
			String objectType = determineObjectType(packageName, className, true);
			
			elem.setAttribute("type", objectType);
		}

		return doc;
	}
	
	
	
	
	/**
	 * Determine path to the destination directory by using one ".." for
	 * every directory level of the package.
	 * @param packageFile the package file or its directory
	 * @return the relative path back to the destination directory
	 */
	private String getPathToRoot(File packageFile) {
		
		File packageDirectory;
		
		if (packageFile.isDirectory()) {
			packageDirectory = packageFile;
		} else {
			packageDirectory = packageFile.getParentFile();
		}
		
		// Uses one ".." per directory level. For example, "com/foo" gives "../..". An empty path
		// still splits into one element and gives "..".
		String path = getRelativePath(packageDirectory);

		// A lone backslash is not a valid regular expression, so on Windows the separator is
		// escaped.
		String regex = (File.separatorChar == '\\')  ?  "\\\\"  :  File.separator;
		String[] directories = path.split(regex);

		int dirCount = directories.length;
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<dirCount; i++) {
			buffer.append("..");
			
			if (i+1 < dirCount) {
				buffer.append(File.separator);
			}
		}

		return buffer.toString();
	}

}
