// Stand-in for the PDFjet wrapper library (outside code): the fonts, page sizes and image types the app names.
package uk.co.martinpearman.b4j.pdfjet;

public class Constants {
public static class CoreFont {
public static final com.pdfjet.CoreFont TIMES_ROMAN = com.pdfjet.CoreFont.TIMES_ROMAN;
}
public static class PageSize {
public static final float[] Letter_PORTRAIT = com.pdfjet.Letter.PORTRAIT;
}
public static class ImageType {
public static final int JPG = com.pdfjet.ImageType.JPG;
}
}
