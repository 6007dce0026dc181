// Stand-in for the B4X library b4xcollections (outside code): the app only declares it.
package ted.catalogos;

public class b4xcollections {
}
