// Stand-in for a service connection request.
package connection;

public class ConnectionRequest {
}
