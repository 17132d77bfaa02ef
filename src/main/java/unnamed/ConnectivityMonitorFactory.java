package unnamed;

// Makes monitors of the network connection
public interface ConnectivityMonitorFactory {
}
