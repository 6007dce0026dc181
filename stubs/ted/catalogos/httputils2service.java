// Stand-in for the B4X library httputils2service (outside code): the app only declares it.
package ted.catalogos;

public class httputils2service {
}
