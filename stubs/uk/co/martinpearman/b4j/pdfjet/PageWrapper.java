// Stand-in for the PDFjet wrapper library (outside code): a page, added to its PDF.
package uk.co.martinpearman.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class PageWrapper extends AbsObjectWrapper<com.pdfjet.Page> {
public void Initialize(B4APDF pdf, float[] size) throws Exception {
setObject(new com.pdfjet.Page(pdf, size));
}
public float GetWidth() {
return getObject().getWidth();
}
}
