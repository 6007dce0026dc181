// Stand-in for the PDFjet wrapper library (outside code): an image drawn on a page.
package uk.co.martinpearman.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ImageWrapper extends AbsObjectWrapper<com.pdfjet.Image> {
public void Initialize(B4APDF pdf, java.io.InputStream in, int imageType) throws Exception {
setObject(new com.pdfjet.Image(pdf, in, imageType));
}
public void SetPosition(float x, float y) {
getObject().setPosition(x, y);
}
public void ScaleBy(float factor) {
getObject().scaleBy(factor);
}
public void DrawOn(com.pdfjet.Page page) throws Exception {
getObject().drawOn(page);
}
}
