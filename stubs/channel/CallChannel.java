// Stand-in for the Flutter method channel.
package channel;

import messaging.EngineMessenger;

public final class CallChannel {
    private final EngineMessenger messenger;
    private final String name;

    public CallChannel(EngineMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setCallHandler(CallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    public interface CallHandler {
        void onMethodCall(Call call, Result result);
    }

    /**
     * Unlike Flutter's MethodChannel.Result, this stub has no error method.
     */
    public interface Result {
        void success(Object value);

        void notImplemented();
    }

    public static final class Call {
        public final String method;
        public final Object arguments;

        public Call(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }
    }
}
