<?xml version="1.0" encoding="UTF-8"?>
<!-- overview-frame.html: the list of packages, each opening its package frame. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="common.xsl"/>
  <xsl:output method="html" indent="yes"/>
  <xsl:template match="/packages">
    <html>
      <xsl:call-template name="head"><xsl:with-param name="title" select="'Overview List'"/></xsl:call-template>
      <body>
        <xsl:call-template name="header"/>
        <div class="indexHeader"><a href="allclasses-frame.html" target="packageFrame">All Classes</a></div>
        <div class="indexContainer">
          <h2 title="Packages">Packages</h2>
          <ul title="Packages">
            <xsl:for-each select="package">
              <li>
                <a target="packageFrame">
                  <xsl:attribute name="href"><xsl:call-template name="packagePath"/>/package-frame.html</xsl:attribute>
                  <xsl:value-of select="@name"/>
                </a>
              </li>
            </xsl:for-each>
          </ul>
        </div>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
