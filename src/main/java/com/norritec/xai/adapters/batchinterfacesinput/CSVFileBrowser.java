package com.norritec.xai.adapters.batchinterfacesinput;

import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.schema.ISchemaNode;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLUtilSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Title: CSV/Text File Processing Description: Class for the Batch
 * Interface Input Processing
 */

public class CSVFileBrowser implements com.norritec.xai.adapters.batchinterfacesinput.SetBrowser {
  private String fileName;
  private int status;
  private long lineNumber;
  private boolean EOF;
  private String cRec;
  private String oDelimeter = ",";
  private StringTokenizer tok;
  private LineBaseFileReader oFileReader = null;
  private ServerUtil oServerUtil;
  private DataAtts oDataAtts;

  /**
   * Creates the browser and loads the data attributes for the schemas.
   * 
   * @param pServerUtil
   *          Contains reference to the Server Utility object
   * @param pRequestSchemaRoot
   *          Contains pointer to the request schema root
   * @param pResponseSchemaRoot
   *          Contains pointer to the response schema root
   * @param pRequestMap
   *          Contains Table ID prefixes
   * @param pFileType
   *          Contains type of file expected
   */

  public CSVFileBrowser(ServerUtil pServerUtil, ISchemaNode pRequestSchemaRoot, ISchemaNode pResponseSchemaRoot,
      HashMap pRequestMap, String pFileType) throws XAI_Exception {
    String currQualifier;

    currQualifier = "";

    Vector<String> v = new Vector<>();

    oDataAtts = new DataAtts(pRequestSchemaRoot, pResponseSchemaRoot, pRequestMap, pFileType);
    oServerUtil = pServerUtil;
  }

  /**
   * Close and return any resources associated with the instance.
   */
  @Override
  public void close() {
    // Failures on close are ignored because reading is already finished.
    try {
      if (oFileReader != null)
        oFileReader.close();
    } catch (IOException e) {
      // error closing file, however we don't need to report this error
      // since we are now complete with the file.
    }
  }

  /**
   * Indicates when end of file has been reached.
   * 
   * @return True if end of file has been reached.
   */
  @Override
  public boolean getEOF() {
    return (EOF);
  } // getEOF

  /**
   * Columns are consumed strictly in order, so the file's column order must match the schema walk
   * in visitSchema. next() must have been called first so that tok is set.
   */
  public String getNextColumn(ISchemaNode cNode) throws XAI_Exception {

    String fieldValue = "";

    try {
      // When the record has no tokens left, the column reads as empty and goes through the
      // defaulting below.
      if (tok.hasMoreTokens()) {
        String tokenValue = "";
        StringBuffer buf = new StringBuffer();
        while (true) {
          tokenValue = tok.nextToken();
          // The comma ends the field and is consumed here, so the next call starts on the
          // following column.
          if (tokenValue.equals(",")) {
            break;
          } else {
            buf.append(tokenValue);
            tokenValue = "";
          }
          if (!tok.hasMoreTokens()) {
            break;
          }
        }
        fieldValue = buf.toString();
      }

      // Escaping is applied only to the value read from the file, not to a default substituted
      // later.
      fieldValue = XMLUtilSupport.convertXMLSpecialCharacters(fieldValue);
    }

    catch (NoSuchElementException nsee) {

      fieldValue = "";

    }

    // get the name of the node

    String searchName = cNode.getFullName();

    searchName = searchName.replace('.', '/');

    // determine if the value needs to be defaulted
    if ((fieldValue.equalsIgnoreCase("")) || (fieldValue.equalsIgnoreCase(" "))) {

      fieldValue = oDataAtts.getDefaultValue(searchName);

      if ((fieldValue.equalsIgnoreCase("") || (fieldValue.equalsIgnoreCase(" ")))) {

        if (oDataAtts.checkRequired(searchName)) {
          throw new XAI_Exception(" The field " + searchName + " is required");

        }

      }

    } // if Field Value needs to be Defaulted

    return (fieldValue);

  } // getNextColumn

