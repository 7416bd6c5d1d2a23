package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlara.madalmusic.R;

import java.io.File;

/**
 * One row per file of the music folder: its name, which picks it, and a share button.
 */
public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.Holder> {
    public final File[] files;
    public final RecordingListListener listener;

    public RecordingsAdapter(File[] files, RecordingListListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_item, parent, false);
        return new Holder(view);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        File file = files[position];
        holder.nameText.setText(file.getName());
        holder.itemView.setOnClickListener(v -> listener.onRecordingPicked(file));
        holder.shareButton.setOnClickListener(v -> listener.onShareClicked(file));
    }

    /**
     * listRecordings may give null when nothing could be listed.
     */
    @Override
    public final int getItemCount() {
        return files == null ? 0 : files.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageButton shareButton;

        public Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.recording_name);
            shareButton = itemView.findViewById(R.id.recording_share);
        }
    }
}
