// Stand-in for a pigeon proxy-API registrar: the instance manager, the messenger and the codec.
package pigeon;

import messages.Codec;
import messages.Messenger;
import webview.InstanceManager;

import java.util.ArrayList;
import java.util.List;

public class InstanceRegistry {
    public InstanceManager instanceManager;
    public Messenger messenger;

    /** A codec that writes each registered instance of a message list as its identifier. */
    public Codec codec() {
        return message -> {
            List<Object> encoded = new ArrayList<>();
            for (Object value : (List<?>) message) {
                Long id = instanceManager.identifiers.get(value);
                encoded.add(id != null ? id : value);
            }
            return encoded;
        };
    }
}
