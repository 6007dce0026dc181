// Stand-in for the PDFjet wrapper library (outside code): the fonts and page sizes the app names.
package uk.co.martinpearman.b4j.pdfjet;

public class Constants {
public static class CoreFont {
public static final com.pdfjet.CoreFont TIMES_ROMAN = com.pdfjet.CoreFont.TIMES_ROMAN;
}
public static class PageSize {
public static final float[] Letter_PORTRAIT = com.pdfjet.Letter.PORTRAIT;
}
}
