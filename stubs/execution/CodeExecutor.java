// Stand-in for the Flutter Dart executor, which holds the binary messenger.
package execution;

import messaging.EngineMessenger;

public final class CodeExecutor {
    public final EngineMessenger binaryMessenger = new EngineMessenger();
}
