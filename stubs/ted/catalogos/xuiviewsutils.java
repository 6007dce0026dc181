// Stand-in for the B4X library xuiviewsutils (outside code): the app only declares it.
package ted.catalogos;

public class xuiviewsutils {
}
