<?xml version="1.0" encoding="UTF-8"?>
<!-- overview-summary.html: the table of packages, each linking to its package summary. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="common.xsl"/>
  <xsl:output method="html" indent="yes"/>
  <xsl:template match="/packages">
    <html>
      <xsl:call-template name="head"><xsl:with-param name="title" select="concat('Overview (', $windowtitle, ')')"/></xsl:call-template>
      <body>
        <xsl:call-template name="header"/>
        <div class="contentContainer">
          <table class="overviewSummary" summary="Packages table, listing packages">
            <caption><span>Packages</span></caption>
            <tr><th class="colFirst" scope="col">Package</th></tr>
            <xsl:for-each select="package">
              <tr>
                <td class="colFirst">
                  <a>
                    <xsl:attribute name="href"><xsl:call-template name="packagePath"/>/package-summary.html</xsl:attribute>
                    <xsl:value-of select="@name"/>
                  </a>
                </td>
              </tr>
            </xsl:for-each>
          </table>
        </div>
        <xsl:call-template name="bottom"/>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
