<?xml version="1.0" encoding="UTF-8"?>
<!--
  Template of a tab page (template code UIXTP; the XAI screens' page and list page): from the page meta data, a
  ProgramComponent element, it writes the page's stylesheet, which the page servlet applies to write the HTML: a
  form named after the component with a labelled text input for each field (field/@name) and a frame for each
  grid (grid/@name, grid/@src, the address of the grid's page).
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
            <form name="{@name}">
              <xsl:for-each select="field">
                <div>
                  <label for="{@name}"><xsl:value-of select="@name"/></label>
                  <input type="text" id="{@name}" name="{@name}"/>
                </div>
              </xsl:for-each>
              <xsl:for-each select="grid">
                <iframe name="{@name}" src="{@src}"/>
              </xsl:for-each>
            </form>
          </body>
        </html>
      </out:template>
    </out:stylesheet>
  </xsl:template>
</xsl:stylesheet>
