// Stand-in for the B4X library ZoomImageView (outside code): a B4XImageView that shows the page.
package ted.catalogos;

public class zoomimageview extends b4ximageview {
}
