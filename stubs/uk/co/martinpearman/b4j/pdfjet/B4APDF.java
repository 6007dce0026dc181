// Stand-in for the PDFjet wrapper library (outside code): its PDF, handing on to com.pdfjet.
package uk.co.martinpearman.b4j.pdfjet;

public class B4APDF extends com.pdfjet.PDF {
public B4APDF(java.io.OutputStream out) throws Exception {
super(out);
}
}
