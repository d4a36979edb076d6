<?xml version="1.0" encoding="UTF-8"?>
<!-- The tab menu of an XAI submission (XaiSubmissionTabService): as xaiUploadTab.xsl, the pages read from
     XaiSubmissionUIServlet. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="xaiUploadTab.xsl"/>
  <xsl:variable name="servlet" select="'XaiSubmissionUIServlet'"/>
</xsl:stylesheet>
