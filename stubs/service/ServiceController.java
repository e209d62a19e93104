// Stand-in for a service connection controller: its connection state and connector.
package service;

import connection.ConnectionRequest;

public class ServiceController {
    public boolean connected;
    public Connector connector;

    public interface Connector {
        void connect(ConnectionRequest request);
    }
}
