// Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterActivity (the engine is
// not served): onCreate makes the engine and hands it to configureFlutterEngine, as the real one does.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {}

    /** Public here (protected in Flutter) so a caller can play Dart's part on the engine's messenger. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
