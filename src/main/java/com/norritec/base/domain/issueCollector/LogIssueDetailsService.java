/*
 * Takes JSON issue details from the ISSUE_DETAILS header and pretty-prints them with Jackson. It
 * writes the result to standard output and the info log between start and end markers, and reports
 * Success or Failure in LOG_STATUS.
 */
package com.norritec.base.domain.issueCollector;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Service to process issue details data received from the client system, logs the issue and associated details.
 * 
 */
public class LogIssueDetailsService extends LogIssueDetailsService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(LogIssueDetailsService.class);

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {
    DataElement element = new DataElement();
    String JsonReport = pageHeader.get(LogIssueDetailsService_Gen.STRUCTURE.HEADER.ISSUE_DETAILS);
    ObjectMapper mapper = new ObjectMapper();
    try {
      // Parsing into Object builds generic maps and lists, so any valid JSON shape is accepted;
      // malformed input throws into the catch below.
      Object jsonObject = mapper.readValue(JsonReport, Object.class);
      String prettyJsonReport = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(jsonObject);
      // Turns each escaped two-character \n inside string values into a real line break followed
      // by an indent. For example, "a\nb" prints as a, then b on an indented new line.
      prettyJsonReport = prettyJsonReport.replace("\\n", System.getProperty("line.separator") + "\t           ");
      System.out.print("----Start of Incident Report-----\n");
      System.out.print(prettyJsonReport);
      System.out.print("\n----End of Incident Report-----");
      logger.info("\n----Start of Incident Report-----\n" + prettyJsonReport + "\n----End of Incident Report-----");
      element.put(LogIssueDetailsService_Gen.STRUCTURE.LOG_STATUS, "Success");
    } catch (Exception e) {
      logger.error("Failed to log issue details: " + e.getLocalizedMessage(), e);
      element.put(LogIssueDetailsService_Gen.STRUCTURE.LOG_STATUS, "Failure");
    }
    return element;
  }

}
