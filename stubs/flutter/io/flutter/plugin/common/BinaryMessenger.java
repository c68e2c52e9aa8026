// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger. It carries method calls as they
// are, with no codec: the platform side registers a handler per channel, and send plays Dart's part,
// delivering a call on a channel and taking the reply through a MethodChannel.Result.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        handlers.get(channel).onMethodCall(call, reply);
    }
}
