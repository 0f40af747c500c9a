// Stand-in for the Garranix emulator screen, which is a whole engine and is not rebuilt: it only
// shows the game path it was started with.
package org.garranix.garranix;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class GarranixActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri game = getIntent().getData();
        String path;
        if (game == null) {
            path = "No game given";
        } else if (game.getPath() != null) {
            path = game.getPath();
        } else {
            path = game.toString();
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(path);
        setContentView(text);
    }
}
