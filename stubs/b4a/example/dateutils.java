// Stand-in for the B4X library DateUtils (outside code): the app only declares it.
package b4a.example;

public class dateutils {
}
