<?xml version="1.0" encoding="UTF-8"?>
<!-- index.html: the frame set of the overview, package and class frames. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="common.xsl"/>
  <xsl:output method="html" indent="yes"/>
  <xsl:template match="/index">
    <html>
      <xsl:call-template name="head"><xsl:with-param name="title" select="$windowtitle"/></xsl:call-template>
      <frameset cols="20%,80%" title="Documentation frame">
        <frameset rows="30%,70%" title="Left frames">
          <frame src="overview-frame.html" name="packageListFrame" title="All Packages"/>
          <frame src="allclasses-frame.html" name="packageFrame" title="All classes and interfaces"/>
        </frameset>
        <frame src="overview-summary.html" name="classFrame" title="Package, class and interface descriptions" scrolling="yes"/>
        <noframes>
          <p>This document is designed to be viewed using frames. Link to the
            <a href="overview-summary.html">Non-frame version</a>.</p>
        </noframes>
      </frameset>
    </html>
  </xsl:template>
</xsl:stylesheet>
