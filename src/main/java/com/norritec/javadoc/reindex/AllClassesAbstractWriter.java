/*
 * Builds, once per run, a DOM listing every class page found beside the package frame files, which
 * the subclasses' stylesheets turn into an all-classes page. The frame file list must be set
 * before getDocumentToTransform is called. getClassHtmlFiles scans each frame file's parent
 * directory through ClassHtmlFileFilter, the result is sorted by name, and each file becomes a
 * class element with name, package and type attributes. The document and its lock are static, so
 * the frame and no-frame writers share whichever document was built first, whatever list the later
 * instance holds.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AllClassesAbstractWriter extends JavadocTransformer {

	private static Document sourceDocument;
	private static Object lock = new Object();
	private List packageFrameFiles;
	
	
	public AllClassesAbstractWriter(Configuration configuration, String filename) throws IOException {
		super(configuration, filename);
	}

	public Document getDocumentToTransform() throws ParserConfigurationException, ClassNotFoundException {
		//Only create document once
		synchronized (lock) {
			
			if (sourceDocument != null) {
				return sourceDocument;
			}
				
		 	List classHtmlFiles = getClassHtmlFiles();
		 	// Sorting by bare file name mixes classes of all packages into one alphabetical list.
		 	Collections.sort(classHtmlFiles, new ClassNameComparator());
			sourceDocument = createNewDocument();
	
			// write root element
			Element root = sourceDocument.createElement("classes");
			
			sourceDocument.appendChild(root);
			
			Iterator iter = classHtmlFiles.iterator();
			while (iter.hasNext()) {
				File classHtmlFile = (File)iter.next();
				
				Element elem = (Element)root.appendChild(sourceDocument.createElement("class"));
				
				String className = getClassName(classHtmlFile);
				elem.setAttribute("name", className);
				
				// The package comes from the directory, e.g. dest/com/x/Foo.html gives "com.x".
				File parent = classHtmlFile.getParentFile();
				String packageName = getFullyQualifiedJavaName(parent);
				elem.setAttribute("package", packageName);
				
				// Passing false means the type is only ever "interface" or "class"; exceptions and
				// errors are not told apart here.
				String objectType = determineObjectType(packageName, className, false);
				
				elem.setAttribute("type", objectType);
			}
			
			return sourceDocument;
		}
	}

	private List getClassHtmlFiles() {
		List classHtmlFiles = new ArrayList();
		
		Iterator iter = packageFrameFiles.iterator();
		while (iter.hasNext()) {
			File packageFrameFile = (File)iter.next();
			File packageDirectory = packageFrameFile.getParentFile();
			File[] packageFiles = packageDirectory.listFiles(new ClassHtmlFileFilter());
			List fileList = Arrays.asList(packageFiles);
			classHtmlFiles.addAll(fileList);
		}
		
		return classHtmlFiles;
	}

	public List getPackageFrameFiles() {
		return packageFrameFiles;
	}

	public void setPackageFrameFiles(List packageFrameFiles) {
		this.packageFrameFiles = packageFrameFiles;
	}
}
