package filebrowser;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.util.ArrayList;
import java.util.List;

import model.AudioItem;

/**
 * Adapter for audio items. It also owns the single MediaPlayer and the playing state that
 * AudioPlayClickListener reads and updates.
 */
public final class AudioListAdapter extends RecyclerView.Adapter {
    public Context context;
    public View view;
    public MediaPlayer player;
    public boolean playing;
    public List<AudioItem> items;
    /**
     * -1 means no row is playing; it never equals a valid position.
     */
    public int playingPosition = -1;

    // Define the ViewHolder for your items
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView sizeTextView;

        public ImageView playPauseButton;

        // Constructor for the ViewHolder
        public AudioViewHolder(View itemView) {
            super(itemView);
            // Get references to the views
            this.nameTextView = (TextView) itemView.findViewById(R.id.txt_file_name);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.icon_image);
            this.playPauseButton = (ImageView) itemView.findViewById(R.id.img_play_pause);
            this.sizeTextView = (TextView) itemView.findViewById(R.id.txt_file_size);
        }
    }

    // Constructor for the adapter
    public AudioListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // This initial player is idle; the first play releases it and builds a new one.
        this.player = new MediaPlayer();
    }

    // Override the necessary methods
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_list_view, parent, false);
        // Value 2 selects the grid layout; 1 and any other value keep the list layout inflated
        // above.
        if (AppState.audioViewMode == 2) {
            this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_audio, parent, false);
        }else if (AppState.audioViewMode == 1) {
            this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_list_view, parent, false);
        }

        return new AudioViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        AudioItem item = items.get(position);
        viewHolder.nameTextView.setText(item.name);
        viewHolder.sizeTextView.setText(item.size);

        // Set the play/pause button icon based on the playing state
        if (position == playingPosition) {
            viewHolder.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        } else {
            viewHolder.playPauseButton.setBackgroundResource(R.drawable.ic_play);
        }
        viewHolder.playPauseButton.setOnClickListener(new AudioPlayClickListener(this, position, viewHolder));

        viewHolder.itemView.setOnClickListener(new AudioShareClickListener(this, item, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Stops and releases the player only while it is playing, and drops it, so a second call does
     * nothing. The playing and playingPosition fields are left as they are.
     */
    public final void stopPlayback() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
    }
}
