// Stand-in for a channel message: its payload.
package message;

public class MessageInfo {
    public Object payload;
}
