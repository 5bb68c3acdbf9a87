package output;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

/** Has the player stop when the audio output becomes noisy, such as when headphones come out. */
public final class NoisyReceiver extends BroadcastReceiver {
    public NoisyManager manager;
    public player.ComponentListener listener;
    public Handler handler;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posted, not run here, so the handling runs on handler's thread after onReceive
            // returns.
            handler.post(new app.RunnableTask(15, this));
        }
    }
}
