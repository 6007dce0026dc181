// Stand-in for the catalog server (outside code): a static file server on loopback that serves the
// files under <root>/uploaded/ at /uploaded/. Start: java -cp target/classes catalogserver.CatalogServer
// <port> [root], root defaulting to stubs/catalogserver.
package catalogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CatalogServer {
public static HttpServer start(int port, final File root) throws IOException {
HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
server.createContext("/uploaded/", new HttpHandler() {
public void handle(HttpExchange ex) throws IOException {
File base = new File(root, "uploaded").getCanonicalFile();
File f = new File(root, ex.getRequestURI().getPath()).getCanonicalFile();
boolean found = f.isFile() && f.getPath().startsWith(base.getPath() + File.separator);
byte[] body = found ? Files.readAllBytes(f.toPath()) : new byte[0];
ex.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
OutputStream out = ex.getResponseBody();
out.write(body);
out.close();
}
});
server.start();
return server;
}
public static void main(String[] args) throws IOException {
HttpServer s = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/catalogserver"));
System.out.println("Catalog server on http://127.0.0.1:" + s.getAddress().getPort() + "/uploaded/");
}
}
