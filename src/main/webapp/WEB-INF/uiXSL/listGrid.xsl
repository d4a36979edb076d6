<?xml version="1.0" encoding="UTF-8"?>
<!--
  Template of a list grid (template code UIXGD; the XAI screens' grid): from the grid meta data, a ProgramComponent
  element, it writes the grid's stylesheet, which the page servlet applies to write the HTML: a table named after
  the component with a column for each field (field/@name), the heading row only; the rows are the list's data.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:out="urn:uiXSL:xsl">
  <xsl:namespace-alias stylesheet-prefix="out" result-prefix="xsl"/>

  <xsl:template match="/ProgramComponent">
    <out:stylesheet version="1.0">
      <out:output method="html" encoding="UTF-8"/>
      <out:template match="/">
        <html>
          <head><title><xsl:value-of select="@name"/></title></head>
          <body>
            <table id="{@name}">
              <tr>
                <xsl:for-each select="field">
                  <th><xsl:value-of select="@name"/></th>
                </xsl:for-each>
              </tr>
            </table>
          </body>
        </html>
      </out:template>
    </out:stylesheet>
  </xsl:template>
</xsl:stylesheet>
