// Stand-in for the PDFjet wrapper library (outside code): a font of the PDF.
package uk.co.martinpearman.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class FontWrapper extends AbsObjectWrapper<com.pdfjet.Font> {
public void Initialize(B4APDF pdf, com.pdfjet.CoreFont font) throws Exception {
setObject(new com.pdfjet.Font(pdf, font));
}
}
