package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Base for all page writers. The writer itself is the PrintWriter the XSL output goes to, so
 * callers must close() it after generateContents.
 */
public abstract class JavadocTransformer extends PrintWriter {

	private static DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();

	private static TransformerFactory tFactory = TransformerFactory.newInstance();

	private Configuration configuration;
    
    private String filename;


	/**
	 * FileWriter creates or truncates destDir/filename as soon as the writer is built, before any
	 * content is produced.
	 */
	public JavadocTransformer(Configuration config, String filename) throws IOException {
		//open destination file
		super(new FileWriter(new StringBuilder(String.valueOf(config.getDestinationDir()))
            .append(File.separatorChar)
            .append(filename)
            .toString()));
		
		//save configuration and file name info for later
		this.configuration = config;
        this.filename = filename;

		//Only use the transform URIResolver if we're not customizing the xsl
		if (this.configuration.getXslDir()==null)
		{
			// tFactory is static, so setting its resolver affects every writer created afterwards.
			// The previous resolver is passed to the new one.
			tFactory.setURIResolver(new TransformUriResolver(tFactory.getURIResolver()));
		}
	}

	static Document createNewDocument() throws ParserConfigurationException {
		return docFactory.newDocumentBuilder().newDocument();
	}

	public Configuration getConfiguration() {
		return configuration;
	}


	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}


	public String getFilename() {
		return filename;
	}


	public void setFilename(String filename) {
		this.filename = filename;
	}


	/**
	 * utility method for getting the relative file: the File object file 
	 * relative to the configuration.getDestinationDir() + '/'
	 * @param file  a directory (in the destination dir) that contains a .html file
	 *			 i.e. class/package directory
	 * @return The path of the given file relative to the configuration's 
	 * destination directory.
	 */
	static public String getRelativePath(Configuration configuration, File file) {
		
		//how far to go up in path to get to relative path to destination dir?
		int index = configuration.getDestinationDir().length() + 1;
		
		String fullPath = file.getPath();
		
		// The index skips the destination path plus one separator. For example, destDir "/out" (4
		// chars) gives index 5, and "/out/com/foo" becomes "com/foo". A path no longer than this
		// returns "".
		if (fullPath.length() <= index) {
			return "";
		}
		
		String relativePath = fullPath.substring(index);
		
		return relativePath;
	}

	/**
	 * utility method for getting the relative file: the File object file 
	 * relative to the configuration's destination dir + '/'
	 * @param file  a directory (in the destination dir) that contains a .html file
	 *			 i.e. class/package directory
	 * @return The path of the given file relative to the configuration's 
	 * destination directory.
	 */
	public String getRelativePath(File file) {
		return getRelativePath(getConfiguration(), file);
	}

	/**
	 * @param file The HTML file of the class
	 * @return The file name of the provided file without its .html extension.
	 */
	static public String getClassName(File file) {
		String filename = file.getName();
		return removeHtmlFileExtention(filename);
	}

	/**
	 * @param file The file (or directory) representing a package in the java 
	 * project.
	 * @return The fully-qualified name (i.e. packagename.classname) of the
	 * package represented by the provided file
	 */
	static public String getFullyQualifiedJavaName(Configuration configuration, File file) {
		String relativePath = getRelativePath(configuration, file);
		// For example, "com/foo/Bar.html" becomes "com.foo.Bar", and the directory "com/foo"
		// becomes "com.foo".
		String nameWithDots = relativePath.replace(File.separatorChar, '.');
		
		if (!file.isDirectory() || nameWithDots.endsWith(".html")) {
			return removeHtmlFileExtention(nameWithDots);
		}
		
		return nameWithDots;
	}

	/**
	 * @param file The file (or directory) representing a package in the java 
	 * project.
	 * @return The fully-qualified name (i.e. packagename.classname) of the
	 * package represented by the provided file
	 */
	public String getFullyQualifiedJavaName(File file) {
		return getFullyQualifiedJavaName(getConfiguration(), file);
	}

	/**
	 * @param source The string with a .html extension
	 * @return The string, with the .html removed
	 */
	public static String removeHtmlFileExtention(String source) {
		// The source must contain ".html". Otherwise lastIndexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException. Only the last ".html" and everything after it is
		// removed.
		int position = source.lastIndexOf(".html");
		return source.substring(0, position);
	}




	public Transformer getTransformer() throws TransformerConfigurationException {
		
		Source source;
		
		// A configured XSL directory takes priority over the bundled stylesheets. The file name
		// comes from getXslName in both cases.
		if (null==configuration.getXslDir()) {
			//Configuration doesnt' include a xsl dir, so get resource from jar
			source = TransformUriResolver.getXslFile(getXslName());
		} else {
			//the Configuration includes a user-directory, go get that xsl file
			source = new StreamSource(new File(configuration.getXslDir() + File.separator + getXslName()));
		}
		
		Transformer transformer = tFactory.newTransformer(source);
		
		transformer.setParameter("GENERATION_DATE", new Date());
		
		//create header string
		if (getConfiguration().getHeader() != null) {
			transformer.setParameter("header", getConfiguration().getHeader());
		}
		
		if (getConfiguration().getWindowTitle() != null) {
			transformer.setParameter("windowtitle", getConfiguration().getWindowTitle());
		}
		
		if (getConfiguration().getBottom() != null) {
			transformer.setParameter("bottom", getConfiguration().getBottom());
		}
		
		return transformer;
	}


	void generateContents() 
		throws TransformerException, ParserConfigurationException, ClassNotFoundException {
		
		//log which file is being rebuilt
		logInfo("Rebuilding index for " + getFilename());
		
		// The stylesheet is loaded before the document is built, so a stylesheet error is raised
		// before any class loading happens.
		Transformer transformer = getTransformer();
		Document packageDoc = getDocumentToTransform();

		DOMSource source = new DOMSource(packageDoc);
		// The result is written into this PrintWriter, which stays open until the caller closes
		// it.
		transformer.transform(source, new StreamResult(this));
	}



	abstract public Document getDocumentToTransform() throws ParserConfigurationException, ClassNotFoundException;


	abstract String getXslName();









    static void logException(Throwable ex, Object message)
    {
        System.err.println("Warning: " + message);
        ex.printStackTrace();
    }

    static void logInfo(Object message)
    {
        System.out.println(message);
    }

    public static void debug(Object objectToDebug)
    {
    }

    /**
     * Returns "class", "interface", "exception" or "error". Any load failure falls back to
     * "class".
     */
    static String determineObjectType(String packageName, String className, boolean needClassType)
        throws ClassNotFoundException
    {		
        // A dotted name such as "Outer.Inner" is treated as a nested class and returned as "class"
        // without loading it.
        if (className.indexOf(".") != -1)
        {
    		//inner class
			return "class";
        }
        
        //concatentate using proper dots.
    	String fullyQualifiedName = (new StringBuilder())
    		.append(packageName)
    		.append(packageName.length() > 0 ? "." : "")
    		.append(className)
    		.toString();

        
    	// Classes in this package are never loaded and are always reported as "class".
    	if (packageName.equals("com.norritec.base.api.testers"))
        {
    		return "class";
        }
    	

    	//get the type of the object
        Class theClass;
        try
        {
            // Class.forName initialises the class, so static initialisers run here. Their failures
            // are caught below.
            theClass = Class.forName(fullyQualifiedName);
        }
        catch(ExceptionInInitializerError t) {
            // Names ending in "_Id" fall back to "class" without recording a warning.
            if (className.endsWith("_Id")) {
                return "class";
            } else {
                //Can't get type.
                addWarning(fullyQualifiedName, t);
                                
                //give it a good default
                return "class";
            }
        }
        catch(NoClassDefFoundError e)
        {
            if (className.endsWith("_Id")) {
                return "class";
            } else {
                //Can't get type.
                addWarning(fullyQualifiedName, e);
                                
                //give it a good default
                return "class";
            }
        }
        catch (Throwable t)
        {
        	//Can't get type.
            addWarning(fullyQualifiedName, t);
                            
            //give it a good default
            return "class";
        }

		
		
		return determineObjectTypeFromSuperclass(theClass, needClassType);
    }

    private static void addWarning(String fullyQualifiedName, Throwable t) {
        WarningTracker.addObjectTypeDetectionError(
            fullyQualifiedName,
            new StringBuilder(fullyQualifiedName)
                .append(" will be treated as a class because its type cannot be determined: ")
                .append(t.toString())
                .toString());
    }

    /**
     * Interfaces are detected in every case. Exception and error are detected only when
     * needClassType is true.
     */
    private static String determineObjectTypeFromSuperclass(Class theClass, boolean needClassType) {
		if (theClass.isInterface()) {
            return "interface";
		}

		//caller does not need to distinguish exceptions and errors from classes
        if (!needClassType) {
            return "class";
        }

        //detect the object's type
		Class superclass = theClass.getSuperclass();
		// Walks the whole superclass chain, so RuntimeException subclasses report "exception". A
		// direct Throwable subclass ends up as "class".
		while (null != superclass) 
		{
			String name = superclass.getName();
			if (name.equals("java.lang.Exception")) {
				return "exception";
			}
			
			if (name.equals("java.lang.Error")) {
				return "error";
			}
			
			superclass = superclass.getSuperclass();
		}
		
		return "class";
    }
}
