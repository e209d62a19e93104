// Stand-in for a channel's message codec: a message's decoded value is its payload.
package codec;

import message.MessageInfo;

public class MessageCodecHelper {
    public static Object decode(MessageInfo message) {
        return message.payload;
    }
}
