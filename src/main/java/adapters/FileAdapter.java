/*
 * Fills cells of the saved-work screen from a list of files. Each bind decodes the file straight
 * from its absolute path at reduced size and sets a click handler that opens ViewFileActivity on
 * that path. The constructor takes a raw ArrayList and stores it as a list of File. An entry that
 * isn't a File therefore fails only when its cell is bound.
 */
package adapters;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.learntodrawcolorbysteps.R;
import com.ixvodor.learntodrawcolorbysteps.activities.ViewFileActivity;
import com.ixvodor.learntodrawcolorbysteps.activities.WorkListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a thumbnail per saved drawing file; a tap opens ViewFileActivity with the file's path
 * (FILEPATH).
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    public final WorkListActivity activity;
    public final ArrayList<File> files;

    public FileAdapter(WorkListActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_work, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the click listener below can capture the file bound here.
        final File file = files.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel in each direction. For example, a 2000×1600
        // picture loads as 500×400, a sixteenth of the memory.
        options.inSampleSize = 4;
        // decodeFile returns null for a file that isn't a readable image, which leaves the cell
        // without a picture.
        holder.thumb.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ViewFileActivity.class);
                intent.putExtra("FILEPATH", file.getAbsolutePath());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.ivWorkThumb);
        }
    }
}
