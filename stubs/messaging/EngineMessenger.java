// Stand-in for the Flutter messenger; invoke plays a Dart call.
package messaging;

import channel.CallChannel;

import java.util.HashMap;
import java.util.Map;

public final class EngineMessenger {
    public final Map<String, CallChannel.CallHandler> handlers = new HashMap<>();

    public void invoke(String channel, String method, Object arguments, CallChannel.Result result) {
        handlers.get(channel).onMethodCall(new CallChannel.Call(method, arguments), result);
    }
}