  /**
   * Reads the next line from the file.
   * 
   * @exception XAI_Exception
   *              Error getting next line.
   * @return True after getting a record. - returns false after end of file
   *         reached.
   */
  @Override
  public boolean next() throws XAI_Exception {
    try {
      cRec = oFileReader.readLine();
      if (cRec == null)
        return (false);
      // Delimiters are returned as tokens so that an empty field between two adjacent commas can
      // be told apart; "a,,b" yields the columns "a", "", "b".
      tok = new StringTokenizer(cRec, ",", true);
      return (true);
    } catch (IOException e) {
      throw new XAI_Exception("Error reading file:" + e.getMessage());
    }
  } // next()

  /**
   * Opens the specified file.
   * 
   * @param pFileName
   *          Name of the file to be opened.
   * @param pExpectedCharEncoding
   *          Character encoding of the file.
   * @exception XAI_Exception
   *              Error opening the file.
   */
  @Override
  public void open(String pFileName, String pExpectedCharEncoding) throws XAI_Exception {
    File oFile;
    try {
      oFile = Paths.get(pFileName).normalize().toFile();
      oFileReader = new LineBaseFileReader(new FileInputStream(oFile), pExpectedCharEncoding);
      fileName = pFileName;
    } catch (FileNotFoundException e) {
      throw new XAI_Exception("Error Opening file " + pFileName + " - Exception:" + e.toString());
    }
  } // open()

  /**
   * Retrieves the contents of the schema tree.
   * 
   * @param cNode
   *          - Stores the current Node information.
   * @param vIndex
   *          - Stores the index value if the node consists of collection of
   *          nodes.
   * @return String containing the xml tree.
   */
  @Override
  public String visitSchema(ISchemaNode cNode, Vector<Integer> vIndex) throws XAI_Exception {

    StringBuffer xmlResponse = new StringBuffer("");
    int cnum;
    String cnums = "";
    boolean isArray = false;
    Integer cocc = 0;

    cnums = cNode.getAttributeValue("size");
    if (cnums == null || cnums.equals("")) {
      cnum = 1;
    } else {
      cnum = Integer.parseInt(cnums);
      cocc = 0;
      // Pushes an occurrence counter for this array level. It is set to the 1-based occurrence in
      // the loop and popped at the end, so the caller's index vector comes back unchanged.
      vIndex.addElement(cocc);
      isArray = true;
    }
    // A size of "0" is still written once.
    if (cnum == 0)
      cnum = 1;
    for (int i = 1; i <= cnum; i++) {
      boolean elementFound = false;
      if (isArray) {
        cocc++;
        vIndex.set(vIndex.size() - 1, cocc);
      }

      // Node type 2 is written inside the start tag as an attribute. This only works while no
      // child element has yet closed the tag with ">".
      if (cNode.getNodeType() == 2) /* Process the Value */ {
        /* Writing the attribute value read from the current record */
        xmlResponse.append(" " + cNode.getName() + "=\"" + getNextColumn(cNode) + "\"");
      } else if (cNode.getAttributeValue("@contentType").equals("textOnly"))
        xmlResponse.append("<" + cNode.getName() + ">" + getNextColumn(cNode) + "</" + cNode.getName() + ">");
      else {
        xmlResponse.append("<" + cNode.getName());
        boolean firstElement = true;

        ISchemaNode pNode = cNode.getFirstChild();

        while (pNode != null) {

          if (pNode.getNodeType() != 2) {
            if (firstElement == true) {
              xmlResponse.append(">");
              firstElement = false;
            }
            elementFound = true;
          }

          xmlResponse.append(visitSchema(pNode, vIndex));
          pNode = pNode.getNextSibling();
        }
        // With no element children, the start tag is closed after any attributes.
        if (!elementFound) {
          xmlResponse.append(">");
        }
        xmlResponse.append("</" + cNode.getName() + ">");
      }
    }

    if (isArray)
      vIndex.remove(vIndex.size() - 1);
    return xmlResponse.toString();
  }
}
