// Stand-in for a secondary service connection controller: its connection state and connector.
package secondary;

import service.ServiceController;

public class SecondaryController {
    public boolean connected;
    public ServiceController.Connector connector;
}
