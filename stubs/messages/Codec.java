// Stand-in for the Flutter embedding's MessageCodec: turns a message into what goes over the channel.
package messages;

public interface Codec {
    Object encode(Object message);
}
