<?xml version="1.0" encoding="UTF-8"?>
<!-- The page and list page of an XAI submission (XaiSubmissionPageService, XaiSubmissionListPageService): as
     xaiUploadPage.xsl, the grids read from XaiSubmissionUIServlet. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:import href="xaiUploadPage.xsl"/>
  <xsl:variable name="servlet" select="'XaiSubmissionUIServlet'"/>
</xsl:stylesheet>
