/*
 * Toggles playback for one audio row, sharing the adapter's player, playing flag and
 * playingPosition with every other row's listener. A tap on the row recorded as playing stops and
 * releases the player. A tap on any other row releases the current player and builds a new one for
 * that row's path. After each change the adapter rebinds all rows, whose icons then follow
 * playingPosition. A completion listener resets the shared state when a track ends.
 */
package filebrowser;

import android.media.MediaPlayer;
import android.view.View;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.io.IOException;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;
    /**
     * The holder whose button icon is switched directly, in addition to the rebind.
     */
    public final AudioListAdapter.AudioViewHolder holder;

    public AudioPlayClickListener(AudioListAdapter adapter, int position, AudioListAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A tap on the playing row changes nothing when playing is false or the player is null.
        if (position == this.adapter.playingPosition) {
            if (this.adapter.playing) {
                MediaPlayer mediaPlayer = this.adapter.player;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    this.adapter.player.release();
                    this.adapter.player = null;
                    this.adapter.playing = false;
                    holder.playPauseButton.setBackgroundResource(R.drawable.ic_play);
                    // Resetting to -1 before notifyDataSetChanged makes every rebound row show the
                    // play icon.
                    this.adapter.playingPosition = -1;
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                MediaPlayer mediaPlayer2 = this.adapter.player;
                // The player being replaced is released, and stopped first if it is playing.
                if (mediaPlayer2 != null) {
                    if (mediaPlayer2.isPlaying()) {
                        this.adapter.player.stop();
                    }
                    this.adapter.player.release();
                    this.adapter.player = null;
                }
                this.adapter.player = new MediaPlayer();
                this.adapter.player.setDataSource(this.adapter.items.get(position).path);
                this.adapter.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mp) {
                        // Works on the adapter's current player, not mp, and does nothing once
                        // that field is null.
                        MediaPlayer mp2 = AudioPlayClickListener.this.adapter.player;
                        if (mp2 != null) {
                            mp2.release();
                            // Only this holder's icon changes here; no rebind is requested.
                            AudioPlayClickListener.this.holder.playPauseButton.setBackgroundResource(R.drawable.ic_play);
                            AudioPlayClickListener.this.adapter.player = null;
                            // Reset the state so the same item can be played again
                            AudioPlayClickListener.this.adapter.playing = false;
                            AudioPlayClickListener.this.adapter.playingPosition = -1;
                        }
                    }
                });
                // prepare() runs synchronously, so start() is valid right after it. If
                // setDataSource or prepare throws, the new player is released and no row plays.
                this.adapter.player.prepare();
                this.adapter.player.start();
                this.adapter.playing = true;
                // Both fields are set before notifyDataSetChanged, so the rebind shows pause on
                // this row and play on all others.
                this.adapter.playingPosition = position;
                holder.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                this.adapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                this.adapter.player.release();
                this.adapter.player = null;
                this.adapter.playing = false;
                // Clears all shared state so the next tap on any row starts fresh.
                this.adapter.playingPosition = -1;
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
